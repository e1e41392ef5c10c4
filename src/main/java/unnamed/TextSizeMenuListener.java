/*
 * Opens a single-choice dialog for small, medium or large text, with the current choice
 * preselected from the stored style id. The dialog is kept on the content view, and
 * TextSizeChoiceListener receives the user's pick.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.MenuItem;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ContentShowView;

public final class TextSizeMenuListener implements MenuItem.OnMenuItemClickListener {
	final ContentShowView contentView;
	public TextSizeMenuListener(final ContentShowView contentView) {
		this.contentView = contentView;
	}

	@Override
	public final boolean onMenuItemClick(final MenuItem arg0) {
		SharedPreferences p = contentView.context.getSharedPreferences("htmlshow", 
				Context.MODE_PRIVATE);
		
		// Stores a platform text-appearance style id; the default is the small style.
		int size = p.getInt("txtSize", android.R.style.TextAppearance_Small);
		int checkedItem = 0;
		// Small maps to 0 and medium maps to 1; any other stored id, including the large style,
		// preselects 2.
		if(size == android.R.style.TextAppearance_Small)
			checkedItem = 0;
		else if(size == android.R.style.TextAppearance_Medium)
			checkedItem = 1;
		else
			checkedItem = 2;
		DialogInterface.OnClickListener lister = new TextSizeChoiceListener(this);
		
		CharSequence[] items = { 
				contentView.context.getString(R.string.textsmall),
				contentView.context.getString(R.string.textmiddle), 
				contentView.context.getString(R.string.textbig) };
		// Keeping the dialog on the view lets other code reach and close it later.
		contentView.dialog = new AlertDialog.Builder(contentView.context)
				.setIcon(R.drawable.ic_launcher)
				.setTitle(R.string.textsizeSet)
				.setSingleChoiceItems(items, checkedItem, lister).show();
		return false;
	}

}
