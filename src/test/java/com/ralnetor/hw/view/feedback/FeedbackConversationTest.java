package com.ralnetor.hw.view.feedback;

import static com.ralnetor.hw.view.feedback.FeedbackChatTest.keep;
import static com.ralnetor.hw.view.feedback.FeedbackChatTest.list;
import static com.ralnetor.hw.view.feedback.FeedbackChatTest.open;
import static com.ralnetor.hw.view.feedback.FeedbackChatTest.row;
import static com.ralnetor.hw.view.feedback.FeedbackChatTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import com.ralnetor.hw.R;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The rules the feedback chat's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackConversationTest {

	/**
	 * Runs FeedbackChatTest's teardown on a throwaway instance, so tests in this class end the
	 * same way as tests there.
	 */
	@After
	public void drawAsUsual() {
		new FeedbackChatTest().drawAsUsual();
	}

	/**
	 * Types into the input and clicks send, as a user does; any answer from the network only lands
	 * once the main looper is idled.
	 */
	static void send(FeedBackActivity chat, String message) {
		((EditText) chat.findViewById(R.id.my_feedback_main_edittext)).setText(message);
		chat.findViewById(R.id.my_feedback_main_send_btn).performClick();
	}

	@Test
	public void withoutNetworkTheSendButtonWarnsAndSendsNothing() {
		FeedBackActivity chat = open();
		ConnectivityManager connectivity = (ConnectivityManager) chat.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, the screen's network check sees no connection.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		send(chat, "你好");
		assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
		// Not even a pending row is added for the unsent message.
		assertEquals(0, list(chat).getAdapter().getCount());
	}

	@Test
	public void aReopenedScreenShowsWhatWasSentAndScrollsItsOwnList() {
		FeedBackActivity first = open();
		send(first, "第一条");
		// Lets the send finish before the screen closes, so the reopened screen has something to
		// show.
		shadowOf(Looper.getMainLooper()).idle();
		first.finish();

		FeedBackActivity second = open();
		assertEquals(1, list(second).getAdapter().getCount());
		assertEquals("第一条", text(row(second, 0)));
		// Clearing the mode first means the final assertion holds only if the sync set
		// ALWAYS_SCROLL on this screen's list.
		list(second).setTranscriptMode(ListView.TRANSCRIPT_MODE_DISABLED);
		send(second, "第二条");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(2, list(second).getAdapter().getCount());
		// the sync's change scrolls this screen's list, not the closed one's
		assertEquals(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL, list(second).getTranscriptMode());
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void pullingWhenEveryReplyIsShownKeepsTheListAndEndsTheSpinner() {
		keep(3, -1);
		// Native graphics draws the screen, so the swipe layout has a real size for the pull
		// gesture.
		FeedBackActivity chat = FeedbackChatTest.openDrawn();
		android.support.v4.widget.SwipeRefreshLayout swipe =
				(android.support.v4.widget.SwipeRefreshLayout) chat.findViewById(R.id.my_feedback_main_swipeRefresh);
		FeedbackChatTest.pullDown(swipe);
		assertTrue(swipe.isRefreshing());
		// Two seconds of clock is enough for the spinner to be ended; a spinner still on fails the
		// last assertion.
		ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
		// The pull must neither add rows nor reorder them: still three, with the oldest first.
		assertEquals(3, list(chat).getAdapter().getCount());
		assertEquals("消息0", text(row(chat, 0)));
		assertFalse(swipe.isRefreshing());
	}
}
