package cn.finalteam.galleryfinal.model;

/** Stand-in for GalleryFinal's picked photo. */
public record PhotoInfo(String photoPath) {
    public String getPhotoPath() {
        return photoPath;
    }
}
