/*
 * Shows paged rows with an optional side menu of actions. Each page is loaded by loadTask on a new
 * thread, and the outcome goes to show or fail on the main thread; when a first page is passed in,
 * bind shows it and skips the load. Paging state is shared with the scroll listener and the
 * adapters through static accessors. Callers move page forward with prepareLoadMore or
 * showFooterLoading before starting loadTask, and reload starts again from page 1. show rebuilds
 * the trailing load-more row every time, and fail steps page back so the same page can be
 * requested again.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.AppConfig;
import unnamed.CListViewAdapter;
import unnamed.HttpUtil;
import unnamed.ImageUrls;
import unnamed.ItemProvider;
import unnamed.ListInfo;
import unnamed.ListLoadMoreListener;
import unnamed.LoadingDialog;
import unnamed.OpenMainClickListener2;
import unnamed.ShopMenuAdapter;
import unnamed.TextListItem;

import java.util.ArrayList;

/**
 * A list of rows with their actions, paged by a footer row or by scrolling to the end, with the
 * shop's categories at its side when the page offers them. The favourites (type 802) come with
 * their first page when the router opens them, and page through the user's favourites.
 */
public class CListView extends LinearLayout implements ItemProvider {
	private BaseActivity activity;
	private ActionItem requestItem;
	private final ArrayList items = new ArrayList();
	/**
	 * Filled once, from the first page that offers actions, and then kept for later pages.
	 */
	private final ArrayList menu = new ArrayList();
	private final ListView listView;
	private final ListView menuView;
	private final View loadingView;
	private LoadingDialog loadingDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no first-visible row has been recorded; showRefreshing resets it.
	 */
	private int lastFirstVisible = -1;
	private int selectedIndex;
	private boolean loading;
	private boolean refreshing;
	private boolean favourites;
	private final Runnable loadTask = new Runnable() {
		public void run() {
			load();
		}
	};

	public CListView(Context context) {
		super(context);
		inflate(context, R.layout.clist_view, this);
		listView = (ListView) findViewById(R.id.clist_list);
		menuView = (ListView) findViewById(R.id.clist_menu_list);
		loadingView = findViewById(R.id.clist_loading);
		findViewById(R.id.clist_home).setOnClickListener(new OpenMainClickListener2(this));
		listView.setOnScrollListener(new ListLoadMoreListener(this));
	}

	public CListView bind(BaseActivity activity, ActionItem item, ListInfo info) {
		this.activity = activity;
		requestItem = item;
		// Only bind sets this; setSelectedAction changes requestItem but not the favourites
		// choice.
		favourites = item.type == 802;
		loadingDialog = LoadingDialog.create(activity);
		// A page that is passed in is shown at once, with no dialog or thread; otherwise the first
		// page loads in the background.
		if (info != null) {
			show(info);
		} else {
			loadingDialog.show();
			new Thread(loadTask).start();
		}
		return this;
	}

