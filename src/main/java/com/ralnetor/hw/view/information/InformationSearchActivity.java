/*
 * Searches news by keyword: the search button reads and trims the input, clears the current
 * results and, for a non-empty keyword, requests page 1 from the shared presenter. Results arrive
 * through SearchListReceiver, registered only while resumed, and paging and refresh go through
 * SearchRefreshListener.
 */
package com.ralnetor.hw.view.information;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.adapter.NewsListAdapter;
import com.ralnetor.hw.presenter.model.NewsListDto;
import com.ralnetor.hw.view.base.BaseActivity;
import com.ralnetor.hw.view.widgets.pullrefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class InformationSearchActivity extends BaseActivity implements View.OnClickListener {
	private ImageButton backButton;
	
	private EditText searchInput;
	private Button searchButton;
	private ListView listView;
	
	PullToRefreshListView refreshListView;
	NewsListAdapter newsAdapter;
	
	AppPresenter newsPresenter;
	private SearchListReceiver searchReceiver;
	
	private SimpleDateFormat dateFormat=new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Created with the activity and passed to the adapter in onCreate; the search click clears it
	 * in place rather than replacing it.
	 */
	ArrayList<NewsListDto> newsList=new ArrayList<NewsListDto>();
	
	/**
	 * Keyword and page of the current search; a new search resets page to 1.
	 */
	String keyword;
	int page=1;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_information_search);
		
		backButton = (ImageButton) findViewById(R.id.information_search_back);
		searchInput = (EditText) findViewById(R.id.information_search_input);
		searchButton = (Button) findViewById(R.id.information_search_button);
		refreshListView = (PullToRefreshListView) findViewById(R.id.information_search_listview);
		//设置内容列表下拉刷新
				refreshListView.setPullLoadEnabled(true);
				refreshListView.onPullDownRefreshComplete();
				refreshListView.onPullUpRefreshComplete();
				refreshListView.setOnRefreshListener(new SearchRefreshListener(this));
				
				// The last-updated label starts at the time the screen was created, formatted as
				// month-day hour:minute.
				String currentTime=dateFormat.format(new Date(System.currentTimeMillis()));
				refreshListView.setLastUpdatedLabel(currentTime);
				listView=refreshListView.getRefreshableView();
				
				listView.setCacheColorHint(Color.TRANSPARENT);
				listView.setDividerHeight(1);
				listView.setVerticalScrollBarEnabled(true);
				
				backButton.setOnClickListener(this);
				searchButton.setOnClickListener(this);
				newsPresenter=AppPresenter.getInstance();
				
				newsAdapter=new NewsListAdapter(this, newsList);
				listView.setAdapter(newsAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		searchReceiver =new SearchListReceiver(this);
		IntentFilter searchFilter=new IntentFilter("SEARCH_LIST_RESULT");
		LocalBroadcasts.register(searchReceiver, searchFilter);
	}
		
	@Override
	protected void onPause() {
		super.onPause();
		LocalBroadcasts.unregister(searchReceiver);
	}
	
	@Override
	public void onClick(View v) {
		switch(v.getId()) {
		case R.id.information_search_back:
			finish();
			break;
		case R.id.information_search_button:
			// Results are cleared before the keyword is checked, so an empty search still empties
			// the list and shows only the hint toast.
			newsList.clear();  //点击搜索按钮清空
			newsAdapter.notifyDataSetChanged();
			keyword=searchInput.getText().toString().trim();
			
			if(keyword==null||"".equals(keyword)) {
				Toast.makeText(this, R.string.text_hint_content, Toast.LENGTH_LONG).show();
			} else {
				page=1;
				refreshListView.setPullLoadEnabled(true);
				// The two empty strings fill the middle search parameters; a new search always
				// starts at page 1.
				newsPresenter.searchArticles(keyword, "", "", page);
			}
			
			// The keyboard is hidden after every search click, whether or not a request was sent.
			InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			manager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
			break;
		}
	}
}
