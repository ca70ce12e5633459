/*
 * Checks a tapped photo's pixel size before accepting it. A photo that is too small shows a toast
 * and changes nothing; otherwise its path and position are stored on the activity, the confirm
 * button is enabled and the grid is redrawn.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

final class PhotoSelectClickListener implements AdapterView.OnItemClickListener {
	
	final PhotoSelectActivity activity;

	PhotoSelectClickListener(PhotoSelectActivity activity) {
		this.activity = activity;
	}

	// Head photos need at least 150x150, other photos at least 480x480.
	public final void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		// Head mode means PHOTO_SELECT_HEAD is present. For example, a 200x100 photo fails here
		// because its height is under 150.
		if ((activity.getIntent().getStringExtra("PHOTO_SELECT_HEAD") != null) &&
				(!ImageUtils.isBigEnough(activity.album.getPhotos().get(position).getPath(), 150, 150)))
		{
			Toast.makeText(activity, "图片尺寸太小，请重新选择", Toast.LENGTH_SHORT).show();
		}
		else if ((activity.getIntent().getStringExtra("PHOTO_SELECT_HEAD") == null) && 
				(!ImageUtils.isBigEnough(activity.album.getPhotos().get(position).getPath(), 480, 480)))
		{
			Toast.makeText(activity, "图片尺寸太小，请重新选择", Toast.LENGTH_SHORT).show();
		}
		else { 
			// A later valid tap replaces the earlier choice.
			activity.selectedPath = activity.album.getPhotos().get(position).getPath();
			activity.selectedPosition = position;
			activity.confirmButton.setEnabled(true);
			activity.adapter.notifyDataSetChanged(); 
		}
	}
}
