/*
 * Loads one post and shows it with its reposts and comments. The constructor inflates the layout,
 * gives the activity a reload callback and a resume callback, and calls loadPage, which shows the
 * progress dialog and starts the loader on a new thread. showPage parses the answer as JSON and
 * posts a DetailBinder to the view's handler. The static getters and setters expose the fields and
 * views to the other classes. Loading more points actionItem at moreAction and reruns the same
 * loader. showResultMessage ends a failed load and offers a retry through loadPage.
 */
package cn.zhui.client3493016.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ContentShowInfo;
import unnamed.DescriptionPart;
import unnamed.DetailBinder;
import unnamed.DetailResponse;
import unnamed.HtmlLoadRunnable;
import unnamed.LoadingDialog;
import unnamed.WeiboDetailAdapter;
import unnamed.WeiboDetailLoadCallback;
import unnamed.WeiboDetailRefreshCallback;

import org.json.JSONObject;

import java.util.ArrayList;

/** A post: its author, text, image or the post it forwards, its counts, and its reposts and comments in two tabs. */
public class WeiboDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * The request for the next page of the list, set through setMoreAction; loadMoreTask copies it
	 * into actionItem.
	 */
	private ActionItem moreAction;
	private ContentShowInfo pageResult;
	/**
	 * Both adapters are cleared by showPage before each new answer is bound.
	 */
	private WeiboDetailAdapter commentAdapter;
	private WeiboDetailAdapter repostAdapter;
	/** 1: reposts, 2: comments. */
	private byte tabMode = 1;
	/**
	 * Read and written from outside through isLoading and setLoading; showResultMessage clears it
	 * after a failed load.
	 */
	private boolean loading;
	/**
	 * Created on the thread that builds the view, so runnables posted to it from other threads run
	 * on that thread.
	 */
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	/**
	 * loadPage runs it on a new thread; loadMoreTask runs it directly on whatever thread runs the
	 * task.
	 */
	private final Runnable loader = new HtmlLoadRunnable(this);
	/**
	 * After this runs, actionItem keeps moreAction, so later runs of the loader, including a
	 * retry, start from that value.
	 */
	private final Runnable loadMoreTask = new Runnable() {
		public void run() {
			actionItem = moreAction;
			loader.run();
		}
	};

	public WeiboDetailPageView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		// The layout is inflated before anything loads, so the views that the finders look up
		// exist by the time a result is bound.
		inflate(activity, R.layout.weibo_detail, this);
		activity.reloadCallback = new WeiboDetailLoadCallback(this);
		activity.resumeCallback = new WeiboDetailRefreshCallback(this);
		// The dialog must exist before loadPage, which shows it at once.
		progressDialog = LoadingDialog.create(activity);
		loadPage(this, activity);
	}

	/** Sizes a list inside the scrolling page to all its rows. */
	public void setListViewHeightBasedOnChildren(ListView listView) {
		ListAdapter adapter = listView.getAdapter();
		int height = 0;
		// Each row is built fresh, with no recycled view, and measured at most the screen width
		// wide and with no height limit, so the sum is the full height of all the rows.
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, listView);
			row.measure(MeasureSpec.makeMeasureSpec(getResources().getDisplayMetrics().widthPixels, MeasureSpec.AT_MOST),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			height += row.getMeasuredHeight();
		}
		ViewGroup.LayoutParams params = listView.getLayoutParams();
		// One divider goes between each pair of rows. For example, three rows of 50 px with a 2 px
		// divider give 150 + 2 × 2 = 154.
		params.height = height + listView.getDividerHeight() * (adapter.getCount() - 1);
		listView.setLayoutParams(params);
	}

	/** Tells why the post could not be loaded, with a retry. */
	public void showResultMessage(Activity activity, ActionResult result) {
		// The load is over, so loading is cleared and the progress dialog closed before the alert
		// appears.
		loading = false;
		progressDialog.dismiss();
		new AlertDialog.Builder(activity).setTitle(R.string.alertDialog).setMessage(result.message)
				.setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						// A retry reloads with the current actionItem, which after a load-more is
						// moreAction.
						loadPage(WeiboDetailPageView.this, WeiboDetailPageView.this.activity);
					}
				}).setNegativeButton(R.string.Cancel, null).show();
	}

	public static void loadPage(WeiboDetailPageView view, BaseActivity activity) {
		// The dialog is shown on the caller's thread before the background thread starts.
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/** Reads the post from the loaded page and binds it on the main thread. */
	public static void showPage(WeiboDetailPageView view, BaseActivity activity, String html) throws Exception {
		// Text that is not a JSON object throws here, before the adapters are touched or anything
		// is posted.
		DetailResponse detail = new DetailResponse(new JSONObject(html));
		view.commentAdapter = null;
		view.repostAdapter = null;
		// Binding is posted to the handler so it runs on the thread that created the view,
		// whatever thread calls this method.
		view.handler.post(new DetailBinder(view, detail, activity));
	}

	public static void showContent(WeiboDetailPageView view, ArrayList parts, TextView textView) {
		// Joins the text of every part in order with no separator; an empty list leaves the text
		// view empty.
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < parts.size(); i++)
			text.append(((DescriptionPart) parts.get(i)).text);
		textView.setText(text);
	}

	public static ActionItem getActionItem(WeiboDetailPageView view) {
		return view.actionItem;
	}

	public static BaseActivity getActivity(WeiboDetailPageView view) {
		return view.activity;
	}

	/**
	 * Each finder looks the view up again in the inflated layout on every call.
	 */
	public static ImageView getAvatarView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_avatar);
	}

	public static TextView getNickView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_nick);
	}

	public static TextView getContentView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_content);
	}

	public static ImageView getImageView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_image);
	}

	public static View getForwardLayout(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_forward);
	}

	public static TextView getForwardNickView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_forward_nick);
	}

	public static TextView getForwardContentView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_forward_content);
	}

	public static ImageView getForwardImageView(WeiboDetailPageView view) {
		return (ImageView) view.findViewById(R.id.weibo_forward_image);
	}

	public static TextView getForwardRepostCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_forward_reposts);
	}

	public static TextView getForwardCommentCountView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_forward_comments);
	}

	public static TextView getSourceView(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_source);
	}

	public static TextView getCommentTab(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_comment_tab);
	}

	public static TextView getRepostTab(WeiboDetailPageView view) {
		return (TextView) view.findViewById(R.id.weibo_repost_tab);
	}

	public static View getCommentButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_comment_button);
	}

	public static View getRepostButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_repost_button);
	}

	public static View getShareButton(WeiboDetailPageView view) {
		return view.findViewById(R.id.weibo_share_button);
	}

	public static ListView getListView(WeiboDetailPageView view) {
		return (ListView) view.findViewById(R.id.weibo_list);
	}

	public static WeiboDetailAdapter getCommentAdapter(WeiboDetailPageView view) {
		return view.commentAdapter;
	}

	public static void setCommentAdapter(WeiboDetailPageView view, WeiboDetailAdapter adapter) {
		view.commentAdapter = adapter;
	}

	public static WeiboDetailAdapter getRepostAdapter(WeiboDetailPageView view) {
		return view.repostAdapter;
	}

	public static void setRepostAdapter(WeiboDetailPageView view, WeiboDetailAdapter adapter) {
		view.repostAdapter = adapter;
	}

	public static void setMoreAction(WeiboDetailPageView view, ActionItem action) {
		view.moreAction = action;
	}

	public static byte getTabMode(WeiboDetailPageView view) {
		return view.tabMode;
	}

	public static void setTabMode(WeiboDetailPageView view, byte mode) {
		view.tabMode = mode;
	}

	public static Handler getHandler(WeiboDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getProgressDialog(WeiboDetailPageView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadMoreTask(WeiboDetailPageView view) {
		return view.loadMoreTask;
	}

	public static ContentShowInfo getPageResult(WeiboDetailPageView view) {
		return view.pageResult;
	}

	public static void setPageResult(WeiboDetailPageView view, ContentShowInfo result) {
		view.pageResult = result;
	}

	public static boolean isLoading(WeiboDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(WeiboDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
