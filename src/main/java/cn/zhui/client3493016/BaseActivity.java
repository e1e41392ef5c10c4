package cn.zhui.client3493016;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3493016.view.BaseMenuBar;
import cn.zhui.client3493016.view.InnerWebView;
import cn.zhui.client3493016.view.TouchLayout;
import cn.zhui.client3493016.view.WeShopLoginView;
import cn.zhui.client3493016.view.WeShopDetailPageView;
import cn.zhui.client3493016.view.WeShopCommentListView;
import cn.zhui.client3493016.view.WeShopEvaluationView;
import cn.zhui.client3493016.view.WeShopAlbumView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AlbumInfo;
import unnamed.BaseActivityTouchListener;
import unnamed.Callback;
import unnamed.Cancellable;
import unnamed.ImageLoader;
import unnamed.IndexedActivityClickListener;
import unnamed.InnerItem;
import unnamed.ListItemLayout;
import unnamed.MenuBarClickListener;
import unnamed.ProgressUpdateTask;
import unnamed.TouchListener;

import java.util.ArrayList;

/**
 * Hosts the screen of an action: its title, the tabs of the group it came from, a progress bar
 * and the slide menu.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader;
	/** Shown in an image's place until it loads. */
	public Bitmap defaultImage;
	public int screenWidth;
	public int screenHeight;
	/** Told of the results of the screens that this one's view starts. */
	public ActivityResultListener resultListener;
	/** Told of every touch on the screen before its views are. */
	public TouchListener touchListener;
	/** Run when the user comes back to this screen from another. */
	public Callback refreshCallback;
	/** Stops the view's background work when the screen closes. */
	public Cancellable cancellable;
	public PopupWindow popupWindow;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int selectedIndex;
	private ListItemLayout layout;
	private LinearLayout tabs;
	private ProgressBar progressBar;
	/** The content that opens the slide menu on a swipe to the right while it is touchable. */
	public TouchLayout touchLayout;
	/** Holds the view of the action; a view may put another in its place. */
	public FrameLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_loading);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		popupWindow = new PopupWindow(this);
		layout = new ListItemLayout(this, this);
		setContentView(layout);
		progressBar = (ProgressBar) findViewById(R.id.base_progress);
		tabs = (LinearLayout) findViewById(R.id.base_tabs);
		layout.contentView.setOnTouchListener(new BaseActivityTouchListener(this));
		contentLayout = (FrameLayout) layout.contentView;
		BaseMenuBar menuBar = (BaseMenuBar) findViewById(R.id.base_menu);
		findViewById(R.id.base_menu_button).setOnClickListener(new MenuBarClickListener(menuBar));
		if (main.config != null)
			menuBar.setItems(this, main.config.menu, getString(R.string.app_name), new Callback() {
				public void call() {
					selectItem(selectedIndex, true);
				}
			});
		if (innerItem != null && innerItem.showTabs) {
			tabs.setVisibility(View.VISIBLE);
			for (int i = 0; i < innerItem.group.actions.size(); i++) {
				TextView tab = new TextView(this);
				tab.setText(((ActionItem) innerItem.group.actions.get(i)).title);
				tab.setGravity(Gravity.CENTER);
				tab.setPadding(0, 16, 0, 16);
				tab.setOnClickListener(new IndexedActivityClickListener(this, i));
				tabs.addView(tab, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
			}
		}
		selectItem(0, true);
	}

	/** Shows the index-th action of the group (or the action itself without tabs), loading it when asked. */
	public void selectItem(int index, boolean load) {
		selectedIndex = index;
		if (tabs.getChildCount() > 0) {
			actionItem = (ActionItem) innerItem.group.actions.get(index);
			for (int i = 0; i < tabs.getChildCount(); i++)
				((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.rgb(216, 67, 21) : Color.DKGRAY);
		}
		layout.titleText.setText(actionItem.title);
		FrameLayout content = (FrameLayout) layout.contentView;
		content.removeAllViews();
		View view = createView(actionItem);
		if (view != null)
			content.addView(view);
		if (load)
			new ProgressUpdateTask(this).execute(100, 25);
	}

	/** The view that shows an action of the given type; a type that has none shows an empty page. */
	private View createView(ActionItem item) {
		switch (item.type) {
		case 10:
			touchLayout = new TouchLayout(this, (BaseMenuBar) findViewById(R.id.base_menu));
			touchLayout.addView(new InnerWebView(this, item));
			return touchLayout;
		case 200102:
			return new WeShopLoginView(this);
		case 220:
			return new WeShopDetailPageView(this).load(item);
		case 200002:
			return new WeShopDetailPageView(this).showPictures((ArrayList) getIntent().getSerializableExtra("Pictures"));
		case 221:
		case 222:
			return new WeShopCommentListView(this).load(item);
		case 223:
			return new WeShopEvaluationView(this).load(item);
		case 200007:
			return new WeShopAlbumView(this).bind(this, (AlbumInfo) getIntent().getSerializableExtra("CoverInfo"),
					getIntent().getParcelableArrayListExtra("SelectedPics"));
		default:
			return null;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultListener != null)
			resultListener.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (touchListener != null)
			touchListener.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		if (refreshCallback != null)
			refreshCallback.call();
	}

	@Override
	protected void onDestroy() {
		if (cancellable != null)
			cancellable.cancel();
		super.onDestroy();
	}

	public void dismissPopups() {
		popupWindow.dismiss();
	}

	public void dismissKeyboard() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	public static void setProgressVisible(BaseActivity activity, boolean visible) {
		if (visible)
			activity.progressBar.setProgress(0);
		activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static void setProgress(BaseActivity activity, int step) {
		activity.progressBar.incrementProgressBy(step);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentActivity = this;
	}

	/** Shows the text as the title; a tap on it then runs the callback, if one is given. */
	public void setTitleText(String text, final Callback callback) {
		layout.titleText.setText(text);
		layout.titleText.setOnClickListener(callback == null ? null : new View.OnClickListener() {
			public void onClick(View view) {
				callback.call();
			}
		});
	}
}
