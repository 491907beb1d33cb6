/*
 * Shows a small button as an overlay on the game activity's window and, when it is tapped, adds
 * the user center fragment over the activity's content. All state is static: getInstance records
 * the context, which must be an Activity for the casts, and a non-null floatButton is the shown
 * flag, so ShowFloat adds at most one button until removeFloat clears it.
 */
package com.melsara.sdk.floatwindow;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;

import com.melsara.sdk.ui.UserCenterFragment;

public class FloatViewImpl implements View.OnClickListener {
	private static Context context;
	private static Button floatButton;

	public static FloatViewImpl getInstance(Context gameContext) {
		context = gameContext;
		return new FloatViewImpl();
	}

	public static boolean isShow() {
		return floatButton != null;
	}

	public static void ShowFloat() {
		if (isShow()) {
			return;
		}
		floatButton = new Button(context);
		floatButton.setText("用户");
		floatButton.setTextColor(Color.WHITE);
		floatButton.setBackgroundColor(0xFFFF6600);
		// A fresh instance as click handler works because onClick uses only the static context.
		floatButton.setOnClickListener(new FloatViewImpl());
		WindowManager.LayoutParams params = new WindowManager.LayoutParams(150, 150,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
		params.gravity = Gravity.LEFT | Gravity.TOP;
		((Activity) context).getWindowManager().addView(floatButton, params);
	}

	public static void removeFloat() {
		if (isShow()) {
			((Activity) context).getWindowManager().removeView(floatButton);
			floatButton = null;
		}
	}

	public void onClick(View view) {
		((Activity) context).getFragmentManager().beginTransaction()
				.add(android.R.id.content, new UserCenterFragment()).commit();
	}
}
