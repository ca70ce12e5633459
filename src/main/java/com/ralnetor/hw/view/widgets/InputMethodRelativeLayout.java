/*
 * Relative layout that tells whether the soft keyboard is shown from changes in its own height.
 * The constructor records the screen height, and onMeasure keeps the last measure specs.
 * onSizeChanged counts the keyboard as shown when the height drops by more than a quarter of the
 * screen while the width stays the same, then measures again. The context must be an Activity, and
 * nothing happens while keyboardListener is null.
 */
package com.ralnetor.hw.view.widgets;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Display;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class InputMethodRelativeLayout extends RelativeLayout {
	
	private boolean keyboardShown = false;			// 键盘显示标示
	/**
	 * Full display height in pixels, taken once in the constructor as the basis for the keyboard
	 * threshold.
	 */
	private int screenHeight;
	
	private int widthSpec;
	private int heightSpec;
	private KeyboardStateListener keyboardListener;				// 输入法键盘的监听


	public InputMethodRelativeLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public InputMethodRelativeLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		// 获得屏幕高度
		Activity activity = (Activity) context;
		// The context was cast to Activity just before; a context that is not an Activity makes
		// that cast throw ClassCastException.
		WindowManager wm = activity.getWindowManager();
		Display display = wm.getDefaultDisplay();
		screenHeight = display.getHeight();
	}
	
	
	// 获得当前view的测量值
	@Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Kept so that onSizeChanged can measure again after a size change.
            widthSpec = widthMeasureSpec;
            heightSpec = heightMeasureSpec;
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

	// 监听键盘以计算页面高度
	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			// 监听为空退出
			if (keyboardListener == null) {
                    return;
            }

            // A width change is not taken as a keyboard event, and a zero height has no earlier
            // size to compare with.
            if (w != oldw || h == 0 || oldh == 0) {
                    return;
            }

            /**
             * h is current height，the oldh is the original height
             * 
             * keyboard is shown when h is small
             */
            if (h < oldh && Math.abs(h - oldh) > screenHeight * 1 / 4) {
                    keyboardShown = true;
            } else {
                    keyboardShown = false;
            }

            KeyboardStateListener listener = keyboardListener;
            boolean shown = keyboardShown;

            // Measures again from the specs saved by the last onMeasure, adjusted by the
            // difference between the reported and the current size.
            measure(widthSpec - w + getWidth(), heightSpec - h + getHeight());
	}

	
}
