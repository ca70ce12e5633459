/*
 * Lists recorded locations, each row showing a time and an address. A date header appears above a
 * row whenever that row's local calendar day differs from the row before it. Headers are placed by
 * comparing neighbouring entries of the locations list, so the list's order decides where they
 * fall.
 */
package com.ralnetor.hw.presenter.adapter;

import android.app.Activity;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.TimeUtil;
import com.ralnetor.hw.presenter.model.LocationDto;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public final class LocationAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<LocationDto> locations;
    LayoutInflater inflater = null;


    public LocationAdapter(Activity activity, ArrayList<LocationDto> locations) {
        this.activity = activity;
        this.locations = locations;
        inflater = LayoutInflater.from(activity);
    }


    @Override
    public final int getCount() {
        return locations == null ? 0 : locations.size();
    }


    /**
     * Returns null for a null or empty list.
     */
    private LocationDto getLocation(int index) {
        return locations == null || locations.size() == 0 ? null : locations.get(index);
    }


    @Override
    public final Object getItem(int index) {
        return getLocation(index);
    }


    @Override
    public final long getItemId(int position) {
        return position;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LocationViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.locationlist_item, null);
            holder = new LocationViewHolder();
            holder.dateHeader = (RelativeLayout) convertView.findViewById(R.id.locationlist_item_dateheader);
            holder.dateText = (TextView) convertView.findViewById(R.id.locationlist_item_date);
            holder.timeText = (TextView) convertView.findViewById(R.id.locationlist_item_time);
            holder.addressText = (TextView) convertView.findViewById(R.id.locationlist_item_address);
            convertView.setTag(holder);
        }
        else {
            holder = (LocationViewHolder) convertView.getTag();
        }

        LocationDto data = getLocation(position);
        long currentTimestamp = data.getCreated();

        long previousTimestamp = 32; // used when there is no previous item
        long previousPosition = position - 1;
        // For position 0 the fixed value is compared instead, so the first row gets a header
        // unless its computed day matches that value's day.
        if (previousPosition >= 0) {
            LocationDto previousData = locations.get((int) previousPosition);
            previousTimestamp = previousData.getCreated();
        }

        // Days are counted in the device's time zone, as the dates shown are.
        TimeZone zone = TimeZone.getDefault();
        // Adds the zone offset before dividing so days split at local midnight. Example at +2h:
        // 72,000,000 ms falls in day 0 and 82,800,000 ms in day 1, so the second row gets a header
        // even though both times fall on the same UTC day.
        long currentDays = (currentTimestamp + zone.getOffset(currentTimestamp)) / DateUtils.DAY_IN_MILLIS;
        long previousDays = (previousTimestamp + zone.getOffset(previousTimestamp)) / DateUtils.DAY_IN_MILLIS;
        boolean sameDay = currentDays == previousDays;

        // Both branches are needed because a recycled row may carry the opposite header state from
        // the item now bound.
        if (!sameDay) {
            holder.dateHeader.setVisibility(View.VISIBLE);
            holder.dateText.setText(TimeUtil.formatDate(currentTimestamp));
        }
        else {
            holder.dateHeader.setVisibility(View.GONE);
        }
        // The time is shown in 24-hour form in the default time zone, matching the date header.
        holder.timeText.setText(new SimpleDateFormat("HH:mm").format(
                new Date(currentTimestamp)));
        holder.addressText.setText(data.getAddress());

        return convertView;
    }

}
