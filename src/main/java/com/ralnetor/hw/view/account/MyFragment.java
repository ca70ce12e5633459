/*
 * Account tab that shows the user's avatar and name when logged in and a not-logged-in prompt
 * otherwise, and opens the favorites, feedback, settings, password and profile screens.
 * onCreateView inflates the layout and wires the clicks; onResume reads the user id, nickname,
 * username and avatar from UserPrefs again each time, so changes made on other screens show on
 * return. A stored user id of 0 means logged out: the profile and logged-in areas are hidden, and
 * tapping the name opens LoginActivity instead of the profile editor. The host activity kept in
 * onAttach is the context for the prefs and for starting each screen.
 */
package com.ralnetor.hw.view.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.util.ImageOptionsFactory;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.base.BaseFragment;
import com.ralnetor.hw.view.feedback.FeedBackActivity;
import com.ralnetor.hw.view.widgets.CircularImage;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyFragment extends BaseFragment implements View.OnClickListener{

	/**
	 * Set in onAttach; onResume and onClick use it as context, so they need the fragment attached.
	 */
	private Activity hostActivity;

	private LinearLayout profileLayout;
    private CircularImage avatarView;
    private TextView nameText;
    private LinearLayout loggedInArea;

    private RelativeLayout favoritesItem;
    private RelativeLayout passwordItem;
    private RelativeLayout feedbackItem;
    private RelativeLayout settingItem;

    /**
     * User id from UserPrefs, not a flag: 0 means logged out, and any other value a logged-in
     * user.
     */
    private int loginState;

    private DisplayImageOptions imageOptions;
    private ImageLoader imageLoader = ImageLoader.getInstance();
    private String nickname;
    private String phone;
    private String avatarUrl;
    

	/**
	 * Public no-argument constructor, which the framework needs to recreate the fragment.
	 */
	public MyFragment() {
		
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DebugLog.log("my--oncreate");
	}
	
	@Override
	public void onAttach(Activity activity) {		
		super.onAttach(activity);
		
		this.hostActivity = activity;
		
		DebugLog.log("my--onattach");
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		
		DebugLog.log("---------------------"+isVisibleToUser);
	}
	
	
	@Override
	public void onResume() {
	    super.onResume();
	    
	    // Read on every resume, after onCreateView has set the views that this method changes.
	    loginState = UserPrefs.getUserId(hostActivity);
	    nickname = UserPrefs.getNickname(hostActivity);
	    phone = UserPrefs.getUsername(hostActivity);
	    avatarUrl = UserPrefs.getAvatar(hostActivity);
	    if (loginState == 0) {
	    	profileLayout.setVisibility(View.GONE);
	    	loggedInArea.setVisibility(View.GONE);
	    	nameText.setText(R.string.my_nologin);
	    } else {
	    	// Shows the nickname if one is set, otherwise the stored username, which LoginActivity
	    	// saves as the login account.
	    	if (TextUtils.isEmpty(nickname)) {
				nameText.setText(phone);
			} else {
				nameText.setText(nickname);
			}
			// The avatar is loaded again on every resume, so a changed avatar URL shows on return.
			imageOptions = ImageOptionsFactory.createDisplayOptions();
			imageLoader.displayImage(avatarUrl, avatarView, imageOptions);
		    profileLayout.setVisibility(View.VISIBLE);
		    loggedInArea.setVisibility(View.VISIBLE);
	    }
	    DebugLog.log("-------------");
	}
	
	@Override
	public void onPause() {
		super.onPause();
		
		DebugLog.log("-------------");
	}
	
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
		DebugLog.log("my--oncreateview");
		View view = inflater.inflate(R.layout.my_tab_view, container,false);
		
		profileLayout = ( LinearLayout ) view.findViewById(R.id.linearLayout_userlogo_lay);
		avatarView = (CircularImage) view.findViewById(R.id.my_user_avatar);
		nameText = (TextView) view.findViewById(R.id.username_textview);
		favoritesItem = (RelativeLayout) view.findViewById(R.id.mine_favorites_button);
		passwordItem = (RelativeLayout) view.findViewById(R.id.mine_setpassword_button);
		settingItem = (RelativeLayout) view.findViewById(R.id.mine_settings_button);
		feedbackItem = (RelativeLayout) view.findViewById(R.id.mine_feedback_button);
		loggedInArea = (LinearLayout) view.findViewById(R.id.my_loggedin_layout);
		
		profileLayout.setOnClickListener(this);
	    nameText.setOnClickListener(this);
	    favoritesItem.setOnClickListener(this);
	    passwordItem.setOnClickListener(this);
	    feedbackItem.setOnClickListener(this);
	    settingItem.setOnClickListener(this);
		return view;
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.mine_favorites_button:
		    hostActivity.startActivity(new Intent().setClass(hostActivity, FavoriteListActivity.class));
			break;
		case R.id.mine_feedback_button:
			hostActivity.startActivity(new Intent().setClass(hostActivity, FeedBackActivity.class));
			break;
		case R.id.mine_settings_button:
			hostActivity.startActivity(new Intent().setClass(hostActivity, SettingActivity.class));
			break;
		case R.id.mine_setpassword_button:
			hostActivity.startActivity(new Intent().setClass(hostActivity, SetPasswordActivity.class));
			break;
		// No login check here: this layout is GONE while logged out, so it gets clicks only when a
		// user is logged in.
		case R.id.linearLayout_userlogo_lay:
		    hostActivity.startActivity(new Intent().setClass(hostActivity, UpdateUserActivity.class));
			break;
		case R.id.username_textview:
		    // The name stays visible in both states, so the login state picks the screen: the
		    // profile editor when logged in, the login screen otherwise.
		    if (loginState != 0) {
		    	    hostActivity.startActivity(new Intent().setClass(hostActivity, UpdateUserActivity.class));
		    } else {
			    hostActivity.startActivity(new Intent().setClass(hostActivity, LoginActivity.class));
			}
			break;
		default:
			break;
		}
	}
    
}
