/*
 * Reads the level and the regions picked so far from the intent, and lists the choices with
 * CityListAdapter. A CitySelectActivityResultListener set on the activity handles what deeper
 * levels return. If the intent carries a CityListInfo, its cities show at once. Otherwise the
 * loading dialog shows while a background thread fetches level 1 through ImageUrls.getCityList and
 * posts the adapter back to the thread that built the view.
 */
package cn.zhui.client3493016.view;

import android.os.Handler;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import unnamed.CityListAdapter;
import unnamed.CityListInfo;
import unnamed.CitySelectActivityResultListener;
import unnamed.ImageUrls;
import unnamed.LoadingDialog;

/**
 * One level of the region picker: the regions picked so far in its first rows, then the regions
 * under the last of them. Opened without a list, it loads the provinces itself.
 */
public class WeShopSelectCityView extends LinearLayout {
	private final BaseActivity activity;
	private final int level;
	private final ArrayList preCities;
	private final LoadingDialog loadingDialog;
	private final ListView listView;

	public WeShopSelectCityView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// A missing "level" extra reads as 0.
		level = activity.getIntent().getIntExtra("level", 0);
		ArrayList picked = activity.getIntent().getParcelableArrayListExtra("preCity");
		// A missing "preCity" extra becomes an empty list, so getPreCities never returns null.
		preCities = picked == null ? new ArrayList() : picked;
		loadingDialog = LoadingDialog.create(activity);
		listView = new ListView(activity);
		addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		activity.resultListener = new CitySelectActivityResultListener(this);
		CityListInfo info = (CityListInfo) activity.getIntent().getSerializableExtra("cityListInfo");
		if (info != null) {
			listView.setAdapter(new CityListAdapter(this, activity, info.cities));
			// Returning here skips the loading dialog and the network fetch.
			return;
		}
		loadingDialog.show();
		// Created in the constructor, so the posted adapter is set on the thread that built the
		// list.
		final Handler handler = new Handler();
		new Thread(new Runnable() {
			public void run() {
				try {
					final CityListInfo provinces = ImageUrls.getCityList(activity, 1);
					handler.post(new Runnable() {
						public void run() {
							listView.setAdapter(new CityListAdapter(WeShopSelectCityView.this, activity, provinces.cities));
						}
					});
				} catch (Exception e) {
					// After a failure the stack trace is printed and the list stays without an
					// adapter.
					e.printStackTrace();
				}
				// Dismissed after both success and failure, because this line follows the try
				// block.
				loadingDialog.dismiss();
			}
		}).start();
	}

	public static BaseActivity getActivity(WeShopSelectCityView view) {
		return view.activity;
	}

	public static int getLevel(WeShopSelectCityView view) {
		return view.level;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView view) {
		return view.loadingDialog;
	}

	public static ArrayList getPreCities(WeShopSelectCityView view) {
		return view.preCities;
	}
}
