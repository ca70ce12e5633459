/*
 * Assembles a StyledDialog from the common_dialog layout. The setters store a title, an optional
 * content view and yes/no listeners, and each returns the builder for chaining. create() inflates
 * the layout, fills in the title, and shows a button only if its setter was called. It wraps each
 * listener in PositiveClickListener or NegativeClickListener, which pass on the dialog and the
 * button constant. Call create() after all the setters.
 */
package com.ralnetor.hw.view.widgets;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;

public final class DialogBuilder {
	private Context context;
	private String title;
	private String message;
	private View contentView;

	private String positiveText;
	private String negativeText;
	/**
	 * Package-visible so the click wrappers read the listeners at click time from this builder.
	 */
	DialogInterface.OnClickListener positiveListener;
	DialogInterface.OnClickListener negativeListener;

	public DialogBuilder(Context context) {
		this.context = context;
	}

	public final DialogBuilder setTitle(int titleId) {
		// getText returns a CharSequence; the cast needs the resource to be a plain string without
		// style markup.
		this.title = (String) context.getText(titleId);
		return this;
	}

	public final DialogBuilder setContentView(View contentView) {
		this.contentView = contentView;
		return this;
	}

	public final DialogBuilder setPositiveButton(DialogInterface.OnClickListener clickListener) {
		// The button text is always the dialog_yes or dialog_no resource; the caller chooses only
		// the listener.
		this.positiveText = (String) context.getText(R.string.dialog_yes);
		this.positiveListener = clickListener;
		return this;
	}

	public final DialogBuilder setNegativeButton(DialogInterface.OnClickListener clickListener) {
		this.negativeText = (String) context.getText(R.string.dialog_no);
		this.negativeListener = clickListener;
		return this;
	}

	
	
	
	public final StyledDialog create() {

		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final StyledDialog dialog = new StyledDialog(context);

		View layout = inflater.inflate(R.layout.common_dialog, null);
		dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));

		((TextView) layout.findViewById(R.id.dialog_title)).setText(this.title);

		// positiveText is set only by setPositiveButton, so the button is hidden unless that was
		// called; with a null listener it is shown but has no click handler.
		if (positiveText != null) {
			((Button) layout.findViewById(R.id.dialog_positive_button)).setText(this.positiveText);
			if (positiveListener != null) {
				((Button) layout.findViewById(R.id.dialog_positive_button))
						.setOnClickListener(new PositiveClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.dialog_positive_button).setVisibility(View.GONE);
		}

		if (negativeText != null) {
			((Button) layout.findViewById(R.id.dialog_negative_button)).setText(this.negativeText);
			if (negativeListener != null) {
				((Button) layout.findViewById(R.id.dialog_negative_button))
						.setOnClickListener(new NegativeClickListener(this, dialog));
			}
		} else {
			layout.findViewById(R.id.dialog_negative_button).setVisibility(View.GONE);
		}

		// A message takes priority over a custom view when both are set; with neither, the
		// layout's own content stays.
		if (message != null) {
			((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
		} else if (contentView != null) {
			((LinearLayout) layout.findViewById(R.id.confirm_content)).removeAllViews();
			((LinearLayout) layout.findViewById(R.id.confirm_content)).addView(contentView,new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
		
		dialog.setContentView(layout);
		// The dialog is returned without being shown; the caller calls show().
		return dialog;

	}

}
