/* Stand-in for the aggregation host: the SDK adapter that it calls. */
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface ISdkAdapter {
	void checkUpdate(Activity activity);

	void exit(Activity activity);

	void init(Activity activity);

	String getChannelSdkVersion();

	String getSdkSubVersion();

	boolean isShowExitDialog();
}
