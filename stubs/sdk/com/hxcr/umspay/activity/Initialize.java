/*
 * Stand-in for the UnionPay card plugin's screen (billing, not to be had): it takes the order
 * ("xml") and ends at once, unpaid (RESULT_CANCELED), unless a test sets paid.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {
	/** Only a test sets this. */
	public static boolean paid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(paid ? RESULT_OK : RESULT_CANCELED);
		finish();
	}
}
