/*
 * Fills the album list: each row shows an album's first photo as a thumbnail, its name and its
 * photo count. Every method reads the owning activity's albums field afresh, so a list that
 * onResume replaces shows up after notifyDataSetChanged. Rows are inflated once and then recycled,
 * with their child views kept in an AlbumViewHolder stored as the row's tag.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;

final class AlbumAdapter extends BaseAdapter {

	final PhotoAlbumActivity activity;
	/**
	 * Reassigned on every getView call, so it only carries the current row's views for the rest of
	 * that call.
	 */
	private AlbumViewHolder holder;

	public AlbumAdapter(PhotoAlbumActivity activity) {
		this.activity = activity;
	}

	public final int getCount() {
		return this.activity.albums.size();
	}

	public final Object getItem(int position) {
		return this.activity.albums.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null)
		{
			// Inflated with no parent, so the layout's own root becomes the row view.
			convertView = (LinearLayout)LayoutInflater.from(PhotoAlbumActivity.instance).inflate(R.layout.album_item, null);
			this.holder = new AlbumViewHolder();
			this.holder.image = ((ImageView)convertView.findViewById(R.id.ivPhoto));
			this.holder.title = ((TextView)convertView.findViewById(R.id.tvTitle));
			this.holder.count = ((TextView)convertView.findViewById(R.id.tvCount));
			convertView.setTag(this.holder);
		}
		else
			this.holder = ((AlbumViewHolder)convertView.getTag());

		// The first photo of the album serves as its cover.
		ThumbnailLoader.getInstance(PhotoAlbumActivity.instance).display(
				holder.image, 
				this.activity.albums.get(position).getPhotos().get(0).getPath(), 
				R.drawable.icon_list_normal_bg);
		this.holder.title.setText(this.activity.albums.get(position).getName());
		// The count is already a decimal string, so the suffix is joined by concatenation, for
		// example "12" followed by the suffix.
		this.holder.count.setText(this.activity.albums.get(position).getCount() + "张");
		return convertView;
	}
}
