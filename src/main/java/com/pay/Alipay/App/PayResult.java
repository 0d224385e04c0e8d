/*
 * Splits the raw answer on ";" and keeps the resultStatus and result values, ignoring memo; empty
 * or null input leaves both fields null.
 */
package com.pay.Alipay.App;

import android.text.TextUtils;

// Reads the answer of PayTask.pay: resultStatus={...};memo={...};result={...}
public class PayResult {

	private String resultStatus;
	private String result;

	public PayResult(String rawResult) {
		if (TextUtils.isEmpty(rawResult))
			return;
		for (String resultParam : rawResult.split(";")) {
			if (resultParam.startsWith("resultStatus={"))
				resultStatus = getValue(resultParam, "resultStatus={");
			else if (resultParam.startsWith("result={"))
				result = getValue(resultParam, "result={");
		}
	}

	private static String getValue(String content, String prefix) {
		// Drops the prefix and one trailing "}", so "result={paid}" gives "paid";
		// "resultStatus=9000" never gets here, since neither prefix matches.
		return content.substring(prefix.length()).replaceFirst("\\}$", "");
	}

	public String getResultStatus() {
		return resultStatus;
	}

	public String getResult() {
		return result;
	}
}
