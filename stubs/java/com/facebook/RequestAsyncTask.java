// Stand-in for the Facebook SDK 3 RequestAsyncTask (com.facebook.RequestAsyncTask), written from the
// game's callers: the request's answer is delivered on the main looper.
package com.facebook;

import android.os.Handler;
import android.os.Looper;

public class RequestAsyncTask {

	private final Request request;

	public RequestAsyncTask(Request request) {
		this.request = request;
	}

	public void execute() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				request.complete();
			}
		});
	}
}
