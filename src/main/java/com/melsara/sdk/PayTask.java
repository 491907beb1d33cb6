/*
 * Sends one order to the server's pay path in the background and reports the result to the game's
 * listener on the main thread. The constructor fixes the user name, amount, the manager's current
 * discount and the order fields as name-value pairs for Util.post.
 */
package com.melsara.sdk;

import android.content.Context;
import android.os.AsyncTask;

import com.melsara.sdk.domain.OnPaymentListener;
import com.melsara.sdk.domain.PaymentCallbackInfo;
import com.melsara.sdk.domain.PaymentErrorMsg;
import com.melsara.sdk.util.Util;

import org.json.JSONObject;

/** Posts an order and hands the server's answer to the listener. */
class PayTask extends AsyncTask<Void, Void, JSONObject> {
	private final String value;
	private final OnPaymentListener listener;
	private final String[] pairs;

	PayTask(WancmsSDKManager manager, Context context, String value, OnPaymentListener listener,
			String payNumber, String commodityDetail, String otherdetail, String payName, String sign) {
		this.value = value;
		this.listener = listener;
		pairs = new String[] { "username", WancmsSDKAppService.user.username, "amount", value,
				"discount", String.valueOf(manager.discount), "orderid", payNumber,
				"detail", commodityDetail, "other", otherdetail, "payname", payName, "sign", sign };
	}

	protected JSONObject doInBackground(Void... params) {
		return Util.post("pay", pairs);
	}

	protected void onPostExecute(JSONObject answer) {
		// Any answer without a true paid flag goes to the error branch, including the code -100
		// answer that Util.post builds when the request fails.
		if (answer.optBoolean("paid")) {
			PaymentCallbackInfo info = new PaymentCallbackInfo();
			info.money = Double.parseDouble(value);
			listener.paymentSuccess(info);
		} else {
			PaymentErrorMsg error = new PaymentErrorMsg();
			error.code = answer.optString("code");
			error.msg = answer.optString("msg");
			listener.paymentError(error);
		}
	}
}
