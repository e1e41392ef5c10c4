/*
 * Reads a place's fields from JSON, all as strings, latitude and longitude included, so the
 * coordinates are not parsed into numbers here. A missing key gives an empty string, never null.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A place on the map, and its card: image, title, address, hours and phone. */
public class MapItem implements Serializable {
	public String latitude;
	public String longitude;
	public String title;
	public String imagePath;
	public String address;
	public String hours;
	public String phone;

	public MapItem(JSONObject json) {
		latitude = json.optString("Latitude");
		longitude = json.optString("Longitude");
		title = json.optString("Title");
		imagePath = json.optString("ImagePath");
		address = json.optString("Address");
		hours = json.optString("Hours");
		phone = json.optString("Phone");
	}
}
