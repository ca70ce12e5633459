/*
 * Dialog that always uses the CustomDialogStyle theme; DialogBuilder creates and fills it.
 */
package com.ralnetor.hw.view.widgets;

import android.app.Dialog;
import android.content.Context;

import com.ralnetor.hw.R;

public final class StyledDialog extends Dialog {

	public StyledDialog(Context context) {
		super(context, R.style.CustomDialogStyle);
	}

}
