/*
 * Watches the feedback list's scroll state and hides the soft keyboard when the user starts
 * dragging the list. The InputMethodManager is fetched once in the constructor and reused for
 * every scroll event.
 */
package com.ralnetor.hw.view.feedback;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;

final class ScrollKeyboardHider
    implements android.widget.AbsListView.OnScrollListener
{

    final FeedBackActivity activity;
    InputMethodManager inputMethodManager;

    public ScrollKeyboardHider(FeedBackActivity activity)
    {
        this.activity = activity;
        inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    /**
     * Left empty because only scroll state changes are acted on.
     */
    @Override
    public final void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount)
    {
    }

    @Override
    public final void onScrollStateChanged(AbsListView view, int scrollState)
    {
        switch (scrollState)
        {
        // Only a touch scroll hides the keyboard; fling and idle leave it alone.
        case SCROLL_STATE_TOUCH_SCROLL:
            // isActive() is checked first, so hideSoftInputFromWindow is called only while an
            // input method is active. The window token comes from the list view itself.
            if (inputMethodManager.isActive())
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            return;

        case SCROLL_STATE_FLING:
            return;

        case SCROLL_STATE_IDLE:
            if (view.getLastVisiblePosition() != view.getCount() - 1)
                view.getFirstVisiblePosition();
            return;
        }
    }
}
