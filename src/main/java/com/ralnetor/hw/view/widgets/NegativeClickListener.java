/*
 * Passes a click on the dialog's negative button to the listener stored in DialogBuilder, with the
 * dialog and BUTTON_NEGATIVE. It does not dismiss the dialog; the listener has to do that.
 */
package com.ralnetor.hw.view.widgets;

import android.content.DialogInterface;
import android.view.View;

final class NegativeClickListener implements View.OnClickListener {

	final DialogBuilder builder;
	private final StyledDialog dialog;

	NegativeClickListener(DialogBuilder builder, StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		builder.negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
	}
}
