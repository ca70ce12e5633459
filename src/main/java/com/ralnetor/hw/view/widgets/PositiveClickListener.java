/*
 * Passes a click on the dialog's positive button to the listener stored in DialogBuilder, with the
 * dialog and BUTTON_POSITIVE. It does not dismiss the dialog; the listener has to do that.
 */
package com.ralnetor.hw.view.widgets;

import android.content.DialogInterface;
import android.view.View;

final class PositiveClickListener implements View.OnClickListener {

	final DialogBuilder builder;

	private final StyledDialog dialog;

	PositiveClickListener(DialogBuilder builder, StyledDialog dialog) {
		this.builder = builder;
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		builder.positiveListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
	}
}
