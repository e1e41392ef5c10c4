/*
 * Holds only the source id that the image is shown by.
 */
package unnamed;

/** An image of an action page; a tap shows it by its source. */
public class ActionImage {
	public String sourceId;

	public ActionImage(String sourceId) {
		this.sourceId = sourceId;
	}
}
