/*
 * Parses the status and the new address id; a missing "AddressId" gives 0.
 */
package unnamed;

import org.json.JSONObject;

/** The answer to adding an address: the id the server gave it. */
public class AddressSaveResult {
	public ActionResult status;
	public int addressId;

	public AddressSaveResult(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		addressId = json.optInt("AddressId");
	}
}
