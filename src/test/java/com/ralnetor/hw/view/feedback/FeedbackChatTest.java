package com.ralnetor.hw.view.feedback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.ralnetor.hw.R;
import com.ralnetor.hw.module.util.TimeUtil;
import com.ralnetor.hw.module.util.UserPrefs;
import com.ralnetor.hw.view.BangMainActivity;
import com.ralnetor.hw.view.widgets.bottomtab.IconTabPageIndicator;
import com.umeng.fb.model.Reply;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

/** The feedback chat's jobs: open it from 我的, send a message, show older messages. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackChatTest {

	/**
	 * One minute in milliseconds.
	 */
	static final long MINUTE = 60000L;

	/** Keeps a conversation on the device as the feedback stand-in stores it: reply i at minute i. */
	static List<Reply> keep(int count, int gapAfter) {
		List<Reply> replies = new ArrayList<Reply>();
		// A fixed base time keeps formatted times the same on every run.
		long time = 1400000000000L;
		for (int i = 0; i < count; i++) {
			Reply reply = new Reply();
			// Even replies are the user's, odd ones the developer's, so reply 20 is a user row and
			// reply 21 a developer row.
			reply.type = i % 2 == 0 ? "user_reply" : "dev_reply";
			reply.content_type = "text_reply";
			reply.content = "消息" + i;
			reply.created_at = time;
			reply.status = "sent";
			replies.add(reply);
			// Only the step after reply gapAfter is 20 minutes. With keep(25, 20), replies 0–20
			// sit at minutes 0–20 and reply 21 at minute 40. A gapAfter of -1 gives no gap.
			time += i == gapAfter ? 20 * MINUTE : MINUTE;
		}
		keep(replies);
		return replies;
	}

	static void keep(List<Reply> replies) {
		// commit() writes before returning, so an activity opened right after reads the
		// conversation.
		RuntimeEnvironment.getApplication().getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE).edit()
				.putString("conversation", new Gson().toJson(replies)).commit();
	}

	static FeedBackActivity open() {
		// Not passed through a fixture, so nothing closes these activities after the test.
		return Robolectric.buildActivity(FeedBackActivity.class).setup().get();
	}

	static ListView list(FeedBackActivity activity) {
		return (ListView) activity.findViewById(R.id.my_feedback_main_listview);
	}

	/** The row the chat's own adapter draws for a position. */
	static View row(FeedBackActivity activity, int position) {
		ListView list = list(activity);
		// A null convertView makes the adapter build a fresh row on each call, apart from the
		// list's own layout.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row) {
		return ((TextView) row.findViewById(R.id.hd_sdk_umeng_reply_textView)).getText().toString();
	}

	static int spinner(View row) {
		return row.findViewById(R.id.msg_senting_progressBar).getVisibility();
	}

	@Test
	public void openFromMyTabShowsLatestTenKeptRepliesTimeLineAndVersion() throws Exception {
		// Of 25 replies only the newest 10 (replies 15–24) are shown. Position 5 (9 - 4) is reply
		// 20, the last before the gap.
		List<Reply> replies = keep(25, 20);
		Context app = RuntimeEnvironment.getApplication();
		UserPrefs.setUsername(app, "13800138000");
		File avatarFile = new File(app.getCacheDir(), "avatar.png");
		FileOutputStream out = new FileOutputStream(avatarFile);
		// A real 8×8 PNG, so the image loader has a file it can decode into the avatar.
		Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		String avatar = Uri.fromFile(avatarFile).toString();
		UserPrefs.setAvatar(app, avatar);
		BangMainActivity main = Robolectric.buildActivity(BangMainActivity.class).setup().get();
		IconTabPageIndicator tabs = (IconTabPageIndicator) main.findViewById(R.id.pi_mytabs);
		((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
		// Lets the tab switch finish before the button is looked up.
		shadowOf(Looper.getMainLooper()).idle();
		main.findViewById(R.id.mine_feedback_button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(FeedBackActivity.class.getName(), next.getComponent().getClassName());
		FeedBackActivity chat = Robolectric.buildActivity(FeedBackActivity.class, next).setup().get();

		ListAdapter adapter = list(chat).getAdapter();
		assertEquals(10, adapter.getCount());
		assertEquals("消息15", text(row(chat, 0)));
		View user = row(chat, 9 - 4);
		assertEquals("消息20", text(user));
		assertEquals(View.GONE, spinner(user));
		// user rows show the stored avatar: it is loaded, then drawn from the memory cache
		MemoryCache cache = ImageLoader.getInstance().getMemoryCache();
		// The loader's cache keys begin with the URI and an underscore. Poll until the avatar has
		// been loaded.
		com.ralnetor.hw.TestSupport.idleUntil(() -> cacheKey(cache, avatar) != null);
		ImageView face = (ImageView) row(chat, 5).findViewById(R.id.head_user_imageView);
		// Same instance: the row draws the cached bitmap rather than decoding it again.
		assertSame(cache.get(cacheKey(cache, avatar)), ((BitmapDrawable) face.getDrawable()).getBitmap());
		// reply 20 is followed by a 20-minute gap, so its row carries the time line; its neighbours do not
		TextView timeLine = (TextView) user.findViewById(R.id.msg_Time_TextView);
		assertEquals(View.VISIBLE, timeLine.getVisibility());
		assertEquals(TimeUtil.formatDate(replies.get(20).created_at), timeLine.getText().toString());
		// Rows without the time line lack the view entirely (null), not just hide it.
		assertNull(row(chat, 4).findViewById(R.id.msg_Time_TextView));
		assertEquals("消息21", text(row(chat, 6)));
		// Developer rows have no sending spinner view at all.
		assertNull(row(chat, 6).findViewById(R.id.msg_senting_progressBar));
		String version = chat.getPackageManager().getPackageInfo(chat.getPackageName(), 0).versionName;
		assertEquals("VersionCode:" + version,
				((TextView) chat.findViewById(R.id.my_feedback_main_version_code)).getText().toString());
		// the sync sends the user's phone with the feedback
		com.ralnetor.hw.TestSupport.idleUntil(() -> app.getSharedPreferences("umeng_feedback", Context.MODE_PRIVATE)
				.getString("user_info", "").contains("13800138000"));
	}

	@Test
	public void sendButtonAddsTheRowWhichTurnsSentAfterTheSyncAndEmptyTextIsRefused() {
		FeedBackActivity chat = open();
		EditText input = (EditText) chat.findViewById(R.id.my_feedback_main_edittext);
		View send = chat.findViewById(R.id.my_feedback_main_send_btn);

		// Blank text is refused with a toast, and no row is added.
		input.setText("   ");
		send.performClick();
		assertEquals("发送内容不能为空", ShadowToast.getTextOfLatestToast());
		assertEquals(0, list(chat).getAdapter().getCount());

		input.setText("  行程报备打不开  ");
		send.performClick();
		// The input is cleared at once, and the row shows the text trimmed.
		assertEquals("", input.getText().toString());
		assertEquals(1, list(chat).getAdapter().getCount());
		View row = row(chat, 0);
		assertEquals("行程报备打不开", text(row));
		assertEquals(View.VISIBLE, spinner(row));

		// Once the sync finishes, the same row turns sent; no second row is added.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list(chat).getAdapter().getCount());
		assertEquals(View.GONE, spinner(row(chat, 0)));
	}

	@Test
	public void enterKeySendsTheTypedTextOnce() {
		FeedBackActivity chat = open();
		EditText input = (EditText) chat.findViewById(R.id.my_feedback_main_edittext);
		input.setText("你好");
		// A full down/up press of Enter sends once; the count of 1 shows no double send.
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
		input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, list(chat).getAdapter().getCount());
		View row = row(chat, 0);
		assertEquals("你好", text(row));
		assertEquals(View.GONE, spinner(row));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pullingDownShowsTenOlderRepliesAndEndsTheSpinnerAndTheTipCloses() {
		// gapAfter -1 never matches, so replies are evenly spaced.
		keep(25, -1);
		FeedBackActivity chat = openDrawn();
		assertEquals(10, list(chat).getAdapter().getCount());

		SwipeRefreshLayout swipe = (SwipeRefreshLayout) chat.findViewById(R.id.my_feedback_main_swipeRefresh);
		pullDown(swipe);
		assertTrue(swipe.isRefreshing());
		// Two seconds cover the spinner's animation and the load of the older page.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		assertEquals(20, list(chat).getAdapter().getCount());
		// Twenty rows now, replies 5–24, with the oldest at the top.
		assertEquals("消息5", text(row(chat, 0)));
		assertFalse(swipe.isRefreshing());

		chat.findViewById(R.id.my_feedback_main_imageview).performClick();
		assertEquals(View.GONE, chat.findViewById(R.id.my_feedback_main_title_two).getVisibility());
	}

	static String cacheKey(MemoryCache cache, String uri) {
		for (String key : cache.keys()) {
			// Matching on URI + "_" keeps a longer URI that merely starts with this one from
			// matching. Returns null until the image is cached.
			if (key.startsWith(uri + "_")) {
				return key;
			}
		}
		return null;
	}

	/**
	 * A finger dragged down the chat from its top, far enough to start a refresh. SwipeRefreshLayout
	 * tells its listener when its spinner's view animation ends, so the chat must be opened with
	 * {@link #openDrawn()}.
	 */
	static void pullDown(View view) {
		long t = SystemClock.uptimeMillis();
		float x = view.getWidth() / 2f;
		// Starts 10 px from the top. Ten moves of 60 px, 16 ms apart, drag the finger to 610 px.
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10f, 0));
		for (int i = 1; i <= 10; i++) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, x, 10f + i * 60, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, 610f, 0));
	}

	/** Opens the chat with its views really drawn and animated (needs GraphicsMode NATIVE). */
	static FeedBackActivity openDrawn() {
		// These switches are static and outlast the test; drawAsUsual turns them off afterwards.
		ShadowView.setUseRealDrawTraversals(true);
		ShadowView.setUseRealViewAnimations(true);
		return open();
	}

	@After
	public void drawAsUsual() {
		// Resets the switches only when they are in use, so later tests draw the usual way.
		if (ShadowView.useRealGraphics()) {
			ShadowView.setUseRealDrawTraversals(false);
			ShadowView.setUseRealViewAnimations(false);
		}
	}
}
