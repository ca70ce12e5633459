/*
 * Password reset screen: the user enters a phone number, asks for an SMS code, then submits the
 * code with a new password typed twice. Requests go through AppPresenter.sendSms and
 * forgetPassword, and the reply comes back as a local "ACTION_FORGET_PASS_WORD_RESULT" broadcast
 * to ForgetPasswordReceiver, which is registered only between onResume and onPause. A
 * ForgetPasswordCountDownTimer starts after each code request and is cancelled in onDestroy so it
 * does not keep running after the screen closes. Each password field has an eye button that
 * switches it between masked and plain text.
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
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.view.base.BaseActivity;

public class ForgetPasswordActivity extends BaseActivity implements View.OnClickListener {

    private ForgetPasswordReceiver receiver;
    private ImageButton backButton;
    private EditText accountEdit;
    private EditText codeEdit;
    private EditText newPasswordEdit;
    private EditText confirmPasswordEdit;
    private ImageButton showNewPasswordButton;
    private ImageButton showConfirmButton;
    private Button submitButton;
    Button sendCodeButton;
    private AppPresenter presenter;
    /**
     * The countdown timer disables sendCodeButton while it runs; this is why that
     * field is package-visible.
     */
    ForgetPasswordCountDownTimer codeTimer;

    /**
     * true while the confirmation field is masked; a click then shows the text and flips this to
     * false.
     */
    private boolean confirmVisible = true;
    /**
     * true while the new-password field is masked; a click then shows the text and flips this to
     * false.
     */
    private boolean newPasswordVisible = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);

	this.setContentView(R.layout.forget_password_view);

	backButton = (ImageButton) this.findViewById(R.id.fp_imageButton_back);
	accountEdit = (EditText) this.findViewById(R.id.forget_account_edittext);
	codeEdit = (EditText) this.findViewById(R.id.forget_code_edittext);
	sendCodeButton = (Button) this.findViewById(R.id.forget_send_code_button);
	newPasswordEdit = (EditText) this.findViewById(R.id.forget_setpassword_edittext);
	confirmPasswordEdit = (EditText) this.findViewById(R.id.forget_confirm_password_edittext);
	submitButton = (Button) this.findViewById(R.id.forget_submit_button);
	showNewPasswordButton = (ImageButton) this.findViewById(R.id.forget_setpassword_ibutton);
	showConfirmButton = (ImageButton) this.findViewById(R.id.forget_confirm_ibutton);

	backButton.setOnClickListener(this);
	sendCodeButton.setOnClickListener(this);
	submitButton.setOnClickListener(this);
	showNewPasswordButton.setOnClickListener(this);
	showConfirmButton.setOnClickListener(this);
	presenter = AppPresenter.getInstance();
	codeTimer = new ForgetPasswordCountDownTimer(this);
	// Both fields start masked, matching the true starting value of both flags.
	newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
	confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());

    }

    @Override
    protected void onResume() {
	super.onResume();
	// A fresh receiver is made on each resume, since onPause unregisters the previous one.
	receiver = new ForgetPasswordReceiver(this);
	IntentFilter filter = new IntentFilter("ACTION_FORGET_PASS_WORD_RESULT");
	LocalBroadcasts.register(receiver, filter);
    }

    @Override
    protected void onPause() {
	super.onPause();
	LocalBroadcasts.unregister(receiver);
    }

    @Override
    protected void onDestroy() {
	super.onDestroy();
	codeTimer.cancel();
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.fp_imageButton_back:
	    finish();
	    break;
	case R.id.forget_send_code_button:
	    String phone = accountEdit.getText().toString().trim();
	    // An empty number shows a toast and sends nothing, so the countdown is not started.
	    if (phone == null || "".equals(phone)) {
		Toast.makeText(this, R.string.enter_phone_number, Toast.LENGTH_LONG).show();
		break;
	    }
	    presenter.sendSms(phone);
	    // The countdown starts right after the request is sent, without waiting for the reply.
	    codeTimer.startCountdown();
	    break;

	case R.id.forget_submit_button:
	    String accountNumber = accountEdit.getText().toString().trim();
	    String code = codeEdit.getText().toString().trim();
	    String password = newPasswordEdit.getText().toString().trim();
	    String confirm = confirmPasswordEdit.getText().toString().trim();

	    // Checks run in order: account, code, password, confirmation; the first to fail shows its
	    // hint and stops, so one click gives at most one toast.
	    if (accountNumber == null || "".equals(accountNumber)) {
		Toast.makeText(getApplicationContext(), R.string.account_input_hint, Toast.LENGTH_LONG).show();
		break;
	    } else if (code == null || "".equals(code)) {
		Toast.makeText(getApplicationContext(), R.string.code_input_hint, Toast.LENGTH_LONG).show();
		break;
	    } else if (password == null || "".equals(password)) {
		Toast.makeText(getApplicationContext(), R.string.password_input_hint, Toast.LENGTH_LONG).show();
		break;
	    } else if (!confirm.equals(password)) {
		Toast.makeText(getApplicationContext(), R.string.confirm_password_hint, Toast.LENGTH_LONG).show();
		break;
	    }
	    presenter.forgetPassword(accountNumber, code, password);
	    break;
	case R.id.forget_setpassword_ibutton:
	    if (newPasswordVisible) {
		// HideReturnsTransformationMethod shows the characters as plain text.
		newPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		showNewPasswordButton.setImageResource(R.drawable.im_eye);
	    } else {
		newPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		showNewPasswordButton.setImageResource(R.drawable.im_eye_bg);
	    }
	    // The flag flips after the field is changed, so it always tells what the next click will
	    // do.
	    newPasswordVisible = !newPasswordVisible;
	    break;

	case R.id.forget_confirm_ibutton:
	    if (confirmVisible) {
		confirmPasswordEdit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
		showConfirmButton.setImageResource(R.drawable.im_eye);
	    } else {
		confirmPasswordEdit.setTransformationMethod(PasswordTransformationMethod.getInstance());
		showConfirmButton.setImageResource(R.drawable.im_eye_bg);
	    }
	    confirmVisible = !confirmVisible;
	    break;
	default:
	    break;
	}
    }
}
