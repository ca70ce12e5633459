/*
 * Backs a plain news list. getView fills recycled rows from the NewsListDto list, loads each
 * picture through the shared ImageLoader, and gives each row a SimpleArticleClickListener that
 * opens the article. It works like FavoriteListAdapter but has no delete button or user id.
 */
package com.ralnetor.hw.presenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.ImageOptionsFactory;
import com.ralnetor.hw.module.util.TimeUtil;
import com.ralnetor.hw.presenter.model.NewsListDto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public final class NewsListAdapter extends BaseAdapter {

    Activity activity;
    ArrayList<NewsListDto> news;
    DisplayImageOptions options;
    /**
     * Built once in the constructor from the activity and reused for every row.
     */
    LayoutInflater inflater = null;

    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public NewsListAdapter(Activity activity, ArrayList<NewsListDto> news) {
        this.activity = activity;
        this.news = news;
        inflater = LayoutInflater.from(activity);
        options = ImageOptionsFactory.createDisplayOptions();
    }

    @Override
    public final int getCount() {
        return news == null ? 0 : news.size();
    }

    /**
     * Returns null for a null or empty list; an out-of-range index throws from ArrayList.get.
     */
    private NewsListDto getNews(int index) {
        return news == null || news.size() == 0 ? null : news.get(index);
    }

    @Override
    public final Object getItem(int index) {
        return getNews(index);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        SimpleViewHolder holder;

        // Child views are looked up once per inflated row and kept in a SimpleViewHolder tag, so
        // recycled rows skip findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.newslist_item, null);
            holder = new SimpleViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.newslist_item_title);
            holder.memo = (TextView) convertView.findViewById(R.id.newslist_item_memo);
            holder.pic = (ImageView) convertView.findViewById(R.id.newslist_item_pic);
            holder.source = (TextView) convertView.findViewById(R.id.newslist_item_source);
            holder.date = (TextView) convertView.findViewById(R.id.newslist_item_date);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.newslist_item_container);
            holder.footmarkLayout = (LinearLayout) convertView.findViewById(R.id.newslist_item_footmark_container);
            holder.footmark =(TextView) convertView.findViewById(R.id.newslist_item_footmark);
            convertView.setTag(holder);
        } else {
            holder = (SimpleViewHolder) convertView.getTag();
        }

        NewsListDto data = getNews(position);
        holder.title.setText(data.getTitle());
        holder.memo.setText(data.getMemo());
        
        String destinationModule = "17";
        // Rows whose module is not "17" hide the footmark, while the else branch shows it with the
        // item's text. Either branch resets any state left by a recycled row.
        if (!data.getModule().equals(destinationModule)) {
        	holder.footmarkLayout.setVisibility(View.GONE);
        } else {
        	holder.footmarkLayout.setVisibility(View.VISIBLE);
        	holder.footmark.setText(data.getFootmark());
        }
        
        holder.date.setText(TimeUtil.formatDate(data.getCreated()));
        // The source is inserted into the newsitem_source format string, so that resource needs
        // one placeholder for it.
        String format = activity.getResources().getString(R.string.newsitem_source);
        holder.source.setText(String.format(format, data.getSource()));
        // UrlHelper turns the item's picture path into a full URL before loading, using the
        // display options from ImageOptionsFactory.
        imageLoader.displayImage(UrlHelper.buildUrl(data
                .getPic()), holder.pic, options);

        // A fresh listener on each bind ties the click to the item now shown.
        holder.container.setOnClickListener(new SimpleArticleClickListener(this,
                data));

        return convertView;
    }

}
