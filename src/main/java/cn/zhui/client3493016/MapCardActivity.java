/*
 * Shows one map item, passed as the serialized extra "mapitem", under a centered header.
 * MapCardLayout builds the card and is handed the activity, and the static bind methods store that
 * layout's views in the activity's fields. loadCard posts a MapCardUpdateTask that can reach the
 * item and those views through the static getters. Views must be bound before the task runs, or
 * the getters return null. ImageLoader and the placeholder bitmap are there for the card's image.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.ImageLoader;
import unnamed.MapCardLayout;
import unnamed.MapCardUpdateTask;
import unnamed.MapItem;

/** The card of a place on the map: its image, title, address, hours and phone. */
public class MapCardActivity extends Activity {
	public ImageLoader imageLoader;
	public ImageView imageView;
	private MapItem cardData;
	private TextView header;
	private TextView titleView;
	private TextView addressView;
	private TextView hoursView;
	private TextView phoneView;
	private RelativeLayout callButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		imageLoader = new ImageLoader(this);
		// getSerializableExtra gives null when the extra is missing, and getCardData then returns
		// null.
		cardData = (MapItem) getIntent().getSerializableExtra("mapitem");
		LinearLayout page = new LinearLayout(this);
		page.setOrientation(LinearLayout.VERTICAL);
		header = new TextView(this);
		header.setGravity(Gravity.CENTER);
		// Padding is in pixels: 24 above and 24 below the header text.
		header.setPadding(0, 24, 0, 24);
		header.setTextSize(18);
		page.addView(header);
		page.addView(new MapCardLayout(this, this));
		setContentView(page);
	}

	public void setHeader(String title, String subtitle) {
		header.setText(title);
	}

	public static void bindImageView(MapCardActivity activity, ImageView view) {
		activity.imageView = view;
	}

	public static void bindTitleView(MapCardActivity activity, TextView view) {
		activity.titleView = view;
	}

	public static void bindAddressView(MapCardActivity activity, TextView view) {
		activity.addressView = view;
	}

	public static void bindHoursView(MapCardActivity activity, TextView view) {
		activity.hoursView = view;
	}

	public static void bindPhoneView(MapCardActivity activity, TextView view) {
		activity.phoneView = view;
	}

	public static void bindCallContainer(MapCardActivity activity, RelativeLayout view) {
		activity.callButton = view;
	}

	public static void loadCard(MapCardActivity activity) {
		// new Handler() uses the calling thread's looper, so loadCard must be called on the main
		// thread. The task runs on a later pass of that loop, after the current work, such as
		// building the layout, has returned.
		new Handler().post(new MapCardUpdateTask(activity));
	}

	public static MapItem getCardData(MapCardActivity activity) {
		return activity.cardData;
	}

	public static TextView getTitleView(MapCardActivity activity) {
		return activity.titleView;
	}

	public static TextView getAddressView(MapCardActivity activity) {
		return activity.addressView;
	}

	public static TextView getHoursView(MapCardActivity activity) {
		return activity.hoursView;
	}

	public static TextView getPhoneView(MapCardActivity activity) {
		return activity.phoneView;
	}

	public static RelativeLayout getCallButton(MapCardActivity activity) {
		return activity.callButton;
	}

	public static Bitmap getPlaceholder(MapCardActivity activity) {
		// Decodes a new bitmap from the resource on every call; nothing is cached here.
		return BitmapFactory.decodeResource(activity.getResources(), R.drawable.image_loading);
	}
}
