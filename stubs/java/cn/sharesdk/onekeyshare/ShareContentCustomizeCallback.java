/* Stand-in for ShareSDK's ShareContentCustomizeCallback: changes a share's content for the platform it goes to. */
package cn.sharesdk.onekeyshare;

import cn.sharesdk.framework.Platform;

public interface ShareContentCustomizeCallback {

	void onShare(Platform platform, Platform.ShareParams paramsToShare);
}
