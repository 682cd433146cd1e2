/*
 * Holds one app-wide etsyblur AsyncPolicy; init must run before smartAsyncPolicy(), which
 * otherwise returns null.
 */
package com.mitano.utils;

import android.content.Context;

import com.ms_square.etsyblur.AsyncPolicy;
import com.ms_square.etsyblur.SmartAsyncPolicy;

public enum SmartAsyncPolicyHolder {
	INSTANCE;

	private AsyncPolicy smartAsyncPolicy;

	public void init(Context ctx) {
		smartAsyncPolicy = new SmartAsyncPolicy(ctx, true);
	}

	public AsyncPolicy smartAsyncPolicy() {
		return smartAsyncPolicy;
	}
}
