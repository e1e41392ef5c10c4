/*
 * Holds one receiver address: region ids, street and full address, name, mobile number, a landline
 * split into area code, number and extension, post code and default flag.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/** A receiver's address; province, city and district are region ids, 0 while not picked. */
public class ReceiverInfo implements Serializable {
	public int id;
	public int province;
	public int city;
	public int district;
	public String address = "";
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public String postCode = "";
	public boolean isDefault;

	/**
	 * Gives a blank address: ids 0, every text field empty rather than null, and not the default.
	 */
	public ReceiverInfo() {
	}

	public ReceiverInfo(JSONObject json) {
		// From JSON, missing numbers read as 0 and missing text as empty strings, matching the
		// blank defaults.
		id = json.optInt("ID");
		province = json.optInt("Province");
		city = json.optInt("City");
		district = json.optInt("District");
		address = json.optString("Address");
		fullAddress = json.optString("FullAddress");
		receiverName = json.optString("ReceiverName");
		mobileNumber = json.optString("MobileNumber");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
		postCode = json.optString("PostCode");
		isDefault = json.optBoolean("IsDefault");
	}
}
