/*
 * Keeps the ReceiverResult and a loading dialog for ReceiverAddressAdapter, which reads them
 * through the static getters. setReceiverInfo adds a full-size list built by that adapter and sets
 * a result listener on the activity. When request code 60234 returns with result code 10001 or
 * 10003, the listener empties the activity's content layout and runs ActionLaunchTask into a fresh
 * container, so the whole screen is built again.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.component.LayoutRelative;
import unnamed.ActionLaunchTask;
import unnamed.ActivityResultListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;
import unnamed.ReceiverResult;

/** The user's receiver addresses, the default one marked: a name picks it, a phone opens it. */
public class WeShopReceiverAddressMgtView extends LinearLayout {
	private ReceiverResult addressList;
	private LoadingDialog progressDialog;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
		// Created at construction, so the dialog exists before any row can ask for it.
		progressDialog = LoadingDialog.create(context);
	}

	public void setReceiverInfo(final BaseActivity activity, ReceiverResult result) {
		addressList = result;
		// Each call adds one more list to this layout.
		ListView list = new ListView(activity);
		list.setAdapter(new ReceiverAddressAdapter(this, activity));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// An address changed or made the default from here: the list is loaded anew in this one's place.
		activity.resultListener = new ActivityResultListener() {
			public void onActivityResult(int requestCode, int resultCode, Intent data) {
				if (requestCode == 60234 && (resultCode == 10001 || resultCode == 10003)) {
					LayoutRelative container = new LayoutRelative(activity);
					// Removing all views also drops this view and its list; the new container
					// takes their place.
					activity.contentLayout.removeAllViews();
					activity.contentLayout.addView(container);
					// The task is given the activity, the container and match-parent layout
					// params.
					new ActionLaunchTask(activity, null, -1, null, container,
							new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)).execute();
				}
			}
		};
	}

	public static ReceiverResult getAddressList(WeShopReceiverAddressMgtView view) {
		return view.addressList;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressMgtView view) {
		return view.progressDialog;
	}
}
