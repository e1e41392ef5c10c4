/*
 * Shows the comments of an item one page at a time, lets the user post a comment or a reply, and
 * reloads when they come back from writing an evaluation. The constructor only makes the progress
 * dialog; load inflates the page, wires its buttons and posts the first load. Scrolling to the end
 * starts CommentLoadTask for the next cursor; refresh starts it again from page 1 with refreshing
 * set, so the task knows whether to replace or append. The paging flags, the comment list and the
 * reply target are shared with those tasks through the static accessors.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.PagedListView;
import unnamed.ActionItem;
import unnamed.CommentAppendTask;
import unnamed.CommentListAdapter;
import unnamed.CommentLoadTask;
import unnamed.CommentLoader;
import unnamed.CommentPage;
import unnamed.CommentRefreshTask;
import unnamed.CommentRefreshTask2;
import unnamed.CommentReloadTask;
import unnamed.CommentResultListener;
import unnamed.CommentSubmitTask;
import unnamed.DismissDialogClickListener2;
import unnamed.ItemProvider;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * The comments of an item ("&ItemId=..&gid=.." in the action's param), page by page, with an input
 * to post a comment or reply to one. Type 221 lists the comments, with a switch to the user's own;
 * type 222 lists the evaluations with their likes, and opens the evaluation screen (type 223).
 */
public class WeShopCommentListView extends FrameLayout implements ItemProvider, AbsListView.OnScrollListener {
	private BaseActivity activity;
	private ActionItem actionItem;
	private String baseUrl;
	private Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private View page;
	private ArrayList comments = new ArrayList();
	private CommentListAdapter adapter;
	private CommentPage commentPage;
	/**
	 * The number of the page to ask for, starting at 1; it is raised before each appended load and
	 * set back to 1 to start over.
	 */
	private int cursor = 1;
	private int pageCount;
	private int totalCount;
	private boolean loading;
	private boolean refreshing;
	private boolean selfOnly;
	private String replyPrefix;
	private long replyCommentId;
	private long replyUserId;

