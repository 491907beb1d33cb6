/*
 * User center panel with two buttons, laid out in code. Both listeners hold the fragment and read
 * its ctx to open an installed game-box app by package name; when that app is missing, the first
 * opens a web page in a browser with the channel appended, while the second only shows a toast.
 */
package com.melsara.sdk.ui;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.util.Util;

public class UserCenterFragment extends Fragment {
	/**
	 * Set in onCreateView, so the listeners work only once the view has been created.
	 */
	Context ctx;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ctx = getActivity();
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		Button box = new Button(ctx);
		box.setText("游戏盒");
		box.setOnClickListener(new GameBoxListener(this));
		Button open = new Button(ctx);
		open.setText("打开游戏盒");
		open.setOnClickListener(new OpenGameBoxListener(this));
		layout.addView(box);
		layout.addView(open);
		return layout;
	}

	private static class GameBoxListener implements View.OnClickListener {
		final UserCenterFragment fragment;

		GameBoxListener(UserCenterFragment userCenterFragment) {
			this.fragment = userCenterFragment;
		}

		public void onClick(View view) {
			if (Util.isAppInstalled(this.fragment.ctx, "com.aiqu5535.gamebox")) {
				Util.openOtherApp(this.fragment.ctx, "com.aiqu5535.gamebox");
				return;
			}
			Intent intent = new Intent();
			intent.setAction(Intent.ACTION_VIEW);
			// The channel is the MELSARA_CHANNEL meta-data value that WancmsSDKAppService.init
			// stored, so that init must run first.
			intent.setData(Uri.parse("http://m.gamebox.example/index.php?channel=" + WancmsSDKAppService.channel));
			this.fragment.startActivity(intent);
		}
	}

	private static class OpenGameBoxListener implements View.OnClickListener {
		final UserCenterFragment fragment;

		OpenGameBoxListener(UserCenterFragment userCenterFragment) {
			this.fragment = userCenterFragment;
		}

		public void onClick(View view) {
			if (Util.isAppInstalled(this.fragment.ctx, "com.aiqu5535.gamebox")) {
				Util.openOtherApp(this.fragment.ctx, "com.aiqu5535.gamebox");
				return;
			}
			Toast.makeText(this.fragment.ctx, "请安装爱趣游戏盒", Toast.LENGTH_SHORT).show();
		}
	}
}
