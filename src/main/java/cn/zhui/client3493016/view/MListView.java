/*
 * Shows products as a list that grows a page at a time. bind registers a reload hook on the
 * activity and posts a first ListRefreshRunnable. Each page is fetched by a ListLoadRunnable on a
 * new thread, which reads page and fills listdata. updateList posts the list's redraw to the main
 * thread. The inner list asks for the next page when it is scrolled to its last row.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3493016.BaseActivity;
import unnamed.ActionItem;
import unnamed.ItemProvider;
import unnamed.ListItemAdapter;
import unnamed.ListLoadRunnable;
import unnamed.ListRefreshRunnable;
import unnamed.ListReloadRunnable;
import unnamed.ListUpdateRunnable;
import unnamed.OnActionCallback;
import unnamed.ProductList;

import java.util.ArrayList;

/** A list of products, 20 a page; the next page loads at the list's end until all are in. */
public class MListView extends LinearLayout implements ItemProvider {
	public BaseActivity context;
	public ActionItem item;
	public ProductList result;
	public int page = 1;
	public int pageCount = 1;
	public ProductListView list;
	/**
	 * Main-looper handler, so list changes posted from loader threads run on the UI thread.
	 */
	public Handler handler = new Handler(Looper.getMainLooper());
	public ArrayList listdata = new ArrayList();
	public ListItemAdapter adapter;
	public ItemProvider itemProvider = this;

	public MListView(Context context) {
		super(context);
		list = new ProductListView(context);
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public MListView bind(BaseActivity activity, ActionItem item) {
		context = activity;
		this.item = item;
		activity.reloadCallback = new OnActionCallback() {
			public void onRefreshView() {
				handler.post(new ListReloadRunnable(MListView.this));
			}
		};
		handler.post(new ListRefreshRunnable(this));
		return this;
	}

	public void updateList() {
		handler.post(new ListUpdateRunnable(this));
	}

	/** The list again from its first page. */
	public void reload() {
		// Resetting lastTotal lets the scroll check ask for page 2 again later, even at a row
		// count it has already seen.
		page = 1;
		list.lastTotal = 0;
		new Thread(new ListLoadRunnable(this)).start();
	}

	/** The products' list; loadedAll is set once its last page is in. */
	public final class ProductListView extends ListView implements AbsListView.OnScrollListener {
		public boolean loadedAll;
		private int lastTotal;

		ProductListView(Context context) {
			super(context);
			setOnScrollListener(this);
		}

		public void onScroll(AbsListView view, int first, int visible, int total) {
			// Loads the next page when the last row comes into view, once per row count. Example:
			// 20 rows, first 15 and visible 5 give 15 + 5 = 20, so lastTotal becomes 20 and page
			// goes up. Further scroll events at 20 rows start nothing until the count changes.
			if (!loadedAll && total > 0 && first + visible == total && total != lastTotal) {
				lastTotal = total;
				page++;
				new Thread(new ListLoadRunnable(MListView.this)).start();
			}
		}

		public void onScrollStateChanged(AbsListView view, int state) {
		}
	}
}
