/*
 * A LinkedHashMap whose removeEldestEntry runs after each put. Once the size passes capacity, the
 * eldest bitmap goes into the shared soft cache and leaves this map. For example, with capacity 20
 * the 21st put moves one entry out.
 */
package unnamed;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.LinkedHashMap;
import java.util.Map;

/** The loader's bitmaps by URL, most recent last; past the capacity, the eldest moves to the soft cache. */
final class BitmapLruCache extends LinkedHashMap {
	private final int capacity;

	BitmapLruCache(ImageLoader loader, int capacity, float loadFactor, boolean accessOrder) {
		super(capacity, loadFactor, accessOrder);
		this.capacity = capacity;
	}

	@Override
	protected final boolean removeEldestEntry(Map.Entry eldest) {
		if (size() <= capacity)
			return false;
		ImageLoader.softCache.put(eldest.getKey(), new SoftReference((Bitmap) eldest.getValue()));
		return true;
	}
}
