/*
 * Wraps one picture's id as a string.
 */
package unnamed;

public class PicItem {
	public String id;

	public PicItem(String id) {
		this.id = id;
	}
}
