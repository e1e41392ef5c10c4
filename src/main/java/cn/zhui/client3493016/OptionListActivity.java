/*
 * Shows the options list. OptionListLayout builds the screen with the activity as context and
 * owner. initAdapter fills listView, so listView must already be set when initAdapter is called.
 * The "HideAccount" and "isFromUserInfo" extras are read into public flags before the layout is
 * created, so the layout can read them.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.LoadingDialog;
import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListLayout;

/**
 * The options: notification settings, logout (left out when the account is hidden, the icons after
 * it keeping their own) and the update check.
 */
public class OptionListActivity extends Activity {
	public ListView listView;
	public boolean useSpecialIcons;
	public boolean fromUserInfo;
	/**
	 * Created when the field is initialised, on the main thread where the activity is constructed.
	 */
	public Handler handler = new Handler();
	private LoadingDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Holds the "HideAccount" extra, false when it is absent; when true, initAdapter leaves
		// out the logout row.
		useSpecialIcons = getIntent().getBooleanExtra("HideAccount", false);
		fromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		progressDialog = LoadingDialog.create(this);
		setContentView(new OptionListLayout(this, this));
	}

	public static void initAdapter(OptionListActivity activity) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(activity, activity.getString(R.string.option_notify), 1));
		// The numbers stay fixed, so without logout the list holds rows 1 and 3, not 1 and 2.
		if (!activity.useSpecialIcons)
			items.add(new OptionItem(activity, activity.getString(R.string.option_logout), 2));
		items.add(new OptionItem(activity, activity.getString(R.string.option_update), 3));
		activity.listView.setAdapter(new OptionListAdapter(activity, activity, items));
	}

	public static LoadingDialog getProgressDialog(OptionListActivity activity) {
		return activity.progressDialog;
	}
}
