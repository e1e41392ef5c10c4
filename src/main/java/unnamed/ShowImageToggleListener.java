/*
 * Toggles the stored show-images flag from a menu item, relabels the item, and reloads the content
 * from page 1 on a new thread.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ContentShowView;

public final class ShowImageToggleListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;

	public ShowImageToggleListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}
	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {
		SharedPreferences p = contentView.context.getSharedPreferences("htmlshow",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor SaveHtmlParam = p.edit();
		// The default is 1, so the first tap stores 0; (x + 1) % 2 then alternates 0 and 1.
		int ShowImg = (p.getInt("ShowImg", 1) + 1) % 2;
		SaveHtmlParam.putInt("ShowImg", ShowImg);
		SaveHtmlParam.commit();
		// At 0 the item offers to show images, and at 1 it offers to hide them.
		arg0.setTitle(ShowImg == 0 ? contentView.context.getString(R.string.ShowImg)
				: contentView.context.getString(R.string.DontShowImg));
		// Page 1 makes the loader start a fresh content buffer.
		contentView.CurrentPage = 1;
		new Thread(contentView.loadContent).start();
		return false;
	}

}
