/*
 * Robolectric tests of action pages. Each test starts the home screen against the per-test server
 * and opens an action, either by routing its menu entry or by building a share screen directly. It
 * then drives the page's views and dialogs and checks both the widgets and the requests and data
 * the server recorded. The private helpers pull the ActionView out of a page and pick form cards
 * by child index, so positions such as 1 for the card with the action button and 3 for the input
 * layout follow the server's form data. Loads run in the background, so every check on them waits
 * through waitFor.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static cn.zhui.client3493016.MainTest.dialogWithButton;
import static cn.zhui.client3493016.MainTest.dialogWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3493016.component.AlertDialogActivity;
import cn.zhui.client3493016.view.ActionView;
import unnamed.ActionCardLayout;
import unnamed.ActionInputLayout;
import unnamed.ActionItem;
import unnamed.ActionRouter;
import unnamed.AppConfig;

public class ActionViewTest extends AppTest {
	@Test
	public void anActionPageShowsItsFormAndRetriesAfterAnError() throws Exception {
		main home = startHome();
		// An address whose load fails makes the page raise its dialog with the "重试" button, which
		// the wait below looks for.
		setServer("http://127.0.0.1:9");
		BaseActivity page = open(home, 300);
		waitFor(() -> dialogWithButton("重试") != null);
		// The working server is restored before the positive button is clicked, so the retried
		// load succeeds and fills the form.
		setServer(serverUrl);
		dialogWithButton("重试").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ActionView view = actionView(page);
		// Cards are added to the form only after the load's result is posted back to the main
		// thread.
		waitFor(() -> form(view).getChildCount() > 0);
		assertEquals("话题：说说您对商城的建议\ndemo：希望多上些新品", text(view, 0));
		assertEquals("点赞", ((ActionCardLayout) form(view).getChildAt(1)).actionButton.getText().toString());
		// The recorded query shows that the retry asked for action 300 with the menu entry's ZID
		// and an empty SourceID.
		assertTrue(server.requests.toString().contains("/app/Action.aspx?ActionID=300&ZID=6&SourceID=&"));
	}

	@Test
	public void aLoadErrorClosesThePageWhenAsked() throws Exception {
		main home = startHome();
		setServer("http://127.0.0.1:9");
		BaseActivity page = open(home, 300);
		waitFor(() -> dialogWithButton("重试") != null);
		// The negative button of the same dialog gives up instead of retrying.
		dialogWithButton("重试").getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// Idling runs the work the click posted, so the page is finishing by the time of the
		// check.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(page.isFinishing());
	}

	@Test
	public void aResultListOpensItsActionsAndLoadsMore() throws Exception {
		main home = startHome();
		BaseActivity page = open(home, 302);
		// listDialog tells dialogs apart by item count: the first page has 7 items, with index 5
		// the entry that loads more, and the page after loading has 8.
		waitFor(() -> listDialog(7) != null);
		assertEquals("请选择门店", String.valueOf(listDialog(7).getTitle()));
		assertEquals("加载更多", listDialog(7).getItems()[5].toString());
		listDialog(7).clickOnItem(5);
		waitFor(() -> listDialog(8) != null);
		assertEquals("胜利路店", listDialog(8).getItems()[6].toString());
		assertEquals("关闭", listDialog(8).getItems()[7].toString());
		listDialog(8).clickOnItem(6);
		// Picking a result row opens its action with that result's id, "7", as the SourceID.
		assertEquals("7", action(shadowOf(page).getNextStartedActivity()).sourceId);
		// The last row, index 7 of the 8, closes the whole page.
		listDialog(8).clickOnItem(7);
		assertTrue(page.isFinishing());
	}

	@Test
	public void aGroupRunsItsFirstActionAndAlertsItsResult() throws Exception {
		main home = startHome();
		ActionView view = actionView(open(home, 300));
		waitFor(() -> form(view).getChildCount() > 0);
		((ActionCardLayout) form(view).getChildAt(1)).actionButton.performClick();
		// The first click on the card's button ends in an alert carrying the server's reply.
		waitFor(() -> dialogWithMessage("点赞成功") != null);
		((ActionCardLayout) form(view).getChildAt(1)).actionButton.performClick();
		// The second click shows the same alert text, so the test waits on the server's stored
		// Likes of the second form instead, one per click.
		waitFor(() -> server.data.getJSONArray("ActionForms").getJSONObject(1).getInt("Likes") == 2);
		// The group card's button runs action 301, its first action, not the page's own 300.
		assertTrue(server.requests.toString().contains("/app/Action.aspx?ActionID=301&ZID=6&"));
	}

	@Test
	public void aMessageIsCountedCappedAndSentWithItsFollowUp() throws Exception {
		main home = startHome();
		ActionView view = actionView(open(home, 300));
		waitFor(() -> form(view).getChildCount() > 0);
		ActionInputLayout input = (ActionInputLayout) form(view).getChildAt(3);
		input.editText.setText("好评");
		// The counter shows the current length over the 140 limit.
		assertEquals("2/140", input.countText.getText().toString());
		// 150 characters are cut to 140, and the counter turns red at the cap (0xFFFF0000); text
		// back under the limit returns it to grey (0xFF757575).
		input.editText.setText(new String(new char[150]).replace('\0', '好'));
		assertEquals(140, input.editText.getText().length());
		assertEquals(0xFFFF0000, input.countText.getCurrentTextColor());
		input.editText.setText("送货很快");
		assertEquals(0xFF757575, input.countText.getCurrentTextColor());
		((CheckBox) view.findViewById(R.id.chkTopicSubscribed)).setChecked(true);
		// The subscribe box, checked on the line before, makes the stored post carry Subscribe
		// true.
		input.sendButton.performClick();
		// The result is shown by starting an activity, not by a dialog, so the wait is for that
		// start.
		waitFor(() -> shadowOf(ActionView.getActivity(view)).peekNextStartedActivity() != null);
		Intent result = shadowOf(ActionView.getActivity(view)).getNextStartedActivityForResult().intent;
		assertEquals("留言成功", result.getStringExtra("ReturnCode"));
		// The new post is the second in the first form's Posts, after the single post the data
		// starts with.
		JSONObject post = server.data.getJSONArray("ActionForms").getJSONObject(0).getJSONArray("Posts").getJSONObject(1);
		assertEquals("送货很快", post.getString("Content"));
		assertTrue(post.getBoolean("Subscribe"));
		// Building AlertDialogActivity from the same intent renders the follow-up button: the
		// layout's second child links to the post, and clicking it opens action 300 and closes the
		// dialog.
		AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, result).setup().get();
		ViewGroup layout = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals("查看留言", ((TextView) layout.getChildAt(1)).getText().toString());
		layout.getChildAt(1).performClick();
		assertEquals(300, action(shadowOf(dialog).getNextStartedActivity()).actionId);
		assertTrue(dialog.isFinishing());
	}

	@Test
	public void aRefusedMessageIsOnlyAlerted() throws Exception {
		main home = startHome();
		ActionView view = actionView(open(home, 300));
		waitFor(() -> form(view).getChildCount() > 0);
		// With the login string emptied, sending ends in the "请先登录" alert.
		AppConfig.loginString = "";
		((ActionInputLayout) form(view).getChildAt(3)).sendButton.performClick();
		waitFor(() -> dialogWithMessage("请先登录") != null);
		// The progress dialog is dismissed on this path too, and Posts still holds only its one
		// seeded post.
		assertFalse(ActionView.getProgressDialog(view).isShowing());
		assertEquals(1, server.data.getJSONArray("ActionForms").getJSONObject(0).getJSONArray("Posts").length());
	}

	@Test
	public void aShareIsSentAndItsResultShown() throws Exception {
		AppConfig.loginString = "demo-login";
		ShareActivity share = share();
		GridView targets = (GridView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		// The share screen offers four targets in its grid.
		assertEquals(4, targets.getAdapter().getCount());
		// Position 2 is the third target. The query checked below shows it sends sharetype=3 with
		// the title and the URL-encoded image address taken from the intent extras.
		targets.performItemClick(null, 2, 2);
		// The share's thread starts the result's page, then finishes the screen.
		waitFor(share::isFinishing);
		assertTrue(server.requests.toString().contains("&title=%E5%A5%BD%E7%89%A9&sharetype=3&imgurl=http%3A%2F%2Fx%2Fa.png&description="));
		// The started result page is built as a BaseActivity, and its first card shows the
		// server's share summary.
		BaseActivity result = next(share, BaseActivity.class);
		ActionView view = actionView(result);
		waitFor(() -> form(view).getChildCount() > 0);
		assertEquals("分享成功\n分享到：新浪微博\n标题：好物\n您已分享：1次", text(view, 0));
	}

	@Test
	public void weChatTargetsNeedWeChatAndARefusedShareIsShown() throws Exception {
		AppConfig.loginString = "demo-login";
		ShareActivity share = share();
		GridView targets = (GridView) ((ViewGroup) share.findViewById(android.R.id.content)).getChildAt(0);
		// Position 0 is a WeChat target. With no "wechat" flag in the settings, the alert shows at
		// once without any request, so no wait is needed.
		targets.performItemClick(null, 0, 0);
		assertNotNull(dialogWithMessage("您还没有安装微信，不能分享到微信"));
		// Once the flag is set, a WeChat target goes on to the request, and the emptied login then
		// draws the login alert.
		RuntimeEnvironment.getApplication().getSharedPreferences("settings", 0).edit().putBoolean("wechat", true).commit();
		AppConfig.loginString = "";
		targets.performItemClick(null, 1, 1);
		waitFor(() -> dialogWithMessage("请先登录") != null);
		// After the refusal, the loading dialog is hidden and the screen no longer counts as
		// sharing.
		assertFalse(ShareActivity.getLoadingDialog(share).isShowing());
		assertFalse(ShareActivity.isSharing(share));
	}

	/**
	 * Returns the shadow of the first shown AlertDialog whose list has exactly size items, or null
	 * if none does. Matching on count is what tells the first result page from the page after
	 * loading more.
	 */
	private static ShadowAlertDialog listDialog(int size) {
		for (Dialog dialog : ShadowDialog.getShownDialogs())
			if (dialog instanceof AlertDialog && ((AlertDialog) dialog).getListView() != null && shadowOf((AlertDialog) dialog).getItems().length == size)
				return shadowOf((AlertDialog) dialog);
		return null;
	}

	/**
	 * Builds the share screen straight from an intent holding a type-3 ActionItem, a title and an
	 * image URL; the title and image URL later appear in the share request.
	 */
	private static ShareActivity share() throws Exception {
		ActionItem item = new ActionItem(new JSONObject("{\"Type\":3,\"Title\":\"留言板\",\"ActionID\":300}"));
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ShareActivity.class).putExtra("ActionItem", item).putExtra("Title", "好物")
				.putExtra("ImageURL", "http://x/a.png");
		return Robolectric.buildActivity(ShareActivity.class, intent).setup().get();
	}

	/**
	 * Routes every Config.Menu entry with the given ActionID from the home, then builds the
	 * activity the routing started. With no matching entry, next finds no started intent and the
	 * test fails.
	 */
	private BaseActivity open(main home, int actionId) throws Exception {
		JSONArray menu = server.data.getJSONObject("Config").getJSONArray("Menu");
		for (int i = 0; i < menu.length(); i++)
			if (menu.getJSONObject(i).optInt("ActionID") == actionId)
				ActionRouter.route(home, new ActionItem(menu.getJSONObject(i)), null);
		return next(home, BaseActivity.class);
	}

	/**
	 * Idling first lets the page attach its content, whose first child is the ActionView.
	 */
	private static ActionView actionView(BaseActivity page) {
		shadowOf(Looper.getMainLooper()).idle();
		return (ActionView) ((ViewGroup) page.findViewById(R.id.list_item_content)).getChildAt(0);
	}

	/**
	 * The form cards are the children of the ActionView's first child.
	 */
	private static ViewGroup form(ActionView view) {
		return (ViewGroup) view.getChildAt(0);
	}

	/**
	 * A card's text is the first child of its topPanel, so the card index counts form children
	 * from 0.
	 */
	private static String text(ActionView view, int card) {
		return ((TextView) ((ActionCardLayout) form(view).getChildAt(card)).topPanel.getChildAt(0)).getText().toString();
	}

	@Test
	public void theFormsImageOpensInTheImageViewer() throws Exception {
		BaseActivity page = open(startHome(), 300);
		ActionView view = actionView(page);
		waitFor(() -> form(view).getChildCount() > 0);
		((ActionCardLayout) form(view).getChildAt(0)).thumbnail.performClick();
		// The thumbnail click starts ImageViewDialogActivity, passing the image's full address,
		// built from the server URL, in its SourceID extra.
		Intent viewer = shadowOf(page).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), viewer.getComponent().getClassName());
		assertEquals(serverUrl + "/img/32x32/message.png", viewer.getStringExtra("SourceID"));
	}
}
