package com.ralnetor.hw.view.feedback;

import android.view.KeyEvent;
import android.view.View;

final class SendKeyListener
    implements android.view.View.OnKeyListener
{

    final FeedBackActivity activity;

    SendKeyListener(FeedBackActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event)
    {
        // Only ACTION_DOWN of Enter sends, so one press sends once, not on key up too.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
        {
            activity.sendMessage();
            // Returning true consumes Enter, so no newline goes into the field.
            return true;
        } else
        {
            return false;
        }
    }
}
