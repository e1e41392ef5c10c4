/*
 * Shows a paged list whose data work is done by helper classes: a fetch runnable runs on a new
 * thread, and a load runnable is posted to a main-thread handler. The view keeps only paging and
 * loading state and exposes it to those helpers through static accessors. bind stores the activity
 * and request item, takes over the activity's resume and reload callbacks, and starts the first
 * fetch through reloadList. When a page arrives, showResult records its page count and hands the
 * entries to the load runnable on the main thread. A tap retries when the adapter is a
 * SimpleTextAdapter; otherwise it opens the tapped entry's first action.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ActionRouter;
import unnamed.CListFullFetchRunnable;
import unnamed.CListFullLoadRunnable;
import unnamed.CListFullRefreshListener;
import unnamed.CListFullReloadListener;
import unnamed.CListFullRetryListener;
import unnamed.CListFullScrollListener;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.SimpleTextAdapter;

import java.util.ArrayList;

/**
 * A list of image entries or of rows, the next page loaded at its end. A failed page shows its
 * message in the list; tapping the message loads the list again.
 */
public class CListFullView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem listParams;
	private ListInfo result;
	/**
	 * Read and written only through getImageItems and getRowItems; nothing in this class fills
	 * either list.
	 */
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList rowItems = new ArrayList();
	private final ListView contentList;
	private final ProgressBar loadingView;
	/**
	 * Bound to the main looper, so work posted from the fetch thread runs on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * Created once and reused, so every reload starts the same runnable object on a new thread.
	 */
	private final CListFullFetchRunnable fetchRunnable = new CListFullFetchRunnable(this);
	/**
	 * page and pageCount both start at 1; incrementPage advances page, and showResult copies
	 * pageCount from each result.
	 */
	private int page = 1;
	private int pageCount = 1;
	/**
	 * -1 means no scroll position has been recorded yet.
	 */
	private int lastPosition = -1;
	private boolean loading;
	private boolean reset;
	private boolean fetching;

	public CListFullView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		contentList = new ListView(context);
		// A height of 0 with weight 1 lets the list take all the height left after the empty text
		// and the progress bar.
		addView(contentList, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		TextView empty = new TextView(context);
		empty.setText(R.string.list_empty);
		empty.setVisibility(GONE);
		addView(empty);
		// setEmptyView makes the ListView hide itself and show this text whenever its adapter
		// reports no rows.
		contentList.setEmptyView(empty);
		loadingView = new ProgressBar(context);
		loadingView.setVisibility(GONE);
		addView(loadingView);
		contentList.setOnScrollListener(new CListFullScrollListener(this));
		contentList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A SimpleTextAdapter means the list is showing a text message rather than
				// entries, so any tap retries instead of opening a row.
				if (contentList.getAdapter() instanceof SimpleTextAdapter) {
					new CListFullRetryListener(CListFullView.this).onRefreshView();
				} else {
					ListItem entry = (ListItem) contentList.getAdapter().getItem(position);
					// An entry with no actions ignores the tap, and only its first action is ever
					// routed.
					if (!entry.actions.isEmpty())
						ActionRouter.route(activity, (ActionItem) entry.actions.get(0), null);
				}
			}
		});
	}

	public CListFullView bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		listParams = item;
		// These replace whatever callbacks the activity held, so only the most recently bound view
		// reacts to resume and reload.
		activity.resumeCallback = new CListFullRefreshListener(this);
		activity.reloadCallback = new CListFullReloadListener(this);
		// Loading starts at once; the caller gets the view back while the first page is fetched
		// off the UI thread.
		reloadList(this);
		return this;
	}

	/** A failed page: the list stops loading; its message takes the list's place. */
	public void onPageFailed(ActionResult status) {
		loading = false;
		loadingView.setVisibility(GONE);
	}

	public static BaseActivity getActivity(CListFullView view) {
		return view.activity;
	}

	public static ListView getContentList(CListFullView view) {
		return view.contentList;
	}

	public static Runnable getFetchRunnable(CListFullView view) {
		return view.fetchRunnable;
	}

	public static Handler getHandler(CListFullView view) {
		return view.handler;
	}

	public static ArrayList getImageItems(CListFullView view) {
		return view.imageItems;
	}

	public static ArrayList getRowItems(CListFullView view) {
		return view.rowItems;
	}

	public static LayoutInflater getInflater(CListFullView view) {
		// Needs bind to have run first, because the inflater comes from the bound activity.
		return LayoutInflater.from(view.activity);
	}

	public static int getLastPosition(CListFullView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListFullView view, int position) {
		view.lastPosition = position;
	}

	public static View getLoadingView(CListFullView view) {
		return view.loadingView;
	}

	public static ActionItem getListParams(CListFullView view) {
		return view.listParams;
	}

	public static String getPlusParams(CListFullView view) {
		return "";
	}

	public static int getPage(CListFullView view) {
		return view.page;
	}

	public static int getPageCount(CListFullView view) {
		return view.pageCount;
	}

	public static void incrementPage(CListFullView view) {
		view.page++;
	}

	public static ListInfo getResult(CListFullView view) {
		return view.result;
	}

	public static void setResult(CListFullView view, ListInfo result) {
		view.result = result;
	}

	public static boolean isLoading(CListFullView view) {
		return view.loading;
	}

	public static void setLoading(CListFullView view, boolean loading) {
		view.loading = loading;
	}

	/** Set when the page being fetched replaces the list rather than following it. */
	public static boolean isReset(CListFullView view) {
		return view.reset;
	}

	public static void setReset(CListFullView view, boolean reset) {
		view.reset = reset;
	}

	public static void setFetching(CListFullView view, boolean fetching) {
		view.fetching = fetching;
	}

	/** A page has come in: its paging is kept and its entries go in the list (an empty list shows so). */
	public static void showResult(CListFullView view) {
		// Must come after setResult, since pageCount is read from the stored result; the list
		// update is then posted, so it runs later on the main thread.
		view.pageCount = view.result.pageInfo.pageCount;
		view.handler.post(new CListFullLoadRunnable(view));
	}

	public static void refreshList(CListFullView view) {
		// Before the first page has set an adapter there is nothing to refresh.
		if (view.contentList.getAdapter() != null)
			((BaseAdapter) view.contentList.getAdapter()).notifyDataSetChanged();
	}

	/** The list again from its first page. */
	public static void reloadList(CListFullView view) {
		// Paging and scroll position are reset before the thread starts, so the fetch reads page
		// 1.
		view.page = 1;
		view.lastPosition = -1;
		view.reset = true;
		view.fetching = true;
		// The progress bar stays visible until something hides it; onPageFailed does so for a
		// failed page.
		view.loadingView.setVisibility(VISIBLE);
		// The fetch runs on its own thread, and its results come back through the main-thread
		// handler.
		new Thread(view.fetchRunnable).start();
	}
}
