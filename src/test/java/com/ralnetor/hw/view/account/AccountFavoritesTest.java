package com.ralnetor.hw.view.account;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.information.InformationDetailsActivity;
import com.ralnetor.hw.view.widgets.pullrefresh.LoadingLayout;
import com.ralnetor.hw.view.widgets.pullrefresh.LoadingState;
import com.ralnetor.hw.view.widgets.pullrefresh.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The favourites list: pages, edit mode, delete, opening an article and coming back to page 1; the last page. */
@RunWith(RobolectricTestRunner.class)
public class AccountFavoritesTest {

	/**
	 * x stays at 200, only y varies; each event is recycled after dispatch.
	 */
	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 200, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** A finger on the list, moved from one height to another and lifted. */
	private static void drag(PullToRefreshListView pull, int fromY, int toY) {
		touch(pull, MotionEvent.ACTION_DOWN, fromY);
		for (int i = 1; i <= 12; i++) {
			// Integer steps, e.g. 300 to -200: step 1 gives 300 + (-500 / 12) = 259, step 12 gives
			// exactly -200.
			touch(pull, MotionEvent.ACTION_MOVE, fromY + (toY - fromY) * i / 12);
		}
		touch(pull, MotionEvent.ACTION_UP, toY);
	}

	/** Scrolls to the last row and pulls the list up past its footer, as a finger does. */
	private static void pullUp(FavoriteListActivity screen) {
		ListView list = screen.pullToRefreshList.getRefreshableView();
		// The last row selected and laid out, so isReadyForPullUp sees it shown in full.
		list.setSelection(list.getCount() - 1);
		AccountFixture.layout(screen);
		// Upward by 500 px, from y 300 to -200.
		drag(screen.pullToRefreshList, 300, -200);
		// 200 ms of device clock, past the 150 ms after the release.
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
	}

	/** The list of a new logged-in user with that many favourites (10 or more, articles 101 on), showing page 1. */
	private static ActivityController<FavoriteListActivity> openWith(int favorites) throws Exception {
		int uid = AccountFixture.loggedIn(TestSupport.newMobile(), "secret1");
		// Articles 101 to 100 + favorites, added in order; the list shows newest first.
		for (int articleId = 101; articleId < 101 + favorites; articleId++) {
			AccountFixture.post("/app/favorite.do", "uid", "" + uid, "articleId", "" + articleId);
		}
		ActivityController<FavoriteListActivity> controller = Robolectric.buildActivity(FavoriteListActivity.class).setup();
		// Page 1 holds 10 rows, so fewer than 10 favourites times out here.
		TestSupport.idleUntil(() -> controller.get().favorites.size() == 10);
		return controller;
	}

	@Test
	public void pagesEditDeleteAndOpen() throws Exception {
		ActivityController<FavoriteListActivity> controller = openWith(12);
		FavoriteListActivity screen = controller.get();
		int uid = screen.uid;
		// Newest first: page 1 is 112 down to 103, and page 2 adds 102 and 101.
		assertEquals(112, screen.favorites.get(0).getArticleId());
		pullUp(screen);
		TestSupport.idleUntil(() -> screen.favorites.size() == 12);
		assertEquals(101, screen.favorites.get(11).getArticleId());

		TextView edit = (TextView) screen.findViewById(R.id.favortie_edit_textView);
		edit.performClick();
		assertEquals("完成", edit.getText().toString());
		AccountFixture.layout(screen);
		ListView list = screen.pullToRefreshList.getRefreshableView();
		// Back to the top, so child 0 is the first row, article 112.
		list.setSelection(0);
		AccountFixture.layout(screen);
		View firstRow = list.getChildAt(0);
		View delete = firstRow.findViewById(R.id.favoritelist_item_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		TestSupport.idleUntil(() -> screen.favorites.size() == 11);
		assertEquals(111, screen.favorites.get(0).getArticleId());
		// The server's own total confirms the delete: 12 - 1 = 11.
		assertEquals(11, AccountFixture.post("/app/favorites.do", "uid", "" + uid, "page", "1").getInt("total"));

		edit.performClick();
		assertEquals("编辑", edit.getText().toString());
		AccountFixture.layout(screen);
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.favoritelist_item_delete).getVisibility());
		list.getChildAt(0).findViewById(R.id.newslist_item_container).performClick();
		Intent article = shadowOf(screen).getNextStartedActivity();
		assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
		// With 112 deleted, the first row is 111.
		assertEquals(111, article.getIntExtra("newsid", 0));

		// Pause and resume reload page 1, so 10 of the 11 remain until the next pull.
		controller.pause().resume();
		TestSupport.idleUntil(() -> screen.favorites.size() == 10);
		pullUp(screen);
		TestSupport.idleUntil(() -> screen.favorites.size() == 11);
	}

	@Test
	public void anUnknownAccountGetsTheServersMessage() throws Exception {
		TestSupport.server();
		// An id the server has no account for.
		UserPrefs.setUserId(RuntimeEnvironment.getApplication(), 999999);
		Robolectric.buildActivity(FavoriteListActivity.class).setup();
		// Waits until the server's message has reached a toast.
		TestSupport.idleUntil(() -> "用户不存在，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void anEmptyPageEndsTheLoadAndThePagingAndPullingDownLoadsNothing() throws Exception {
		FavoriteListActivity screen = openWith(10).get();
		PullToRefreshListView pull = screen.pullToRefreshList;
		LoadingLayout footer = pull.getFooterLayout();
		// The top of the list, then a downward drag of 500 px; with pull-down off the view must
		// not scroll.
		pull.getRefreshableView().setSelection(0);
		AccountFixture.layout(screen);
		drag(pull, 100, 600);
		assertEquals(0, pull.getScrollY()); // the list does not follow a pull down

		// total 10: page 2 comes back empty, and the receiver calls setNoMoreData alone
		pullUp(screen);
		// loading: the request leaves 150 ms after the release, and an answer resets the footer 150 ms later
		assertEquals(LoadingState.REFRESHING, footer.getState());
		// The clock advances 50 ms between idles, since the footer reset waits on delayed tasks.
		TestSupport.idleUntil(() -> {
			ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
			return footer.getState() == LoadingState.RESET;
		});
		// Paging is off after setNoMoreData, so this pull leaves the footer in RESET and the list
		// at 10.
		pullUp(screen);
		assertEquals(LoadingState.RESET, footer.getState()); // no load started
		assertEquals(10, screen.favorites.size());
	}
}
