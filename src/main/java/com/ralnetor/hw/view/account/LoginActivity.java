/*
 * Login screen that checks the account and password are not empty, sends them through
 * AppPresenter.login, and gets the reply as a local "LOGIN_INFO_RESULT" broadcast to LoginReceiver
 * while resumed. saveLoginInfo stores the user's id, avatar URL, account name, contact phone,
 * first interest and nickname in UserPrefs, and uploads this device's push registration id for
 * that user. The register and forgot-password links open their own screens.
 */
package com.ralnetor.hw.view.account;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.model.IntersetDto;
import com.ralnetor.hw.presenter.model.LoginInfoDto;
import com.ralnetor.hw.view.base.BaseActivity;
import com.umeng.message.UmengRegistrar;

import java.util.ArrayList;

public class LoginActivity extends BaseActivity implements View.OnClickListener {

	private LoginReceiver receiver;
	private ImageButton backButton;
	private Button loginButton;
	private Button registerButton;
	private TextView forgotButton;
	EditText accountEdit;
	private EditText passwordEdit;
	AppPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		
		this.setContentView(R.layout.login_view);

		backButton = (ImageButton) this.findViewById(R.id.imageButton_back);
		loginButton = (Button) this.findViewById(R.id.login_button);
		registerButton = (Button) this.findViewById(R.id.register_button);
		forgotButton = (TextView) this.findViewById(R.id.forget_password_button);
		accountEdit = (EditText) this.findViewById(R.id.login_account_edittext);
		passwordEdit = (EditText) this.findViewById(R.id.login_password_edittext);

		backButton.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		forgotButton.setOnClickListener(this);
		presenter = AppPresenter.getInstance();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// A fresh receiver is made on each resume, since onPause unregisters the previous one.
		receiver = new LoginReceiver(this);
		IntentFilter filter = new IntentFilter("LOGIN_INFO_RESULT");
		LocalBroadcasts.register(receiver, filter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcasts.unregister(receiver);
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.imageButton_back:
			finish();
			break;
		case R.id.login_button:
			String accountNumber = accountEdit.getText().toString().trim();
			String password = passwordEdit.getText().toString().trim();

			// The account is checked before the password; the first empty field shows its hint,
			// and no login request is sent.
			if (accountNumber == null || "".equals(accountNumber)) {
				Toast.makeText(getApplicationContext(), R.string.account_input_hint, Toast.LENGTH_LONG).show();
				break;
			} else if (password == null || "".equals(password)) {
				Toast.makeText(getApplicationContext(), R.string.password_input_hint, Toast.LENGTH_LONG).show();
				break;
			}
			presenter.login(accountNumber, password);
			break;
		case R.id.register_button:
			// Register and forgot-password open on top of this screen, so Back returns here.
			startActivity(new Intent().setClass(getApplicationContext(), RegisterActivity.class));
			break;
		case R.id.forget_password_button:
			startActivity(new Intent().setClass(getApplicationContext(), ForgetPasswordActivity.class));
			break;
		default:
			break;
		}
	}

	// Stores the logged-in user's data and binds the push registration id
	void saveLoginInfo(LoginInfoDto dto) {
		// A uid of 0 means no login and nothing is stored; MyFragment reads the same stored 0 as
		// logged out.
		if (dto.getUid() != 0) {
			UserPrefs.setUserId(getApplicationContext(), dto.getUid());
			// The push registration id is uploaded together with the new uid, so pushes can reach
			// this user on this device.
			String registrationId = UmengRegistrar.getRegistrationId(getApplicationContext());
			presenter.uploadDeviceToken(dto.getUid(), registrationId);
			// The stored username is the text in the account field at the time of saving, not a
			// value from the reply, so that field must still hold the login account when this
			// runs.
			String account = accountEdit.getText().toString().trim();
			// The avatar value from the reply is passed through UrlHelper.buildUrl before it is
			// stored.
			String avatarUrl = UrlHelper.buildUrl(dto.getAvatar());
			UserPrefs.setAvatar(getApplicationContext(), avatarUrl);
			UserPrefs.setUsername(getApplicationContext(), account);
			UserPrefs.setContactPhone(getApplicationContext(), dto.getContactPhone());
			ArrayList<IntersetDto> interest = dto.getInterest();
			// Only the first interest's title is stored; a null or empty list leaves any interest
			// stored earlier as it was.
			if (interest != null && interest.size() > 0) {
				UserPrefs.setInterest(getApplicationContext(),
						dto.getInterest().get(0).getTitle());
			}
			// An empty nickname likewise leaves any nickname stored earlier in place.
			if (!TextUtils.isEmpty(dto.getNickName())) {
				UserPrefs.setNickname(getApplicationContext(), dto.getNickName());
			}
		}
	}
}
