/*
 * Builds the detail page of a shop item: a picture gallery, title, price with a quantity picker,
 * favourites, comments in tabs, and the shop's own links. load inflates the page but keeps it off
 * screen and starts DetailPageTask; bind then replaces whatever is shown with the page and fills
 * it from DetailParams. bind can run again on the same view, and it re-creates every adapter and
 * listener and keeps the chosen tab. Many helper listeners and tasks share the paging, animation
 * and reply state through the static accessors. AutoScrollRunnable moves the gallery on its own
 * thread through showNextPicture and showPreviousPicture.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.BuyCountView;
import unnamed.ActionClickListener3;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.AlbumItemClickListener2;
import unnamed.AutoScrollRunnable;
import unnamed.CancelTasksCallback;
import unnamed.CommentListAdapter2;
import unnamed.DetailExpandClickListener;
import unnamed.DetailPageLoader;
import unnamed.DetailPageTask;
import unnamed.DetailParams;
import unnamed.DetailTabClickListener;
import unnamed.ExpandToggleListener;
import unnamed.FavClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ImageListAdapter;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.PicturesClickListener;
import unnamed.PriceChangeListener;
import unnamed.ReloadClickListener;
import unnamed.ShareClickListener2;
import unnamed.ShopActionClickListener;
import unnamed.ShopClickListener;
import unnamed.ShopFirstItemClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopImageLoadTask;
import unnamed.ShopItem;
import unnamed.ShopOwnerAltProfileClickListener;
import unnamed.ShopOwnerProfileClickListener;
import unnamed.ShopSecondActionClickListener;
import unnamed.ShopSecondItemClickListener;
import unnamed.ShopThirdItemClickListener;
import unnamed.ShopTouchListener;
import unnamed.TabOneClickListener;
import unnamed.TabTwoClickListener;

import java.util.ArrayList;

/**
 * The detail page of a shop item (type 220): its pictures, price, favourites, comments and shop,
 * with a buy panel that picks the quantity. Type 200002 shows only the pictures ("Pictures").
 */
