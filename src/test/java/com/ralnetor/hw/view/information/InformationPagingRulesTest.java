package com.ralnetor.hw.view.information;

import static com.ralnetor.hw.view.information.InformationJobsTest.pullUp;
import static com.ralnetor.hw.view.information.InformationJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.view.widgets.pullrefresh.LoadingState;
import com.ralnetor.hw.view.widgets.pullrefresh.PullRefreshListener;
import com.ralnetor.hw.view.widgets.pullrefresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The rules the discovery lists rest on: the pull-up state machine, the last page, and the failure paths. */
@RunWith(RobolectricTestRunner.class)
public class InformationPagingRulesTest {

	int loads;

	PullToRefreshListView listOf(int rows) {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		PullToRefreshListView view = new PullToRefreshListView(activity, null);
		String[] items = new String[rows];
		for (int i = 0; i < rows; i++) {
			items[i] = "row " + i;
		}
		view.getRefreshableView().setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, items));
		view.setPullLoadEnabled(true);
		view.setOnRefreshListener(new PullRefreshListener<ListView>() {
			@Override
			public void onRefresh() {
				loads++;
			}
		});
		activity.setContentView(view);
		settle(100);
		return view;
	}

	@Test
	public void aRefreshLoadsOnceEndsAndThenTheNextPullLoadsAgainWhilePullingDownDoesNothing() {
		PullToRefreshListView view = listOf(30);
		pullUp(view);
		assertEquals(1, loads);
		assertEquals(LoadingState.REFRESHING, view.getFooterLayout().getState());
		pullUp(view); // still loading: no second request
		assertEquals(1, loads);

		view.onRefreshComplete();
		settle(200);
		assertEquals(LoadingState.RESET, view.getFooterLayout().getState());
		pullUp(view);
		assertEquals(2, loads);
		view.onRefreshComplete();
		settle(200);

		view.getRefreshableView().setSelection(0);
		settle(100);
		long t = SystemClock.uptimeMillis();
		InformationJobsTest.touch(view, MotionEvent.ACTION_DOWN, t, 100, 10);
		for (int i = 1; i <= 6; i++) {
			InformationJobsTest.touch(view, MotionEvent.ACTION_MOVE, t + 10 * i, 100, 10 + 50 * i);
		}
		InformationJobsTest.touch(view, MotionEvent.ACTION_UP, t + 70, 100, 310);
		settle(300);
		assertEquals(2, loads);
		assertEquals(0, view.getScrollY());
	}

	@Test
	public void setNoMoreDataEndsARunningLoadAndStopsPagingUntilANewListEnablesIt() {
		PullToRefreshListView view = listOf(3);
		pullUp(view);
		assertEquals(1, loads);
		view.setNoMoreData(); // as SearchListReceiver does on an empty page, without onRefreshComplete
		settle(200);
		assertEquals(LoadingState.RESET, view.getFooterLayout().getState());
		pullUp(view);
		assertEquals(1, loads);

		view.setPullLoadEnabled(true); // a new search or filter
		pullUp(view);
		assertEquals(2, loads);
	}

	@Test
	public void pullingUpWithoutNetworkWarnsEndsTheRefreshAndLoadsOnceTheNetworkIsBack() throws Exception {
		TestSupport.server();
		Application app = RuntimeEnvironment.getApplication();
		InformationListActivity list = Robolectric.buildActivity(InformationListActivity.class,
				new Intent(app, InformationListActivity.class).putExtra("newstype", "16")).setup().get();
		TestSupport.idleUntil(() -> list.newsList.size() == 10);

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		pullUp(list.refreshListView);
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		settle(200);
		assertEquals(LoadingState.RESET, list.refreshListView.getFooterLayout().getState());
		assertEquals(2, list.page);

		shadowOf(connectivity).setActiveNetworkInfo(online);
		pullUp(list.refreshListView);
		TestSupport.idleUntil(() -> list.newsList.size() == 11);
	}

	@Test
	public void aMissingArticleShowsTheServersMessageAndClosesTheLoadingDialog() throws Exception {
		TestSupport.server();
		Application app = RuntimeEnvironment.getApplication();
		InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class,
				new Intent(app, InformationDetailsActivity.class)).setup().get();
		TestSupport.idleUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(details.loadingDialog.isShowing());
	}
}
