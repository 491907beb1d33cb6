/*
 * Singleton key-value store on SharedPreferences that encodes keys and values with Encrypt.encode
 * on write and decodes them with Encrypt.decode on read. Every getInstance call replaces the
 * static context and reopens the preferences. Through reflection it briefly points the context's
 * mPreferencesDir at files/TUUData/data, opens the "data" file there, and restores the old
 * directory. If the reflection fails, it falls back to the normal "data" preferences. All fields
 * are static, so every caller shares the preferences and editor opened last.
 */
package com.melsara.sdk.util;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SaveUserInfoManager {
	private static Context context;
	private static SharedPreferences.Editor editor;
	private static SaveUserInfoManager instance;
	private static SharedPreferences mySharedPreferences;

	private SaveUserInfoManager() {
	}

	public static SaveUserInfoManager getInstance(Context appContext) {
		context = appContext;
		if (instance == null) {
			instance = new SaveUserInfoManager();
		}
		initSharedPreferences(appContext);
		return instance;
	}

	/**
	 * The steps run in this order: swap the directory, open the file, create the editor, then
	 * restore the directory. This way only this file lands in the custom directory.
	 * mySharedPreferences stays non-null after any earlier success, so a later reflection failure
	 * keeps the store already open.
	 */
	private static void initSharedPreferences(Context appContext) {
		Logger.msg("初始化数据目录");
		try {
			Field f = ContextWrapper.class.getDeclaredField("mBase");
			f.setAccessible(true);
			// 获取mBase变量
			Object obj = f.get(appContext);
			// 获取ContextImpl。mPreferencesDir变量
			Class clazz = obj.getClass();
			Field fd = clazz.getDeclaredField("mPreferencesDir");
			fd.setAccessible(true);
			Object old = fd.get(obj);
			File dir = new File(appContext.getFilesDir().getPath()
					+ File.separator
					+ "TUUData"
					+ File.separator
					+ "data");
			if (!dir.exists()) {
				dir.mkdirs();
			}
			fd.set(obj, dir);
			mySharedPreferences = appContext.getSharedPreferences("data",
					Context.MODE_MULTI_PROCESS);
			editor = mySharedPreferences.edit();
			fd.set(obj, old);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		}
		if (mySharedPreferences == null) {
			mySharedPreferences = appContext.getSharedPreferences("data", Context.MODE_PRIVATE);
			editor = mySharedPreferences.edit();
		}
	}

	/**
	 * A missing key and an empty stored value both return "" without calling decode.
	 */
	public String get(String key) {
		String dataInfo = mySharedPreferences
				.getString(Encrypt.encode(key), "");
		if (dataInfo.equals("")) {
			return "";
		} else {
			return Encrypt.decode(dataInfo);
		}
	}

	@SuppressWarnings("unchecked")
	public Map getAll() {
		Map map = mySharedPreferences.getAll();
		Map hashMap = new HashMap();

		if ((map != null) && (map.size() > 0)) {
			Iterator iterator = map.keySet().iterator();
			while (iterator.hasNext()) {
				String key = (String) iterator.next();
				String value = (String) map.get(key);
				hashMap.put(Encrypt.decode(key), Encrypt.decode(value));
			}
		}
		return hashMap;
	}

	public void remove(String key) {
		editor.remove(Encrypt.encode(key)).commit();
	}

	/**
	 * The key is removed and committed, then written and committed again, so each save makes two
	 * synchronous commits.
	 */
	public void save(String key, String value) {
		editor.remove(Encrypt.encode(key)).commit();
		editor.putString(Encrypt.encode(key),Encrypt.encode(value)).commit();
	}
}
