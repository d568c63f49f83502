// Stand-in for the Zendesk Support SDK (com.zendesk:support, not served by the Maven registry here). With no
// Zendesk server, the requests the user sends are kept on this device (SharedPreferences), newest last, so
// the request list can show them.
package zendesk.support;

import android.content.Context;
import android.content.SharedPreferences;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SentRequests {
    private static final String PREFERENCES = "zendesk.support.requests";
    private static final String KEY = "requests";

    private SentRequests() {
    }

    /** Keeps one request: its subject, the user's message, tags, form, custom fields and sender. */
    public static synchronized void add(Context context, JSONObject request) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        JSONArray all = read(preferences);
        all.put(request);
        preferences.edit().putString(KEY, all.toString()).apply();
    }

    public static synchronized List<JSONObject> all(Context context) {
        JSONArray all = read(context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE));
        List<JSONObject> requests = new ArrayList<>();
        for (int index = 0; index < all.length(); index++) {
            requests.add(all.optJSONObject(index));
        }
        return requests;
    }

    private static JSONArray read(SharedPreferences preferences) {
        try {
            return new JSONArray(preferences.getString(KEY, "[]"));
        } catch (JSONException e) {
            return new JSONArray();
        }
    }
}
