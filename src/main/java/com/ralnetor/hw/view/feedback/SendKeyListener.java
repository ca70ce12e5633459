package com.ralnetor.hw.view.feedback;

import android.view.KeyEvent;
import android.view.View;

final class SendKeyListener
    implements android.view.View.OnKeyListener
{

    final FeedBackActivity activity;

    SendKeyListener(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
    }

    @Override
    public final boolean onKey(View view, int i, KeyEvent keyevent)
    {
        // Key 66 is KEYCODE_ENTER and action 0 is ACTION_DOWN, so one press sends once, not on key
        // up too.
        if (i == 66 && keyevent.getAction() == 0)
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
