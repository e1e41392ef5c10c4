/*
 * Builds one screen around a single action. onCreate reads the ActionItem and the optional
 * InnerItem from the intent, lays out the ListItemLayout with its title, tab strip, progress bar
 * and menu bar, and then calls selectItem(0, true). selectItem swaps the content frame's view for
 * the one createView picks by the action's numeric type, and it starts the progress task. Views
 * plug into the screen through the public callback fields, which the lifecycle and menu methods
 * below call when they are set. selectItem clears the resume, pause, reload and menu fields on
 * every switch, so a view must set them again after it is created.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import java.util.ArrayList;

import cn.zhui.client3493016.view.ActionView;
import cn.zhui.client3493016.view.BaseMenuBar;
import cn.zhui.client3493016.view.CListFullView;
import cn.zhui.client3493016.view.CListGMapView;
import cn.zhui.client3493016.view.CListGridImgTxtView;
import cn.zhui.client3493016.view.CListGridView;
import cn.zhui.client3493016.view.CListMapView;
import cn.zhui.client3493016.view.CListView;
import cn.zhui.client3493016.view.CShakeView;
import cn.zhui.client3493016.view.ContentShowView;
import cn.zhui.client3493016.view.InnerWebView;
import cn.zhui.client3493016.view.MListView;
import cn.zhui.client3493016.view.ModulePageView;
import cn.zhui.client3493016.view.PersonDetailPageView;
import cn.zhui.client3493016.view.TouchLayout;
import cn.zhui.client3493016.view.WeShopAlbumView;
import cn.zhui.client3493016.view.WeShopAroundDetailView;
import cn.zhui.client3493016.view.WeShopAroundView;
import cn.zhui.client3493016.view.WeShopCartView;
import cn.zhui.client3493016.view.WeShopCommentListView;
import cn.zhui.client3493016.view.WeShopDetailPageView;
import cn.zhui.client3493016.view.WeShopEvaluationView;
import cn.zhui.client3493016.view.WeShopFinishView;
import cn.zhui.client3493016.view.WeShopFriendDynamicView;
import cn.zhui.client3493016.view.WeShopLoginView;
import cn.zhui.client3493016.view.WeShopLogisticView;
import cn.zhui.client3493016.view.WeShopMessageHistroyListView;
import cn.zhui.client3493016.view.WeShopMessageLastListView;
import cn.zhui.client3493016.view.WeShopMyOrderView;
import cn.zhui.client3493016.view.WeShopOrderCartView;
import cn.zhui.client3493016.view.WeShopOrderDetailPage;
import cn.zhui.client3493016.view.WeShopOrderSubmitView;
import cn.zhui.client3493016.view.WeShopPersonalCenterView;
import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;
import cn.zhui.client3493016.view.WeShopReceiverAddressDetailView;
import cn.zhui.client3493016.view.WeShopReceiverAddressMgtView;
import cn.zhui.client3493016.view.WeShopSelectCityView;
import cn.zhui.client3493016.view.WeShopShopHomeView;
import cn.zhui.client3493016.view.WeShopUserInfoView;
import cn.zhui.client3493016.view.WeiboDetailPageView;
import unnamed.ActionItem;
import unnamed.ActivityResultListener;
import unnamed.AlbumInfo;
import unnamed.BaseActivityTouchListener;
import unnamed.Callback;
import unnamed.Cancellable;
import unnamed.ContentMenuHolder;
import unnamed.ContentShowInfo;
import unnamed.FriendDynamicResult;
import unnamed.HomePageResult;
import unnamed.ImageLoader;
import unnamed.IndexedActivityClickListener;
import unnamed.InnerItem;
import unnamed.ListInfo;
import unnamed.ListItemLayout;
import unnamed.MapRestoreHandler;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.OnActionCallback;
import unnamed.OnKeyListener;
import unnamed.PageInfo;
import unnamed.ProgressUpdateTask;
import unnamed.ReceiverResult;
import unnamed.ShopDetail;
import unnamed.ShopHomeResult;
import unnamed.StateCallback;
import unnamed.StopCallback;
import unnamed.TouchListener;
import unnamed.UserInfoData;

/**
 * Hosts the screen of an action: its title, the tabs of the group it came from, a progress bar
 * and the slide menu.
 */
