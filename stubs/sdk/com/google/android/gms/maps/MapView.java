/* Stand-in for Google Play services maps' view (not served by a registry reached here): it holds the map and draws nothing. */
package com.google.android.gms.maps;

import android.content.Context;
import android.widget.FrameLayout;

public class MapView extends FrameLayout {
	/**
	 * Made with the view, so getMap here never gives null, while the Maps view needs its host's
	 * lifecycle calls, such as onCreate, forwarded to it before it shows a map.
	 */
	private final GoogleMap map = new GoogleMap();

	public MapView(Context context) {
		super(context);
	}

	public GoogleMap getMap() {
		return map;
	}
}
