/*
 * Negative-button handler for the fragment's date dialogs. It closes the dialog without touching
 * the start or end fields.
 */
package com.ralnetor.hw.view.backup;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    final BackupFragment fragment;

    DialogDismissListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
