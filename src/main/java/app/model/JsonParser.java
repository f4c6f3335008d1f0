/*
 * Turns a JSONObject and an a_2 into a GestureEvent, or throws JSONException.
 */
package app.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonParser {
    GestureEvent parse(com.google.android.gms.common.api.internal.a_2 api, JSONObject json) throws JSONException;
}
