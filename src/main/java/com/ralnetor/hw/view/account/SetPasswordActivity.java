/*
 * Change-password screen for the signed-in user. onCreate reads the user id from UserPrefs and
 * masks all three fields. The submit button checks the inputs and calls presenter.resetPassword.
 * ResetPasswordReceiver, registered between onResume and onPause, shows the outcome and closes the
 * screen on success. Each of the three fields has its own show/hide toggle backed by its own flag.
 */
package com.ralnetor.hw.view.account;

import android.content.IntentFilter;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.view.base.BaseActivity;

public class SetPasswordActivity extends BaseActivity implements View.OnClickListener {
	
	private ImageButton backButton;
	private EditText oldPasswordEdit, newPasswordEdit, confirmPasswordEdit;
	private Button submitButton;
	
	private ImageButton toggleOldButton, toggleNewButton, toggleConfirmButton;
	
	/**
	 * For each flag, true means the next click on that field's toggle reveals it; all three fields
	 * start masked.
	 */
	private boolean oldPasswordVisible = true, confirmPasswordVisible = true, newPasswordVisible = true;
	
	/**
	 * Read once in onCreate; if the stored id changes while this screen is open, the old value is
	 * still sent.
	 */
	private int userId;
	
	private AppPresenter presenter;
	
	private ResetPasswordReceiver resetReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bang_my_set_password_main);
		
		backButton = (ImageButton) findViewById(R.id.ac_account_setpass_back);
		
		oldPasswordEdit = (EditText) findViewById(R.id.ac_account_setpass_email);
		toggleOldButton = (ImageButton) findViewById(R.id.ac_account_setpass_switch_pass);
		
		newPasswordEdit = (EditText) findViewById(R.id.ac_account_setpass_new_password);
		toggleNewButton = (ImageButton) findViewById(R.id.ac_account_setpass_switch_new_pass);
		
		confirmPasswordEdit = (EditText) findViewById(R.id.ac_account_setpass_con_newpassword);
		toggleConfirmButton = (ImageButton) findViewById(R.id.ac_account_setpass_con_switch_pass);
		
		submitButton = (Button) findViewById(R.id.ac_account_setpass_btn);
		
		backButton.setOnClickListener(this);
		toggleOldButton.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		toggleNewButton.setOnClickListener(this);
		toggleConfirmButton.setOnClickListener(this);
		
		presenter = AppPresenter.getInstance();
		
		userId = UserPrefs.getUserId(getApplicationContext());
		
		oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
	}
	
	@Override
	protected void onResume() {
		super.onResume();

		// A new receiver is built on each resume and unregistered in onPause, so a result that
		// arrives while the screen is paused is not shown here.
		resetReceiver = new ResetPasswordReceiver(this);
		IntentFilter filter = new IntentFilter("ACTION_RESET_PASS_WORD_RESULT");
		LocalBroadcasts.register(resetReceiver, filter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		
		LocalBroadcasts.unregister(resetReceiver);
	}


	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ac_account_setpass_back:
			finish();
			break;
			
		case R.id.ac_account_setpass_btn:
			final String oldPwd = oldPasswordEdit.getText().toString().trim();
			final String newPwd = newPasswordEdit.getText().toString().trim();
			final String conPwd = confirmPasswordEdit.getText().toString().trim();
			
			// The old and new passwords share the same empty-field toast; the confirmation is
			// never checked for emptiness on its own, only for being equal to the new one.
			if (oldPwd == null || "".equals(oldPwd)) {
				Toast.makeText(getApplicationContext(), R.string.my_register_main_text_str11, Toast.LENGTH_LONG).show();
				return;
			}
			
			if (newPwd == null || "".equals(newPwd)) {
				Toast.makeText(getApplicationContext(), R.string.my_register_main_text_str11, Toast.LENGTH_LONG).show();
				return;
			}
			
			// The comparison runs on trimmed text, so "abc " and "abc" count as a match.
			if (!conPwd.equals(newPwd)) {
				Toast.makeText(getApplicationContext(), R.string.my_forget_main_text_str4, Toast.LENGTH_LONG).show();
				return;
			}
			
			// The trimmed values are what reach the presenter, so leading and trailing spaces are
			// never sent.
			presenter.resetPassword(userId, oldPwd, newPwd);
			break;
			
		case R.id.ac_account_setpass_switch_pass:
			// The same show/hide swap is repeated for each field, and each flips only its own
			// flag.
			if (oldPasswordVisible) {
				oldPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				toggleOldButton.setImageResource(R.drawable.icon_my_password_show_bg);
			} else {
				oldPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				toggleOldButton.setImageResource(R.drawable.icon_my_password_hide);
			}
			
			oldPasswordVisible = !oldPasswordVisible;
			break;
			
		case R.id.ac_account_setpass_switch_new_pass:
			if (newPasswordVisible) {
				newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				toggleNewButton.setImageResource(R.drawable.icon_my_password_show_bg);
			} else {
				newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				toggleNewButton.setImageResource(R.drawable.icon_my_password_hide);
			}
			
			newPasswordVisible = !newPasswordVisible;
			break;
			
		case R.id.ac_account_setpass_con_switch_pass:
			if (confirmPasswordVisible) {
				confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
				toggleConfirmButton.setImageResource(R.drawable.icon_my_password_show_bg);
			} else {
				confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
				toggleConfirmButton.setImageResource(R.drawable.icon_my_password_hide);
			}
			confirmPasswordVisible = !confirmPasswordVisible;
			break;

		default:
			break;
		}
	}

}
