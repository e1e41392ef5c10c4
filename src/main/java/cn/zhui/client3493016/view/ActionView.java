/*
 * Builds its form from an ApiFormShowList. A response handed over in the intent is laid out at
 * once; otherwise loadRunnable fetches one on a thread behind the loading dialog. Network work
 * runs on plain threads, and UI work comes back through handler, which is why showContent and the
 * page fetch post their work. showResult lists a result's actions in a dialog whose "more" entry
 * can fetch the next page, and that page is appended to the stored response. Sending the input box
 * and running an item both go through ActionResultHandler.
 */
package cn.zhui.client3493016.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.ArrayList;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import unnamed.ActionCardLayout;
import unnamed.ActionCheckBoxLayout;
import unnamed.ActionDialogClickListener;
import unnamed.ActionGroup;
import unnamed.ActionImage;
import unnamed.ActionImageClickListener;
import unnamed.ActionInputLayout;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionResult;
import unnamed.ActionResultHandler;
import unnamed.ActionRouter;
import unnamed.ActionRunnable;
import unnamed.ActionTextPair;
import unnamed.ApiFormShowList;
import unnamed.BaseActivityTouchListener;
import unnamed.CharCountTextWatcher;
import unnamed.ImageUrls;
import unnamed.LoadingDialog;

/**
 * The generic action page: it runs an action on the server and lays out the form of the answer
 * (its fields, image, groups, check box and input box), or offers the actions of a result that is
 * not a page in a list.
 */
public class ActionView extends ScrollView {
	/**
	 * Created with the view, so it posts to the thread that built the view.
	 */
	public Handler handler = new Handler();
	private BaseActivity activity;
	private ActionItem action;
	private LinearLayout form;
	private LoadingDialog progressDialog;
	private ApiFormShowList response;
	private Boolean finished = false;
	/**
	 * Holds the last page fetched. Fetches ask for page + 1, and only a successful fetch advances
	 * it.
	 */
	private int page = 1;
	private ActionCheckBoxLayout checkLayout;
	private Runnable loadRunnable = new ActionRunnable(this);
	private Runnable fetchRunnable = new Runnable() {
		public void run() {
			try {
				// The page number is appended to actionParam, so with page 1 the request carries
				// &CurrentPage=2.
				ApiFormShowList more = ImageUrls.requestAction(activity, action.url, action.actionId, action.actionParam + "&CurrentPage=" + (page + 1),
						action.data, action, true);
				page++;
				// New items are appended to the stored result, so the next dialog lists every page
				// fetched so far. isLastPage takes the newest page's value.
				response.result.items.addAll(more.result.items);
				response.result.isLastPage = more.result.isLastPage;
				handler.post(new Runnable() {
					public void run() {
						showResult(response.result);
					}
				});
			} catch (final Exception e) {
				handler.post(new Runnable() {
					public void run() {
						ActionRouter.showMessage(activity, e.getMessage(), null);
					}
				});
			}
			// Dismissed after success and failure alike, from this background thread.
			progressDialog.dismiss();
		}
	};

	public ActionView(BaseActivity activity, ActionItem action) {
		super(activity);
		form = new LinearLayout(activity);
		form.setOrientation(LinearLayout.VERTICAL);
		addView(form);
		setOnTouchListener(new BaseActivityTouchListener(activity));
		this.activity = activity;
		this.action = action;
		progressDialog = LoadingDialog.create(activity);
		// A response passed in the intent is laid out without any request.
		response = (ApiFormShowList) activity.getIntent().getSerializableExtra("ApiFormShowList");
		if (response != null) {
			showContent(this);
		} else {
			progressDialog.show();
			new Thread(loadRunnable).start();
		}
	}

	/** Offers the actions of the result, then "more" while there are further pages, then "close". */
	public void showResult(ActionResult result) {
		ArrayList<CharSequence> labels = new ArrayList<CharSequence>();
		for (Object item : result.items)
			labels.add(((ActionItem) item).title);
		if (!result.isLastPage)
			labels.add(getResources().getString(R.string.load_more));
		labels.add(getResources().getString(R.string.close));
		// The listener gets the label array. With three items and more pages, positions 0 to 2 are
		// the items, 3 is "more" and 4 is "close"; on the last page, "close" is at 3.
		CharSequence[] items = labels.toArray(new CharSequence[0]);
		new AlertDialog.Builder(activity).setTitle(result.message).setItems(items, new ActionDialogClickListener(this, result, items)).show();
	}

