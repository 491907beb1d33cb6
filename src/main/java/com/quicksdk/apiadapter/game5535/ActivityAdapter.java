/*
 * Only holds the constant tag string game5535.
 */
package com.quicksdk.apiadapter.game5535;

public class ActivityAdapter {
	public static final String TAG = "game5535";
}
