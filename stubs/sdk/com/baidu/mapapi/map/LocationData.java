/* Stand-in for the Baidu map SDK's fix of the user's place (the SDK is not served). */
package com.baidu.mapapi.map;

public class LocationData {
	public double latitude;
	public double longitude;
	public float accuracy;
	public float direction;
}
