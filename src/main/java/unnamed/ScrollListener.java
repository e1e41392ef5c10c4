/*
 * Scroll listener that a list can take directly: the framework callback forwards its three counts
 * to the short onScroll, and scroll state changes are ignored.
 */
package unnamed;

import android.widget.AbsListView;

/** A list's scroll, as first visible row, visible rows and all rows. */
public interface ScrollListener extends AbsListView.OnScrollListener {
	void onScroll(int firstVisible, int visibleCount, int totalCount);

	default void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		onScroll(firstVisible, visibleCount, totalCount);
	}

	default void onScrollStateChanged(AbsListView view, int state) {
	}
}