	private void load() {
		loading = true;
		try {
			// Favourites ask for the current page, 20 rows at a time, using the item's own action
			// parameters; every other type goes through the common list loader.
			final ListInfo info = favourites ? new ListInfo(HttpUtil.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/item/WsItemFavList."
					+ AppConfig.pageSuffix + "?" + requestItem.actionParam + "&CurrentPage=" + page + "&PageSize=20" + AppConfig.getCommonParams(activity), 0, true,
					false)) : ImageUrls.loadList(activity, requestItem, "", page, 0, "");
			// The outcome is handled on the main thread, where the list and its adapter may be
			// changed.
			handler.post(new Runnable() {
				public void run() {
					if (info.status.success)
						show(info);
					else
						fail(info.status.message);
				}
			});
		} catch (final Exception e) {
			handler.post(new Runnable() {
				public void run() {
					fail(e.getMessage());
				}
			});
		}
	}

	/** Puts a page in the list: a refresh replaces the rows, a next page follows them. */
	private void show(ListInfo info) {
		// refreshing is not cleared here, so every later page also replaces the rows until
		// setRefreshing(false) is called.
		if (refreshing)
			items.clear();
		// Drops the trailing load-more row before adding entries, so that row never ends up in the
		// middle of the list.
		if (!items.isEmpty() && items.get(items.size() - 1) instanceof TextListItem)
			items.remove(items.size() - 1);
		items.addAll(info.listItems);
		// page is taken from the server's paging info, not from the page number that was
		// requested.
		page = info.pageInfo.page;
		pageCount = info.pageInfo.pageCount;
		// Page 2 of 5 gets a load-more row at the end; page 5 of 5 gets none.
		if (!isLastPage(this))
			items.add(new TextListItem(getContext().getString(R.string.load_more)));
		// The menu is set up only once, from the first page that has actions, and its container is
		// made visible at that point.
		if (menu.isEmpty() && !info.actions.isEmpty()) {
			menu.addAll(info.actions);
			findViewById(R.id.clist_menu).setVisibility(View.VISIBLE);
			menuView.setAdapter(new ShopMenuAdapter(this, activity, menu));
		}
		// The adapter is created with the first page and holds items itself, so later pages need
		// only a notify.
		if (listView.getAdapter() == null)
			listView.setAdapter(new CListViewAdapter(this, activity, this, items));
		else
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		done();
	}

	private void fail(String message) {
		// Undoes the step forward for a failed next page: if page 3 fails, page goes back to 2, so
		// the next attempt asks for 3 again; during a refresh, or on page 1, page is left alone.
		if (!refreshing && page > 1)
			page--;
		if (listView.getAdapter() != null)
			((BaseAdapter) listView.getAdapter()).notifyDataSetChanged();
		done();
		ActionRouter.showMessage(activity, message, null);
	}

	/**
	 * Shared by both outcomes: it clears loading and hides the footer spinner and the dialog.
	 */
	private void done() {
		loading = false;
		loadingView.setVisibility(View.GONE);
		loadingDialog.dismiss();
	}

	public static ArrayList getItems(CListView view) {
		return view.items;
	}

	public static ItemProvider getItemProvider(CListView view) {
		// Returns the view itself, which implements ItemProvider.
		return view;
	}

	public static ListView getListView(CListView view) {
		return view.listView;
	}

	public static Runnable getLoadTask(CListView view) {
		return view.loadTask;
	}

	public static View getLoadingView(CListView view) {
		return view.loadingView;
	}

	public static BaseActivity getHostActivity(CListView view) {
		return view.activity;
	}

	public static int getPage(CListView view) {
		return view.page;
	}

	public static int getPageCount(CListView view) {
		return view.pageCount;
	}

	public static boolean isLastPage(CListView view) {
		// True on or past the last page, and also before any page has loaded, since page and
		// pageCount both start at 1.
		return view.page >= view.pageCount;
	}

	public static boolean isLoading(CListView view) {
		return view.loading;
	}

	public static ActionItem getRequestItem(CListView view) {
		return view.requestItem;
	}

	public static int getSelectedIndex(CListView view) {
		return view.selectedIndex;
	}

	public static void setSelectedAction(CListView view, ActionItem item) {
		// indexOf gives -1 when the item is not in the menu; requestItem switches to it either
		// way.
		view.selectedIndex = view.menu.indexOf(item);
		view.requestItem = item;
	}

	public static int getLastFirstVisible(CListView view) {
		return view.lastFirstVisible;
	}

	public static void setLastFirstVisible(CListView view, int first) {
		view.lastFirstVisible = first;
	}

	public static void setPageIndex(CListView view, int page) {
		view.page = page;
	}

	public static void setRefreshing(CListView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	public static void prepareLoadMore(CListView view) {
		view.page++;
	}

	/**
	 * Unlike prepareLoadMore, this also shows the footer spinner, which done hides again.
	 */
	public static void showFooterLoading(CListView view) {
		view.page++;
		view.loadingView.setVisibility(View.VISIBLE);
	}

	public static void showRefreshing(CListView view) {
		view.lastFirstVisible = -1;
		view.loadingDialog.show();
	}

	/** Loads the selected category's first page in place of the rows. */
	public static void reload(CListView view, BaseActivity activity) {
		view.page = 1;
		view.refreshing = true;
		// page and refreshing are set before the thread starts, so load asks for page 1 and show
		// replaces the rows.
		showRefreshing(view);
		new Thread(view.loadTask).start();
	}
}
