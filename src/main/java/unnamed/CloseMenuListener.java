/*
 * Closes the hosting activity's options menu when this item is chosen, and returns false so the
 * item is not reported as consumed.
 */
package unnamed;

import android.view.MenuItem;

import cn.zhui.client3493016.view.ContentShowView;

	public final class CloseMenuListener implements MenuItem.OnMenuItemClickListener {

		private ContentShowView contentView;
		public CloseMenuListener(final ContentShowView contentView) {
			this.contentView = contentView;
		}
		@Override
		public final boolean onMenuItemClick(final MenuItem arg0) {
			contentView.context.closeOptionsMenu();
			return false;
		}

	}
