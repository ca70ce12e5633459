/*
 * Sign-up screen that takes a phone number, an SMS code and a password. Getting a code calls the
 * presenter's sendSms and starts RegisterCountDownTimer, and the register button calls
 * presenter.register. Results come back as local broadcasts to RegisterReceiver and
 * SendSmsReceiver, which are registered only between onResume and onPause. Those receivers and the
 * timer reach into the package-visible fields phoneEdit, getCodeButton, presenter and codeTimer.
 */
package com.ralnetor.hw.view.account;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.view.BangWebActivity;
import com.ralnetor.hw.view.base.BaseActivity;

public class RegisterActivity extends BaseActivity implements
		View.OnClickListener, CompoundButton.OnCheckedChangeListener {

	private ImageButton backButton;
	
	/**
	 * Package-visible because RegisterReceiver reads the number from it and stores it as the
	 * username.
	 */
	EditText phoneEdit;
	private EditText codeEdit, passwordEdit;
	/**
	 * Package-visible so the countdown timer can disable it and rewrite its label.
	 */
	Button getCodeButton;
	private Button registerButton;

	private CheckBox agreeCheckBox;

	private TextView agreementText;

	/**
	 * Mirrors the agreement checkbox; while it is false, a register click only shows a toast.
	 */
	private boolean agreed = true;

	private ImageButton togglePasswordButton;

	/**
	 * True means the next toggle click will reveal the password; the field starts masked in
	 * initWidgets.
	 */
	private boolean passwordVisible = true;

	private RegisterReceiver registerReceiver;

	private SendSmsReceiver sendSmsReceiver;
	
	AppPresenter presenter;

	RegisterCountDownTimer codeTimer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_my_register_main);

		initWidgets();
	}

	private void initWidgets() {
		backButton = (ImageButton) findViewById(R.id.ac_account_register_back);
		phoneEdit = (EditText) findViewById(R.id.ac_account_register_mobile);
		codeEdit = (EditText) findViewById(R.id.ac_account_register_check_code);
		getCodeButton = (Button) findViewById(R.id.ac_account_register_get_check);
		passwordEdit = (EditText) findViewById(R.id.ac_account_register_password);
		registerButton = (Button) findViewById(R.id.ac_account_register_btn);
		agreeCheckBox = (CheckBox) findViewById(R.id.ac_account_register_checkbox);
		agreementText = (TextView) findViewById(R.id.ac_account_register_sign_beij_txt);
		togglePasswordButton = (ImageButton) findViewById(R.id.ac_account_register_switch_pass);

		backButton.setOnClickListener(this);
		getCodeButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		agreeCheckBox.setOnCheckedChangeListener(this);
		agreementText.setOnClickListener(this);
		togglePasswordButton.setOnClickListener(this);

		presenter = AppPresenter.getInstance();
		
		// Created once per activity and cancelled in onDestroy, so its ticks stop touching the
		// button once the screen is gone.
		codeTimer = new RegisterCountDownTimer(this);
		
		passwordEdit.setTransformationMethod(PasswordTransformationMethod
				.getInstance());
	}

	@Override
	protected void onResume() {
		super.onResume();

		// New receivers are built on each resume and unregistered in onPause, so results that
		// arrive while the screen is paused are not handled here.
		registerReceiver = new RegisterReceiver(this);
		IntentFilter registerFilter = new IntentFilter(
				"REGISTER_INFO_RESULT");
		LocalBroadcasts.register(registerReceiver, registerFilter);

		sendSmsReceiver = new SendSmsReceiver(this);
		IntentFilter sendSmsFilter = new IntentFilter(
				"SEND_SMS_INFO_RESULT");
		LocalBroadcasts.register(sendSmsReceiver, sendSmsFilter);
	}

	@Override
	protected void onPause() {
		super.onPause();

		LocalBroadcasts.unregister(registerReceiver);
		LocalBroadcasts.unregister(sendSmsReceiver);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		codeTimer.cancel();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ac_account_register_back:
			finish();
			break;

		case R.id.ac_account_register_get_check:
			final String phone = phoneEdit.getText().toString().trim();
			if (phone == null || "".equals(phone)) {
				Toast.makeText(this, R.string.my_register_main_text_str7,
						Toast.LENGTH_LONG).show();
				return;
			}
			// The countdown starts right after the request is made; SendSmsReceiver resets it if
			// sending fails.
			presenter.sendSms(phone);
			codeTimer.startCountdown();
			break;

		case R.id.ac_account_register_switch_pass:
			// Swapping the transformation method shows or hides the text, and the icon is changed
			// to match the new state.
			if (passwordVisible) {
				passwordEdit
						.setTransformationMethod(HideReturnsTransformationMethod
								.getInstance());
				togglePasswordButton.setImageResource(R.drawable.icon_my_password_show_bg);
			} else {
				passwordEdit
						.setTransformationMethod(PasswordTransformationMethod
								.getInstance());
				togglePasswordButton.setImageResource(R.drawable.icon_my_password_hide);
			}
			passwordVisible = !passwordVisible;
			break;

		case R.id.ac_account_register_btn:
			// Fields are checked in the order phone, code, password, and the first empty one stops
			// the click with its own toast.
			if (agreed) {
				final String mobile = phoneEdit.getText().toString().trim();
				final String checkCode = codeEdit.getText().toString().trim();
				final String password = passwordEdit.getText().toString().trim();
				
				if (mobile == null || "".equals(mobile)) {
					Toast.makeText(getApplicationContext(),
							R.string.my_register_main_text_str9, Toast.LENGTH_LONG)
							.show();
					return;
				}
				
				if (checkCode == null || "".equals(checkCode)) {
					Toast.makeText(getApplicationContext(),
							R.string.my_register_main_text_str10, Toast.LENGTH_LONG)
							.show();
					return;
				}

				if (password == null || "".equals(password)) {
					Toast.makeText(getApplicationContext(),
							R.string.my_register_main_text_str11, Toast.LENGTH_LONG)
							.show();
					return;
				}

				// the phone number is passed as the user name as well
				presenter.register(mobile, mobile, checkCode, password);
			} else {
				Toast.makeText(this, R.string.my_register_main_text_str8,
						Toast.LENGTH_LONG).show();
			}
			break;
			
		case R.id.ac_account_register_sign_beij_txt:
			// The agreement page address is the system property hw.site, or a built-in base when
			// that property is unset, plus a fixed path, and it is passed to BangWebActivity as
			// common_url.
			startActivity(new Intent().setClass(this, BangWebActivity.class)
					.putExtra("common_url", System.getProperty("hw.site", "http://www.app-site.example") + "/app/news/xieyi.html"));
			break;
			
		default:
			break;
		}

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Besides setting the flag, the register button itself is disabled while the box is
		// unchecked.
		agreed = isChecked;
		if (agreed) {
			registerButton.setEnabled(true);
		} else {
			registerButton.setEnabled(false);
		}
	}
}
