/*
 * Holds one string of a post's Content array; it is Serializable so that posts holding it can be
 * serialized.
 */
package unnamed;

import java.io.Serializable;

/** A run of a post's text. */
public class DescriptionPart implements Serializable {
	public String text;

	public DescriptionPart(String text) {
		this.text = text;
	}
}