	private void layoutForm() {
		JSONObject answer;
		try {
			// JSON that cannot be parsed leaves the current form as it is.
			answer = new JSONObject(response.json);
		} catch (JSONException e) {
			return;
		}
		form.removeAllViews();
		// The message comes first, then one line per field with key and value joined by a
		// full-width colon. A newline is added only once text exists, so an empty message does not
		// start with a blank line.
		StringBuilder text = new StringBuilder(response.result.message);
		JSONArray fields = answer.optJSONArray("Fields");
		for (int i = 0; fields != null && i < fields.length(); i++) {
			ActionTextPair pair = new ActionTextPair(this, fields.optJSONObject(i).optString("Key"), fields.optJSONObject(i).optString("Value"));
			text.append(text.length() > 0 ? "\n" : "").append(pair.key).append("：").append(pair.value);
		}
		// The message card takes the top-level ImageUrl. optString gives "" when it is absent, and
		// card then hides the thumbnail.
		form.addView(card(text.toString(), answer.optString("ImageUrl"), null));
		JSONArray groups = answer.optJSONArray("Groups");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			ActionGroup group = new ActionGroup(groups.optJSONObject(i));
			// Each group's card shows its first action's image and title, so every group needs at
			// least one action.
			form.addView(card(group.title, ((ActionItem) group.actions.get(0)).imageUrl, group));
		}
		// Once checkLayout is set, send adds the Subscribe value.
		if (answer.has("Check")) {
			checkLayout = new ActionCheckBoxLayout(this, activity);
			checkLayout.checkBox.setText(answer.optString("Check"));
			form.addView(checkLayout);
		}
		if (answer.has("Input")) {
			final ActionInputLayout input = new ActionInputLayout(this, activity);
			input.editText.setHint(answer.optString("Input"));
			// The counter starts at zero characters typed.
			input.countText.setText("0" + getResources().getString(R.string.input_limit));
			input.editText.addTextChangedListener(new CharCountTextWatcher(this, input));
			input.sendButton.setOnClickListener(new OnClickListener() {
				public void onClick(View v) {
					send(input.editText.getText().toString());
				}
			});
			form.addView(input);
		}
	}

	private ActionCardLayout card(String text, String image, ActionGroup group) {
		ActionCardLayout card = new ActionCardLayout(this, activity);
		TextView label = new TextView(activity);
		label.setText(text);
		card.topPanel.addView(label);
		if (image.equals(""))
			card.thumbnail.setVisibility(GONE);
		else {
			activity.imageLoader.loadImageWithPlaceholder(activity, ImageUrls.getImageUrl(activity, image, 0, 0), card.thumbnail, activity.defaultImage, 0,
					0, null, 0);
			card.thumbnail.setOnClickListener(new ActionImageClickListener(this, new ActionImage(image)));
		}
		if (group == null) {
			card.actionButton.setVisibility(GONE);
		} else {
			card.actionButton.setText(((ActionItem) group.actions.get(0)).title);
			card.actionButton.setOnClickListener(new ActionItemClickListener(this, group));
		}
		return card;
	}

	/** Sends the typed text, and the check box's state where the form has one, with the page's action. */
	private void send(String content) {
		// Content is URL-encoded and appended to the action's own data, and Subscribe is 1 or 0
		// when a check box exists. Typing "a b" with the box ticked adds &Content=a+b&Subscribe=1.
		String data = action.data + "&Content=" + URLEncoder.encode(content)
				+ (checkLayout == null ? "" : "&Subscribe=" + (checkLayout.checkBox.isChecked() ? 1 : 0));
		progressDialog.show();
		new Thread(new ActionResultHandler(this, activity, action, data)).start();
	}

	/** Runs an action of the page for the page's item, and shows its result. */
	public static void execute(ActionView view, Activity activity, ActionItem item, int zid) {
		// The zid is written onto the caller's item before the request runs.
		item.zid = zid;
		view.progressDialog.show();
		new Thread(new ActionResultHandler(view, activity, item, item.data)).start();
	}

	public static void showContent(ActionView view) {
		// Posted so that the layout runs on the handler's thread even when called from a loading
		// thread.
		view.handler.post(new Runnable() {
			public void run() {
				view.layoutForm();
			}
		});
	}

	public static BaseActivity getActivity(ActionView view) {
		return view.activity;
	}

	public static ActionItem getAction(ActionView view) {
		return view.action;
	}

	public static LoadingDialog getProgressDialog(ActionView view) {
		return view.progressDialog;
	}

	public static Runnable getLoadRunnable(ActionView view) {
		return view.loadRunnable;
	}

	public static Runnable getFetchRunnable(ActionView view) {
		return view.fetchRunnable;
	}

	public static ApiFormShowList getResponse(ActionView view) {
		return view.response;
	}

	public static void setResponse(ActionView view, ApiFormShowList response) {
		view.response = response;
	}

	public static void setFinished(ActionView view, Boolean finished) {
		view.finished = finished;
	}
}
