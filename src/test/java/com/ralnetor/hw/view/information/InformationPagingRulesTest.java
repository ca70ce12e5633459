package com.ralnetor.hw.view.information;

import static com.ralnetor.hw.view.information.InformationJobsTest.pullUp;
import static com.ralnetor.hw.view.information.InformationJobsTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.widgets.pullrefresh.LoadingState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The failure paths the discovery lists and articles rest on. */
@RunWith(RobolectricTestRunner.class)
public class InformationPagingRulesTest {

	@Test
	public void pullingUpWithoutNetworkWarnsEndsTheRefreshAndLoadsOnceTheNetworkIsBack() throws Exception {
		// Only the server's start is needed; its handle is unused.
		TestSupport.server();
		Application app = RuntimeEnvironment.getApplication();
		InformationListActivity list = Robolectric.buildActivity(InformationListActivity.class,
				new Intent(app, InformationListActivity.class).putExtra("newstype", "16")).setup().get();
		TestSupport.idleUntil(() -> list.newsList.size() == 10);

		ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Kept so the network can be restored later.
		NetworkInfo online = connectivity.getActiveNetworkInfo();
		shadowOf(connectivity).setActiveNetworkInfo(null);
		pullUp(list.refreshListView);
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		settle(200);
		// The footer returns to RESET, so another pull can begin.
		assertEquals(LoadingState.RESET, list.refreshListView.getFooterLayout().getState());
		// The failed pull did not move the page on; the next pull asks for page 2 again, and the
		// list grows to 11.
		assertEquals(2, list.page);

		shadowOf(connectivity).setActiveNetworkInfo(online);
		pullUp(list.refreshListView);
		TestSupport.idleUntil(() -> list.newsList.size() == 11);
	}

	@Test
	public void aMissingArticleShowsTheServersMessageAndClosesTheLoadingDialog() throws Exception {
		TestSupport.server();
		Application app = RuntimeEnvironment.getApplication();
		// With a user set, the buttons do not go to login but reach the case of no article.
		UserPrefs.setUserId(app, 1);
		InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class,
				new Intent(app, InformationDetailsActivity.class)).setup().get();
		TestSupport.idleUntil(() -> "文章不存在".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(details.loadingDialog.isShowing());
		// with no article, its buttons have nothing to act on
		details.favoriteButton.performClick();
		details.footmarkIcon.performClick();
		assertFalse(details.isFinishing());
	}

	@Test
	public void aListErrorShowsTheServersMessage() throws Exception {
		TestSupport.server();
		Application app = RuntimeEnvironment.getApplication();
		Robolectric.buildActivity(InformationListActivity.class,
				new Intent(app, InformationListActivity.class).putExtra("newstype", "99")).setup();
		TestSupport.idleUntil(() -> "栏目不存在".equals(ShadowToast.getTextOfLatestToast()));
	}
}
