/*
 * Restores full window opacity when the date popup closes, undoing the 0.5 dimming the fragment
 * applies before showing it.
 */
package com.ralnetor.hw.view.backup;

import android.widget.PopupWindow;

final class BackupDismissListener implements PopupWindow.OnDismissListener {

    final BackupFragment fragment;

    BackupDismissListener(BackupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDismiss() {
        fragment.setWindowAlpha(1.0f);
    }
}
