/*
 * The constructor stacks a channel row, a tip text and a list that fills the remaining space,
 * shows a loading dialog, and fetches the parcels for the action's param on a background thread.
 * On success the first channel is opened by calling its click listener directly, the same path a
 * tap takes. On failure or an empty channel list the dialog is closed and an error shown.
 * bindChannels rebuilds the row and shows the dialog again, leaving it up until something
 * dismisses it. The date format and the year, month and day fields are only stored here and handed
 * out through accessors.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.DismissDialogListener3;
import unnamed.ImageUrls;
import unnamed.LoadingDialog;
import unnamed.LogisticAdapter;
import unnamed.LogisticItemClickListener;
import unnamed.LogisticResult;

/** An order's parcels as channels above, and the tracking steps of the chosen one, newest first. */
public class WeShopLogisticView extends LinearLayout {
	private final BaseActivity activity;
	private final Handler handler = new Handler();
	private final Dialog loadingDialog;
	private final LinearLayout channelLayout;
	private final TextView tipView;
	private final LogisticAdapter adapter;
	private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	private int year;
	private int month;
	private int day;

	public WeShopLogisticView(BaseActivity activity, ActionItem item) {
		super(activity);
		this.activity = activity;
		setOrientation(VERTICAL);
		channelLayout = new LinearLayout(activity);
		addView(channelLayout, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		tipView = new TextView(activity);
		tipView.setPadding(16, 8, 16, 8);
		addView(tipView);
		ListView listView = new ListView(activity);
		adapter = new LogisticAdapter(this, activity, new ArrayList());
		listView.setAdapter(adapter);
		// Height 0 with weight 1 lets the list take all the space left below the channel row and
		// the tip.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		loadingDialog = LoadingDialog.create(activity);
		loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				try {
					// Runs on the worker thread. result is read only inside the posted runnable,
					// on the UI thread.
					final LogisticResult result = ImageUrls.loadLogistic(activity, item.actionParam);
					handler.post(new Runnable() {
						public void run() {
							// A failed status and an empty channel list both end here, and both
							// show the status message.
							if (!result.status.success || result.data.channels.isEmpty()) {
								loadingDialog.dismiss();
								showError(WeShopLogisticView.this, activity, result.status.message);
							} else
								new LogisticItemClickListener(WeShopLogisticView.this, result.data.channels, (ActionItem) result.data.channels.get(0)).onClick(null);
						}
					});
				} catch (final Exception e) {
					loadingDialog.dismiss();
					handler.post(new Runnable() {
						public void run() {
							showError(WeShopLogisticView.this, activity, e.getMessage());
						}
					});
				}
			}
		}).start();
	}

	/** Shows the channels, the selected one marked, and waits for the chosen one's tracking. */
	public void bindChannels(List channels, LinearLayout layout) {
		// The row is cleared first, so calling this again after a new selection replaces the
		// channels instead of appending to them.
		layout.removeAllViews();
		for (int i = 0; i < channels.size(); i++) {
			ActionItem channel = (ActionItem) channels.get(i);
			TextView view = new TextView(activity);
			view.setText(channel.title);
			view.setGravity(Gravity.CENTER);
			view.setPadding(0, 20, 0, 20);
			// The selected channel gets white text on the first background; every other channel
			// gets the second color on the plain background.
			view.setTextColor(channel.selected ? Color.WHITE : 0xFF444649);
			view.setBackgroundResource(channel.selected ? R.drawable.bg_type_1_first : R.drawable.bg_type_1_n);
			view.setOnClickListener(new LogisticItemClickListener(this, channels, channel));
			// Width 0 with weight 1 splits the row evenly; three channels, for example, each take
			// a third.
			layout.addView(view, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		}
		loadingDialog.show();
	}

	public static BaseActivity getBaseActivity(WeShopLogisticView v) {
		return v.activity;
	}

	public static Dialog getLoadingDialog(WeShopLogisticView v) {
		return v.loadingDialog;
	}

	public static Handler getHandler(WeShopLogisticView v) {
		return v.handler;
	}

	public static LogisticAdapter getAdapter(WeShopLogisticView v) {
		return v.adapter;
	}

	public static LinearLayout getChannelLayout(WeShopLogisticView v) {
		return v.channelLayout;
	}

	public static SimpleDateFormat getDateFormat(WeShopLogisticView v) {
		return v.dateFormat;
	}

	public static int getYear(WeShopLogisticView v) {
		return v.year;
	}

	public static void setYear(WeShopLogisticView v, int year) {
		v.year = year;
	}

	public static int getMonth(WeShopLogisticView v) {
		return v.month;
	}

	public static void setMonth(WeShopLogisticView v, int month) {
		v.month = month;
	}

	public static int getDay(WeShopLogisticView v) {
		return v.day;
	}

	public static void setDay(WeShopLogisticView v, int day) {
		v.day = day;
	}

	public static TextView getTipView(WeShopLogisticView v) {
		return v.tipView;
	}

	public static void showError(WeShopLogisticView v, Context context, String message) {
		new AlertDialog.Builder(context).setTitle(R.string.alertDialog).setMessage(message)
				.setPositiveButton(R.string.dialog_confirm, new DismissDialogListener3(v)).show();
	}
}
