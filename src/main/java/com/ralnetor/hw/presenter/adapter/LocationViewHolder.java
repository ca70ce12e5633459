/*
 * Caches one location row's header, date, time and address views for reuse.
 */
package com.ralnetor.hw.presenter.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

final class LocationViewHolder {

    RelativeLayout dateHeader;
    TextView dateText;
    TextView timeText;
    TextView addressText;

}
