package cn.zhui.client3493016;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.zhui.client3493016.view.BaseMenuBar;
import cn.zhui.client3493016.view.WeShopMessageHistroyListView;
import cn.zhui.client3493016.view.WeShopMessageLastListView;
import cn.zhui.client3493016.view.WeShopPersonalCenterView;
import cn.zhui.client3493016.view.WeShopUserInfoView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.BaseActivityTouchListener;
import unnamed.Callback;
import unnamed.ImageLoader;
import unnamed.HomePageResult;
import unnamed.IndexedActivityClickListener;
import unnamed.InnerItem;
import unnamed.ListItemLayout;
import unnamed.MenuBarClickListener;
import unnamed.OnKeyListener;
import unnamed.ProgressUpdateTask;
import unnamed.UserInfoData;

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
	/** Told of the keys pressed while a view that asked for them shows. */
	public OnKeyListener keyListener;
	private ActionItem actionItem;
	private InnerItem innerItem;
	private int selectedIndex;
	private ListItemLayout layout;
	private LinearLayout tabs;
	private ProgressBar progressBar;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_loading);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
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
		case 231:
			WeShopUserInfoView userInfoView = new WeShopUserInfoView(this);
			userInfoView.a(this, (UserInfoData) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
			return userInfoView;
		case 233:
			WeShopPersonalCenterView personalCenter = new WeShopPersonalCenterView(this);
			personalCenter.bindData(this, item, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
			return personalCenter;
		case 250:
			return new WeShopMessageLastListView(this);
		case 251:
			return new WeShopMessageHistroyListView(this, item);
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
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyListener != null)
			keyListener.onKeyCode(keyCode);
		return super.onKeyDown(keyCode, event);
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
