package cn.zhui.client3493016;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3493016.view.BaseMenuBar;
import cn.zhui.client3493016.view.CListFullView;
import cn.zhui.client3493016.view.CListGridImgTxtView;
import cn.zhui.client3493016.view.CListGridView;
import cn.zhui.client3493016.view.CListView;
import cn.zhui.client3493016.view.CShakeView;
import cn.zhui.client3493016.view.MListView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BaseActivityTouchListener;
import unnamed.Callback;
import unnamed.ImageLoader;
import unnamed.IndexedActivityClickListener;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ListItemLayout;
import unnamed.MenuBarClickListener;
import unnamed.OnActionCallback;
import unnamed.ProgressUpdateTask;
import unnamed.StopCallback;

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
	public Bitmap defaultAvatar;
	/** Told of the results of the screens that this one's view starts. */
	public ActivityResultListener resultListener;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int selectedIndex;
	private ListItemLayout layout;
	private LinearLayout tabs;
	private ProgressBar progressBar;
	/** The shown view's hooks: on resume, on pause, and the menu's refresh. */
	public Callback resumeCallback;
	public StopCallback pauseCallback;
	public OnActionCallback reloadCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_loading);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		layout = new ListItemLayout(this, this);
		setContentView(layout);
		progressBar = (ProgressBar) findViewById(R.id.base_progress);
		tabs = (LinearLayout) findViewById(R.id.base_tabs);
		layout.contentView.setOnTouchListener(new BaseActivityTouchListener(this));
		BaseMenuBar menuBar = (BaseMenuBar) findViewById(R.id.base_menu);
		findViewById(R.id.base_menu_button).setOnClickListener(new MenuBarClickListener(menuBar));
		if (main.config != null)
			menuBar.setItems(this, main.config.menu, getString(R.string.app_name), new Callback() {
				public void call() {
					if (reloadCallback != null)
						reloadCallback.onReloadRequested();
					else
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
		if (pauseCallback != null)
			pauseCallback.stop();
		resumeCallback = null;
		pauseCallback = null;
		reloadCallback = null;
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
		case 801:
		case 802:
			return new CListView(this).bind(this, item, (ListInfo) getIntent().getSerializableExtra("ListInfo"));
		case 803:
			return new CListGridView(this).bind(this, item);
		case 804:
			return new CListGridImgTxtView(this).bind(this, item);
		case 805:
			return new CListFullView(this).bind(this, item);
		case 806:
			return new MListView(this).bind(this, item);
		case 807:
			return new CShakeView(this).bind(this, item);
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
	protected void onResume() {
		super.onResume();
		if (resumeCallback != null)
			resumeCallback.call();
	}

	@Override
	protected void onPause() {
		super.onPause();
		if (pauseCallback != null)
			pauseCallback.stop();
	}

	/** A view's page has come in: the progress bar is done. */
	public void onDataLoaded(Object result) {
		setProgressVisible(this, false);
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
}
