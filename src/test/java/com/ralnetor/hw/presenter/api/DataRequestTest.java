package com.ralnetor.hw.presenter.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ralnetor.hw.TestSupport;
import com.ralnetor.hw.module.broadcast.BroadcastBase;
import com.ralnetor.hw.module.broadcast.BroadcastLoginInfo;
import com.ralnetor.hw.module.broadcast.BroadcastRegisterInfo;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StubServer;

/** The login job through AppPresenter, Volley, the callback and the local broadcast, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataRequestTest {

	private final AppPresenter presenter = AppPresenter.getInstance();

	@Test
	public void loginBringsServerInfoForWrongPasswordAndUidForRightOne() throws Exception {
		StubServer server = TestSupport.server();
		String mobile = String.format("139%08d", System.nanoTime() % 100000000L);
		presenter.sendSms(mobile);
		TestSupport.idleUntil(() -> server.smsCode(mobile) != null);
		BroadcastRegisterInfo registered = await("REGISTER_INFO_RESULT",
				() -> presenter.register(mobile, mobile, server.smsCode(mobile), "secret1"));
		assertEquals(0, registered.status);
		int uid = registered.registerInfo.getUid();
		assertNotEquals(0, uid);

		BroadcastLoginInfo wrong = await("LOGIN_INFO_RESULT", () -> presenter.login(mobile, "secret2"));
		assertEquals(-1, wrong.status);
		assertEquals("账号或密码错误", wrong.message);
		assertNull(wrong.loginInfo);

		BroadcastLoginInfo right = await("LOGIN_INFO_RESULT", () -> presenter.login(mobile, "secret1"));
		assertEquals(0, right.status);
		assertEquals(uid, right.loginInfo.getUid());
	}

	/** Sends the request and returns the first broadcast of that action, as a receiver of the app gets it. */
	@SuppressWarnings("unchecked")
	private <T extends BroadcastBase> T await(String action, Runnable request) throws Exception {
		final List<BroadcastBase> received = new ArrayList<BroadcastBase>();
		BroadcastReceiver receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				received.add((BroadcastBase) intent.getParcelableExtra("broadcast"));
			}
		};
		LocalBroadcasts.register(receiver, new IntentFilter(action));
		try {
			request.run();
			TestSupport.idleUntil(() -> !received.isEmpty());
		} finally {
			LocalBroadcasts.unregister(receiver);
		}
		return (T) received.get(0);
	}
}