public class BaseActivity extends Activity {
	public ImageLoader imageLoader;
	/** Shown in an image's place until it loads. */
	public Bitmap defaultImage;
	/**
	 * Screen size in pixels, read only in onCreate.
	 */
	public int screenWidth;
	public int screenHeight;
	public Bitmap defaultAvatar;
	/** Told of the results of the screens that this one's view starts. */
	public ActivityResultListener resultListener;
	/** Told of every touch on the screen before its views are. */
	public TouchListener touchListener;
	/** Run when the user comes back to this screen from another. */
	public Callback refreshCallback;
	/** Stops the view's background work when the screen closes. */
	public Cancellable cancellable;
	/**
	 * One popup for the whole screen. It is created in onCreate and closed by dismissPopups.
	 */
	public PopupWindow popupWindow;
	/** Told when the screen saves its state. */
	public StateCallback stateCallback;
	/** Given the saved state when the screen is made again. */
	public MapRestoreHandler restoreHandler;
	/** The saved state that the screen was made again from, if any. */
	public Bundle restoredState;
	/** What the server told of the page that shows. */
	public PageInfo pageInfo;
	/** Told of the keys pressed while a view that asked for them shows. */
	public OnKeyListener keyListener;
	/**
	 * The action on show. When tabs exist, selectItem replaces it with the chosen tab's action.
	 */
	private ActionItem actionItem;
	/**
	 * The group the action came from, if any. Its actions list backs the tabs and is indexed by
	 * selectItem.
	 */
	private InnerItem innerItem;
	/**
	 * Index of the shown tab, kept so that the menu bar's reload entry can rebuild the same one.
	 */
	private int selectedIndex;
	private ListItemLayout layout;
	private LinearLayout tabs;
	private ProgressBar progressBar;
	/** The content that opens the slide menu on a swipe to the right while it is touchable. */
	public TouchLayout touchLayout;
	/** Run when the screen comes back to the front. */
	public Callback resumeCallback;
	/** Run by the options menu's refresh entry. */
	public OnActionCallback reloadCallback;
	/** Fills the options menu, for a view that has its own. */
	public ContentMenuHolder menuHolder;
	/** Run when the screen goes to the back. */
	public StopCallback pauseCallback;
	/** Holds the view of the action; a view may put another in its place. */
	public FrameLayout contentLayout;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Both extras are Serializable objects put in by the starting screen. InnerItem may be
		// absent, and then no tabs are built.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		imageLoader = new ImageLoader(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), R.drawable.image_loading);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		popupWindow = new PopupWindow(this);
		defaultAvatar = BitmapFactory.decodeResource(getResources(), R.drawable.default_avatar);
		// ListItemLayout supplies the views found by id below, so setContentView must run before
		// those findViewById calls.
		layout = new ListItemLayout(this, this);
		setContentView(layout);
		progressBar = (ProgressBar) findViewById(R.id.base_progress);
		tabs = (LinearLayout) findViewById(R.id.base_tabs);
		// The content frame is treated as a FrameLayout both here and in selectItem, which relies
		// on that cast.
		layout.contentView.setOnTouchListener(new BaseActivityTouchListener(this));
		contentLayout = (FrameLayout) layout.contentView;
		BaseMenuBar menuBar = (BaseMenuBar) findViewById(R.id.base_menu);
		findViewById(R.id.base_menu_button).setOnClickListener(new MenuBarClickListener(menuBar));
		// Without the app configuration, the menu bar gets no items. Its reload entry prefers the
		// view's own reload callback, and otherwise rebuilds the current tab with a fresh load.
		if (main.config != null)
			menuBar.setItems(this, main.config.menu, getString(R.string.app_name), new Callback() {
				public void call() {
					if (reloadCallback != null)
						reloadCallback.onRefreshView();
					else
						selectItem(selectedIndex, true);
				}
			});
		// Builds one equal-width tab per action of the group. Each click listener carries its own
		// index, so the third tab carries 2.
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
		// The first action, or the first tab, shows and loads as soon as the screen opens.
		selectItem(0, true);
	}

	/** Shows the index-th action of the group (or the action itself without tabs), loading it when asked. */
	public void selectItem(int index, boolean load) {
		// Stored first so that a later reload from the menu bar picks this same tab.
		selectedIndex = index;
		// Tabs exist only when onCreate filled them from innerItem, so innerItem is set whenever
		// this branch runs. The index must lie within the group's actions. The chosen tab turns
		// orange and the others dark gray.
		if (tabs.getChildCount() > 0) {
			actionItem = (ActionItem) innerItem.group.actions.get(index);
			for (int i = 0; i < tabs.getChildCount(); i++)
				((TextView) tabs.getChildAt(i)).setTextColor(i == index ? Color.rgb(216, 67, 21) : Color.DKGRAY);
		}
		layout.titleText.setText(actionItem.title);
		FrameLayout content = (FrameLayout) layout.contentView;
		// The old view is told to stop before it is removed, and its callbacks are then dropped so
		// the next view starts with none. Without this, the old view's resume or reload code would
		// still run.
		if (pauseCallback != null)
			pauseCallback.stop();
		content.removeAllViews();
		resumeCallback = null;
		pauseCallback = null;
		reloadCallback = null;
		menuHolder = null;
		// For a type that createView does not know, the view is null and the frame stays empty.
		View view = createView(actionItem);
		if (view != null)
			content.addView(view);
		// Only a load request starts ProgressUpdateTask for this screen. onDataLoaded hides the
		// bar again.
		if (load)
			new ProgressUpdateTask(this).execute(100, 25);
	}

	/** The view that shows an action of the given type; a type that has none shows an empty page. */
	private View createView(ActionItem item) {
		// Dispatches on the action's numeric type. Several types share a view (262 and 705, 801
		// and 802, 211 and 213, 221 and 222), and some views take their data from intent extras
		// rather than from the action.
		switch (item.type) {
		case 10:
			// Only type 10 assigns touchLayout. Other types leave in place the one set by an
			// earlier selection.
			touchLayout = new TouchLayout(this, (BaseMenuBar) findViewById(R.id.base_menu));
			touchLayout.addView(new InnerWebView(this, item));
			return touchLayout;
		case 200102:
			return new WeShopLoginView(this);
		case 220:
			return new WeShopDetailPageView(this).load(item);
		case 200002:
			// Shows the picture list passed in the "Pictures" extra instead of loading the action.
			return new WeShopDetailPageView(this).showPictures((ArrayList) getIntent().getSerializableExtra("Pictures"));
		case 3:
			return new ActionView(this, item);
		case 701:
			return new ContentShowView(this, item);
		case 702:
			ModulePageView modulePage = new ModulePageView(this);
			modulePage.bind(this, item, (ModulePage) getIntent().getSerializableExtra("ModulePage"));
			return modulePage;
		case 703:
			return new WeiboDetailPageView(this, item);
		case 704:
			return new PersonDetailPageView(this, item);
		case 262:
		case 705:
			WeShopFriendDynamicView friendDynamic = new WeShopFriendDynamicView(this);
			friendDynamic.bind(this, (FriendDynamicResult) getIntent().getSerializableExtra("FriendDynamicList"));
			return friendDynamic;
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
		case 281:
			// When a shop arrives in "AroundShopDetail", shows that shop's detail. Otherwise shows
			// the list of shops around.
			if (getIntent().hasExtra("AroundShopDetail")) {
				WeShopAroundDetailView detailView = new WeShopAroundDetailView(this);
				detailView.setDetail(this, (ShopDetail) getIntent().getSerializableExtra("AroundShopDetail"));
				return detailView;
			}
			return new WeShopAroundView(this, item);
		case 282:
			return new CListMapView(this, item);
		case 283:
			return new CListGMapView(this);
		case 284:
			WeShopShopHomeView shopHomeView = new WeShopShopHomeView(this);
			shopHomeView.setData(this, item, (ShopHomeResult) getIntent().getSerializableExtra("ShopHomeIndex"));
			return shopHomeView;
		case 200005:
			return new WeShopSelectCityView(this);
		case 200131:
			return new WeShopCartView(this);
		case 200132:
			return new WeShopOrderCartView(this, item);
		case 230:
			return new WeShopOrderSubmitView(this, item);
		case 200003:
			return new WeShopFinishView(this);
		case 210:
			WeShopReceiverAddressMgtView addresses = new WeShopReceiverAddressMgtView(this);
			addresses.setReceiverInfo(this, (ReceiverResult) getIntent().getSerializableExtra("ReceiverInfo"));
			return addresses;
		case 211:
		case 213:
			return new WeShopReceiverAddressAddView(this);
		case 200004:
			return new WeShopReceiverAddressDetailView(this);
		case 232:
			return new WeShopMyOrderView(this);
		case 234:
			// pageInfo is set from the action's parameter here, because the order view is built
			// with only the activity.
			pageInfo = new PageInfo(item.actionParam);
			return new WeShopOrderDetailPage(this);
		case 235:
			return new WeShopLogisticView(this, item);
		case 231:
			WeShopUserInfoView userInfoView = new WeShopUserInfoView(this);
			userInfoView.bindUserInfo(this, (UserInfoData) getIntent().getSerializableExtra("UserInfo"), getIntent().getStringExtra("PlusParams"));
			return userInfoView;
		case 200009:
			WeShopPersonalCenterView personalCenter = new WeShopPersonalCenterView(this);
			personalCenter.bindData(this, item, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
			return personalCenter;
		case 250:
			return new WeShopMessageLastListView(this);
		case 251:
			return new WeShopMessageHistroyListView(this, item);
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
		// The listener is not cleared by selectItem, so it keeps receiving results after a tab
		// switch.
		if (resultListener != null)
			resultListener.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// The listener sees each event first but cannot consume it; dispatch always continues to
		// the views.
		if (touchListener != null)
			touchListener.onTouch(event);
		return super.dispatchTouchEvent(event);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart runs only after the screen was stopped, so this fires on return from another
		// screen, not on the first start.
		if (refreshCallback != null)
			refreshCallback.call();
	}

	@Override
	protected void onSaveInstanceState(Bundle state) {
		super.onSaveInstanceState(state);
		if (stateCallback != null)
			stateCallback.save(state);
	}

	@Override
	protected void onRestoreInstanceState(Bundle state) {
		super.onRestoreInstanceState(state);
		// The state is kept even when no handler is registered, so a view created later can still
		// read it.
		restoredState = state;
		if (restoreHandler != null)
			restoreHandler.restoreState(state);
	}

	@Override
	protected void onDestroy() {
		// Background work is cancelled before the activity is torn down.
		if (cancellable != null)
			cancellable.cancel();
		super.onDestroy();
	}

	public void dismissPopups() {
		popupWindow.dismiss();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Records this screen as the one in front, for code that needs the current activity.
		MyApplication.currentActivity = this;
		if (resumeCallback != null)
			resumeCallback.call();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// A view's own menu takes precedence. Otherwise a single refresh entry appears if the view
		// can reload. Returning false for an empty menu keeps it from showing.
		if (menuHolder != null)
			menuHolder.applyMenu(menu);
		else if (reloadCallback != null)
			menu.add(R.string.menu_refresh);
		return menu.size() > 0;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// With a view's own menu, this does nothing and still reports the item as handled.
		if (menuHolder == null && reloadCallback != null)
			reloadCallback.onRefreshView();
		return true;
	}

	/** Shows the title of the page that a view loaded. */
	public void showContentInfo(ContentShowInfo info) {
		// A missing or empty title leaves the current one in place.
		if (info != null && !info.title.equals(""))
			layout.titleText.setText(info.title);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// This is the same stop callback that a tab switch calls. It stays set here, so it runs
		// again at each pause.
		if (pauseCallback != null)
			pauseCallback.stop();
	}

	/** A view's page has come in: the progress bar is done. */
	public void onDataLoaded(Object result) {
		setProgressVisible(this, false);
	}

	public void applyPageInfo(PageInfo info) {
		pageInfo = info;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The listener is only informed; the key still goes to the default handling.
		if (keyListener != null)
			keyListener.onKeyCode(keyCode);
		return super.onKeyDown(keyCode, event);
	}

	public void dismissKeyboard() {
		((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
	}

	public static void setProgressVisible(BaseActivity activity, boolean visible) {
		// The bar is reset to zero only when shown, so each showing starts empty. Hiding keeps its
		// value.
		if (visible)
			activity.progressBar.setProgress(0);
		activity.progressBar.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public static void setProgress(BaseActivity activity, int step) {
		// Adds the step to the bar's current value.
		activity.progressBar.incrementProgressBy(step);
	}

	/** Shows the text as the title; a tap on it then runs the callback, if one is given. */
	public void setTitleText(String text, final Callback callback) {
		layout.titleText.setText(text);
		// A null callback also removes an earlier click listener, so the title stops reacting to
		// taps.
		layout.titleText.setOnClickListener(callback == null ? null : new View.OnClickListener() {
			public void onClick(View view) {
				callback.call();
			}
		});
	}
}
