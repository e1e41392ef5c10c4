/*
 * A vertical layout with a scrolling list above a hidden progress footer; the constructor hooks up
 * a scroll listener and the activity's result listener, then starts the first load on a new
 * thread. Helper classes reach the page counters, the loading flag, the row list, the adapter and
 * the last result only through the static accessors. onLastLoaded reads lastResult, so
 * setLastResult must come first. onLastLoaded then hands the page to a LastListUpdater posted to
 * the handler, so the rows change on the handler's thread and not the loading thread.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.DialogDismissListener2;
import unnamed.ItemProvider;
import unnamed.LastListResultListener;
import unnamed.LastListScrollListener;
import unnamed.LastListUpdater;
import unnamed.LastMessageAdapter;
import unnamed.LoadLastTask;
import unnamed.MessagePage;

/** The conversations, 20 a page, with their unread counts; the next page loads at the list's end. */
public class WeShopMessageLastListView extends LinearLayout implements ItemProvider {
	private final BaseActivity activity;
	/**
	 * new Handler() binds to the looper of the thread running the constructor, so anything posted
	 * to it from the loading thread runs there.
	 */
	private final Handler handler = new Handler();
	/**
	 * Holds the rows of every page loaded so far, in load order; helpers reach it through
	 * getMessages.
	 */
	private final ArrayList messages = new ArrayList();
	private final ListView listView;
	private final View footerView;
	private final Runnable loadTask = new LoadLastTask(this);
	/**
	 * Output pattern for times in rows: month, day, hour and minute, with no year or seconds.
	 */
	private final SimpleDateFormat displayFormat = new SimpleDateFormat("MM-dd HH:mm");
	/**
	 * Input pattern for timestamps carrying the full year and seconds, read before they are shown
	 * with displayFormat.
	 */
	private final SimpleDateFormat parseFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Stays null until setAdapter is called, so readers of getAdapter must allow for null before
	 * the first page.
	 */
	private LastMessageAdapter adapter;
	private MessagePage lastResult;
	/**
	 * Pages count from 1; increasePage moves to the next one with no bound check against
	 * pageCount.
	 */
	private int pageIndex = 1;
	/**
	 * Starts at 1 and is replaced by the server's page count each time onLastLoaded runs.
	 */
	private int pageCount = 1;
	private boolean loading;

	public WeShopMessageLastListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		listView = new ListView(activity);
		// Height 0 with weight 1 lets the list take all the height that the footer leaves.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		footerView = new ProgressBar(activity);
		// Hidden from the start; showError hides it again before showing its dialog.
		footerView.setVisibility(GONE);
		addView(footerView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		listView.setOnScrollListener(new LastListScrollListener(this));
		// Replaces whatever result listener the activity held, so results now go to this view.
		activity.resultListener = new LastListResultListener(this);
		new Thread(loadTask).start();
	}

	public static BaseActivity getBaseActivity(WeShopMessageLastListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageLastListView v) {
		return v.handler;
	}

	public static ArrayList getMessages(WeShopMessageLastListView v) {
		return v.messages;
	}

	public static LastMessageAdapter getAdapter(WeShopMessageLastListView v) {
		return v.adapter;
	}

	public static void setAdapter(WeShopMessageLastListView v, LastMessageAdapter adapter) {
		v.adapter = adapter;
	}

	public static ListView getListView(WeShopMessageLastListView v) {
		return v.listView;
	}

	public static View getFooterView(WeShopMessageLastListView v) {
		return v.footerView;
	}

	public static ItemProvider getItemProvider(WeShopMessageLastListView v) {
		return v;
	}

	public static Runnable getLoadTask(WeShopMessageLastListView v) {
		return v.loadTask;
	}

	public static int getPageIndex(WeShopMessageLastListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopMessageLastListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static void increasePage(WeShopMessageLastListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageLastListView v) {
		return v.pageCount;
	}

	public static boolean isLoading(WeShopMessageLastListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageLastListView v, boolean loading) {
		v.loading = loading;
	}

	public static MessagePage getLastResult(WeShopMessageLastListView v) {
		return v.lastResult;
	}

	public static void setLastResult(WeShopMessageLastListView v, MessagePage result) {
		v.lastResult = result;
	}

	/** A page came: the load is over, the page count is known, and the rows are added on the UI thread. */
	public static void onLastLoaded(WeShopMessageLastListView v) {
		// Throws if lastResult or its paging is null.
		v.pageCount = v.lastResult.paging.pageCount;
		v.loading = false;
		// Posted rather than run here because it touches views.
		v.handler.post(new LastListUpdater(v));
	}

	public static SimpleDateFormat getDisplayFormat(WeShopMessageLastListView v) {
		return v.displayFormat;
	}

	public static SimpleDateFormat getParseFormat(WeShopMessageLastListView v) {
		return v.parseFormat;
	}

	public static void showError(WeShopMessageLastListView v, BaseActivity activity, String message) {
		v.footerView.setVisibility(GONE);
		new AlertDialog.Builder(activity).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new DialogDismissListener2(v)).show();
	}
}
