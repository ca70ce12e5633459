/*
 * Lists the device's image albums. onCreate wires up the list, the adapter and the click listener
 * and publishes this activity as instance. Each onResume rebuilds the albums from the media store
 * on the main thread behind a cancellable spinner, switches the empty view and refreshes the
 * adapter. The adapter and the click listener both read the package-visible albums field, so
 * replacing the list there is enough for them to see new data.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.app.Activity;
import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralnetor.hw.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PhotoAlbumActivity extends Activity {

	/**
	 * Set in onCreate and used by AlbumAdapter and ThumbnailLoader as a Context; it holds the most
	 * recently created instance until that one is destroyed.
	 */
	public static PhotoAlbumActivity instance;
	private AlbumAdapter adapter;
	private ListView listView;
	private LinearLayout emptyView;
	private ProgressDialog progressDialog;
	/**
	 * Replaced rather than cleared on each resume, which works because its readers go through this
	 * activity each time.
	 */
	List<PhotoAlbum> albums = new ArrayList<PhotoAlbum>();
	/**
	 * The column order matters, because queryAlbums reads values by their index in this array.
	 */
	private static final String[] projection = new String[] {
		MediaStore.Images.Media.DISPLAY_NAME,
		MediaStore.Images.Media.DATA,
		MediaStore.Images.Media.LONGITUDE,
		MediaStore.Images.Media._ID,
		MediaStore.Images.Media.BUCKET_ID,
		MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
		MediaStore.Images.Media.DATE_MODIFIED };

	AdapterView.OnItemClickListener itemClickListener = new AlbumItemClickListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.album);
		this.listView = ((ListView)findViewById(R.id.photoAlbumList));
		this.emptyView = ((LinearLayout)findViewById(R.id.loadingEmptyView));
		this.listView.setOnItemClickListener(this.itemClickListener);
	
		instance = this;
		this.adapter = new AlbumAdapter(this);
		this.listView.setAdapter(this.adapter);
	}

	protected void onDestroy()
	{
		super.onDestroy();
		instance = null;
	}

	protected void onResume()
	{
		// A new dialog is built on every resume, and cancelling it finishes the activity through
		// AlbumCancelListener.
		this.progressDialog = new ProgressDialog(this);
		this.progressDialog.setMessage("正在努力获取数据 ");
		this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		this.progressDialog.setCancelable(true);
		this.progressDialog.setCanceledOnTouchOutside(false);
		this.progressDialog.setOnCancelListener(new AlbumCancelListener(this));
		this.progressDialog.show();
		this.albums = queryAlbums();
		if ((this.albums == null) || (this.albums.size() == 0))
		{
			this.emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			this.emptyView.setVisibility(View.GONE);
		}

		// If no adapter exists yet, the else branch runs the onCreate setup again to build the
		// views.
		if (this.adapter != null)
			this.adapter.notifyDataSetChanged();
		else {
			onCreate(null);
		}
		this.progressDialog.dismiss();
		super.onResume();
	}

	// Groups the images of the media store by bucket, newest first.
	private List<PhotoAlbum> queryAlbums()
	{
		List<PhotoAlbum> albums = new ArrayList<PhotoAlbum>();
		// Rows are sorted by date_added descending, so the first row seen for each bucket is its
		// newest image.
		Cursor cursor = MediaStore.Images.Media.query(getContentResolver(), MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, "date_added desc");
		Map<String, PhotoAlbum> albumMap = new LinkedHashMap<String, PhotoAlbum>();
		while (cursor.moveToNext())
		{
			// The indexes follow projection: 4 is the bucket id, 5 the bucket name, 3 the image
			// id, 1 the file path and 6 the modification date.
			String albumId = cursor.getString(4);
			String displayName = cursor.getString(5);
			String id = cursor.getString(3);
			String data = cursor.getString(1);
			String date = cursor.getString(6);
			// The first row of a bucket creates its album with count 1, and later rows add a photo
			// and raise the count. Rows in buckets A, B, A give album A with count 2 and album B
			// with count 1, in that order, because LinkedHashMap keeps insertion order.
			if (!albumMap.containsKey(albumId)) {
				PhotoAlbum album = new PhotoAlbum();
				album.setName(displayName);
				album.setFirstImageId(Integer.parseInt(id));
				album.setCount("1");
				album.getPhotos().add(new PhotoItem(Integer.valueOf(id).intValue(), data));
				albumMap.put(albumId, album);
			}
			else {
				PhotoAlbum album = albumMap.get(albumId);
				album.setCount(String.valueOf(Integer.parseInt(album.getCount()) + 1));
				album.getPhotos().add(new PhotoItem(Integer.valueOf(id).intValue(), data));
			}
		}
		cursor.close();
		// Copies the albums out in map order, so the album with the newest image comes first.
		Iterator iterator = albumMap.keySet().iterator();
		while (iterator.hasNext())
		{
			PhotoAlbum album = albumMap.get(iterator.next());
			albums.add(album);
		}
		return albums;
	}
}
