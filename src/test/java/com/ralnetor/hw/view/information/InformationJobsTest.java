package com.ralnetor.hw.view.information;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnetor.hw.R;
import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.presenter.api.AppPresenter;
import com.ralnetor.hw.presenter.model.NewsListDto;
import com.ralnetor.hw.view.BangMainActivity;
import com.ralnetor.hw.view.BangWebActivity;
import com.ralnetor.hw.view.account.LoginActivity;
import com.ralnetor.hw.view.widgets.pullrefresh.PullToRefreshListView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.server.StubServer;

/** The discovery tab's jobs, each from its screen against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class InformationJobsTest {

	StubServer stub;
	String server;

	@Before
	public void startServer() throws Exception {
		// Each test gets a fresh server; hw.server holds its base URL and is read only after the
		// server has started.
		stub = TestSupport.server();
		server = System.getProperty("hw.server");
	}

	static void settle(long millis) {
		// Runs every main-looper task due within the span, moving the clock forward by exactly
		// that much.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Lets the clock run, drawing a frame every 50 ms as a screen does (Robolectric draws none by itself). */
	static void runScreen(Activity activity, long millis) {
		View decor = activity.getWindow().getDecorView();
		// Bitmap.createBitmap throws on a zero width or height, so the activity must already be
		// laid out.
		Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
		// Steps of 50 ms round the time up to a multiple of 50; for example, 3100 gives 62 frames.
		for (long t = 0; t < millis; t += 50) {
			settle(50);
			decor.draw(canvas);
		}
	}

	static void touch(View view, int action, long time, float x, float y) {
		MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
		view.dispatchTouchEvent(event);
		// The event goes back to the pool and must not be touched after this.
		event.recycle();
	}

	/** Scrolls to the last row and drags the list up past the footer, as a finger does. */
	static void pullUp(PullToRefreshListView view) {
		ListView list = view.getRefreshableView();
		// A pull-up only starts when the list sits at its last row.
		list.setSelection(list.getAdapter().getCount() - 1);
		settle(100);
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		// Starts 10 px above the bottom edge. Six moves 10 ms apart go 50 px each, and the finger
		// lifts 300 px higher at 70 ms.
		float y = view.getHeight() - 10f;
		touch(view, MotionEvent.ACTION_DOWN, t, x, y);
		for (int i = 1; i <= 6; i++) {
			touch(view, MotionEvent.ACTION_MOVE, t + 10 * i, x, y - 50 * i);
		}
		touch(view, MotionEvent.ACTION_UP, t + 70, x, y - 300);
		// Gives the release time to start the next page's load.
		settle(200);
	}

	static BangMainActivity discoveryTab() throws Exception {
		BangMainActivity main = Robolectric.buildActivity(BangMainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.information_listview);
		// Rows past the headers mean the first page of articles has arrived.
		TestSupport.idleUntil(() -> list.getAdapter().getCount() > list.getHeaderViewsCount());
		// Lays out the rows, so getChildAt finds them.
		settle(100);
		return main;
	}

	/**
	 * The form is sent as given, so callers must URL-encode any values that need it (register
	 * encodes the password).
	 */
	static String post(String path, String form) throws Exception {
		HttpURLConnection conn = (HttpURLConnection) new URL(System.getProperty("hw.server") + path).openConnection();
		conn.setRequestMethod("POST");
		conn.setDoOutput(true);
		conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
		try (OutputStream out = conn.getOutputStream()) {
			out.write(form.getBytes(StandardCharsets.UTF_8));
		}
		// For an error status, HttpURLConnection throws an IOException here instead of returning a
		// body.
		try (InputStream in = conn.getInputStream()) {
			return new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
	}

	/** A new account on the stand-in server (as RegisterActivity makes one); returns its uid. */
	int register(String mobile) throws Exception {
		// Registration needs the code the server recorded for this mobile, so the SMS is asked for
		// first.
		post("/app/sendsms.do", "mobile=" + mobile);
		String reply = post("/app/register.do", "mobile=" + mobile + "&userName=" + mobile + "&verifyCode="
				+ stub.smsCode(mobile) + "&password=" + URLEncoder.encode("a148faa8d76b100a", "UTF-8"));
		Matcher m = Pattern.compile("\"uid\":(\\d+)").matcher(reply);
		// The reply is the failure message, so a missing uid shows what the server said.
		assertTrue(reply, m.find());
		return Integer.parseInt(m.group(1));
	}

	@Test
	public void bannerShowsTheTopSpecialsCyclesAndOpensTheTappedSpecial() throws Exception {
		BangMainActivity main = discoveryTab();
		ViewPager pager = (ViewPager) main.findViewById(R.id.adv_pager);
		TestSupport.idleUntil(() -> pager.getAdapter() != null);
		ViewGroup dots = (ViewGroup) main.findViewById(R.id.viewGroup);
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, dots.getChildCount());

		// The banner is expected on page 1 after 3100 ms, and on page 2 after 6600 ms in all.
		runScreen(main, 3100);
		assertEquals(1, pager.getCurrentItem());
		assertEquals(R.drawable.banner_dian_focus, shadowOf(dots.getChildAt(1).getBackground()).getCreatedFromResId());
		assertEquals(R.drawable.banner_dian_blur, shadowOf(dots.getChildAt(0).getBackground()).getCreatedFromResId());
		runScreen(main, 3500);
		assertEquals(2, pager.getCurrentItem());

		for (int i = 0; i < pager.getChildCount(); i++) {
			// A ViewPager's child order need not match page positions, so the page is found by its
			// image URL tag.
			if (((String) pager.getChildAt(i).getTag()).endsWith("/pic/banner3.png")) {
				pager.getChildAt(i).performClick();
			}
		}
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(BangWebActivity.class.getName(), web.getComponent().getClassName());
		assertEquals(server + "/news/303.html", web.getStringExtra("common_url"));

		// a finger dragging the banner holds it
		long t = SystemClock.uptimeMillis();
		// The finger goes down and drags 80 px without lifting; the banner would otherwise move on
		// during the next 3.5 s.
		touch(pager, MotionEvent.ACTION_DOWN, t, 100, 50);
		touch(pager, MotionEvent.ACTION_MOVE, t + 10, 140, 50);
		touch(pager, MotionEvent.ACTION_MOVE, t + 20, 180, 50);
		runScreen(main, 3500);
		assertEquals(2, pager.getCurrentItem());
	}

	@Test
	public void twoTopSpecialAnswersLeaveThreeBannerPagesAndTheLastOpensItsSpecial() throws Exception {
		BangMainActivity main = discoveryTab();
		ViewPager first = (ViewPager) main.findViewById(R.id.adv_pager);
		TestSupport.idleUntil(() -> first.getAdapter() != null);
		// The first answer has already arrived (the adapter is set), so the counter sees only the
		// extra one.
		int[] answers = { 0 };
		BroadcastReceiver counter = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				answers[0]++;
			}
		};
		LocalBroadcasts.register(counter, new IntentFilter("TOP_SPECIAL_LIST_RESULT"));
		// a second answer reaches the banner, as when the tab's view is made again before the first came
		AppPresenter.getInstance().loadTopspecials();
		TestSupport.idleUntil(() -> answers[0] == 1);
		LocalBroadcasts.unregister(counter);

		// Looked up again in case the second answer made a new banner.
		ViewPager pager = (ViewPager) main.findViewById(R.id.adv_pager);
		// The second answer replaces the pages rather than adding three more.
		assertEquals(3, pager.getAdapter().getCount());
		assertEquals(3, ((ViewGroup) main.findViewById(R.id.viewGroup)).getChildCount());
		// Page 2 must be created before its child can be tapped.
		pager.setCurrentItem(2);
		settle(100);
		for (int i = 0; i < pager.getChildCount(); i++) {
			if (((String) pager.getChildAt(i).getTag()).endsWith("/pic/banner3.png")) {
				pager.getChildAt(i).performClick();
			}
		}
		assertEquals(server + "/news/303.html", shadowOf(main).getNextStartedActivity().getStringExtra("common_url"));
	}

	@Test
	public void topArticlesListOpensTheTappedArticle() throws Exception {
		BangMainActivity main = discoveryTab();
		ListView list = (ListView) main.findViewById(R.id.information_listview);
		// The ListView's adapter counts the headers, so the first article sits at position
		// getHeaderViewsCount().
		NewsListDto first = (NewsListDto) list.getAdapter().getItem(list.getHeaderViewsCount());
		View row = list.getChildAt(list.getHeaderViewsCount());
		assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.newslist_item_title)).getText().toString());
		assertEquals("来源：" + first.getSource(),
				((TextView) row.findViewById(R.id.newslist_item_source)).getText().toString());
		// the row of another column, reused for a destination (17), shows the destination's footmark
		int destination = list.getHeaderViewsCount(), other = destination;
		while (!"17".equals(((NewsListDto) list.getAdapter().getItem(destination)).getModule())) {
			destination++;
		}
		while ("17".equals(((NewsListDto) list.getAdapter().getItem(other)).getModule())) {
			other++;
		}
		// A non-17 row is passed as the convertView for a 17 row, so the footmark only shows if
		// the reused view is reset.
		View reused = list.getAdapter().getView(destination, list.getAdapter().getView(other, null, list), list);
		assertEquals(View.VISIBLE, reused.findViewById(R.id.newslist_item_footmark_container).getVisibility());

		row.performClick();
		Intent details = shadowOf(main).getNextStartedActivity();
		assertEquals(InformationDetailsActivity.class.getName(), details.getComponent().getClassName());
		assertEquals(first.getArticleId(), details.getIntExtra("newsid", 0));
	}

	@Test
	public void categoryListPagesToTheLastPageAndTheAlbumFilterReloadsPageOne() throws Exception {
		BangMainActivity main = discoveryTab();
		main.findViewById(R.id.information_sport).performClick();
		Intent sportIntent = shadowOf(main).getNextStartedActivity();
		assertEquals("21", sportIntent.getStringExtra("newstype"));
		InformationListActivity sport = Robolectric.buildActivity(InformationListActivity.class, sportIntent).setup().get();
		TestSupport.idleUntil(() -> sport.newsList.size() == 10);
		assertEquals(View.GONE, sport.findViewById(R.id.information_filter_button).getVisibility());
		pullUp(sport.refreshListView);
		// Pages of 10 with 12 in all: the second page brings only 2.
		TestSupport.idleUntil(() -> sport.newsList.size() == 12);
		assertEquals(12, sport.newsAdapter.getCount());
		pullUp(sport.refreshListView); // the last page (total 12) is shown: nothing more is asked for
		settle(500);
		assertEquals(12, sport.newsList.size());
		// page is the next page to ask for, so 3 means pages 1 and 2 were loaded, and the last
		// pull asked nothing.
		assertEquals(3, sport.page);

		main.findViewById(R.id.information_album).performClick();
		Intent albumIntent = shadowOf(main).getNextStartedActivity();
		assertEquals("17", albumIntent.getStringExtra("newstype"));
		InformationListActivity album = Robolectric.buildActivity(InformationListActivity.class, albumIntent).setup().get();
		TestSupport.idleUntil(() -> album.newsList.size() == 10);
		View filter = album.findViewById(R.id.information_filter_button);
		assertEquals(View.VISIBLE, filter.getVisibility());
		filter.performClick();
		PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(popup.isShowing());
		// The popup dims its window to half while it is open, and picking an item restores full
		// brightness.
		assertEquals(0.5f, album.getWindow().getAttributes().alpha, 0.001f);
		popup.getContentView().findViewById(R.id.item27).performClick();
		assertFalse(popup.isShowing());
		assertEquals(1.0f, album.getWindow().getAttributes().alpha, 0.001f);
		assertEquals(0, album.refreshListView.getRefreshableView().getCount()); // the list was told of the clear
		// Filter 27 becomes the new type, and page one reloads with its 3 articles.
		TestSupport.idleUntil(() -> album.newsList.size() == 3);
		assertEquals("三亚", album.newsList.get(0).getTitle());
		assertEquals("27", album.newsType);
	}

	@Test
	public void searchRefusesAnEmptyKeywordPagesAndStartsANewSearchAtPageOne() throws Exception {
		BangMainActivity main = discoveryTab();
		main.findViewById(R.id.information_top_search).performClick();
		InformationSearchActivity search = Robolectric
				.buildActivity(InformationSearchActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
		EditText input = (EditText) search.findViewById(R.id.information_search_input);
		View button = search.findViewById(R.id.information_search_button);

		// Blank input counts as empty.
		input.setText("  ");
		button.performClick();
		assertEquals("请输入要搜索的内容", ShadowToast.getTextOfLatestToast());

		input.setText("视频");
		button.performClick();
		TestSupport.idleUntil(() -> search.newsList.size() == 10);
		pullUp(search.refreshListView);
		// The second page of results adds one row.
		TestSupport.idleUntil(() -> search.newsList.size() == 11);

		input.setText("专题");
		button.performClick();
		assertEquals(0, search.refreshListView.getRefreshableView().getCount()); // the list was told of the clear
		// A new keyword clears the old results and starts again from page one.
		TestSupport.idleUntil(() -> search.newsList.size() == 10);
		for (NewsListDto news : search.newsList) {
			assertTrue(news.getTitle(), news.getTitle().startsWith("专题"));
		}
		pullUp(search.refreshListView);
		// Paging again to 11 shows the page counter was reset along with the list.
		TestSupport.idleUntil(() -> search.newsList.size() == 11);
	}

	@Test
	public void articleDetailsFavouriteFootmarkAndShareWhenLoggedIn() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// A real uid makes the favourite and footmark calls succeed on the server.
		UserPrefs.setUserId(app, register(TestSupport.newMobile()));
		InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class,
				new Intent(app, InformationDetailsActivity.class).putExtra("newsid", 408)).setup().get();
		TestSupport.idleUntil(() -> details.details != null);
		assertEquals(server + "/news/408.html", shadowOf(details.webView).getLastLoadedUrl());
		assertEquals("厦门鼓浪屿", details.titleView.getText().toString());
		assertTrue(ShadowDialog.getShownDialogs().contains(details.loadingDialog));
		// Robolectric's WebView loads nothing, so the page's end is signalled by hand to close the
		// loading dialog.
		shadowOf(details.webView).getWebViewClient().onPageFinished(details.webView, server + "/news/408.html");
		assertFalse(details.loadingDialog.isShowing());

		details.favoriteButton.performClick();
		TestSupport.idleUntil(() -> details.details.isFavorited());
		// The icon names go as they stand: default while favourited, normal once undone.
		assertEquals(R.drawable.button_favorite_default, iconOf(details.favoriteButton));
		details.favoriteButton.performClick();
		TestSupport.idleUntil(() -> !details.details.isFavorited());
		assertEquals(R.drawable.button_favorite_normal, iconOf(details.favoriteButton));

		assertEquals(View.VISIBLE, details.footmarkLayout.getVisibility());
		int count = Integer.parseInt(details.footmarkText.getText().toString());
		details.footmarkIcon.performClick();
		TestSupport.idleUntil(() -> details.details.isHasmark());
		assertEquals(String.valueOf(count + 1), details.footmarkText.getText().toString());
		assertEquals(R.drawable.foot_mark_light, iconOf(details.footmarkIcon));
		details.footmarkIcon.performClick();
		assertEquals("您已经在这里留下过足迹了", ShadowToast.getTextOfLatestToast());

		View share = details.findViewById(R.id.information_details_share);
		share.performClick();
		// Without a WeChat package, sharing stops at a toast.
		assertEquals("未安装微信客户端，无法分享", ShadowToast.getTextOfLatestToast());
		PackageInfo wechat = new PackageInfo();
		wechat.packageName = "com.tencent.mm";
		shadowOf(app.getPackageManager()).installPackage(wechat);
		share.performClick();
		Intent chooser = shadowOf(details).getNextStartedActivity();
		// The chooser carries the ACTION_SEND intent in EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("厦门鼓浪屿", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(server + "/share/408.html"));
		// The image is passed as a URL on the server, not as a bitmap.
		assertTrue(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).toString().startsWith(server + "/pic/"));
	}

	static int iconOf(ImageView view) {
		// The resource id the drawable was loaded from.
		return shadowOf(view.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void articleDetailsButtonsGoToLoginWhenLoggedOut() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// No user id is set, so both buttons send the user to login.
		InformationDetailsActivity details = Robolectric.buildActivity(InformationDetailsActivity.class,
				new Intent(app, InformationDetailsActivity.class).putExtra("newsid", 407)).setup().get();
		TestSupport.idleUntil(() -> details.details != null);
		details.favoriteButton.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		details.footmarkIcon.performClick();
		assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
		assertFalse(details.details.isFavorited());
	}

	@Test
	public void webPageShowsTheUrlKeepsLinksInsideHandsDownloadsToTheBrowserAndCloses() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		String url = server + "/news/301.html";
		BangWebActivity web = Robolectric.buildActivity(BangWebActivity.class,
				new Intent(app, BangWebActivity.class).putExtra("common_url", url)).setup().get();
		WebView view = (WebView) web.findViewById(R.id.webview_web);
		assertEquals(url, shadowOf(view).getLastLoadedUrl());

		// Returning true means the WebView does not hand the link on; the link is loaded in this
		// same view.
		assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, server + "/news/302.html"));
		assertEquals(server + "/news/302.html", shadowOf(view).getLastLoadedUrl());

		// Downloads are left to the browser through an ACTION_VIEW on the file's URL.
		shadowOf(view).getDownloadListener().onDownloadStart(server + "/pic/banner1.png", "", "", "image/png", 100L);
		Intent browser = shadowOf(web).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals(server + "/pic/banner1.png", browser.getDataString());

		web.findViewById(R.id.imageButton_back).performClick();
		assertTrue(web.isFinishing());
	}
}
