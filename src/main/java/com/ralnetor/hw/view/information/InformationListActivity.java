/*
 * Lists news of one type given by the "newstype" intent extra, with pull refresh handled by
 * ListRefreshListener. onCreate sets up the list and an adapter over newsList and requests page 1
 * with null region, sort key and keyword; results arrive through NewsListReceiver, registered only
 * while resumed. For type "17" a filter button opens a category popup, and the chosen value
 * restarts the list from page 1.
 */
package com.ralnetor.hw.view.information;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.adapter.NewsListAdapter;
import com.ralnetor.hw.presenter.model.NewsListDto;
import com.ralnetor.hw.view.base.BaseActivity;
import com.ralnetor.hw.view.widgets.NewsCategoryCallback;
import com.ralnetor.hw.view.widgets.NewsCategoryPopupWindow;
import com.ralnetor.hw.view.widgets.progressbar.LoadingDialog;
import com.ralnetor.hw.view.widgets.pullrefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InformationListActivity extends BaseActivity implements View.OnClickListener, NewsCategoryCallback {
	private ImageButton backButton;
	private Button filterButton;
	
	//内容列表下拉刷新
	PullToRefreshListView refreshListView=null;
	LoadingDialog loadingDialog;
	private ListView listView;
	NewsListAdapter newsAdapter;
	
	private NewsCategoryPopupWindow filterPopup;
	private RelativeLayout rootLayout;
	
	AppPresenter newsPresenter;
	private NewsListReceiver listReceiver;

	ArrayList<NewsListDto> newsList;
	/**
	 * Formats the current time as month-day hour:minute for the refresh header's last-updated
	 * label.
	 */
	private SimpleDateFormat dateFormat=new SimpleDateFormat("MM-dd HH:mm");
	
	/**
	 * Query state sent with every loadNewsList call; region and sortKey are not assigned in this
	 * class and stay null, and page starts at 1.
	 */
	String newsType;
	String region;
	String sortKey;
	String keyword;
	int page=1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_list);
		
		backButton = (ImageButton) findViewById(R.id.information_back_button);
		filterButton = (Button) findViewById(R.id.information_filter_button);
		refreshListView = (PullToRefreshListView) findViewById(R.id.information_list_listview);
		rootLayout=(RelativeLayout) findViewById(R.id.information_list_root);
		
		loadingDialog = new LoadingDialog(this);
		
		//设置内容列表下拉刷新
		refreshListView.setPullLoadEnabled(true);
		refreshListView.onPullDownRefreshComplete();
		refreshListView.onPullUpRefreshComplete();
		refreshListView.setOnRefreshListener(new ListRefreshListener(this));
		
		String currentTime=dateFormat.format(new Date(System.currentTimeMillis()));
		refreshListView.setLastUpdatedLabel(currentTime);
		listView=refreshListView.getRefreshableView();
		
		listView.setCacheColorHint(Color.TRANSPARENT);
		listView.setDividerHeight(1);
		listView.setVerticalScrollBarEnabled(true);
		
		filterPopup=new NewsCategoryPopupWindow(this, this);
		filterPopup.setOnDismissListener(new PopupDismissListener(this));
		
		backButton.setOnClickListener(this);
		filterButton.setOnClickListener(this);
		
		newsType=getIntent().getStringExtra("newstype");
		// Only type "17" makes the filter button visible.
		if(newsType.equals("17")) {
			filterButton.setVisibility(View.VISIBLE);
		}
		newsPresenter=AppPresenter.getInstance();
		
		newsList=new ArrayList<NewsListDto>();
		newsAdapter=new NewsListAdapter(this, newsList);
		listView.setAdapter(newsAdapter);
		newsPresenter.loadNewsList(newsType, region, sortKey, keyword, page);
		loadingDialog.show();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		listReceiver=new NewsListReceiver(this);
		IntentFilter listFilter=new IntentFilter("NEWS_LIST_RESULT");
		LocalBroadcasts.register(listReceiver, listFilter);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcasts.unregister(listReceiver);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.information_back_button:
			finish();
			break;
		case R.id.information_filter_button:
			// The window is dimmed to half opacity, then the popup is shown top-centred on the
			// clicked button's window, pushed down by the root layout's current height.
			setWindowAlpha(0.5f);
			filterPopup.showAtLocation(v, Gravity.TOP|Gravity.CENTER_HORIZONTAL, 0, rootLayout.getHeight());
			break;
		}
	}
	
	

	// the selected value becomes both the news type and the keyword, and the list reloads from page 1
	@Override
	public final void onSelected(String value) {
		// Clearing and notifying first empties the visible list before the new request, e.g.
		// switching category after paging to page 3 shows no stale rows and restarts at page 1.
		newsList.clear();
		newsAdapter.notifyDataSetChanged();
		keyword = value;
		newsType = value;
		page = 1;
		refreshListView.setPullLoadEnabled(true);
		newsPresenter.loadNewsList(newsType, region,sortKey, keyword, page);
		
	}
	/**
	 * 设置窗口视图的透明度.
	 * 
	 * @param alpha
	 *            the new window alpha
	 */
	public final void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}
}
