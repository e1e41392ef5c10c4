package unnamed;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/** The regions of one level, for the city picker. */
public class CityListInfo implements Serializable {
	public ActionResult status;
	public boolean hasCities;
	public ArrayList cities = new ArrayList();

	public CityListInfo(JSONObject json) {
		status = new ActionResult(json.optJSONObject("StatusInfo"));
		JSONArray array = json.optJSONArray("Cities");
		for (int i = 0; array != null && i < array.length(); i++)
			cities.add(new CityItem(array.optJSONObject(i)));
		hasCities = cities.size() > 0;
	}
}
