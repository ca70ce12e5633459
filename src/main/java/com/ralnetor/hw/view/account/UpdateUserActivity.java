/*
 * Profile editor for the signed-in user. onCreate fills the avatar, nickname and contact phone
 * from UserPrefs, and the interest from the "userinfo" shared preferences. A new avatar arrives
 * through onNewIntent or through a camera result in onActivityResult, and AvatarUploadTask sends
 * it. Save validates the phone and calls presenter.updateProfile, and UpdateUserReceiver,
 * registered between onResume and onPause, receives the result.
 */
package com.ralnetor.hw.view.account;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.util.ImageOptionsFactory;
import com.ralnetor.hw.module.util.InputValidator;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.view.base.BaseActivity;
import com.ralnetor.hw.view.widgets.CircularImage;
import com.ralnetor.hw.view.widgets.photo.PhotoCache;
import com.ralnetor.hw.view.widgets.photo.PhotoPickerDialog;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.Map;

public class UpdateUserActivity extends BaseActivity implements
		View.OnClickListener {

	private ImageButton backButton;

	private CircularImage avatarImage;

	private EditText nicknameEdit, phoneEdit, interestEdit;

	private Button saveButton;
	
	// 照片选择Dialog
	private PhotoPickerDialog photoDialog;
	
	private AppPresenter presenter;
	
	/**
	 * Read once in onCreate and sent with every profile update.
	 */
	private int userId;
	
	/**
	 * The login username captured at creation, passed to updateProfile alongside the new phone
	 * number.
	 */
	private String currentPhone;
	
	/**
	 * Starts as the stored avatar and changes only through showAvatar; save sends whatever value
	 * it holds at that moment.
	 */
	private String avatarUrl;
	
	private ImageLoader imageLoader = ImageLoader.getInstance();
	
	private DisplayImageOptions imageOptions;
	
	private UpdateUserReceiver updateReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_update_user_main);

		backButton = (ImageButton) findViewById(R.id.ac_me_info_setting_back);
		avatarImage = (CircularImage) findViewById(R.id.ac_me_info_setting_head);
		nicknameEdit = (EditText) findViewById(R.id.ac_me_info_setting_name);
		phoneEdit = (EditText) findViewById(R.id.ac_me_info_setting_phone);
		interestEdit = (EditText) findViewById(R.id.ac_me_info_setting_inter);
		saveButton = (Button) findViewById(R.id.ac_me_info_setting_save);

		backButton.setOnClickListener(this);
		avatarImage.setOnClickListener(this);
		saveButton.setOnClickListener(this);
		
		userId = UserPrefs.getUserId(getApplicationContext());
		
		currentPhone = UserPrefs.getUsername(getApplicationContext());
		
		photoDialog = new PhotoPickerDialog(this);
		
		presenter = AppPresenter.getInstance();
		
		avatarUrl = UserPrefs.getAvatar(getApplicationContext());
		
		// Displays the stored avatar and also sets avatarUrl to it.
		showAvatar(avatarUrl);
		
		String nickname = UserPrefs.getNickname(getApplicationContext());
		
		if (!TextUtils.isEmpty(nickname)) {
			nicknameEdit.setText(nickname);
		}
		
		String mobile = UserPrefs.getContactPhone(getApplicationContext());
		
		if (!TextUtils.isEmpty(mobile)) {
			phoneEdit.setText(mobile);
		}
		
		// The interest is stored under the key "interest" in the "userinfo" preferences file
		// rather than through UserPrefs.
		SharedPreferences prefs = getApplicationContext().getSharedPreferences("userinfo", MODE_PRIVATE);
		final String interest = prefs.getString("interest", "");
		
		if (!TextUtils.isEmpty(interest)) {
			interestEdit.setText(interest);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		updateReceiver = new UpdateUserReceiver(this);
		IntentFilter filter = new IntentFilter("UPDATE_USER_INFO_RESULT");
		LocalBroadcasts.register(updateReceiver, filter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		LocalBroadcasts.unregister(updateReceiver);
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		Bundle data = intent.getExtras();
		// The picked image path is read from the PHOTO_SELECT_HEAD extra and uploaded straight
		// away.
		String avatarPath = data.getString("PHOTO_SELECT_HEAD");
		uploadAvatar(avatarPath);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// result of taking a photo with the camera
		if (requestCode == 786) {
			// The camera path is held in PhotoCache under user_camera_url and removed once the
			// upload starts, so a later result with the same code does not upload it again.
			final String avatarPath = (String) PhotoCache.get("user_camera_url");
			if (avatarPath != null && !"".equals(avatarPath)) {
				uploadAvatar(avatarPath);
				PhotoCache.remove("user_camera_url");
			}
		}
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ac_me_info_setting_back:
			finish();
			break;

		case R.id.ac_me_info_setting_head:
			photoDialog.show();
			break;

		case R.id.ac_me_info_setting_save:
			final String nickname = nicknameEdit.getText().toString().trim();
			final String avatar = avatarUrl;
			final String mobile = phoneEdit.getText().toString().trim();
			final String interest = interestEdit.getText().toString().trim();
			
			// The phone must pass InputValidator and must differ from the stored login username;
			// either failure stops the save with a toast before any request is made.
			if (!InputValidator.isValidPhone(mobile)) {
				Toast.makeText(this, R.string.toast_text_str9, Toast.LENGTH_LONG).show();
				return;
			}
			
			if (mobile.equals(UserPrefs.getUsername(getApplicationContext()))) {
				Toast.makeText(this, R.string.toast_text_str8, Toast.LENGTH_LONG).show();
				return;
			}
			
			presenter.updateProfile(userId, nickname, avatar, mobile, interest, currentPhone);
			break;

		default:
			break;
		}
	}

	private void uploadAvatar(String avatarPath) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("avatar", avatarPath);
		map.put("uid", String.valueOf(UserPrefs.getUserId(getApplicationContext())));

		// The map carries the local file path and the current uid as strings; the uid is read
		// again from UserPrefs here instead of using the userId field.
		new AvatarUploadTask(this).execute(map);
	}
	
	final void showAvatar(String avatarPath) {
		this.avatarUrl = avatarPath;
		// New display options are built on every call, and the image loader loads the given path
		// into the circular avatar view.
		imageOptions = ImageOptionsFactory.createDisplayOptions();
		imageLoader.displayImage(avatarPath, avatarImage, imageOptions);
	}
}
