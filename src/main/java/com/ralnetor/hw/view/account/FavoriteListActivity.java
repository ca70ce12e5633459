/*
 * Screen that lists the user's favorite news items in a pull-to-refresh list. Each onResume
 * registers a FavoriteListReceiver for "ACTION_NEWS_FAVORITE_LSIT_RESULT", goes back to page 1,
 * empties the list and asks AppPresenter.loadFavorites for the stored user id. Results come back
 * by that local broadcast, and onPause unregisters the receiver, so replies that arrive while the
 * screen is paused are not handled here. The edit button turns the adapter's delete controls on
 * and off.
 */
package com.ralnetor.hw.view.account;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.adapter.FavoriteListAdapter;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.model.NewsListDto;
import com.ralnetor.hw.view.base.BaseActivity;
import com.ralnetor.hw.view.widgets.pullrefresh.PullToRefreshListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class FavoriteListActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Label format is month-day hour:minute with no year.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("MM-dd HH:mm");
    PullToRefreshListView pullToRefreshList;
    private ListView listView;
    FavoriteListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared in place, not replaced, so the adapter
     * keeps seeing the same list.
     */
    ArrayList<NewsListDto> favorites = new ArrayList<NewsListDto>();
    /**
     * Page of the next request, starting at 1; onResume sets it back to 1 each time.
     */
    int page = 1;
    int uid = 0;
    AppPresenter presenter;

    private FavoriteListReceiver favoriteReceiver;
    private ImageButton backButton;
    private TextView editButton;

    /**
     * true means normal mode, where the button offers editing; each click flips it and shows or
     * hides the delete controls.
     */
    private boolean editMode = true;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	this.setContentView(R.layout.post_or_favorite_list);
	
	backButton = (ImageButton) this.findViewById(R.id.backImageButton);
	pullToRefreshList = (PullToRefreshListView) this.findViewById(R.id.pullRefreshLvPostList);
	editButton = (TextView) this.findViewById(R.id.favortie_edit_textView);
	// Loading more when the list is scrolled to the end goes through the refresh listener, which
	// loads the current page; FavoriteListReceiver then moves page on.
	pullToRefreshList.setPullLoadEnabled(true);
	pullToRefreshList.onPullDownRefreshComplete();
	pullToRefreshList.onPullUpRefreshComplete();
	pullToRefreshList.setOnRefreshListener(new FavoriteListRefreshListener(this));
	String label = dateFormat.format(new Date(System.currentTimeMillis()));
	pullToRefreshList.setLastUpdatedLabel(label);
	listView = (ListView) pullToRefreshList.getRefreshableView();
	listView.setCacheColorHint(Color.TRANSPARENT);
	listView.setDividerHeight(1);
	listView.setVerticalScrollBarEnabled(true);

	backButton.setOnClickListener(this);
	editButton.setOnClickListener(this);
	presenter = AppPresenter.getInstance();
	adapter = new FavoriteListAdapter(this, favorites);
	listView.setAdapter(adapter);

	// Read once here; onResume uses this value for every load.
	uid = UserPrefs.getUserId(getApplicationContext());
    }

    @Override
    protected void onResume() {
	super.onResume();
	// A new receiver is made on each resume, and the one before it was unregistered in onPause, so
	// only one is registered at a time.
	favoriteReceiver = new FavoriteListReceiver(this);
	IntentFilter favoriteFilter = new IntentFilter("ACTION_NEWS_FAVORITE_LSIT_RESULT");
	LocalBroadcasts.register(favoriteReceiver, favoriteFilter);
	page = 1;
	// Load-more is turned back on for the fresh load that starts from page 1.
	pullToRefreshList.setPullLoadEnabled(true);
	// Old items are removed and the adapter told before the request, so a reload never mixes with
	// the previous list.
	favorites.clear();
	adapter.notifyDataSetChanged();
	presenter.loadFavorites(uid, page);
    }

    @Override
    protected void onPause() {
	super.onPause();
	LocalBroadcasts.unregister(favoriteReceiver);
    }

    @Override
    public void onClick(View v) {
	switch (v.getId()) {
	case R.id.backImageButton:
	    finish();
	    break;
	case R.id.favortie_edit_textView:
	    
	    // The button text and delete controls change together, and the adapter is told each time
	    // so the rows redraw.
	    if(editMode){
		editMode = false;
		editButton.setText(R.string.favorite_ok);
		adapter.setShowDelete(true);
		adapter.notifyDataSetChanged();
	    }else {
		editMode = true;
		editButton.setText(R.string.favorite_edit);
		adapter.setShowDelete(false);
		adapter.notifyDataSetChanged();
	    }
	default:
	    break;
	}
    }
    
}
