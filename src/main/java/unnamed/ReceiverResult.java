/*
 * Parses the status and one ReceiverInfo per entry of "Addresses", in array order; a missing array
 * leaves the list empty.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The user's receiver addresses. */
public class ReceiverResult implements Serializable {
	public ActionResult status;
	public ArrayList addresses = new ArrayList();

	public ReceiverResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Addresses");
		for (int i = 0; array != null && i < array.length(); i++)
			addresses.add(new ReceiverInfo(array.optJSONObject(i)));
	}
}
