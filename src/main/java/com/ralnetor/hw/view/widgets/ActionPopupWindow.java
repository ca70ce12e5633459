/*
 * Builds a popup from the information_popup_confirm layout with six buttons. Tapping any of them
 * passes that button's current label to the ActionCallback and then closes the popup. The window
 * wraps its content, takes focus and has a translucent dark background. ActionPopupTouchListener
 * closes it when the user taps above the button panel.
 */
package com.ralnetor.hw.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.ralnetor.hw.R;

public final class ActionPopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * Set once in the constructor; package-visible so ActionPopupTouchListener can find the panel
	 * inside it.
	 */
	View contentView;
	private ActionCallback callback;
	
	private Button button280;
	private Button button281;
	private Button button282;
	private Button button283;
	private Button button284;
	private Button button285;

	public ActionPopupWindow(Activity activity, ActionCallback callback) {
		super(activity);
		
		this.callback = callback;
		
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		// 菜单视图
		contentView = inflater.inflate(R.layout.information_popup_confirm, null);
		button280 = (Button) contentView.findViewById(R.id.button280);
		button281 = (Button) contentView.findViewById(R.id.button281);
		button282 = (Button) contentView.findViewById(R.id.button282);
		button283 = (Button) contentView.findViewById(R.id.button283);
		button284 = (Button) contentView.findViewById(R.id.button284);
		button285 = (Button) contentView.findViewById(R.id.button285);
		
		// 设置点击监听
		button281.setOnClickListener(this);
		button280.setOnClickListener(this);
		button282.setOnClickListener(this);
		button283.setOnClickListener(this);
		button284.setOnClickListener(this);
		button285.setOnClickListener(this);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的高
		this.setHeight(LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体可点击
		this.setFocusable(true);
		this.setSoftInputMode(PopupWindow.INPUT_METHOD_NEEDED);
		// Replaces the mode set on the line before, because each call sets the mode rather than
		// adding to it.
		this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		// 设置弹出窗体的背景为半透明
		this.setBackgroundDrawable(new ColorDrawable(0xb0000000));
		// contentView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
		contentView.setOnTouchListener(new ActionPopupTouchListener(this));

	}

	@Override
	public final void onClick(View v) {

		// Stays empty only if a view other than the six buttons reaches here; in this code they
		// are the only views given this listener.
		String action = "";
		switch (v.getId()) {

		case R.id.button281:
			// The label is sent, not the id, so changing a button's text in the layout or in
			// translations changes what the callback receives.
			action = button281.getText().toString();
			break;
		case R.id.button282:
			action = button282.getText().toString();
			break;
		case R.id.button280:
			action = button280.getText().toString();
			break;
		case R.id.button283:
			action = button283.getText().toString();
			break;
		case R.id.button284:
			action = button284.getText().toString();
			break;
		case R.id.button285:
			action = button285.getText().toString();
			break;
		}
		
		// The callback runs before dismiss, so the popup is still open while it runs.
		callback.onSelected(action);
		
		// 销毁弹出框
		dismiss();
	}
}
