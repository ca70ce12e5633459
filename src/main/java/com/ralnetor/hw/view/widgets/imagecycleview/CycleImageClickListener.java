package com.ralnetor.hw.view.widgets.imagecycleview;

import android.view.View;

/**
 * Reports a tap on one banner page to the carousel's listener with that page's position.
 */
final class CycleImageClickListener implements View.OnClickListener {
    private final CyclePagerAdapter adapter;
    private final int position;

    /**
     * The position is fixed when the page's listener is made, so each page always reports its own
     * index.
     */
    CycleImageClickListener(CyclePagerAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // The adapter's listener is read at tap time, so one set after the pages were built still
        // gets the tap.
        adapter.listener.onImageClick(position);
    }
}
