package com.quicksdk.apiadapter.game5535;

public class ActivityAdapter {
	public static final String a = "game5535";
}
