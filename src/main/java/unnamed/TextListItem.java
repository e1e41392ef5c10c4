/*
 * A list row that holds only a title: the empty JSON object gives ListItem its defaults, then the
 * title is set by hand.
 */
package unnamed;

import org.json.JSONObject;

/** The last row of a list that has more pages: tapping it loads the next one. */
public final class TextListItem extends ListItem {
	public TextListItem(String title) {
		super(new JSONObject());
		this.title = title;
	}
}
