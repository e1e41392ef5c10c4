/*
 * Wraps an HTML string from the server and converts it to styled text with Html.fromHtml on every
 * getText call.
 */
package unnamed;

import android.text.Html;

import java.io.Serializable;

/** A text that the server sends as HTML. */
public final class HtmlText implements Serializable {
	private final String html;

	public HtmlText(String html) {
		this.html = html;
	}

	public CharSequence getText() {
		return Html.fromHtml(html);
	}
}
