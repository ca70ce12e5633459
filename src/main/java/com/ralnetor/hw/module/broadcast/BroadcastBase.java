package com.ralnetor.hw.module.broadcast;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 所有本地广播的基类：status 为 0 表示成功，message 为服务端返回的提示信息
 */
public abstract class BroadcastBase implements Parcelable {

	public int status;

	public String message;

	public abstract String getAction();

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Any reader of this parcel must take status first and then message, matching this write
		// order.
		out.writeInt(status);
		out.writeString(message);
	}

}
