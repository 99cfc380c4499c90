package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/** Stand-in for Luban: a file over ignoreBy KB is re-encoded as JPEG in the cache dir. */
public class Luban {
    private final Context context;
    private String path;
    private int ignoreBy;
    private OnCompressListener listener;

    private Luban(Context context) {
        this.context = context;
    }

    public static Luban with(Context context) {
        return new Luban(context);
    }

    public Luban load(String path) {
        this.path = path;
        return this;
    }

    public Luban ignoreBy(int kb) {
        ignoreBy = kb;
        return this;
    }

    public Luban setCompressListener(OnCompressListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Runs on the caller's thread, so every callback fires before launch returns, while Luban
     * compresses on a background thread.
     */
    public void launch() {
        listener.onStart();
        File out = new File(path);
        if (out.length() > ignoreBy * 1024L) {
            out = new File(context.getCacheDir(), "luban_" + System.currentTimeMillis() + ".jpg");
            try (FileOutputStream stream = new FileOutputStream(out)) {
                BitmapFactory.decodeFile(path).compress(Bitmap.CompressFormat.JPEG, 60, stream);
            } catch (IOException | RuntimeException e) {
                listener.onError(e);
                return;
            }
        }
        listener.onSuccess(out);
    }
}
