package com.bigkoo.pickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for Android-PickerView's two-level picker: a list dialog for each level in turn. */
public class OptionsPickerView {
    private final Context context;
    private final OnOptionsSelectListener listener;
    private List<String> one = new ArrayList<>();
    private List<List<String>> two;

    private OptionsPickerView(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public void setPicker(List<String> one, List<List<String>> two) {
        this.one = one;
        this.two = two;
    }

    public void show() {
        // Picks on the second tap; Android-PickerView waits for its confirm button.
        new AlertDialog.Builder(context).setItems(one.toArray(new String[0]), (dialog, i) ->
                new AlertDialog.Builder(context).setItems(two.get(i).toArray(new String[0]),
                        (dialog2, j) -> listener.onOptionsSelect(i, j, 0, null)).show()).show();
    }

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int option2, int options3, View v);
    }

    public static class Builder {
        private final OptionsPickerView picker;

        public Builder(Context context, OnOptionsSelectListener listener) {
            picker = new OptionsPickerView(context, listener);
        }

        public OptionsPickerView build() {
            return picker;
        }
    }
}
