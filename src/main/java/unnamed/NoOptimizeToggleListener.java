/*
 * Flips the stored no-optimize flag between 0 and 1 from a menu item, relabels the item, and
 * reloads the content from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ContentShowView;

public final class NoOptimizeToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public NoOptimizeToggleListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem item) {
		SharedPreferences p = contentView.context.getSharedPreferences("htmlshow",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor SaveHtmlParam = p.edit();
		// (x + 1) % 2 maps 0 to 1 and 1 to 0; a missing key counts as 0, so the first tap stores
		// 1.
		int NoOptimize = (p.getInt("NoOptimize", 0) + 1) % 2;
		SaveHtmlParam.putInt("NoOptimize", NoOptimize);
		SaveHtmlParam.commit();	
		// A value of 0 labels the item with the no-optimize action, and 1 labels it with the
		// optimize action.
		item.setTitle(NoOptimize == 0 ? contentView.context.getString(R.string.Nooptimize)
				: contentView.context.getString(R.string.Optimize));
		// Page 1 makes the loader start a fresh content buffer.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}

}
