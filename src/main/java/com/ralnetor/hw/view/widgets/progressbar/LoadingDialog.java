/*
 * A dialog showing a title and a message made of animated dots. show queues message 1 to
 * LoadingDialogHandler, which rewrites messageView every 300 ms for as long as the dialog is
 * showing. Taps on the content view go to DismissClickListener, which honours the cancelable flag
 * that setCancelable mirrors. dismiss cancels the rotation animation before closing.
 */
package com.ralnetor.hw.view.widgets.progressbar;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import com.ralnetor.hw.R;

/**
 * 对话框
 * 
 */
public final class LoadingDialog extends Dialog {

    /**
     * Starts true to match Dialog's default, and setCancelable keeps it in step so the click
     * listener can read it.
     */
    boolean cancelable = true;
    /**
     * Created with the no-argument Handler constructor, so it is bound to the looper of the thread
     * that builds the dialog.
     */
    Handler handler = new LoadingDialogHandler(this);
    TextView messageView;
    private RotateAnimation spinAnimation;
    private TextView titleView;

    public LoadingDialog(Context context) {
        super(context, R.style.loading_dialog);
        View view = View.inflate(getContext(), R.layout.loading_dialog, null);
        setContentView(view);

        view.setOnClickListener(new DismissClickListener(this));

        titleView = (TextView) findViewById(R.id.dialog_title);
        messageView = (TextView) findViewById(R.id.loading_message);

        // Turns from 360 to 0 degrees about the view's centre, which is counter-clockwise, one
        // turn every 2000 ms, repeated without end.
        spinAnimation = new RotateAnimation(360, 0, 
                 Animation.RELATIVE_TO_SELF, 0.5f, 
                 Animation.RELATIVE_TO_SELF, 0.5f);
          spinAnimation.setDuration(2000);
          spinAnimation.setRepeatCount(Animation.INFINITE);
          spinAnimation.setRepeatMode(Animation.RESTART);
          spinAnimation.setStartTime(Animation.START_ON_FIRST_FRAME);

          getWindow().setWindowAnimations(2130968576);
    }

    @Override
    public final void show() {
        // The message is handled later on the looper, normally after super.show has made isShowing
        // true, so the handler keeps rescheduling itself.
        handler.sendEmptyMessage(1);
        super.show();
    }

    @Override
    public final void dismiss() {
        this.spinAnimation.cancel();
        super.dismiss();

    }

    @Override
    public final void setCancelable(boolean flag) {
        this.cancelable = flag;
        super.setCancelable(flag);
    }

    @Override
    public final void setTitle(CharSequence title) {
        // Writes only to the layout's title view; the window title is not touched.
        this.titleView.setText(title);
    }

    @Override
    public final void setTitle(int title) {
        // Resolves the string resource and hands it to the CharSequence overload.
        setTitle(getContext().getString(title));
    }
}
