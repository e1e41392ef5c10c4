package stubserver;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

/** The stand-in's calls of one part of the app. */
interface Calls {
	/** The answer to the call (the lower-cased path less its suffix), or null when it is not this part's. */
	JSONObject answer(StandInServer server, String call, Map<String, String> q, JSONObject user) throws JSONException;
}
