/*
 * Stacks a refresh button above a list that fills the rest of the height. setData keeps the
 * activity and the action item, then binds a ShopHomeAdapter over rows of two products each.
 * refresh fetches the shop page on a new thread, using the server URL, the action item's
 * parameters and the common parameters. On success it posts the new rows to the adapter on the
 * handler's thread. The button posts a ShopHomeRefreshTask; refresh and getContentWidth read
 * fields that setData sets, so setData must run first.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpUtil;
import unnamed.ProductItem;
import unnamed.ShopHomeAdapter;
import unnamed.ShopHomeRefreshTask;
import unnamed.ShopHomeResult;
import unnamed.ShopHomeRow;

/** A shop's home page: its products two to a row, and a button that loads it again. */
public class WeShopShopHomeView extends LinearLayout {
	private final Handler uiHandler = new Handler();
	private final ListView listView;
	private BaseActivity activity;
	private ActionItem actionItem;
	private ShopHomeAdapter adapter;

	public WeShopShopHomeView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		Button refreshButton = new Button(context);
		refreshButton.setText(R.string.menu_refresh);
		refreshButton.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				// The click only queues ShopHomeRefreshTask on the handler; the task does the work
				// later.
				uiHandler.post(new ShopHomeRefreshTask(WeShopShopHomeView.this));
			}
		});
		addView(refreshButton, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		listView = new ListView(context);
		// A height of 0 with weight 1 gives the list all the height below the button.
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
	}

	public void setData(BaseActivity activity, ActionItem actionItem, ShopHomeResult result) {
		this.activity = activity;
		this.actionItem = actionItem;
		adapter = new ShopHomeAdapter(this, activity, rows(result));
		listView.setAdapter(adapter);
	}

	private ArrayList rows(ShopHomeResult result) {
		ArrayList rows = new ArrayList();
		// Steps through the products two at a time. Five products give the rows (0,1), (2,3) and
		// (4), and the last row's right item stays null; no products give no rows.
		for (int i = 0; i < result.products.size(); i += 2) {
			ShopHomeRow row = new ShopHomeRow(this);
			row.leftItem = (ProductItem) result.products.get(i);
			if (i + 1 < result.products.size())
				row.rightItem = (ProductItem) result.products.get(i + 1);
			rows.add(row);
		}
		return rows;
	}

	public static int getContentWidth(WeShopShopHomeView view) {
		// The full screen width from the activity, not the measured width of this view.
		return view.activity.screenWidth;
	}

	/** Loads the page again and shows its products; a failed load keeps what is shown. */
	public static void refresh(final WeShopShopHomeView view) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// The path is joined to the action item's parameters and the common
					// parameters; HttpUtil.request's reply is parsed by ShopHomeResult.
					final ShopHomeResult result = new ShopHomeResult(HttpUtil.request(view.activity, AppConfig.getServerUrl(view.activity, "")
							+ "/weshop/shop/wsindex." + AppConfig.pageSuffix + "?" + view.actionItem.actionParam
							+ AppConfig.getCommonParams(view.activity), 0, false, true));
					// A reply whose status is not success posts nothing, so the old rows stay.
					if (result.status.success)
						view.uiHandler.post(new Runnable() {
							public void run() {
								// Rows are rebuilt inside the posted task, and the adapter is told
								// to redraw once its items are replaced.
								view.adapter.setItems(view.rows(result));
								view.adapter.notifyDataSetChanged();
							}
						});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
