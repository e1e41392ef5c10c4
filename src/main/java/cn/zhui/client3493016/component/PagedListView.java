/*
 * Adds only the public allLoaded flag to ListView; it starts false, and nothing in this class
 * changes it.
 */
package cn.zhui.client3493016.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** A list that loads page by page; allLoaded is set once its last page is in. */
public class PagedListView extends ListView {
	public boolean allLoaded;

	public PagedListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