public class WeShopDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private DetailParams pageData;
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private DetailPageTask detailTask;
	private LoginCheckTask loginTask;
	private View page;
	private int tab;
	/**
	 * The buy panel starts collapsed; the expand listeners flip this through setDetailCollapsed.
	 */
	private boolean detailCollapsed = true;
	private boolean animating;
	private boolean scrollingBack;
	private boolean userScrolling;
	private boolean autoScrolling;
	/**
	 * Set only when bind starts auto-scrolling.
	 */
	private Thread scrollThread;
	private String replyPrefix;
	private long replyCommentId;
	private long replyAuthorId;
	private BaseAdapter resultAdapter;
	private ImageGridAdapter imageAdapter;

	public WeShopDetailPageView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		loadingDialog = LoadingDialog.create(activity);
	}

	/** Loads the item of the action, and again when the user comes back to the page. */
	public WeShopDetailPageView load(ActionItem item) {
		actionItem = item;
		// The page is inflated but not added, so nothing shows until bind swaps it in; the getters
		// that read page are usable only after this line.
		page = LayoutInflater.from(activity).inflate(R.layout.weshop_detail_page, this, false);
		// Lets the activity cancel this page's running tasks through the callback.
		activity.cancellable = new CancelTasksCallback(this);
		detailTask = new DetailPageTask(activity, item, null, this);
		// Runs asynchronously, so load returns at once; the page stays empty until bind is called
		// with the data.
		detailTask.execute();
		return this;
	}

	public WeShopDetailPageView showPictures(ArrayList pictures) {
		// Only a list of pictures is added; nothing else on the page is built for this mode.
		ListView list = new ListView(activity);
		list.setAdapter(new ImageListAdapter(this, pictures));
		addView(list);
		return this;
	}

	public void bind(DetailParams data) {
		pageData = data;
		// Clears whatever was shown before, such as an earlier copy of the page, and adds the page
		// again, so repeated binds do not stack views.
		removeAllViews();
		addView(page);
		// Both replace whatever the activity held, so they follow the latest data.
		activity.refreshCallback = new DetailPageLoader(this, data);
		activity.touchListener = new ShopTouchListener(this);
		Gallery gallery = getGallery(this);
		gallery.setAdapter(new ImageListAdapter(this, data.pictures));
		gallery.setOnItemClickListener(new AlbumItemClickListener2(this));
		// Only more than one picture needs auto-scrolling: one picture starts no thread.
		// autoScrolling is set here and cleared nowhere in this class, so a later bind never
		// starts a second thread on the same view.
		if (data.pictures.size() > 1 && !autoScrolling) {
			autoScrolling = true;
			scrollThread = new Thread(new AutoScrollRunnable(this));
			scrollThread.start();
		}
		page.findViewById(R.id.detail_pictures).setOnClickListener(new PicturesClickListener(this));
		((TextView) page.findViewById(R.id.detail_title)).setText(data.detail.title);
		((TextView) page.findViewById(R.id.detail_description)).setText(data.detail.description);
		// The icon is picked from the favourited flag of the loaded detail.
		getFavIcon(this).setImageResource(data.detail.favorited ? R.drawable.btn_weshop_detail_fav : R.drawable.stores_favorite_yes);
		getFavIcon(this).setOnClickListener(new FavClickListener(this));
		// The action button is hidden when the detail has no action, but it still gets a listener.
		page.findViewById(R.id.detail_action).setVisibility(data.detail.actionItem == null ? GONE : VISIBLE);
		page.findViewById(R.id.detail_action).setOnClickListener(new ActionClickListener3(this));
		page.findViewById(R.id.detail_share).setOnClickListener(new ShareClickListener2(this));
		PriceChangeListener priceListener = new PriceChangeListener(this);
		getBuyCountView(this).setCallback(priceListener);
		// Called once with the current count, so the price text is right before the user touches
		// the quantity.
		priceListener.onPriceChanged(getBuyCountView(this).getValue());
		page.findViewById(R.id.detail_buy).setOnClickListener(new DetailExpandClickListener(this));
		getArrowView(this).setOnClickListener(new ExpandToggleListener(this));
		page.findViewById(R.id.detail_tab0).setOnClickListener(new DetailTabClickListener(this));
		page.findViewById(R.id.detail_tab1).setOnClickListener(new TabOneClickListener(this));
		page.findViewById(R.id.detail_tab2).setOnClickListener(new TabTwoClickListener(this));
		page.findViewById(R.id.detail_comment_send).setOnClickListener(new ReloadClickListener(this));
		resultAdapter = new CommentListAdapter2(this, data.results.items);
		getCommentListView(this).setAdapter(resultAdapter);
		// Exactly one of the comment list and the empty layout is visible: the empty text shows
		// only when there are no results.
		getCommentListLayout(this).setVisibility(data.results.items.isEmpty() ? GONE : VISIBLE);
		getEmptyLayout(this).setVisibility(data.results.items.isEmpty() ? VISIBLE : GONE);
		getEmptyTextView(this).setText(R.string.no_comments);
		imageAdapter = new ImageGridAdapter(this, data.detail.favItems);
		getImageList(this).setAdapter(imageAdapter);
		getFavBlock(this).setVisibility(data.detail.favItems.isEmpty() ? GONE : VISIBLE);
		// "More" appears only past six favourites: 7 shows it, 6 hides it.
		getMoreView(this).setVisibility(data.detail.favCount > 6 ? VISIBLE : GONE);
		((TextView) page.findViewById(R.id.detail_shop_name)).setText(data.shop.name);
		((TextView) page.findViewById(R.id.detail_shop_name)).setOnClickListener(new ShopClickListener(this));
		getShopImage(this).setOnClickListener(new ShopActionClickListener(this));
		page.findViewById(R.id.detail_shop_enter).setOnClickListener(new ShopSecondActionClickListener(this));
		page.findViewById(R.id.detail_shop_home).setOnClickListener(new ShopIdClickListener(this));
		page.findViewById(R.id.detail_shop_owner).setOnClickListener(new ShopOwnerProfileClickListener(this));
		page.findViewById(R.id.detail_shop_owner2).setOnClickListener(new ShopOwnerAltProfileClickListener(this));
		View.OnClickListener[] itemListeners = { new ShopFirstItemClickListener(this), new ShopSecondItemClickListener(this),
				new ShopThirdItemClickListener(this) };
		int[] itemIds = { R.id.detail_shop_item0, R.id.detail_shop_item1, R.id.detail_shop_item2 };
		// The spinner's first entry is the shop name, so the shop item at index i sits at spinner
		// position i + 1.
		ArrayList<String> itemTitles = new ArrayList<String>();
		itemTitles.add(data.shop.name);
		for (int i = 0; i < itemIds.length; i++) {
			TextView itemView = (TextView) page.findViewById(itemIds[i]);
			// At most three shop items are shown. With two items, the third view is hidden and the
			// spinner has three entries: the shop and both items.
			itemView.setVisibility(i < data.shopItems.size() ? VISIBLE : GONE);
			if (i < data.shopItems.size()) {
				itemView.setText(((ShopItem) data.shopItems.get(i)).url.title);
				itemView.setOnClickListener(itemListeners[i]);
				itemTitles.add(((ShopItem) data.shopItems.get(i)).url.title);
			}
		}
		getTabSpinner(this).setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_spinner_item, itemTitles));
		// The shop image loads on its own thread, so bind finishes without waiting.
		new Thread(new ShopImageLoadTask(this)).start();
		// Re-applies the remembered tab, so a later bind stays on the tab the user chose; the
		// first bind shows tab 0.
		setTab(tab);
	}

	public void setTab(int index) {
		// Any index outside 0 to 2 greys every tab and hides every page.
		tab = index;
		int[] tabs = { R.id.detail_tab0, R.id.detail_tab1, R.id.detail_tab2 };
		int[] pages = { R.id.detail_page0, R.id.detail_page1, R.id.detail_page2 };
		for (int i = 0; i < tabs.length; i++) {
			((TextView) page.findViewById(tabs[i])).setTextColor(i == index ? Color.rgb(216, 67, 21) : Color.DKGRAY);
			page.findViewById(pages[i]).setVisibility(i == index ? VISIBLE : GONE);
		}
	}

	public static BaseActivity getActivity(WeShopDetailPageView view) {
		return view.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView view) {
		return view.actionItem;
	}

	public static DetailParams getPageData(WeShopDetailPageView view) {
		return view.pageData;
	}

	public static Handler getHandler(WeShopDetailPageView view) {
		return view.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView view) {
		return view.loadingDialog;
	}

	public static void showMessage(WeShopDetailPageView view, BaseActivity activity, String message) {
		ActionRouter.showMessage(activity, message, null);
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static DetailPageTask getDetailTask(WeShopDetailPageView view) {
		return view.detailTask;
	}

	public static void setDetailTask(WeShopDetailPageView view, DetailPageTask task) {
		view.detailTask = task;
	}

	public static AsyncTask getLoginTask(WeShopDetailPageView view) {
		return view.loginTask;
	}

	public static void setLoginTask(WeShopDetailPageView view, LoginCheckTask task) {
		view.loginTask = task;
	}

	public static Gallery getGallery(WeShopDetailPageView view) {
		// Like the other page getters, this needs load to have run first, or page is null.
		return (Gallery) view.page.findViewById(R.id.detail_gallery);
	}

	public static void showNextPicture(WeShopDetailPageView view) {
		scrollGallery(view, 1);
	}

	public static void showPreviousPicture(WeShopDetailPageView view) {
		scrollGallery(view, -1);
	}

	/** Moves the gallery by a picture within its ends, while the page is open. */
	private static void scrollGallery(final WeShopDetailPageView view, final int step) {
		// Skips the move once the activity is destroyed, so a scroll thread that outlives the page
		// changes nothing.
		if (view.activity.isDestroyed())
			return;
		view.handler.post(new Runnable() {
			public void run() {
				// The gallery is read and moved only inside the posted runnable, on the handler's
				// thread. With 4 pictures and picture 3 selected, a step of +1 gives 4, which is
				// not below 4, so nothing moves; at picture 0 a step of -1 is ignored too.
				int position = getGallery(view).getSelectedItemPosition() + step;
				if (position >= 0 && position < getGallery(view).getCount())
					getGallery(view).setSelection(position, true);
			}
		});
	}

	public static Thread getScrollThread(WeShopDetailPageView view) {
		return view.scrollThread;
	}

	public static boolean isScrollingBack(WeShopDetailPageView view) {
		return view.scrollingBack;
	}

	public static void setScrollingBack(WeShopDetailPageView view, boolean back) {
		view.scrollingBack = back;
	}

	public static void setUserScrolling(WeShopDetailPageView view, boolean scrolling) {
		view.userScrolling = scrolling;
	}

	public static ImageView getFavIcon(WeShopDetailPageView view) {
		return (ImageView) view.page.findViewById(R.id.detail_fav);
	}

	public static void hideFavProgress(WeShopDetailPageView view) {
		view.page.findViewById(R.id.detail_fav_progress).setVisibility(GONE);
	}

	public static View getFavBlock(WeShopDetailPageView view) {
		return view.page.findViewById(R.id.detail_fav_block);
	}

	public static AdapterView getImageList(WeShopDetailPageView view) {
		return (AdapterView) view.page.findViewById(R.id.detail_fav_grid);
	}

	public static View getMoreView(WeShopDetailPageView view) {
		return view.page.findViewById(R.id.detail_fav_more);
	}

	public static ImageGridAdapter getImageAdapter(WeShopDetailPageView view) {
		return view.imageAdapter;
	}

	public static void setImageAdapter(WeShopDetailPageView view, ImageGridAdapter adapter) {
		view.imageAdapter = adapter;
	}

	public static TextView getPriceText(WeShopDetailPageView view) {
		return (TextView) view.page.findViewById(R.id.detail_price);
	}

	public static double getUnitPrice(WeShopDetailPageView view) {
		// Needs the data from bind; before bind pageData is null. The same holds for getBuyAction
		// and getSkuId.
		return view.pageData.detail.price.value;
	}

	public static BuyCountView getBuyCountView(WeShopDetailPageView view) {
		return (BuyCountView) view.page.findViewById(R.id.detail_count);
	}

	public static ActionItem getBuyAction(WeShopDetailPageView view) {
		return view.pageData.detail.buyAction;
	}

	public static String getSkuId(WeShopDetailPageView view) {
		return view.pageData.detail.skuId;
	}

	public static View getDetailLayout(WeShopDetailPageView view) {
		return view.page.findViewById(R.id.detail_buy_panel);
	}

	public static View getArrowView(WeShopDetailPageView view) {
		return view.page.findViewById(R.id.detail_arrow);
	}

	public static boolean isDetailCollapsed(WeShopDetailPageView view) {
		return view.detailCollapsed;
	}

	public static void setDetailCollapsed(WeShopDetailPageView view, boolean collapsed) {
		view.detailCollapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView view) {
		return view.animating;
	}

	public static void setAnimating(WeShopDetailPageView view, boolean animating) {
		view.animating = animating;
	}

	/** Slides the buy panel by one step of its animation: up for a positive step, down for a negative one. */
	public static void moveDetail(WeShopDetailPageView view, int step) {
		// A step of 20 from translation 0 gives -20, which is 20 px higher.
		getDetailLayout(view).setTranslationY(getDetailLayout(view).getTranslationY() - step);
	}

	public static EditText getCommentInput(WeShopDetailPageView view) {
		return (EditText) view.page.findViewById(R.id.detail_comment_input);
	}

	public static ListView getCommentListView(WeShopDetailPageView view) {
		return (ListView) view.page.findViewById(R.id.detail_comments);
	}

	public static BaseAdapter getResultAdapter(WeShopDetailPageView view) {
		return view.resultAdapter;
	}

	public static void setResultAdapter(WeShopDetailPageView view, BaseAdapter adapter) {
		view.resultAdapter = adapter;
	}

	public static View getCommentListLayout(WeShopDetailPageView view) {
		return view.page.findViewById(R.id.detail_comments_layout);
	}

	public static View getEmptyLayout(WeShopDetailPageView view) {
		return view.page.findViewById(R.id.detail_comments_empty);
	}

	public static TextView getEmptyTextView(WeShopDetailPageView view) {
		return (TextView) view.page.findViewById(R.id.detail_comments_empty_text);
	}

	public static String getReplyPrefix(WeShopDetailPageView view) {
		return view.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView view, String prefix) {
		view.replyPrefix = prefix;
	}

	public static long getReplyCommentId(WeShopDetailPageView view) {
		return view.replyCommentId;
	}

	public static void setReplyCommentId(WeShopDetailPageView view, long id) {
		view.replyCommentId = id;
	}

	public static long getReplyAuthorId(WeShopDetailPageView view) {
		return view.replyAuthorId;
	}

	public static void setReplyAuthorId(WeShopDetailPageView view, long id) {
		view.replyAuthorId = id;
	}

	public static ImageView getShopImage(WeShopDetailPageView view) {
		return (ImageView) view.page.findViewById(R.id.detail_shop_image);
	}

	public static boolean isShopTabSelected(WeShopDetailPageView view) {
		// Index 2 is the third tab.
		return view.tab == 2;
	}

	public static AdapterView getTabSpinner(WeShopDetailPageView view) {
		return (AdapterView) view.page.findViewById(R.id.detail_shop_spinner);
	}
}
