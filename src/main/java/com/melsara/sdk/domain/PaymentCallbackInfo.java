/*
 * Amount of a successful payment, parsed by PayTask from the requested value.
 */
package com.melsara.sdk.domain;

public class PaymentCallbackInfo {
	public double money;
}
