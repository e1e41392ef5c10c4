/*
 * Adapter for rows of text that passes everything to SimpleAdapter. SimpleAdapter binds each map's
 * value under from[i] to the view with id to[i] in the given layout.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/** Rows of plain text, each bound from a map's keys to a layout's views. */
public final class SimpleTextAdapter extends SimpleAdapter {
	public SimpleTextAdapter(Context context, List<? extends Map<String, ?>> data, int layout, String[] from, int[] to) {
		super(context, data, layout, from, to);
	}
}
