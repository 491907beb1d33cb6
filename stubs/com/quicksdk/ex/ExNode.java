/* Stand-in for the aggregation host: where an error was caught. */
package com.quicksdk.ex;

public enum ExNode {
	INIT, LOGIN, LOGOUT, EXIT
}
