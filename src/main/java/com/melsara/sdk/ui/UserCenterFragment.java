package com.melsara.sdk.ui;

import android.app.Fragment;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

public class UserCenterFragment extends Fragment {
	Context ctx;

	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		ctx = getActivity();
		LinearLayout layout = new LinearLayout(ctx);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundColor(Color.WHITE);
		Button box = new Button(ctx);
		box.setText("游戏盒");
		box.setOnClickListener(new UserCenterFragment$1(this));
		Button open = new Button(ctx);
		open.setText("打开游戏盒");
		open.setOnClickListener(new UserCenterFragment$4(this));
		layout.addView(box);
		layout.addView(open);
		return layout;
	}
}
