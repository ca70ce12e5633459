/*
 * Backs a list of favorited articles. getView fills recycled rows from the NewsListDto list and
 * gives each row two listeners: one opens the article and one asks the server to unfavorite it.
 * The delete button's visibility follows showDelete. After a successful unfavorite,
 * UnfavoriteCallback removes the entry from the same news list this adapter holds and refreshes
 * the view, so the list passed to the constructor is changed in place.
 */
package com.ralnetor.hw.presenter.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.net.RequestManager;
import com.ralnetor.hw.module.url.UrlHelper;
import com.ralnetor.hw.module.util.ImageOptionsFactory;
import com.ralnetor.hw.module.util.TimeUtil;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.model.NewsListDto;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class FavoriteListAdapter extends BaseAdapter {

	/**
	 * These fields are package-visible so the click listeners and the callback can reach the
	 * activity, the list and the user id.
	 */
	Activity activity;
	ArrayList<NewsListDto> news;
    DisplayImageOptions options;
    /**
     * Read once from UserPrefs in the constructor, so a later change of stored user is not seen by
     * this adapter.
     */
    int uid;
    LayoutInflater inflater = null;
    Boolean showDelete = false;
    protected ImageLoader imageLoader = ImageLoader.getInstance();

    public FavoriteListAdapter(Activity activity,
    		ArrayList<NewsListDto> news) {
    	this.activity = activity;
        this.news = news;
        inflater = LayoutInflater.from(activity);
        options = ImageOptionsFactory.createDisplayOptions();
        uid = UserPrefs.getUserId(activity);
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
    
    
    /**
     * Only stores the flag. Rows pick it up the next time getView runs, so callers need
     * notifyDataSetChanged to update rows already on screen.
     */
    public final void setShowDelete(boolean showDelete) {
    	this.showDelete = showDelete;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        NewsViewHolder holder;

        // Inflates a row and looks up its child views once, caching them in a holder. Recycled
        // views reuse the holder stored in their tag, which keeps findViewById out of scrolling.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.favoritelist_item, null);
            holder = new NewsViewHolder();
            holder.title = (TextView) convertView.findViewById(R.id.newslist_item_title);
            holder.memo = (TextView) convertView.findViewById(R.id.newslist_item_memo);
            holder.pic = (ImageView) convertView.findViewById(R.id.newslist_item_pic);
            holder.source = (TextView) convertView.findViewById(R.id.newslist_item_source);
            holder.date = (TextView) convertView.findViewById(R.id.newslist_item_date);
            holder.container = (RelativeLayout) convertView.findViewById(R.id.newslist_item_container);
            holder.deleteButton = (Button) convertView.findViewById(R.id.favoritelist_item_delete);
            holder.footmarkLayout = (LinearLayout) convertView.findViewById(R.id.newslist_item_footmark_container);
            holder.footmark =(TextView) convertView.findViewById(R.id.newslist_item_footmark);
            convertView.setTag(holder);
        }
        else {
            holder = (NewsViewHolder) convertView.getTag();
        }

        NewsListDto data = getNews(position);
        holder.title.setText(data.getTitle());
        holder.memo.setText(data.getMemo());
        holder.date.setText(TimeUtil.formatDate(data.getCreated()));
        String format = activity.getResources().getString(R.string.newsitem_source);
        holder.source.setText(String.format(format, data.getSource()));
        imageLoader.displayImage(UrlHelper.buildUrl(data.getPic()), holder.pic, options);
        
        if (showDelete) {
        	holder.deleteButton.setVisibility(View.VISIBLE);
        } else {
        	holder.deleteButton.setVisibility(View.GONE);
        }
        
        String destinationModule = "17";
        // Only articles whose module is "17" show the footmark row. Every other row hides it,
        // which also clears a footmark left behind by a recycled row. getModule must not return
        // null here.
        if (data.getModule().equals(destinationModule)) {
        	holder.footmarkLayout.setVisibility(View.VISIBLE);
        	holder.footmark.setText(data.getFootmark());
        } else {
        	holder.footmarkLayout.setVisibility(View.GONE);
        }
        
        // Listeners are rebuilt on every bind so a recycled row never acts on the item or position
        // it showed before.
        holder.deleteButton.setOnClickListener(new UnfavoriteClickListener(this, data, position));
        
        // build click listener that navigate to article details page
        holder.container.setOnClickListener(new ArticleClickListener(this, data));

        return convertView;
    }
    

    /**
     * Puts articleId and uid into the form only when they are non-zero, so a zero value is left
     * out of the request. The callback later removes the row at position, the index captured when
     * the row was bound.
     */
    public final void unfavorite(int articleId, int uid, int position) {
       	Map<String, String> map = new HashMap<String, String>();
    	String data = "";
    	if (articleId != 0) {
    		data = String.valueOf(articleId);
    		map.put("articleId", data);
    	}
    	
    	if (uid != 0) {
    		data = String.valueOf(uid);
    		map.put("uid", data);
    	}
		
		RequestManager.getInstance().post(UrlHelper.buildUrl("/app/unfavorite.do"), map, new UnfavoriteCallback(this, position));
	}

}
