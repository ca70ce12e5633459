/*
 * Dismisses the loading dialog when its content view is tapped, but only while the dialog's
 * cancelable flag, kept by setCancelable, is true.
 */
package com.ralnetor.hw.view.widgets.progressbar;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {
    final LoadingDialog dialog;

    DismissClickListener(LoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.cancelable) {
            this.dialog.dismiss();
        }
    }
}
