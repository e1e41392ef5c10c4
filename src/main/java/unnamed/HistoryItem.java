/*
 * Immutable record of one URL from the inner browser's history.
 */
package unnamed;

/** A page that the inner browser visited. */
public final class HistoryItem {
	public final String url;

	public HistoryItem(String url, boolean post, boolean visited) {
		this.url = url;
	}
}
