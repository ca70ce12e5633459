/*
 * Builds an AlertDialog offering camera and album entries whose clicks go to
 * PhotoPickerClickListener.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * 相机和相册选择器
 * 
 */
public final class PhotoPickerDialog {
    private AlertDialog.Builder builder;
    /**
     * Package-visible so the click listener can start the capture through it.
     */
    CameraCapture cameraHelper = new CameraCapture();

    public PhotoPickerDialog(final Activity activity) {
        this.builder = new AlertDialog.Builder(activity)
                .setTitle("请选择")
                .setItems(new String[] { "相机", "相册" },
                        new PhotoPickerClickListener(this, activity));
    }

    /**
     * Builder.show creates and shows a new dialog from the same builder on each call.
     */
    public final void show() {
        this.builder.show();
    }
}
