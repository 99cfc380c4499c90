/*
 * Modal spinner made of a bare ProgressBar; back and outside touches don't cancel it, so code must
 * dismiss it.
 */
package com.example.zhang.zukelianmeng.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.ProgressBar;

public class LoadDialog extends Dialog {
    public LoadDialog(Context context) {
        super(context);
        setContentView(new ProgressBar(context));
        setCancelable(false);
    }
}
