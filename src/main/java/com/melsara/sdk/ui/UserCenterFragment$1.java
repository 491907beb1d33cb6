package com.melsara.sdk.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.melsara.sdk.WancmsSDKAppService;
import com.melsara.sdk.util.Util;

class UserCenterFragment$1
  implements View.OnClickListener
{
  final UserCenterFragment fragment;

  UserCenterFragment$1(UserCenterFragment userCenterFragment)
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
    Intent localIntent = new Intent();
    localIntent.setAction("android.intent.action.VIEW");
    Uri localUri = Uri.parse("http://m.gamebox.example/index.php?channel=" + WancmsSDKAppService.e);
    localIntent.setData(localUri);
    this.fragment.startActivity(localIntent);
  }
}
