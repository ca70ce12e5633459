/*
 * Builds a full-width popup from the information_popup_share layout with five category items. A
 * tap reports the item's type code to the NewsCategoryCallback and then closes the popup. Focus,
 * soft-input mode and the translucent background are set as in ActionPopupWindow.
 * NewsCategoryPopupTouchListener closes it on taps above the item panel.
 */
package com.ralnetor.hw.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnetor.hw.R;

/**
 * Full-width bottom menu of news categories; each item reports a fixed type code to the callback.
 */
public final class NewsCategoryPopupWindow extends PopupWindow implements View.OnClickListener {

	/**
	 * Set once in the constructor; package-visible so NewsCategoryPopupTouchListener can find the
	 * panel.
	 */
	View contentView;
	private NewsCategoryCallback listener;

	private TextView item25;
	private TextView item26;
	private TextView item27;
	private TextView item28;
	private TextView item29;

	public NewsCategoryPopupWindow(Activity activity, NewsCategoryCallback callback) {
		super(activity);
		
		this.listener = callback;
		
		LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);		
		// 菜单视图
		contentView = inflater.inflate(R.layout.information_popup_share, null);
		item25 = (TextView) contentView.findViewById(R.id.item25);
		item26 = (TextView) contentView.findViewById(R.id.item26);
		item27 = (TextView) contentView.findViewById(R.id.item27);
		item28 = (TextView) contentView.findViewById(R.id.item28);
		item29 = (TextView) contentView.findViewById(R.id.item29);
		
		// 设置点击监听
		item25.setOnClickListener(this);
		item26.setOnClickListener(this);
		item27.setOnClickListener(this);
		item28.setOnClickListener(this);
		item29.setOnClickListener(this);

		// 设置弹出窗体的View
		this.setContentView(contentView);
		// 设置弹出窗体的宽
		this.setWidth(LayoutParams.MATCH_PARENT);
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
		contentView.setOnTouchListener(new NewsCategoryPopupTouchListener(this));

	}

	@Override
	public final void onClick(View v) {

		// Stays empty only if a view other than the five items triggers this listener.
		String newsType = "";
		switch (v.getId()) {

		case R.id.item25:
			// The codes are fixed strings that do not depend on the items' visible text, so
			// relabelling an item does not change what the callback receives.
			newsType = "25";
			break;
		case R.id.item26:
			newsType = "26";
			break;
		case R.id.item27:
			newsType = "27";
			break;
		case R.id.item28:
			newsType = "28";
			break;
		case R.id.item29:
			newsType = "29";
			break;
		}
		
		// The callback runs before dismiss, so the popup is still open while it runs.
		listener.onSelected(newsType);
		
		// 销毁弹出框
		dismiss();
	}
}
