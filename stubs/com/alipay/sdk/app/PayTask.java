// Stand-in for Alipay's PayTask (a payment service, not rebuilt): it reaches nothing and answers every order unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

public class PayTask {

	public PayTask(Activity activity) {
	}

	public String pay(String orderInfo, boolean showLoading) {
		return "resultStatus={6001};memo={unpaid};result={}";
	}
}
