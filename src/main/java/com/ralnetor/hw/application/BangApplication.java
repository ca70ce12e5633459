/*
 * Sets up process-wide services when the application process starts. The image loader with its
 * disk cache, push messaging and the map SDK are set up in every process, while the request queue
 * and the context used for local broadcasts are set only when this process is the main one.
 * RequestManager.post and every LocalBroadcasts call depend on that last step having run.
 */
package com.ralnetor.hw.application;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.baidu.mapapi.SDKInitializer;
import com.ralnetor.hw.module.net.RequestManager;
import com.ralnetor.hw.module.broadcast.LocalBroadcasts;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.umeng.message.PushAgent;

import java.io.File;
import java.util.Iterator;
import java.util.List;

public class BangApplication extends Application {

	private PushAgent pushAgent;
	private static BangApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;
		File cacheDir = StorageUtils.getOwnCacheDirectory(this, "Bang/Cache");

		Log.d("cacheDir", cacheDir.getPath());
		// Three loader threads run at priority NORM_PRIORITY - 2 (5 - 2 = 3). LIFO order loads the
		// most recently requested image first, and disk files are named by an MD5 hash of the
		// image key.
		ImageLoaderConfiguration config =
				new ImageLoaderConfiguration.Builder(this)
						.threadPoolSize(3)
						.threadPriority(Thread.NORM_PRIORITY - 2)
						.denyCacheImageMultipleSizesInMemory()
						.discCacheFileNameGenerator(new Md5FileNameGenerator())
						.tasksProcessingOrder(QueueProcessingType.LIFO)
						.discCache(new UnlimitedDiscCache(cacheDir))
						.writeDebugLogs()
						.build();
		ImageLoader.getInstance().init(config);

		/** 推送初始化开始 **/
		pushAgent = PushAgent.getInstance(this);
		pushAgent.enable();
		pushAgent.setDebugMode(true);
		/** 推送初始化结束 **/

		SDKInitializer.initialize(this);

		// 获取当前进程名
		String processName = null;
		ActivityManager am = ((ActivityManager) this
				.getSystemService(Context.ACTIVITY_SERVICE));
		// The running-process list may be null; processName then stays null and the main-process
		// check below fails.
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			Iterator<RunningAppProcessInfo> iterator = processes.iterator();
			int pid = android.os.Process.myPid();
			while (iterator.hasNext()) {
				RunningAppProcessInfo info = iterator.next();
				// Finds this process by pid to read its name.
				if (info.pid == pid) {
					processName = info.processName;
					break;
				}
			}
		}

		// 仅在主进程中初始化请求队列和广播上下文
		if ("com.ralnetor.hw".equals(processName)) {
			RequestManager.getInstance().init(this);
			LocalBroadcasts.context = this.getApplicationContext();
		}

	}

}
