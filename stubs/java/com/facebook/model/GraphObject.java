// Stand-in for the Facebook SDK 3 GraphObject (com.facebook.model.GraphObject), written from the
// game's callers.
package com.facebook.model;

import org.json.JSONObject;

public interface GraphObject {
	JSONObject getInnerJSONObject();
}
