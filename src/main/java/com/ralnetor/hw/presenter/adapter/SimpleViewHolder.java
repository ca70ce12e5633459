/*
 * Caches the child views of one news-list row for NewsListAdapter; unlike NewsViewHolder, it has
 * no delete button.
 */
package com.ralnetor.hw.presenter.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class SimpleViewHolder {

    TextView title;
    TextView memo;
    ImageView pic;
    TextView source;
    TextView date;
    TextView footmark;
    LinearLayout footmarkLayout;
    RelativeLayout container;
}
