/*
 * Dialog handler for the text size. It stores the chosen style under txtSize in the htmlshow
 * preferences, closes the dialog, then renders the article again through LoadHtmlRunnable.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

/** Keeps the chosen text size and shows the article in it. */
final class TextSizeChoiceListener implements DialogInterface.OnClickListener {
	/**
	 * The dialog index picks the style: 0 is small, 1 medium, 2 large. A which outside 0 to 2
	 * throws ArrayIndexOutOfBoundsException.
	 */
	private static final int[] SIZES = { android.R.style.TextAppearance_Small, android.R.style.TextAppearance_Medium,
			android.R.style.TextAppearance_Large };
	private TextSizeMenuListener owner;

	TextSizeChoiceListener(TextSizeMenuListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// commit() returns only once the value is written, so the render below already sees the
		// new size.
		owner.contentView.context.getSharedPreferences("htmlshow", Context.MODE_PRIVATE).edit().putInt("txtSize", SIZES[which]).commit();
		dialog.dismiss();
		new LoadHtmlRunnable(owner.contentView).run();
	}
}
