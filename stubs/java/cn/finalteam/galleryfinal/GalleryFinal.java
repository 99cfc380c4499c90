package cn.finalteam.galleryfinal;

import android.os.Environment;

import cn.finalteam.galleryfinal.model.PhotoInfo;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Stand-in for the GalleryFinal picker: the first max images, by name, of the device's Pictures folder. */
public class GalleryFinal {
    public static void openGalleryMuti(int requestCode, int max, OnHanlderResultCallback callback) {
        File[] files = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                .listFiles((dir, name) -> name.matches("(?i).+\\.(jpe?g|png)"));
        if (files == null || files.length == 0) {
            callback.onHanlderFailure(requestCode, "没有可选的图片");
        } else {
            // Calls back before returning; GalleryFinal calls back once its picker activity
            // closes.
            callback.onHanlderSuccess(requestCode, Arrays.stream(files).sorted().limit(max)
                    .map(file -> new PhotoInfo(file.getPath())).collect(Collectors.toList()));
        }
    }

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }
}
