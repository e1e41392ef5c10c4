/*
 * Shows a three-column grid of entries that are fetched page by page. reloadGrid, or the scroll
 * listener, starts fetchRunnable on a new thread; fetch loads the current page and posts the
 * outcome to the main-thread handler. There the entries are merged into items, and a copy goes to
 * GridAdapter. The loading flag and the loading dialog bracket each fetch, and the reset flag
 * decides whether a page replaces the grid or follows it. bind must run before any fetch, because
 * fetch uses the activity and the dialog that bind sets.
 */
package cn.zhui.client3493016.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.CListGridRefreshListener;
import unnamed.CListGridReloadListener;
import unnamed.CListGridScrollListener;
import unnamed.ImageUrls;
import unnamed.ListInfo;
import unnamed.ListItem;
import unnamed.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/** A grid of images with their titles, the next page loaded at its end; a tap opens an entry's action. */
public class CListGridImgTxtView extends LinearLayout {
	private BaseActivity activity;
	private ActionItem item;
	/**
	 * All entries loaded so far; only the main-thread callbacks in fetch change this list.
	 */
	private final ArrayList items = new ArrayList();
	private final GridView gridView;
	private final GridAdapter gridAdapter = new GridAdapter();
	private LoadingDialog loadingDialog;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private int page = 1;
	private int pageCount = 1;
	private int lastPosition = -1;
	private boolean loading;
	/**
	 * Starts as true, so the first page replaces whatever the grid holds.
	 */
	private boolean reset = true;
	private final Runnable fetchRunnable = new Runnable() {
		public void run() {
			fetch();
		}
	};

	public CListGridImgTxtView(Context context) {
		super(context);
		gridView = new GridView(context);
		// Three columns; getView sizes each image at a third of the screen width to match.
		gridView.setNumColumns(3);
		addView(gridView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		gridView.setAdapter(gridAdapter);
		gridView.setOnScrollListener(new CListGridScrollListener(this));
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes items directly, which lines up because the adapter shows a
				// copy of items taken after each change.
				ListItem entry = (ListItem) items.get(position);
				if (!entry.actions.isEmpty())
					ActionRouter.route(activity, (ActionItem) entry.actions.get(0), null);
			}
		});
	}

	public CListGridImgTxtView bind(BaseActivity activity, ActionItem item) {
		this.activity = activity;
		this.item = item;
		loadingDialog = LoadingDialog.create(activity);
		activity.resumeCallback = new CListGridRefreshListener(this);
		activity.reloadCallback = new CListGridReloadListener(this);
		reloadGrid(this);
		return this;
	}

	private void fetch() {
		// Set on the fetch thread and cleared only in the posted callbacks, so it stays true until
		// the outcome reaches the main thread.
		loading = true;
		try {
			// The current page is read here, so incrementPage or reloadGrid must set it before the
			// thread starts.
			final ListInfo info = ImageUrls.loadList(activity, item, "", page, 0, "");
			handler.post(new Runnable() {
				public void run() {
					if (info.status.success) {
						// reset is read on the main thread after the page returns, and it is not
						// cleared here, so pages keep replacing the grid until setReset(false) is
						// called.
						if (reset)
							items.clear();
						items.addAll(info.listItems);
						// pageCount follows the paging info of the latest page.
						pageCount = info.pageInfo.pageCount;
						// The adapter takes a copy, so later changes to items show only after the
						// next updateItems.
						gridAdapter.updateItems(items);
									} else {
						// A failed status leaves the grid as it was and shows the status message.
						ActionRouter.showMessage(activity, info.status.message, null);
					}
					loading = false;
					loadingDialog.dismiss();
				}
			});
		} catch (final Exception e) {
			// Any exception thrown while loading ends the load, closes the dialog and shows the
			// exception's message on the main thread.
			handler.post(new Runnable() {
				public void run() {
					loading = false;
					loadingDialog.dismiss();
					ActionRouter.showMessage(activity, e.getMessage(), null);
				}
			});
		}
	}

	public static Runnable getFetchRunnable(CListGridImgTxtView view) {
		return view.fetchRunnable;
	}

	public static GridAdapter getGridAdapter(CListGridImgTxtView view) {
		return view.gridAdapter;
	}

	public static ArrayList getItems(CListGridImgTxtView view) {
		return view.items;
	}

	public static int getLastPosition(CListGridImgTxtView view) {
		return view.lastPosition;
	}

	public static void setLastPosition(CListGridImgTxtView view, int position) {
		view.lastPosition = position;
	}

	public static LoadingDialog getLoadingDialog(CListGridImgTxtView view) {
		return view.loadingDialog;
	}

	public static int getPage(CListGridImgTxtView view) {
		return view.page;
	}

	public static int getPageCount(CListGridImgTxtView view) {
		return view.pageCount;
	}

	public static void incrementPage(CListGridImgTxtView view) {
		view.page++;
	}

	public static boolean isLoading(CListGridImgTxtView view) {
		return view.loading;
	}

	/** Set when the next page replaces the grid rather than following it. */
	public static void setReset(CListGridImgTxtView view, boolean reset) {
		view.reset = reset;
	}

	/** The grid again from its first page. */
	public static void reloadGrid(CListGridImgTxtView view) {
		view.page = 1;
		view.lastPosition = -1;
		view.reset = true;
		// The dialog is shown before the thread starts; both outcomes in fetch dismiss it.
		view.loadingDialog.show();
		new Thread(view.fetchRunnable).start();
	}

	/** The grid's cells: each entry's image over its title. */
	public final class GridAdapter extends BaseAdapter {
		private List shown = new ArrayList();

		public void updateItems(List list) {
			// Copying keeps the adapter's rows fixed while items changes, until the next update.
			shown = new ArrayList(list);
			notifyDataSetChanged();
		}

		public int getCount() {
			return shown.size();
		}

		public Object getItem(int position) {
			return shown.get(position);
		}

		public long getItemId(int position) {
			// Row ids are simply the positions.
			return position;
		}

		public View getView(int position, View view, ViewGroup parent) {
			if (view == null)
				view = inflate(getContext(), R.layout.grid_img_txt_item, null);
			ListItem entry = (ListItem) shown.get(position);
			// Each cell is a third of the screen width: on a 720-pixel screen, the image is
			// requested and drawn at 240 by 240.
			int size = activity.screenWidth / 3;
			activity.imageLoader.loadImageWithPlaceholder(activity, ImageUrls.getImageUrl(activity, entry.imageUrl, size, size),
					(ImageView) view.findViewById(R.id.grid_img), activity.defaultImage, size, size, null, 0);
			((TextView) view.findViewById(R.id.grid_txt)).setText(Html.fromHtml(entry.title));
			return view;
		}
	}
}
