/*
 * Loads a person's details and shows their name, introduction, avatar and a feed of their posts.
 * The constructor registers reload hooks on the activity and starts the PersonDetailDataLoader at
 * once, on a background thread behind a loading dialog. The loaded text reaches showContent, which
 * parses it on the calling thread and posts the view updates to the handler. Failures go to
 * showActionResult, which closes the dialog and offers the actions. Outside helpers reach the
 * private state through the static accessors.
 */
package cn.zhui.client3493016.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionItem;
import unnamed.ActionResult;
import unnamed.ContentShowInfo;
import unnamed.DensityUtil;
import unnamed.FeedAdapter;
import unnamed.FeedItem;
import unnamed.ImageUrls;
import unnamed.LoadingDialog;
import unnamed.PersonDetailDataLoader;
import unnamed.PersonDetailDialogListener;
import unnamed.PersonDetailReloadListener;
import unnamed.PersonDetailRetryListener;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/** A person's page: name, picture and introduction over the feed of their posts. */
public class PersonDetailPageView extends FrameLayout {
	private BaseActivity activity;
	private ActionItem pageInfo;
	private ContentShowInfo detailData;
	private boolean loading;
	/**
	 * Created with the thread that builds the view; showContent posts its view updates here.
	 */
	private final Handler handler = new Handler();
	private LoadingDialog progressDialog;
	private final Runnable loader = new PersonDetailDataLoader(this);

	public PersonDetailPageView(BaseActivity activity, ActionItem pageInfo) {
		super(activity);
		this.activity = activity;
		this.pageInfo = pageInfo;
		inflate(activity, R.layout.person_detail, this);
		activity.reloadCallback = new PersonDetailRetryListener(this);
		activity.resumeCallback = new PersonDetailReloadListener(this);
		progressDialog = LoadingDialog.create(activity);
		// Loading starts from the constructor, so the view needs no separate bind call.
		loadDetail(this, activity);
	}

	/** Offers the failed call's actions, then a retry unless the server forbids it. */
	public void showActionResult(Activity activity, ActionResult result) {
		loading = false;
		progressDialog.dismiss();
		// Each action's title in order, then retry last unless noRetry is set. Example: no actions
		// with retry allowed give a single item.
		CharSequence[] items = new CharSequence[result.actions.size() + (result.noRetry ? 0 : 1)];
		for (int i = 0; i < result.actions.size(); i++)
			items[i] = ((ActionItem) result.actions.get(i)).title;
		if (!result.noRetry)
			items[items.length - 1] = activity.getString(R.string.retry);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new PersonDetailDialogListener(this, result, activity, items))
				.show();
	}

	public static void loadDetail(PersonDetailPageView view, BaseActivity activity) {
		view.progressDialog.show();
		new Thread(view.loader).start();
	}

	/** Reads the person and their feed from the loaded page and shows them on the main thread. */
	public static void showContent(final PersonDetailPageView view, final BaseActivity activity, String content) throws Exception {
		// Parsed before anything is posted, so malformed content throws to the caller and the
		// screen is left as it was.
		final JSONObject person = new JSONObject(content);
		final ArrayList feed = new ArrayList();
		// A missing Feed array leaves the list empty rather than failing.
		JSONArray items = person.optJSONArray("Feed");
		for (int i = 0; items != null && i < items.length(); i++)
			feed.add(new FeedItem(items.getJSONObject(i)));
		view.handler.post(new Runnable() {
			public void run() {
				((TextView) view.findViewById(R.id.person_name)).setText(person.optString("Name"));
				((TextView) view.findViewById(R.id.person_intro)).setText(person.optString("Intro"));
				// The avatar is requested and shown at 64 dp square in pixels, with the activity's
				// default image in place until it loads.
				int size = DensityUtil.dip2px(activity, 64);
				activity.imageLoader.loadImageWithPlaceholder(activity, ImageUrls.getImageUrl(activity, person.optString("Avatar"), size, size),
						(ImageView) view.findViewById(R.id.person_avatar), activity.defaultImage, size, size, null, 0);
				((ListView) view.findViewById(R.id.person_feed)).setAdapter(new FeedAdapter(view, activity, feed));
				// detailData is read when the posted step runs on the handler's thread, not when
				// showContent is called.
				activity.showContentInfo(view.detailData);
			}
		});
	}

	public static BaseActivity getActivity(PersonDetailPageView view) {
		return view.activity;
	}

	public static ContentShowInfo getDetailData(PersonDetailPageView view) {
		return view.detailData;
	}

	public static void setDetailData(PersonDetailPageView view, ContentShowInfo data) {
		view.detailData = data;
	}

	public static Runnable getLoader(PersonDetailPageView view) {
		return view.loader;
	}

	public static Handler getHandler(PersonDetailPageView view) {
		return view.handler;
	}

	public static ActionItem getPageInfo(PersonDetailPageView view) {
		return view.pageInfo;
	}

	public static LoadingDialog getProgressDialog(PersonDetailPageView view) {
		return view.progressDialog;
	}

	public static boolean isLoading(PersonDetailPageView view) {
		return view.loading;
	}

	public static void setLoading(PersonDetailPageView view, boolean loading) {
		view.loading = loading;
	}
}
