// Stand-in for the Facebook SDK 3 Request (com.facebook.Request), written from the game's callers.
// Nothing goes over the network: `me` is a local user, and a post (the game only posts to me/feed)
// answers with a new post id and no error.
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.facebook.model.GraphLocation;
import com.facebook.model.GraphObject;
import com.facebook.model.GraphUser;

import java.util.Collections;

import org.json.JSONObject;

public class Request {

	static final String ME_ID = "1";
	static final String ME_NAME = "Local User";

	private static int lastPostId;

	private final Callback callback;

	public interface Callback {
		void onCompleted(Response response);
	}

	public interface GraphUserCallback {
		void onCompleted(GraphUser user, Response response);
	}

	public Request(Session session, String graphPath, Bundle parameters, HttpMethod httpMethod, Callback callback) {
		this.callback = callback;
	}

	/**
	 * Called by RequestAsyncTask: the post succeeds with the id "<user id>_<n>".
	 */
	void complete() {
		lastPostId++;
		final JSONObject result = new JSONObject(Collections.singletonMap("id", ME_ID + "_" + lastPostId));
		callback.onCompleted(new Response(new GraphObject() {
			public JSONObject getInnerJSONObject() {
				return result;
			}
		}, null));
	}

	/**
	 * The local user has no location. The callback runs on the main looper.
	 */
	public static void executeMeRequestAsync(Session session, final GraphUserCallback callback) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onCompleted(new GraphUser() {
					public String getId() {
						return ME_ID;
					}

					public String getName() {
						return ME_NAME;
					}

					public GraphLocation getLocation() {
						return null;
					}
				}, new Response(null, null));
			}
		});
	}
}
