/*
 * Feeds a grid of photo thumbnails for one album and marks the cell whose position equals the
 * activity's selectedPosition. getCount and getItem read from items when it is non-null and from
 * the album's photo list otherwise; the constructor leaves items null, so the album list is what
 * they use. getView reuses recycled cells through a PhotoViewHolder kept as the cell's tag. It
 * hands thumbnail loading to ThumbnailLoader with a default drawable, then sets a marked or
 * unmarked image.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ralnetor.hw.R;

import java.util.ArrayList;

final class PhotoGridAdapter extends BaseAdapter {
    final PhotoSelectActivity activity;
    private Context context;
    // 相册
    private PhotoAlbum album;
    private PhotoViewHolder holder;
    private ArrayList<PhotoItem> items;

    public PhotoGridAdapter(PhotoSelectActivity activity, Context context, PhotoAlbum album) {
        this.activity = activity;
        this.context = context;
        this.album = album;
        this.items = null;
    }

    @Override
    public final int getCount() {
        return items == null ? this.album.getPhotos().size() : items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items == null ? this.album.getPhotos().get(position) : items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so an id names a slot in the list, not a particular
        // photo.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
         if (convertView == null) {
            FrameLayout view = (FrameLayout) LayoutInflater.from(context).inflate(R.layout.photo_select_item, null);

            // The shared holder field is reassigned on every call, so it only describes the cell
            // being bound right now.
            holder = new PhotoViewHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            holder.selectedMark = (ImageView) view.findViewById(R.id.selected_mark);
            // Storing the holder as the tag lets later binds of this recycled view skip the
            // findViewById lookups.
            view.setTag(holder);

            convertView = view;
         } else {
             holder = (PhotoViewHolder) convertView.getTag();
         }

         ThumbnailLoader.getInstance(context).display(
                 holder.thumbnail, album.getPhotos().get(position).getPath(),
                 R.drawable.photo_select_item_default);

         // The selection is read from the activity at bind time, so a changed selectedPosition
         // shows only on cells that are bound again.
         if (this.activity.selectedPosition == position) {
             holder.selectedMark.setImageResource(R.drawable.photo_selected_mark);
         } else {
             holder.selectedMark.setImageResource(R.drawable.photo_selected_unmark);
         }

        return convertView;
    }
}
