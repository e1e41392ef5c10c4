/*
 * Builds the evaluation form from a layout and wires its input, pick button and submit button to
 * listeners that receive this view. Those listeners reach the view's state only through the static
 * accessors below. load must run before any accessor that looks up a child view, because page
 * stays null until then. selectedPics starts with a single type-100 entry. picGroups is emptied
 * whenever the picks or the thumbnail adapter change, and hasContent reads its size to decide
 * whether pictures count as something to send.
 */
package cn.zhui.client3493016.view;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.AlbumItem;
import unnamed.CharCountWatcher;
import unnamed.DismissDialogListener2;
import unnamed.EvaluationRefreshCallback;
import unnamed.PicSelectResultListener;
import unnamed.PickPicsClickListener;
import unnamed.SubmitEvaluationListener;
import unnamed.ThumbnailAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Writes an evaluation (type 223): a text of up to 140 characters and pictures picked from the
 * device's albums (type 200007). With AsComment it is posted as a comment on the item of the
 * action's param; otherwise it finishes the order of the param (WsOrderFinish).
 */
public class WeShopEvaluationView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem actionItem;
	private View page;
	/**
	 * Holds the album list that loadAlbums returned; setCovers replaces it. It is a raw List, so
	 * only the code that reads it fixes its element type.
	 */
	private List covers;
	/**
	 * Starts holding only the type-100 entry added in load. setSelectedPics swaps in a whole new
	 * list rather than filling this one.
	 */
	private ArrayList selectedPics = new ArrayList();
	private ThumbnailAdapter thumbnailAdapter;
	/**
	 * Nothing here adds to this list. It is cleared on every change of picks or adapter, and any
	 * entries it holds make hasContent true even when the text is empty.
	 */
	private List picGroups = new ArrayList();

	public WeShopEvaluationView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
	}

	public WeShopEvaluationView load(ActionItem item) {
		actionItem = item;
		// The layout is inflated with attachToRoot false and then added by hand, so page is the
		// layout's own root and every findViewById below searches inside it.
		page = LayoutInflater.from(activity).inflate(R.layout.weshop_evaluation, this, false);
		addView(page);
		// Type 100 marks the entry that stays at the end of the picks after any real pictures.
		AlbumItem end = new AlbumItem();
		end.type = 100;
		selectedPics.add(end);
		covers = loadAlbums(this);
		// The watcher is attached before the text is set to empty, so it already runs on that
		// first change and anything it updates starts from a length of zero.
		getInput(this).addTextChangedListener(new CharCountWatcher(this));
		getInput(this).setText("");
		getPickButton(this).setOnClickListener(new PickPicsClickListener(this));
		getSubmitButton(this).setOnClickListener(new SubmitEvaluationListener(this, item));
		// These replace whatever the activity held before, so only the most recently loaded view
		// receives picked pictures and refresh calls.
		activity.resultListener = new PicSelectResultListener(this);
		activity.refreshCallback = new EvaluationRefreshCallback(this);
		return this;
	}

	/** The device's albums, as they are now. */
	public static List loadAlbums(WeShopEvaluationView view) {
		return WeShopAlbumCoverView.loadAlbums(view.activity);
	}

	public static void setCovers(WeShopEvaluationView view, List covers) {
		view.covers = covers;
	}

	/** The picks that the album screen gave back, ending with the add cell; their pictures are read again. */
	public static void setSelectedPics(WeShopEvaluationView view, ArrayList selectedPics) {
		view.selectedPics = selectedPics;
		view.picGroups.clear();
	}

	public static void setThumbnailAdapter(WeShopEvaluationView view, ThumbnailAdapter adapter) {
		view.thumbnailAdapter = adapter;
		view.picGroups.clear();
	}

	public static void showMessage(WeShopEvaluationView view, BaseActivity activity, String message) {
		// The dialog is owned by the activity passed in, and its button's listener is bound to
		// this view.
		new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, new DismissDialogListener2(view)).show();
	}

	public static BaseActivity getActivity(WeShopEvaluationView view) {
		return view.activity;
	}

	public static TextView getCountText(WeShopEvaluationView view) {
		return (TextView) view.page.findViewById(R.id.evaluation_count);
	}

	public static List getCovers(WeShopEvaluationView view) {
		return view.covers;
	}

	public static ArrayList getSelectedPics(WeShopEvaluationView view) {
		return view.selectedPics;
	}

	public static View getView(WeShopEvaluationView view) {
		return view;
	}

	public static View getPickButton(WeShopEvaluationView view) {
		return view.page.findViewById(R.id.evaluation_pick);
	}

	public static AdapterView getThumbnailGrid(WeShopEvaluationView view) {
		return (AdapterView) view.page.findViewById(R.id.hgv_thumbnail);
	}

	public static ThumbnailAdapter getThumbnailAdapter(WeShopEvaluationView view) {
		return view.thumbnailAdapter;
	}

	public static View getSubmitButton(WeShopEvaluationView view) {
		return view.page.findViewById(R.id.evaluation_submit);
	}

	public static EditText getInput(WeShopEvaluationView view) {
		return (EditText) view.page.findViewById(R.id.evaluation_input);
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView view) {
		return (InputMethodManager) view.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	/** Something to send: a text or pictures. */
	public static boolean hasContent(WeShopEvaluationView view) {
		// trim makes a text of only spaces count as empty. With no text, a single entry in
		// picGroups is still enough to return true.
		return getInput(view).getText().toString().trim().length() > 0 || view.picGroups.size() > 0;
	}

	public static List getPicGroups(WeShopEvaluationView view) {
		return view.picGroups;
	}

	public static String getActionParam(WeShopEvaluationView view) {
		return view.actionItem.actionParam;
	}
}