	public WeShopCommentListView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// Only the dialog exists after construction; load must run before anything that reads
		// page, such as getListView or getCommentInput.
		progressDialog = LoadingDialog.create(activity);
	}

	public WeShopCommentListView load(ActionItem item) {
		actionItem = item;
		baseUrl = item.actionParam;
		// Inflated without attaching and then added, so the page is in place before the list and
		// buttons are looked up.
		page = LayoutInflater.from(activity).inflate(R.layout.weshop_comment_list, this, false);
		addView(page);
		getListView(this).setOnScrollListener(this);
		// Replaces the activity's result listener, so the evaluation screen's result comes back to
		// this view.
		activity.resultListener = new CommentResultListener(this);
		getSelfToggleIcon(this).setVisibility(item.type == 222 ? GONE : VISIBLE);
		getSelfToggleIcon(this).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// The dialog is shown on the UI thread before the loader starts on its own thread.
				progressDialog.show();
				new Thread(new CommentLoader(WeShopCommentListView.this)).start();
			}
		});
		page.findViewById(R.id.comment_send).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				new Thread(new CommentSubmitTask(WeShopCommentListView.this)).start();
			}
		});
		page.findViewById(R.id.comment_refresh).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				handler.post(new CommentRefreshTask(WeShopCommentListView.this));
			}
		});
		page.findViewById(R.id.comment_evaluate).setVisibility(item.type == 222 ? VISIBLE : GONE);
		page.findViewById(R.id.comment_evaluate).setOnClickListener(new OnClickListener() {
			public void onClick(View view) {
				// Request code 222 is how the activity tells this return apart. The evaluation
				// gets the same param as the list, so it applies to the same item.
				ActionItem evaluation = new ActionItem();
				evaluation.type = 223;
				evaluation.title = activity.getString(R.string.comment_write_evaluation);
				evaluation.actionParam = baseUrl;
				evaluation.asComment = true;
				activity.startActivityForResult(new Intent(activity, BaseActivity.class).putExtra("ActionItem", evaluation), 222);
			}
		});
		// Posted so the first load starts only after load has returned and the page is attached.
		handler.post(new CommentReloadTask(this));
		return this;
	}

	public void onScroll(AbsListView list, int first, int visible, int total) {
		// Fires when the last row is visible. With first 15, visible 5 and total 20, 15 + 5 >= 20,
		// so cursor goes from 1 to 2. An empty list (total 0), a load already running, or a list
		// marked allLoaded starts nothing.
		if (total > 0 && first + visible >= total && !loading && !getListView(this).allLoaded) {
			// loading is set on the UI thread before the thread starts, so more scroll events
			// cannot start a second load; it is cleared only through setLoading.
			loading = true;
			// false tells the task to append the page rather than replace the list.
			refreshing = false;
			cursor++;
			new Thread(new CommentLoadTask(this)).start();
		}
	}

	/**
	 * Required by AbsListView.OnScrollListener; only positions matter here.
	 */
	public void onScrollStateChanged(AbsListView list, int state) {
	}

	public static BaseActivity getActivity(WeShopCommentListView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCommentListView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView view) {
		return view.progressDialog;
	}

	public static void showMessage(WeShopCommentListView view, BaseActivity activity, String message) {
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogClickListener2(view)).show();
	}

	public static PagedListView getListView(WeShopCommentListView view) {
		return (PagedListView) view.page.findViewById(R.id.comment_list);
	}

	public static CommentListAdapter getAdapter(WeShopCommentListView view) {
		return view.adapter;
	}

	public static void setAdapter(WeShopCommentListView view, CommentListAdapter adapter) {
		view.adapter = adapter;
	}

	public static ArrayList getComments(WeShopCommentListView view) {
		return view.comments;
	}

	public static ItemProvider getItemProvider(WeShopCommentListView view) {
		return view;
	}

	public static CommentPage getCommentPage(WeShopCommentListView view) {
		return view.commentPage;
	}

	public static void setCommentPage(WeShopCommentListView view, CommentPage page) {
		view.commentPage = page;
	}

	public static int getCursor(WeShopCommentListView view) {
		return view.cursor;
	}

	public static void setCursor(WeShopCommentListView view, int cursor) {
		view.cursor = cursor;
	}

	public static int getPageCount(WeShopCommentListView view) {
		return view.pageCount;
	}

	public static void setPageCount(WeShopCommentListView view, int count) {
		view.pageCount = count;
	}

	public static void setTotalCount(WeShopCommentListView view, int count) {
		view.totalCount = count;
	}

	public static void setLoading(WeShopCommentListView view, boolean loading) {
		view.loading = loading;
	}

	public static boolean isRefreshing(WeShopCommentListView view) {
		return view.refreshing;
	}

	/** Loads the first page again, in place of the comments shown. */
	public static void refresh(WeShopCommentListView view) {
		// All three flags are set before the thread starts, so a scroll in the meantime cannot
		// start an append of its own.
		view.refreshing = true;
		view.cursor = 1;
		view.loading = true;
		new Thread(new CommentLoadTask(view)).start();
	}

	/** Shows the page that was loaded last. */
	public static void refreshList(WeShopCommentListView view) {
		// Posted so the adapter is changed on the handler's thread, even when called from a
		// loading thread.
		view.handler.post(new CommentAppendTask(view));
	}

	public static void reloadAfterResult(WeShopCommentListView view) {
		// Only the cursor is reset here; loading and refreshing keep their values for
		// CommentRefreshTask2.
		view.cursor = 1;
		new Thread(new CommentRefreshTask2(view)).start();
	}

	public static ActionItem getActionItem(WeShopCommentListView view) {
		return view.actionItem;
	}

	public static String getBaseUrl(WeShopCommentListView view) {
		return view.baseUrl;
	}

	public static boolean isSelfOnly(WeShopCommentListView view) {
		return view.selfOnly;
	}

	public static void setSelfOnly(WeShopCommentListView view, boolean selfOnly) {
		view.selfOnly = selfOnly;
	}

	public static ImageView getSelfToggleIcon(WeShopCommentListView view) {
		return (ImageView) view.page.findViewById(R.id.comment_self);
	}

	public static EditText getCommentInput(WeShopCommentListView view) {
		return (EditText) view.page.findViewById(R.id.comment_input);
	}

	public static InputMethodManager getInputManager(WeShopCommentListView view) {
		// Looked up on every call rather than kept.
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopCommentListView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopCommentListView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopCommentListView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyUserId(WeShopCommentListView view) {
		return view.replyUserId;
	}

	public static void setReplyUserId(WeShopCommentListView view, long id) {
		view.replyUserId = id;
	}
}
