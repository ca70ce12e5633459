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
import com.ralnetor.hw.view.information.InformationDetailsActivity;
import com.ralnetor.hw.view.widgets.pullrefresh.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The favourites list: pages, edit mode, delete, opening an article and coming back to page 1. */
@RunWith(RobolectricTestRunner.class)
public class AccountFavoritesTest {

	private static void touch(View view, int action, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, 200, y, 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	/** Scrolls to the last row and pulls the list up past its footer, as a finger does. */
	private static void pullUp(FavoriteListActivity screen) {
		ListView list = (ListView) screen.pullToRefreshList.getRefreshableView();
		list.setSelection(list.getCount() - 1);
		AccountFixture.layout(screen);
		PullToRefreshListView pull = screen.pullToRefreshList;
		touch(pull, MotionEvent.ACTION_DOWN, 300);
		for (int y = 260; y >= -200; y -= 40) {
			touch(pull, MotionEvent.ACTION_MOVE, y);
		}
		touch(pull, MotionEvent.ACTION_UP, -200);
		ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
	}

	@Test
	public void pagesEditDeleteAndOpen() throws Exception {
		int uid = AccountFixture.loggedIn(AccountFixture.newMobile(), "secret1");
		for (int articleId = 101; articleId <= 112; articleId++) {
			AccountFixture.post("/app/favorite.do", "uid", "" + uid, "articleId", "" + articleId);
		}
		ActivityController<FavoriteListActivity> controller = Robolectric.buildActivity(FavoriteListActivity.class).setup();
		FavoriteListActivity screen = controller.get();
		TestSupport.idleUntil(() -> screen.favorites.size() == 10);
		assertEquals(112, screen.favorites.get(0).getArticleId());
		pullUp(screen);
		TestSupport.idleUntil(() -> screen.favorites.size() == 12);
		assertEquals(101, screen.favorites.get(11).getArticleId());

		TextView edit = (TextView) screen.findViewById(R.id.favortie_edit_textView);
		edit.performClick();
		assertEquals("完成", edit.getText().toString());
		AccountFixture.layout(screen);
		ListView list = (ListView) screen.pullToRefreshList.getRefreshableView();
		list.setSelection(0);
		AccountFixture.layout(screen);
		View firstRow = list.getChildAt(0);
		View delete = firstRow.findViewById(R.id.favoritelist_item_delete);
		assertEquals(View.VISIBLE, delete.getVisibility());
		delete.performClick();
		TestSupport.idleUntil(() -> screen.favorites.size() == 11);
		assertEquals(111, screen.favorites.get(0).getArticleId());
		assertEquals(11, AccountFixture.post("/app/favorites.do", "uid", "" + uid, "page", "1").getInt("total"));

		edit.performClick();
		assertEquals("编辑", edit.getText().toString());
		AccountFixture.layout(screen);
		assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.favoritelist_item_delete).getVisibility());
		list.getChildAt(0).findViewById(R.id.newslist_item_container).performClick();
		Intent article = shadowOf(screen).getNextStartedActivity();
		assertEquals(InformationDetailsActivity.class.getName(), article.getComponent().getClassName());
		assertEquals(111, article.getIntExtra("newsid", 0));

		controller.pause().resume();
		TestSupport.idleUntil(() -> screen.favorites.size() == 10);
		pullUp(screen);
		TestSupport.idleUntil(() -> screen.favorites.size() == 11);
	}
}
