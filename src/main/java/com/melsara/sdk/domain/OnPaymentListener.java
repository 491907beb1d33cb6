/*
 * Receives PayTask's outcome: success with the amount, or the error.
 */
package com.melsara.sdk.domain;

public interface OnPaymentListener {
	void paymentSuccess(PaymentCallbackInfo callbackInfo);

	void paymentError(PaymentErrorMsg errorMsg);
}
