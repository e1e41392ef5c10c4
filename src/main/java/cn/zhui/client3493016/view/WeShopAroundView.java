/*
 * Lists the shops near the user and lets them search by keyword or pick a category from a
 * drop-down. The constructor wires the search box, the filter label, the list and its scroll
 * handling, then starts loadTask on a new thread. When the task has a result it calls
 * onShopsLoaded, which copies the categories once and posts AroundShopsUpdater to the UI handler.
 * Paging state (page, pageCount, loading, refreshing, lastVisibleIndex) lives here and is read and
 * changed by the helper listeners and tasks through the static accessors. The scroll and search
 * listeners share that state.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.AroundDialogDismissListener;
import unnamed.AroundFilterAdapter;
import unnamed.AroundFilterItemClickListener;
import unnamed.AroundScrollListener;
import unnamed.AroundSearchActionListener;
import unnamed.AroundSearchBoxClickListener;
import unnamed.AroundSearchTextWatcher;
import unnamed.AroundShopAdapter;
import unnamed.AroundShopItemClickListener;
import unnamed.AroundShopList;
import unnamed.AroundShopsLoader;
import unnamed.AroundShopsUpdater;
import unnamed.FilterItem;
import unnamed.ItemProvider;

/** The shops near the user, ten a page, filtered by category or searched by keyword. */
public class WeShopAroundView extends LinearLayout implements ItemProvider {
	/**
	 * Static, so every instance shares one popup. showFilters replaces it each time it runs, and
	 * getFilterPopup returns the most recent one.
	 */
	private static PopupWindow filterPopup;
	public InputMethodManager inputManager;
	private final BaseActivity activity;
	private final Handler uiHandler = new Handler();
	private final ArrayList shops = new ArrayList();
	private final ArrayList filters = new ArrayList();
	/**
	 * A single Runnable is reused for every load: the constructor starts it, and getLoadTask hands
	 * the same object to whoever runs the next page.
	 */
	private final AroundShopsLoader loadTask = new AroundShopsLoader(this);
	private final EditText searchInput;
	private final ImageView searchIcon;
	private final TextView filterLabel;
	private final ListView shopListView;
	private AroundShopAdapter shopAdapter;
	private AroundShopList result;
	private FilterItem selectedFilter;
	private String keyword = "";
	/**
	 * Pages count from 1, and pageCount starts at 1 until a result sets it, so at first the
	 * current page is also the last one.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 until a scroll handler records a position through setLastVisibleIndex.
	 */
	private int lastVisibleIndex = -1;
	private int scrollState;
	private boolean loading;
	private boolean refreshing;

