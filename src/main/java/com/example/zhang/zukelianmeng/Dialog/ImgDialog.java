/*
 * Shows the photo at a file path in a dialog and, when delete is pressed, reports the position it
 * was opened with through DefImg.
 */
package com.example.zhang.zukelianmeng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.example.zhang.zukelianmeng.R;


/** Shows a picked photo; delete reports the position it was opened with. */
public class ImgDialog extends Dialog {
    /**
     * Must be set through setDefImg before delete is pressed, since the click calls it without a
     * check.
     */
    private DefImg defImg;

    public ImgDialog(Context context, String path, final int pos) {
        super(context);
        setContentView(R.layout.img_dialog);
        ((ImageView) findViewById(R.id.Iv_imgDialog)).setImageBitmap(BitmapFactory.decodeFile(path));
        findViewById(R.id.Btn_delete_imgDialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only reports the position; this dialog neither dismisses itself nor removes
                // anything.
                defImg.defImg(pos);
            }
        });
    }

    public void setDefImg(DefImg defImg) {
        this.defImg = defImg;
    }

    public interface DefImg {
        void defImg(int pos);
    }
}
