/* Stand-in for the aggregation host: its error collector, which logs. */
package com.quicksdk.ex;

import android.util.Log;

public class ExCollector {
	public static void reportError(Throwable throwable, ExNode node) {
		Log.e("ExCollector", node.name(), throwable);
	}
}
