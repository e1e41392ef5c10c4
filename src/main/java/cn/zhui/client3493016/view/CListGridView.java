/*
 * Shows a grid of a list action's entries together with a list of other actions to switch to,
 * loading it through a GridLoadRunnable started on a new thread. The load task and its result
 * runnable use the view's state through static accessors. They store the fetched result, post
 * GridUpdateRunnable to the main-thread handler through postResult, and use the page, reset and
 * loading flags. Switching to another action takes setSelectedAction and then loadSelectedAction.
 * A failed load ends in showError, which lists the status's actions plus a retry.
 */
package cn.zhui.client3493016.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionListAdapter2;
import unnamed.ActionResult;
import unnamed.GridLoadRunnable;
import unnamed.GridUpdateRunnable;
import unnamed.ItemChoiceListener;
import unnamed.ListInfo;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * A grid of images, or of thumbnails that open their children, under the actions that the page
 * offers to switch to.
 */
public class CListGridView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem listParams;
	private ListInfo result;
	private final ArrayList imageItems = new ArrayList();
	private final ArrayList listItems = new ArrayList();
	/**
	 * The actions to switch to; the ActionListAdapter2 built in initActions holds this same list,
	 * so updateActions can refresh that adapter in place.
	 */
	private final ArrayList actions = new ArrayList();
	private final GridView gridView;
	private final ListView actionView;
	private LoadingDialog loadingDialog;
	private final Handler uiHandler = new Handler(Looper.getMainLooper());
	private GridLoadRunnable loadTask;
	private int page = 1;
	private int selectedIndex;
	private boolean loading;
	private boolean needsReset;
	private boolean firstLoad = true;

	public CListGridView(Context context) {
		super(context);
		// The layout must contain grid_items and grid_actions; both are looked up once, here.
		inflate(context, R.layout.clist_grid_view, this);
		gridView = (GridView) findViewById(R.id.grid_items);
		actionView = (ListView) findViewById(R.id.grid_actions);
	}

	public CListGridView bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		listParams = item;
		loadingDialog = LoadingDialog.create(activity);
		// One load task is created for each bind, and loadSelectedAction reuses it.
		loadTask = new GridLoadRunnable(this);
		loadingDialog.show();
		new Thread(loadTask).start();
		return this;
	}

	public void initActions(ArrayList list) {
		actions.clear();
		actions.addAll(list);
		// The action list is hidden when there are no actions to switch to.
		actionView.setVisibility(actions.isEmpty() ? View.GONE : View.VISIBLE);
		// initActions must run before updateActions, because updateActions casts the adapter set
		// here.
		actionView.setAdapter(new ActionListAdapter2(this, actions));
	}

	public static void updateActions(CListGridView view, ArrayList list) {
		view.actions.clear();
		view.actions.addAll(list);
		((BaseAdapter) view.actionView.getAdapter()).notifyDataSetChanged();
	}

	/** A failed page: its message, with the actions it offers and a retry unless the server forbids one. */
	public void showError(Activity activity, ActionResult status) {
		loadingDialog.dismiss();
		loading = false;
		// There is one entry for each status action, plus one for retry unless noRetry is set:
		// three actions with retry allowed give four items, with retry last at index 3.
		CharSequence[] items = new CharSequence[status.actions.size() + (status.noRetry ? 0 : 1)];
		for (int i = 0; i < status.actions.size(); i++)
			items[i] = ((ActionItem) status.actions.get(i)).title;
		if (!status.noRetry)
			items[status.actions.size()] = activity.getString(R.string.retry);
		// The dialog's title is the status message; ItemChoiceListener receives the status and the
		// same items array that the dialog lists.
		new AlertDialog.Builder(activity).setTitle(status.message).setItems(items, new ItemChoiceListener(this, status, activity, items)).show();
	}

	public static BaseActivity getBaseActivity(CListGridView view) {
		return view.activity;
	}

	public static int getCellSize(CListGridView view) {
		// A third of the screen width, with the remainder dropped: 1080 pixels gives 360, and 1000
		// gives 333.
		return view.activity.screenWidth / 3;
	}

	public static GridView getGridView(CListGridView view) {
		return view.gridView;
	}

	public static ArrayList getImageItems(CListGridView view) {
		return view.imageItems;
	}

	public static ArrayList getListItems(CListGridView view) {
		return view.listItems;
	}

	public static ActionItem getListParams(CListGridView view) {
		return view.listParams;
	}

	public static String getPlusParams(CListGridView view) {
		return "";
	}

	public static Runnable getLoadTask(CListGridView view) {
		return view.loadTask;
	}

	public static LoadingDialog getLoadingDialog(CListGridView view) {
		return view.loadingDialog;
	}

	public static Handler getUiHandler(CListGridView view) {
		return view.uiHandler;
	}

	public static int getPage(CListGridView view) {
		return view.page;
	}

	public static void setPage(CListGridView view, int page) {
		view.page = page;
	}

	public static ListInfo getResult(CListGridView view) {
		return view.result;
	}

	public static void setResult(CListGridView view, ListInfo result) {
		view.result = result;
	}

	public static int getSelectedIndex(CListGridView view) {
		return view.selectedIndex;
	}

	public static void setSelectedAction(CListGridView view, ActionItem item) {
		// indexOf gives -1 when the item is not in actions; the request parameters switch to the
		// item either way.
		view.selectedIndex = view.actions.indexOf(item);
		view.listParams = item;
	}

	/** The selected action's grid, from its first page and its top level. */
	public static void loadSelectedAction(CListGridView view) {
		view.page = 1;
		// This changes the selected ActionItem itself, so the cleared parentId stays on that
		// object.
		view.listParams.parentId = "";
		// These flags are set before the thread starts, so the load task sees them when it runs.
		view.needsReset = true;
		view.loadingDialog.show();
		new Thread(view.loadTask).start();
	}

	public static boolean needsReset(CListGridView view) {
		return view.needsReset;
	}

	public static void setNeedsReset(CListGridView view, boolean reset) {
		view.needsReset = reset;
	}

	public static void postResult(CListGridView view) {
		// Posted to the main looper, so the grid update runs on the UI thread whichever thread
		// calls this.
		view.uiHandler.post(new GridUpdateRunnable(view));
	}

	public static void setFirstLoad(CListGridView view, boolean first) {
		view.firstLoad = first;
	}

	public static void setLoading(CListGridView view, boolean loading) {
		view.loading = loading;
	}
}
