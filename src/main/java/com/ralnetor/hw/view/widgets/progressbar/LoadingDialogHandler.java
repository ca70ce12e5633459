/*
 * Animates the loading message as a row of one to three dots. Each message 1 rewrites the text and
 * schedules itself again 300 ms later while the dialog is showing. Once the dialog is no longer
 * showing, the count resets, so the next show starts again at one dot.
 */
package com.ralnetor.hw.view.widgets.progressbar;

import android.os.Handler;
import android.os.Message;

final class LoadingDialogHandler extends Handler {
    final LoadingDialog dialog;
    private int dotCount = 0;

    LoadingDialogHandler(LoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == 1) {
            StringBuilder builder = new StringBuilder();
            // The count goes 0 to 1, 1 to 2, 2 to 3, and 3 back to 0 and then 1, so the text
            // cycles through ".", ".." and "...".
            if (this.dotCount >= 3) {
                this.dotCount = 0;
            }
            this.dotCount = (1 + this.dotCount);
            for (int i = 0; i < this.dotCount; i++) {
                builder.append('.');
            }
            this.dialog.messageView.setText(builder.toString());
            if (this.dialog.isShowing()) {
                this.dialog.handler.sendEmptyMessageDelayed(1, 300L);
                return;
            }
            this.dotCount = 0;
        }
    }
}
