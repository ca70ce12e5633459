/*
 * Shows one album's photos in a grid and hands the chosen photo on to a destination activity whose
 * class is named in the Intent. PhotoSelectClickListener records the choice in selectedPath and
 * selectedPosition and enables the confirm button. onClick then starts the destination with that
 * path, but only in head mode. A result under request code 9527 is forwarded to the same
 * destination.
 */
package com.ralnetor.hw.view.widgets.photo;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.ralnetor.hw.R;

public class PhotoSelectActivity extends Activity implements View.OnClickListener {
	
	PhotoAlbum album;
	private GridView gridView;
	Button confirmButton;
	PhotoGridAdapter adapter;
	private TextView titleView;
	/**
	 * -1 means nothing has been selected yet.
	 */
	int selectedPosition = -1;
	String selectedPath;
	private Class targetClass;

	private AdapterView.OnItemClickListener itemClickListener = new PhotoSelectClickListener(this);

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo_select);

		this.gridView = ((GridView)findViewById(R.id.photoSelectGrid));
		this.confirmButton = ((Button)findViewById(R.id.btSelect));
		this.titleView = ((TextView)findViewById(R.id.title));
		this.confirmButton.setOnClickListener(this);
		// Stays disabled until a photo large enough for the current mode is tapped.
		this.confirmButton.setEnabled(false);
		this.gridView.setOnItemClickListener(this.itemClickListener);

		try
		{
			// Loads the destination from the PHOTO_SELECT_CLASS name; if no such class exists, the
			// error is printed and targetClass stays null.
			this.targetClass = Class.forName(getIntent().getExtras().get("PHOTO_SELECT_CLASS").toString());
		}
		catch (ClassNotFoundException e)
		{
			e.printStackTrace();
		}
		this.album = ((PhotoAlbum)getIntent().getExtras().get("photo_album_list"));
		this.titleView.setText(this.album.getName());
		this.adapter = new PhotoGridAdapter(this, this, this.album);
		this.gridView.setAdapter(this.adapter);
	}

	public void onClick(View view)
	{
		if ((view.getId() == R.id.btSelect) && (getIntent().getStringExtra("PHOTO_SELECT_HEAD") != null))
		{
			Intent intent = new Intent();
			// With CLEAR_TOP and SINGLE_TOP, an existing destination instance in the task is
			// brought back, the activities above it are closed, and the path is delivered to it
			// instead of creating a new instance.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("PHOTO_SELECT_HEAD", this.selectedPath);
			intent.setClass(this, this.targetClass);
			startActivity(intent);
			finish();
		}
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
		case 9527:
			// The result intent is forwarded unchanged to targetClass.
			if ((resultCode == Activity.RESULT_OK) && (data != null))
			{
				data.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				data.setClass(this, this.targetClass);
				startActivity(data);
				finish();
			}
			break;
		}
	}
}