	public WeShopAroundView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		inflate(activity, R.layout.weshop_around, this);
		searchInput = (EditText) findViewById(R.id.around_search);
		searchIcon = (ImageView) findViewById(R.id.around_search_icon);
		filterLabel = (TextView) findViewById(R.id.around_filter);
		shopListView = (ListView) findViewById(R.id.around_list);
		searchInput.setOnClickListener(new AroundSearchBoxClickListener(this));
		searchInput.setOnEditorActionListener(new AroundSearchActionListener(this));
		searchInput.addTextChangedListener(new AroundSearchTextWatcher(this));
		filterLabel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				showFilters();
			}
		});
		shopListView.setOnItemClickListener(new AroundShopItemClickListener(this));
		final AroundScrollListener scrollListener = new AroundScrollListener(this);
		// Scroll state is kept for getScrollState, and scroll positions are forwarded to
		// AroundScrollListener, which decides about the next page.
		shopListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
				scrollState = state;
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				scrollListener.onScroll(first, visible, total);
			}
		});
		// Started last, so every view and listener above is in place before the first result can
		// arrive.
		new Thread(loadTask).start();
	}

	private void showFilters() {
		ListView list = new ListView(activity);
		list.setAdapter(new AroundFilterAdapter(this, activity, filters));
		list.setOnItemClickListener(new AroundFilterItemClickListener(this));
		// The popup is twice as wide as the label (a 120 px label gives 240 px), as tall as its
		// rows, and focusable. It drops down under the label.
		filterPopup = new PopupWindow(list, filterLabel.getWidth() * 2, LayoutParams.WRAP_CONTENT, true);
		filterPopup.showAsDropDown(filterLabel);
	}

	public int getScrollState() {
		return scrollState;
	}

	public static TextView getFilterLabel(WeShopAroundView view) {
		return view.filterLabel;
	}

	public static PopupWindow getFilterPopup() {
		return filterPopup;
	}

	public static ArrayList getFilters(WeShopAroundView view) {
		return view.filters;
	}

	public static BaseActivity getHostActivity(WeShopAroundView view) {
		return view.activity;
	}

	public static String getKeyword(WeShopAroundView view) {
		return view.keyword;
	}

	public static void setKeyword(WeShopAroundView view, String keyword) {
		view.keyword = keyword;
	}

	public static int getLastVisibleIndex(WeShopAroundView view) {
		return view.lastVisibleIndex;
	}

	public static void setLastVisibleIndex(WeShopAroundView view, int index) {
		view.lastVisibleIndex = index;
	}

	public static WeShopAroundView getListener(WeShopAroundView view) {
		return view;
	}

	public static Runnable getLoadTask(WeShopAroundView view) {
		return view.loadTask;
	}

	public static int getPage(WeShopAroundView view) {
		return view.page;
	}

	public static void setPage(WeShopAroundView view, int page) {
		view.page = page;
	}

	public static int getPageCount(WeShopAroundView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopAroundView view, int pageCount) {
		view.pageCount = pageCount;
	}

	public static void nextPage(WeShopAroundView view) {
		view.page++;
	}

	/** Goes back from a page that failed, so that the next scroll asks for it again. */
	public static void previousPage(WeShopAroundView view) {
		if (view.page > 1)
			view.page--;
	}

	public static AroundShopList getResult(WeShopAroundView view) {
		return view.result;
	}

	public static void setResult(WeShopAroundView view, AroundShopList result) {
		view.result = result;
	}

	public static ImageView getSearchIcon(WeShopAroundView view) {
		return view.searchIcon;
	}

	public static EditText getSearchInput(WeShopAroundView view) {
		return view.searchInput;
	}

	public static FilterItem getSelectedFilter(WeShopAroundView view) {
		return view.selectedFilter;
	}

	public static void setSelectedFilter(WeShopAroundView view, FilterItem filter) {
		view.selectedFilter = filter;
	}

	public static AroundShopAdapter getShopAdapter(WeShopAroundView view) {
		return view.shopAdapter;
	}

	public static void setShopAdapter(WeShopAroundView view, AroundShopAdapter adapter) {
		view.shopAdapter = adapter;
	}

	public static ListView getShopListView(WeShopAroundView view) {
		return view.shopListView;
	}

	public static ArrayList getShops(WeShopAroundView view) {
		return view.shops;
	}

	public static boolean isLoading(WeShopAroundView view) {
		return view.loading;
	}

	public static void setLoading(WeShopAroundView view, boolean loading) {
		view.loading = loading;
	}

	public static void setRefreshing(WeShopAroundView view, boolean refreshing) {
		view.refreshing = refreshing;
	}

	/** Runs on the loading thread: takes the categories of the first answer, then shows the page. */
	public static void onShopsLoaded(WeShopAroundView view) {
		// Categories are taken only while the list is still empty and the result has some, so
		// later results (another page, a search or a filter) never replace or duplicate them.
		// result must be set before this call.
		if (view.filters.isEmpty() && view.result.filters.size() > 0)
			view.filters.addAll(view.result.filters);
		// Posted because this runs on the loading thread; the updater then touches the list on the
		// handler's thread.
		view.uiHandler.post(new AroundShopsUpdater(view));
	}

	public static void showMessage(WeShopAroundView view, BaseActivity activity, String message) {
		// The confirm button gets AroundDialogDismissListener with this view, so closing the
		// dialog can act on the list.
		new AlertDialog.Builder(activity).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new AroundDialogDismissListener(view)).show();
	}
}
