package com.melsara.sdk.ui;

import android.view.View;
import android.widget.Toast;

import com.melsara.sdk.util.Util;

class UserCenterFragment$4
  implements View.OnClickListener
{
  final UserCenterFragment fragment;

  UserCenterFragment$4(UserCenterFragment userCenterFragment)
  {
    this.fragment = userCenterFragment;
  }

  public void onClick(View view)
  {
    if (Util.isAppInstalled(this.fragment.ctx, "com.aiqu5535.gamebox"))
    {
      Util.openOtherApp(this.fragment.ctx, "com.aiqu5535.gamebox");
      return;
    }
    Toast.makeText(this.fragment.ctx, "请安装爱趣游戏盒", 0).show();
  }
}
