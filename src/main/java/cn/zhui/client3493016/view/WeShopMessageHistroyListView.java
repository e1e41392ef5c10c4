/*
 * Builds its views in code: a list above a message input, with a hidden white goods panel layered
 * over them in the same frame. The constructor starts the first page load on a new thread. The
 * load task, scroll listener, key listener and input all receive this view and work through its
 * static accessors. A result is stored with setHistoryResult and then handled by onHistoryLoaded,
 * which posts the row merge to the UI handler. The loading flag marks a load in progress:
 * startLoading sets it and advances pageIndex, and setLoading is the only shown way to clear it.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.Conversation;
import unnamed.DismissClickListener2;
import unnamed.HistoryKeyListener;
import unnamed.HistoryScrollListener;
import unnamed.HistoryUpdater;
import unnamed.LoadHistoryTask;
import unnamed.MessageHistoryAdapter;
import unnamed.MessageInput;
import unnamed.MessagePage;
import unnamed.ResultOkCallback;

/**
 * One conversation: its messages, 10 a page, newest at the bottom; older pages load at the top.
 * Goods that a message names open in a panel that slides down.
 */
public class WeShopMessageHistroyListView extends FrameLayout {
	public MessageHistoryAdapter adapter;
	private final BaseActivity activity;
	private final Conversation conversation;
	private final Handler handler = new Handler();
	private final ArrayList messages = new ArrayList();
	/**
	 * Created once with this view, so every load, the first one in the constructor included, runs
	 * this same Runnable.
	 */
	private final Runnable loadTask = new LoadHistoryTask(this);
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private final ListView listView;
	private final MessageInput input;
	private final LinearLayout goodsPanel;
	private final ImageView goodsImageView;
	private final TextView goodsNameView;
	private final TextView goodsPriceView;
	private final ImageView arrowView;
	private final Button closeButton;
	private MessagePage historyResult;
	private ArrayList goodsList;
	/**
	 * Both times start as empty strings rather than null, so they can be read before any page
	 * arrives.
	 */
	private String lastTime = "";
	private String latestTime = "";
	/**
	 * Starts at 1. Each call to increasePage or startLoading moves it on by one, for example from
	 * 1 to 2.
	 */
	private int pageIndex = 1;
	private int pageCount;
	private int recordCount;
	private boolean loading;

