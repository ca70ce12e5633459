/*
 * Carries out the choice made in the picker dialog: index 0 starts a camera capture through the
 * owner's CameraCapture. Index 1 opens PhotoAlbumActivity with extras naming the select mode and
 * the calling activity's class. Both first check that external storage is mounted and show a short
 * toast if it is not. Any other index does nothing.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;

final class PhotoPickerClickListener implements DialogInterface.OnClickListener {
    final PhotoPickerDialog owner;
    private final Activity activity;

    PhotoPickerClickListener(PhotoPickerDialog owner, Activity activity) {
        super();
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The indexes follow the order of the item array built in PhotoPickerDialog, camera first
        // and album second.
        if (which == 0) {
            if (ImageUtils.isExternalStorageMounted()) {
                this.owner.cameraHelper.startCameraCapture(activity);
            } else {
                Toast.makeText(this.activity, "失败", Toast.LENGTH_SHORT).show();
            }
        } else if (which == 1) {
            if (ImageUtils.isExternalStorageMounted()) {
                Intent intent = new Intent(this.activity, PhotoAlbumActivity.class);
                intent.putExtra("photo_album_select", "PHOTO_SELECT_HEAD");
                // The receiving activity gets the caller's fully qualified class name, not a class
                // object.
                intent.putExtra("photo_album_class", this.activity.getClass().getName());
                activity.startActivity(intent);
            } else {
                Toast.makeText(this.activity, "失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

}
