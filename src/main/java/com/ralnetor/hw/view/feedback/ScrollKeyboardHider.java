package com.ralnetor.hw.view.feedback;

import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

/**
 * Hides the soft keyboard as soon as the user starts dragging the list.
 */
final class ScrollKeyboardHider
    implements android.widget.AbsListView.OnScrollListener
{

    final FeedBackActivity activity;
    InputMethodManager inputMethodManager;

    public ScrollKeyboardHider(FeedBackActivity feedbackactivity)
    {
        activity = feedbackactivity;
        inputMethodManager = (InputMethodManager)feedbackactivity.getSystemService("input_method");
    }

    @Override
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
        switch (i)
        {
        // State 1 is SCROLL_STATE_TOUCH_SCROLL; fling (2) and idle (0) leave the keyboard alone.
        case 1:
            if (inputMethodManager.isActive())
                inputMethodManager.hideSoftInputFromWindow(abslistview.getWindowToken(), 0);
            return;

        case 2:
            return;

        case 0:
            // This idle check has no effect; it only reads a position.
            if (abslistview.getLastVisiblePosition() != abslistview.getCount() + -1)
                abslistview.getFirstVisiblePosition();
            return;
        }
    }
}
