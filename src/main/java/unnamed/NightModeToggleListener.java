/*
 * Toggles the stored night-mode setting from a menu item, relabels the item, and reloads the
 * content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ContentShowView;

public final class NightModeToggleListener implements MenuItem.OnMenuItemClickListener {
	private ContentShowView contentView;
	
	public NightModeToggleListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		SharedPreferences p = contentView.context.getSharedPreferences("htmlshow",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor SaveHtmlParam = p.edit();
		// A missing key counts as false, so the first toggle turns night mode on.
		boolean nightmode = !p.getBoolean("NightMode", false);
		SaveHtmlParam.putBoolean("NightMode", nightmode);
		// commit writes synchronously, so the new value is stored before the reload thread starts.
		SaveHtmlParam.commit();
		// The title offers the opposite action to the mode now in effect.
		item.setTitle(nightmode == true ? contentView.context.getString(R.string.Dontnight)
				: contentView.context.getString(R.string.Night));
		// Resetting to page 1 makes the loader rebuild the HTML buffer from scratch.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}

}
