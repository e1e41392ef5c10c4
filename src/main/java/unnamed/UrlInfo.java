/*
 * Holder that ImageUrls.handleUrl fills with the kind of action a link names and its value.
 */
package unnamed;

/** What ImageUrls.handleUrl found in a link. */
public final class UrlInfo {
	public UrlActionType type;
	public String value;
	/** A web link, for the WebView to load. */
	public boolean passThrough;
}
