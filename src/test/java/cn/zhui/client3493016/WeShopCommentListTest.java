/*
 * Tests the comment list of the first shop item, opened through `openMenuAction` with a login
 * string and one of two menu types. `seed` appends comments to that item before the screen opens,
 * and `open` keeps the screen's `PagedListView` in `list`, which `row` lays out so that rows exist
 * as child views. The tests post, reply to, like and approve comments, switch to the user's own
 * comments, refresh, and handle a missing item. They check adapter counts, toasts, dialogs and the
 * request strings the server records.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static cn.zhui.client3493016.MainTest.dialogWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.zhui.client3493016.component.PagedListView;
import unnamed.AppConfig;
import unnamed.CommentItem;

public class WeShopCommentListTest extends AppTest {
	/**
	 * The login string used where a test acts as the item's owner.
	 */
	private static final String OWNER = "c3a9e0b14f7d2268";
	/**
	 * Assigned by `open`, and reassigned directly in the test that never calls `open`.
	 */
	private PagedListView list;

	/** Adds comments 100.. to item 1, by users 1000 and 1001 in turn. */
	private void seed(int count, boolean evaluations) throws Exception {
		JSONArray comments = server.data.getJSONArray("WeShopItems").getJSONObject(0).getJSONArray("Comments");
		// Uses IDs from 100 upward, alternating users 1000 and 1001; for example 25 comments give
		// 13 by user 1000 (even i) and 12 by 1001, and `evaluations` sets both `Evaluation` and
		// `Pending`.
		for (int i = 0; i < count; i++)
			comments.put(new JSONObject().put("ID", 100 + i).put("UserId", i % 2 == 0 ? "1000" : "1001").put("Content", "评论" + i)
					.put("Time", "2026-12-02 10:00").put("Images", new JSONArray()).put("Evaluation", evaluations).put("Pending", evaluations));
	}

	private BaseActivity open(String login, int type) throws Exception {
		BaseActivity screen = openMenuAction(login, type);
		list = (PagedListView) screen.findViewById(R.id.comment_list);
		// The adapter is set after an asynchronous load, so later reads of `list` wait for it.
		waitFor(() -> list.getAdapter() != null);
		return screen;
	}

	private View row(int position) {
		// The layout pass creates the visible rows; `getChildAt` counts from the first visible
		// row, so a row outside the layout returns null.
		list.layout(0, 0, 480, 4000);
		return list.getChildAt(position - list.getFirstVisiblePosition());
	}

	@Test
	public void commentsLoadPageByPageAndTheSwitchShowsOnlyMine() throws Exception {
		seed(25, false);
		BaseActivity screen = open("demo-login", 221);
		// The first page holds 20 of the 26 comments, the 25 seeded ones plus the item's existing
		// one.
		assertEquals(20, list.getAdapter().getCount());
		// A much taller layout brings the list's end into view, which loads the remaining 6 and
		// sets `allLoaded`.
		list.layout(0, 0, 480, 40000);
		waitFor(() -> list.getAdapter().getCount() == 26);
		assertTrue(list.allLoaded);
		screen.findViewById(R.id.comment_self).performClick();
		// The loader fills the list before it posts the icon's change, so the test waits for the icon.
		waitFor(() -> shadowOf(((ImageView) screen.findViewById(R.id.comment_self)).getDrawable()).getCreatedFromResId() == R.drawable.comment_self_on);
		// Only the 13 comments by user 1000 remain, all showing the signed-in user's name.
		assertEquals(13, list.getAdapter().getCount());
		for (int i = 0; i < 13; i++)
			assertEquals("demo", ((CommentItem) list.getAdapter().getItem(i)).userName);
		screen.findViewById(R.id.comment_self).performClick();
		waitFor(() -> list.getAdapter().getCount() == 20);
		assertTrue(server.requests.toString().contains("ItemId=1&gid=1&self=1&"));
	}

	@Test
	public void aCommentIsPostedOrAnsweredAndItsAuthorsPageOpens() throws Exception {
		BaseActivity screen = open("demo-login", 221);
		EditText input = (EditText) screen.findViewById(R.id.comment_input);
		input.setText("很好用");
		screen.findViewById(R.id.comment_send).performClick();
		// The new comment joins the existing one and appears first, making two rows.
		waitFor(() -> list.getAdapter().getCount() == 2);
		assertEquals("很好用", ((CommentItem) list.getAdapter().getItem(0)).content);
		assertEquals("", input.getText().toString());
		// Tapping a comment's thumbnail fills the input with an "@name:" reply prefix for that
		// comment's author.
		row(1).findViewById(R.id.comment_item_thumbnail).performClick();
		assertEquals("@瓷器店主:", input.getText().toString());
		input.append("谢谢");
		screen.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 3);
		// Keeping the prefix sends the post as a reply, with `ReplyID` and `ReplyUID` taken from
		// the tapped comment.
		assertTrue(server.requests.toString().contains("ItemId=1&gid=1&ReplyID=1&ReplyUID=1001&"));
		row(1).findViewById(R.id.comment_item_thumbnail).performClick();
		// Replacing the whole text drops the prefix, so the post goes out with `ReplyID` and
		// `ReplyUID` both 0.
		input.setText("不是回复");
		screen.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 4);
		assertTrue(server.requests.toString().contains("ItemId=1&gid=1&ReplyID=0&ReplyUID=0&Content=%E4%B8%8D%E6%98%AF"));
		row(3).findViewById(R.id.comment_item_avatar).performClick();
		waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
		assertEquals("&hpUid=1001", action(shadowOf(screen).getNextStartedActivity()).actionParam);
		// With the login string cleared, sending asks the user to sign in instead of posting.
		AppConfig.loginString = "";
		input.setText("再来一条");
		screen.findViewById(R.id.comment_send).performClick();
		waitFor(() -> dialogWithMessage("请先登录") != null);
	}

	@Test
	public void anEvaluationIsLikedOnceAndTheOwnerApprovesIt() throws Exception {
		seed(1, true);
		BaseActivity screen = open(OWNER, 222);
		// The own-comments switch is hidden on this screen.
		assertEquals(View.GONE, screen.findViewById(R.id.comment_self).getVisibility());
		TextView likes = (TextView) row(0).findViewById(R.id.comment_item_replyCount);
		assertEquals("赞 0", likes.getText().toString());
		row(0).findViewById(R.id.comment_item_reply_container).performClick();
		waitFor(() -> likes.getText().toString().equals("赞 1"));
		// A second like is refused with a toast, and the count stays at 1.
		row(0).findViewById(R.id.comment_item_reply_container).performClick();
		waitFor(() -> "您已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("赞 1", likes.getText().toString());
		row(0).findViewById(R.id.comment_item_avatar).performClick();
		// Tapping the avatar on this screen starts no activity.
		assertNull(shadowOf(screen).getNextStartedActivity());
		ConnectivityManager network = (ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network, tapping like shows no dialog that stays open.
		shadowOf(network).setActiveNetworkInfo(null);
		row(0).findViewById(R.id.comment_item_reply_container).performClick();
		assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		row(0).findViewById(R.id.comment_item_praise).performClick();
		// Each poll idles the main looper for 100 ms until the approved evaluation leaves the
		// list.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			return list.getAdapter().getCount() == 0;
		});
		// Index 1 is the seeded entry, after the item's existing comment at index 0, and approving
		// it clears `Pending`.
		assertFalse(server.data.getJSONArray("WeShopItems").getJSONObject(0).getJSONArray("Comments").getJSONObject(1).getBoolean("Pending"));
	}

	@Test
	public void withoutOwnCommentsTheSwitchKeepsAllAndSaysSo() throws Exception {
		BaseActivity screen = open("demo-login", 221);
		screen.findViewById(R.id.comment_self).performClick();
		waitFor(() -> "您还没有发表过评论".equals(ShadowToast.getTextOfLatestToast()));
		// With no own comments, the switch keeps the one existing comment in the list.
		assertEquals(1, list.getAdapter().getCount());
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		((EditText) screen.findViewById(R.id.comment_input)).setText("第一条");
		screen.findViewById(R.id.comment_send).performClick();
		waitFor(() -> list.getAdapter().getCount() == 2);
	}

	@Test
	public void aRefreshThatFindsNoCommentsEmptiesTheList() throws Exception {
		BaseActivity screen = open("demo-login", 221);
		// Laying out first gives the list a row, so the null at the end shows that the refresh
		// removed it.
		row(0);
		server.data.getJSONArray("WeShopItems").getJSONObject(0).put("Comments", new JSONArray());
		screen.findViewById(R.id.comment_refresh).performClick();
		waitFor(() -> list.getAdapter().getCount() == 0);
		assertNull(row(0));
	}

	@Test
	public void aListThatFailedToLoadShowsTheEvaluationsOnReturn() throws Exception {
		seed(1, true);
		// With the item's id changed to 9, the first load fails with the missing-item dialog.
		JSONObject item = server.data.getJSONArray("WeShopItems").getJSONObject(0).put("ItemId", 9);
		BaseActivity screen = openMenuAction(OWNER, 222);
		waitFor(() -> dialogWithMessage("商品不存在或已下架") != null);
		item.put("ItemId", 1);
		screen.findViewById(R.id.comment_evaluate).performClick();
		// The evaluate click starts a screen for a result, and returning with code 222 reloads the
		// list, now with the id restored.
		shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent, 222, null);
		// The list is looked up again here, because this test opened the screen without `open`.
		list = (PagedListView) screen.findViewById(R.id.comment_list);
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
	}

	@Test
	public void aMissingItemShowsTheServersReason() throws Exception {
		JSONArray menu = server.data.getJSONObject("Config").getJSONArray("Menu");
		// Points every menu entry of type 221 at item 9, which the server does not have.
		for (int i = 0; i < menu.length(); i++)
			if (menu.getJSONObject(i).optInt("Type") == 221)
				menu.getJSONObject(i).put("ActionParam", "&ItemId=9&gid=1");
		openMenuAction("demo-login", 221);
		waitFor(() -> dialogWithMessage("商品不存在或已下架") != null);
	}
}
