/*
 * Builds a news home screen: a list whose header holds a search bar, an auto-scrolling image cycle
 * and four category shortcuts. onCreateView creates the views, image options and an empty adapter,
 * and asks the shared presenter for the top specials; each time the tab becomes visible, a posted
 * LoadDataRunnable asks for the top articles. Results arrive as local broadcasts handled by two
 * receivers registered in onResume and unregistered in onPause. Clicks open the search screen or
 * the list screen with a news type string.
 */
package com.ralnetor.hw.view.information;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.DebugLog;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.adapter.NewsListAdapter;
import com.ralnetor.hw.presenter.model.NewsListDto;
import com.ralnetor.hw.presenter.model.TopspecialDto;
import com.ralnetor.hw.view.base.BaseFragment;
import com.ralnetor.hw.view.widgets.imagecycleview.ImageCycleView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;

/**
 * 资讯页
 */
public class InformationFragment extends BaseFragment implements View.OnClickListener {
	/**
	 * Set in onAttach and used as the context for inflating the header, building the adapter and
	 * starting activities.
	 */
	Activity activity;
	private LinearLayout searchLayout;
	ImageCycleView imageCycleView;
	private ListView listView;
	NewsListAdapter newsAdapter;
	private LinearLayout sportLayout;
	private LinearLayout videoLayout;
	private LinearLayout photoLayout;
	private LinearLayout specialLayout;
	/**
	 * Package-private list state, reachable from other classes in this package; imageUrls and
	 * newsList become empty lists in onCreateView, while topSpecialList stays null until something
	 * assigns it.
	 */
	ArrayList<String> imageUrls=null;
	ArrayList<TopspecialDto> topSpecialList =null;
	ArrayList<NewsListDto> newsList;
	DisplayImageOptions imageOptions;
	private View headerView;

	private TopspecialReceiver topSpecialReceiver=null;
	private NewsArticlesReceiver newsArticlesReceiver=null;
	AppPresenter newsPresenter;
	protected ImageLoader imageLoader = ImageLoader.getInstance();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		DebugLog.log("information--oncreate");
	}
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
		DebugLog.log("information--onattach");
	}
	
	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		DebugLog.log("---------------------"+isVisibleToUser);
		if(isVisibleToUser) {
			// Posting defers the request to a later message on the current thread's looper instead
			// of running it inside the visibility callback; LoadDataRunnable reads newsPresenter,
			// which is assigned in onCreateView.
			new Handler().post(new LoadDataRunnable(this));
		} 
	}
	
		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container,
				Bundle savedInstanceState) {
			DebugLog.log("information--oncreateView");
			View homeView = inflater.inflate(R.layout.fragment_information, container, false);

			listView= (ListView) homeView.findViewById(R.id.information_listview);
			// The header is inflated with no parent and added with addHeaderView, so it scrolls
			// together with the list rows.
			headerView=LayoutInflater.from(activity).inflate(R.layout.fragment_information_header, null);
			searchLayout= (LinearLayout) headerView.findViewById(R.id.information_top_search);
			imageCycleView=(ImageCycleView )headerView.findViewById(R.id.top_news);
			sportLayout=(LinearLayout) headerView.findViewById(R.id.information_sport);
			videoLayout=(LinearLayout) headerView.findViewById(R.id.information_video);
			photoLayout=(LinearLayout) headerView.findViewById(R.id.information_album);
			specialLayout=(LinearLayout) headerView.findViewById(R.id.information_special);
			
			// The header is added before setAdapter below; ListView on older platform versions
			// rejects addHeaderView once an adapter is set.
			listView.addHeaderView(headerView);
			
			searchLayout.setOnClickListener(this);
			sportLayout.setOnClickListener(this);
			videoLayout.setOnClickListener(this);
			photoLayout.setOnClickListener(this);
			specialLayout.setOnClickListener(this);
			
			newsPresenter=AppPresenter.getInstance();
			// Every image state falls back to the same default drawable; images are cached in
			// memory and on disk, stretched to the view, decoded as RGB_565 and faded in over 100
			// ms.
			imageOptions= new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.image_default)
			.showImageForEmptyUri(R.drawable.image_default)
			.showImageOnFail(R.drawable.image_default)
			.cacheInMemory(true).cacheOnDisc(true).considerExifParams(true)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true)
			.resetViewBeforeLoading(true)
			.displayer(new FadeInBitmapDisplayer(100)).build();
			// Only the top specials are requested here; the article list waits for the visible-tab
			// callback.
			newsPresenter.loadTopspecials();
		
			imageUrls=new ArrayList<String>();
			newsList  = new ArrayList<NewsListDto>();
			newsAdapter = new NewsListAdapter(activity, newsList);
	        listView.setAdapter(newsAdapter);
	        
	        DebugLog.log(activity.getCacheDir().toString());
			return homeView;
		}
		
	@Override
	public void onResume() {
		super.onResume();
		topSpecialReceiver=new TopspecialReceiver(this);
		IntentFilter topSpecialFilter=new IntentFilter("TOP_SPECIAL_LIST_RESULT");
		LocalBroadcasts.register(topSpecialReceiver, topSpecialFilter);
		IntentFilter articlesFilter=new IntentFilter("ACTION_NEWS_ARTICLES_LIST_RESULT");
		newsArticlesReceiver=new NewsArticlesReceiver(this);
		LocalBroadcasts.register(newsArticlesReceiver, articlesFilter);
		
		// The analytics page start and end calls use the same page name and bracket the resumed
		// period, as do the image cycle's auto-scroll start and stop.
		MobclickAgent.onPageStart("发现"); //统计页面
		DebugLog.log("onResume");
		imageCycleView.startAutoScroll();
	}

	@Override
	public void onPause() {
		super.onPause();
		
		LocalBroadcasts.unregister(topSpecialReceiver);
		LocalBroadcasts.unregister(newsArticlesReceiver);
		
		MobclickAgent.onPageEnd("发现"); 
		DebugLog.log("onPause");
		imageCycleView.stopAutoScroll();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.information_top_search:
			activity.startActivity(new Intent().setClass(activity, InformationSearchActivity.class));
			break;
		case R.id.information_sport:
			// Each shortcut opens the list screen with its own newstype string: sport "21", video
			// "16", album "17", special "18"; the list screen shows its filter button only for
			// "17".
			activity.startActivity(new Intent().setClass(activity, InformationListActivity.class).putExtra("newstype", "21"));
			break;
		case R.id.information_video:
			activity.startActivity(new Intent().setClass(activity, InformationListActivity.class).putExtra("newstype", "16"));
			break;
		case R.id.information_album:
			activity.startActivity(new Intent().setClass(activity, InformationListActivity.class).putExtra("newstype", "17"));
			break;
		case R.id.information_special:
			activity.startActivity(new Intent().setClass(activity, InformationListActivity.class).putExtra("newstype", "18"));
			break;
		}
	}
}
