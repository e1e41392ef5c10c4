/*
 * The constructor only inflates the layout; bind must follow before any other use. bind creates
 * the footer, the adapter and the reload callback, then takes the first page's items and page
 * numbers. startLoading allows one background task at a time and labels the footer as loading. The
 * tasks reach the list, handler and page fields through the static accessors. stopLoading clears
 * the flag and labels the footer from whether every page is loaded.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.DynamicLoadTask;
import unnamed.DynamicRefreshTask;
import unnamed.DynamicStopTask;
import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;
import unnamed.LoadMoreFooter;
import unnamed.OnActionCallback;

import java.util.ArrayList;

/** The friends' activity feed, 20 a page: refreshed from the menu, its next page loaded from its footer. */
public class WeShopFriendDynamicView extends FrameLayout {
	private BaseActivity activity;
	private FriendDynamicAdapter adapter;
	private final ArrayList dynamicList = new ArrayList();
	private final Handler handler = new Handler();
	private LoadMoreFooter loadState;
	/**
	 * Set only in startLoading and cleared only in stopLoading. While it is true, further load
	 * requests are dropped.
	 */
	private boolean loading;
	private int loadedPage;
	private int nextPage;
	private int totalPage;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		inflate(context, R.layout.friend_dynamic, this);
	}

	public void bind(BaseActivity activity, FriendDynamicResult result) {
		this.activity = activity;
		ListView list = (ListView) findViewById(R.id.friend_dynamic_list);
		loadState = new LoadMoreFooter(activity);
		loadState.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// While pages remain, a footer tap starts a DynamicRefreshTask. Once all pages are
				// loaded, it runs DynamicStopTask directly on the UI thread, and only if no load
				// is under way.
				if (!loadState.finished)
					startLoading(new DynamicRefreshTask(WeShopFriendDynamicView.this));
				else if (!loading)
					new DynamicStopTask(WeShopFriendDynamicView.this).run();
			}
		});
		// The footer is added before setAdapter, which older ListView versions require for footers
		// to appear.
		list.addFooterView(loadState);
		adapter = new FriendDynamicAdapter(activity, dynamicList);
		list.setAdapter(adapter);
		// Replaces the activity's reload callback, so an activity refresh starts a DynamicLoadTask
		// through the same single-load guard.
		activity.reloadCallback = new OnActionCallback() {
			public void onRefreshView() {
				startLoading(new DynamicLoadTask(WeShopFriendDynamicView.this));
			}
		};
		setItems(this, result.items);
		loadedPage = result.page.currentPage;
		nextPage = result.page.nextPage;
		totalPage = result.page.totalPage;
		// finished holds when nextPage equals totalPage + 1. For example, with totalPage 3,
		// nextPage 4 gives true and nextPage 2 gives false.
		loadState.finished = nextPage == getTotalPage(this);
		stopLoading(this);
	}

	private void startLoading(Runnable task) {
		if (loading)
			return;
		loading = true;
		loadState.setText(R.string.loading);
		// The task runs on a plain Thread, so it must post to handler before touching any view.
		new Thread(task).start();
	}

	public static FriendDynamicAdapter getAdapter(WeShopFriendDynamicView view) {
		return view.adapter;
	}

	public static Context getContext(WeShopFriendDynamicView view) {
		return view.activity;
	}

	public static ArrayList getDynamicList(WeShopFriendDynamicView view) {
		return view.dynamicList;
	}

	public static Handler getHandler(WeShopFriendDynamicView view) {
		return view.handler;
	}

	public static LoadMoreFooter getLoadState(WeShopFriendDynamicView view) {
		return view.loadState;
	}

	public static int getNextPage(WeShopFriendDynamicView view) {
		return view.nextPage;
	}

	public static void setNextPage(WeShopFriendDynamicView view, int page) {
		view.nextPage = page;
	}

	/** The page past the last one, which the next page reaches once all are loaded. */
	public static int getTotalPage(WeShopFriendDynamicView view) {
		return view.totalPage + 1;
	}

	public static void setLoadedPage(WeShopFriendDynamicView view, int page) {
		view.loadedPage = page;
	}

	public static void setItems(WeShopFriendDynamicView view, ArrayList items) {
		// Appends to the list the adapter shows but does not notify the adapter.
		view.dynamicList.addAll(items);
	}

	public static void stopLoading(WeShopFriendDynamicView view) {
		view.loading = false;
		view.loadState.setText(view.loadState.finished ? R.string.no_more : R.string.load_more);
	}
}