	public WeShopMessageHistroyListView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		conversation = new Conversation(item.sourceId);
		LinearLayout content = new LinearLayout(activity);
		content.setOrientation(LinearLayout.VERTICAL);
		listView = new ListView(activity);
		// Height 0 with weight 1 gives the list whatever the input leaves.
		content.addView(listView, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		input = new MessageInput(activity, this);
		content.addView(input);
		// Added before the goods panel, so the panel draws on top of the list when it is shown.
		addView(content);
		goodsPanel = new LinearLayout(activity);
		goodsPanel.setOrientation(LinearLayout.VERTICAL);
		goodsPanel.setGravity(Gravity.CENTER_HORIZONTAL);
		goodsPanel.setBackgroundColor(Color.WHITE);
		// GONE, so the panel neither shows nor takes part in layout until it is opened.
		goodsPanel.setVisibility(GONE);
		goodsImageView = new ImageView(activity);
		// The image starts at 0 by 0 and takes no space until its layout params change.
		goodsPanel.addView(goodsImageView, new LinearLayout.LayoutParams(0, 0));
		goodsNameView = new TextView(activity);
		goodsPanel.addView(goodsNameView);
		goodsPriceView = new TextView(activity);
		goodsPriceView.setTextColor(Color.rgb(216, 67, 21));
		goodsPanel.addView(goodsPriceView);
		arrowView = new ImageView(activity);
		arrowView.setImageResource(R.drawable.image_loading);
		goodsPanel.addView(arrowView);
		closeButton = new Button(activity);
		closeButton.setText(R.string.notice_close);
		goodsPanel.addView(closeButton);
		// The frame stacks the panel over the top of the content, full width and as tall as its
		// children.
		addView(goodsPanel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView.setOnScrollListener(new HistoryScrollListener(this));
		// Replaces the activity's key listener with one bound to this view.
		activity.keyListener = new HistoryKeyListener(this);
		// Set before the thread starts, so isLoading is already true while the first load runs.
		loading = true;
		new Thread(loadTask).start();
	}

	public static BaseActivity getBaseActivity(WeShopMessageHistroyListView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopMessageHistroyListView v) {
		return v.handler;
	}

	public static Conversation getConversation(WeShopMessageHistroyListView v) {
		return v.conversation;
	}

	public static ArrayList getMessages(WeShopMessageHistroyListView v) {
		return v.messages;
	}

	public static ListView getListView(WeShopMessageHistroyListView v) {
		return v.listView;
	}

	public static MessageInput getInput(WeShopMessageHistroyListView v) {
		return v.input;
	}

	public static Runnable getLoadTask(WeShopMessageHistroyListView v) {
		return v.loadTask;
	}

	public static MessagePage getHistoryResult(WeShopMessageHistroyListView v) {
		return v.historyResult;
	}

	public static void setHistoryResult(WeShopMessageHistroyListView v, MessagePage result) {
		v.historyResult = result;
	}

	/** A page came: its goods are kept, the list hears that the conversation was read, and the rows merge on the UI thread. */
	public static void onHistoryLoaded(WeShopMessageHistroyListView v) {
		// Each page's goods replace the stored list rather than merging with it, so only the
		// latest page's goods are kept.
		v.goodsList = v.historyResult.goods;
		// The callback runs on whichever thread calls this method. Only the row merge is posted to
		// the UI handler.
		new ResultOkCallback(v).onConfirm();
		v.handler.post(new HistoryUpdater(v));
	}

	public static int getPageIndex(WeShopMessageHistroyListView v) {
		return v.pageIndex;
	}

	public static void increasePage(WeShopMessageHistroyListView v) {
		v.pageIndex++;
	}

	public static int getPageCount(WeShopMessageHistroyListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopMessageHistroyListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static void setRecordCount(WeShopMessageHistroyListView v, int recordCount) {
		v.recordCount = recordCount;
	}

	public static boolean isLoading(WeShopMessageHistroyListView v) {
		return v.loading;
	}

	public static void setLoading(WeShopMessageHistroyListView v, boolean loading) {
		v.loading = loading;
	}

	/** Starts loading the next older page. */
	public static void startLoading(WeShopMessageHistroyListView v) {
		// The flag and the page change together; nothing here starts the load thread.
		v.loading = true;
		v.pageIndex++;
	}

	public static SimpleDateFormat getDateFormat(WeShopMessageHistroyListView v) {
		return v.dateFormat;
	}

	public static String getLastTime(WeShopMessageHistroyListView v) {
		return v.lastTime;
	}

	public static void setLastTime(WeShopMessageHistroyListView v, String time) {
		v.lastTime = time;
	}

	public static String getLatestTime(WeShopMessageHistroyListView v) {
		return v.latestTime;
	}

	public static void setLatestTime(WeShopMessageHistroyListView v, String time) {
		v.latestTime = time;
	}

	public static ArrayList getGoodsList(WeShopMessageHistroyListView v) {
		return v.goodsList;
	}

	public static View getGoodsPanel(WeShopMessageHistroyListView v) {
		return v.goodsPanel;
	}

	public static ImageView getGoodsImageView(WeShopMessageHistroyListView v) {
		return v.goodsImageView;
	}

	public static TextView getGoodsNameView(WeShopMessageHistroyListView v) {
		return v.goodsNameView;
	}

	public static TextView getGoodsPriceView(WeShopMessageHistroyListView v) {
		return v.goodsPriceView;
	}

	public static ImageView getArrowView(WeShopMessageHistroyListView v) {
		return v.arrowView;
	}

	public static Button getCloseButton(WeShopMessageHistroyListView v) {
		return v.closeButton;
	}

	public static void showError(WeShopMessageHistroyListView v, BaseActivity activity, String message) {
		// The dialog belongs to the activity passed in, and its confirm button's listener is bound
		// to this view.
		new AlertDialog.Builder(activity).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new DismissClickListener2(v)).show();
	}
}
