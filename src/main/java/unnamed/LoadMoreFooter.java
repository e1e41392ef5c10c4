/*
 * A centred TextView with 32 pixels of padding above and below; finished starts false and is only
 * set by callers.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

/** The footer of a paged list: loads the next page when tapped, until all are loaded. */
public class LoadMoreFooter extends TextView {
	public boolean finished;

	public LoadMoreFooter(Context context) {
		super(context);
		setGravity(Gravity.CENTER);
		setPadding(0, 32, 0, 32);
	}
}
