/*
 * Tests the post screen, a person's page and the friends' feed. The screens are opened through
 * ContentTest's `open` or `openFromHome` with a home label. Each test waits for the asynchronous
 * load to fill a field, then checks texts and visibility, the actions that clicks start, retry
 * dialogs, paging, the image viewer and sharing. `after` advances the main looper's clock, because
 * some updates are posted with a delay.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.ContentTest.dialogAfter;
import static cn.zhui.client3493016.ContentTest.open;
import static cn.zhui.client3493016.ContentTest.openFromHome;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cn.zhui.client3493016.component.AlertDialogActivity;
import unnamed.ActionInputLayout;
import unnamed.ActionItem;
import unnamed.DynamicItem;

/** Posts, people's pages and the friends' feed. */
public class PostTest extends AppTest {
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	private static void after(long millis) {
		// Runs the main looper tasks that fall due within the given time, so delayed updates take
		// effect.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void aPostShowsItsAuthorTextCountsAndReposts() throws Exception {
		BaseActivity screen = openFromHome("微博");
		TextView nick = screen.findViewById(R.id.weibo_nick);
		// The nick is filled only when the post has loaded, so an empty nick means still loading.
		waitFor(() -> nick.getText().length() > 0);
		assertEquals("小王", nick.getText().toString());
		assertEquals("今天店里上了新品，欢迎来看看！", text(screen.getWindow().getDecorView(), R.id.weibo_content));
		assertEquals(View.VISIBLE, screen.findViewById(R.id.weibo_image).getVisibility());
		assertEquals("评论:3", text(screen.getWindow().getDecorView(), R.id.weibo_comment_tab));
		assertEquals("转发:1", text(screen.getWindow().getDecorView(), R.id.weibo_repost_tab));
		ListView list = screen.findViewById(R.id.weibo_list);
		assertEquals("小李", text(list.getAdapter().getView(0, null, list), R.id.DlgNick));
		// The avatar opens the author's page.
		screen.findViewById(R.id.weibo_avatar).performClick();
		BaseActivity person = next(screen, BaseActivity.class);
		assertEquals(704, MainTest.action(person).type);
	}

	@Test
	public void aForwardShowsTheForwardedPost() throws Exception {
		// Post 2 is a forward, so the forwarded block shows while the post's own image stays
		// hidden.
		BaseActivity screen = open(703, 2, "");
		TextView forwardNick = screen.findViewById(R.id.weibo_forward_nick);
		waitFor(() -> forwardNick.getText().length() > 0);
		assertEquals("小王", forwardNick.getText().toString());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.weibo_forward).getVisibility());
		assertEquals(View.GONE, screen.findViewById(R.id.weibo_image).getVisibility());
		assertEquals("转发1", text(screen.getWindow().getDecorView(), R.id.weibo_forward_reposts));
		forwardNick.performClick();
		// Clicking the forwarded author opens the original post, id 1.
		assertEquals(1, MainTest.action(next(screen, BaseActivity.class)).actionId);
	}

	@Test
	public void theCommentTabShowsCommentsAndLoadsMore() throws Exception {
		BaseActivity screen = openFromHome("微博");
		TextView nick = screen.findViewById(R.id.weibo_nick);
		waitFor(() -> nick.getText().length() > 0);
		screen.findViewById(R.id.weibo_comment_tab).performClick();
		// The tab switch takes effect after a delay, so the clock is moved 500 ms on.
		after(500);
		ListView list = screen.findViewById(R.id.weibo_list);
		assertEquals(3, list.getAdapter().getCount());
		// The third row is a 查看更多 footer below the comments.
		assertEquals("查看更多", text(list.getAdapter().getView(2, null, list), R.id.DlgSectionTitle));
		list.getAdapter().getView(2, null, list).performClick();
		// Loading more must send a request with Count=4 while the list still shows three rows.
		waitFor(() -> list.getAdapter().getCount() == 3 && server.requests.stream().anyMatch(r -> r.contains("Count=4")));
		screen.findViewById(R.id.weibo_comment_tab).performClick();
		after(500);
		// Pressing the comment tab again rebuilds the list, and the third row then holds a normal
		// item, 私信我.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3
				&& "私信我".equals(text(list.getAdapter().getView(2, null, list), R.id.DlgItemTxt)));
	}

	/** Presses the post's comment or repost button and sends the text from the action page that opens; the result that it shows. */
	private static AlertDialogActivity reply(BaseActivity post, int button, String text) throws Exception {
		post.findViewById(button).performClick();
		BaseActivity page = next(post, BaseActivity.class);
		waitFor(() -> firstOf(page.findViewById(R.id.list_item_content), ActionInputLayout.class) != null);
		ActionInputLayout input = firstOf(page.findViewById(R.id.list_item_content), ActionInputLayout.class);
		input.editText.setText(text);
		input.sendButton.performClick();
		// Sending starts the result screen, so the wait ends once an activity has been started.
		waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		return next(page, AlertDialogActivity.class);
	}

	@Test
	public void aCommentAndARepostSentFromThePostAreCounted() throws Exception {
		BaseActivity screen = openFromHome("微博");
		TextView nick = screen.findViewById(R.id.weibo_nick);
		waitFor(() -> nick.getText().length() > 0);
		AlertDialogActivity dialog = reply(screen, R.id.weibo_comment_button, "真不错");
		assertEquals("评论成功", dialog.getIntent().getStringExtra("ReturnCode"));
		((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1).performClick();
		BaseActivity post = next(dialog, BaseActivity.class);
		waitFor(() -> "评论:4".equals(text(post.getWindow().getDecorView(), R.id.weibo_comment_tab)));
		assertEquals("转发成功", reply(post, R.id.weibo_repost_button, "转给大家看").getIntent().getStringExtra("ReturnCode"));
		RoboMenu menu = new RoboMenu(post);
		post.onCreateOptionsMenu(menu);
		// Menu item 0 refreshes the post, and the refresh brings in the repost count.
		post.onOptionsItemSelected(menu.getItem(0));
		waitFor(() -> "转发:2".equals(text(post.getWindow().getDecorView(), R.id.weibo_repost_tab)));
	}

	@Test
	public void aMissingPostOffersARetry() throws Exception {
		BaseActivity screen = open(703, 9, "");
		// Post 9 is missing, so loading it ends in a dialog whose positive button sends exactly
		// one more request.
		AlertDialog failed = dialogAfter(null);
		int before = server.requests.size();
		failed.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		waitFor(() -> server.requests.size() == before + 1);
	}

	@Test
	public void aPersonsFeedOpensItsPostsAndReloads() throws Exception {
		BaseActivity screen = openFromHome("个人主页");
		ListView feed = screen.findViewById(R.id.person_feed);
		waitFor(() -> feed.getAdapter() != null);
		assertEquals("爱生活，爱分享", text(screen.getWindow().getDecorView(), R.id.person_intro));
		View row = feed.getAdapter().getView(0, null, feed);
		assertEquals("今天店里上了新品，欢迎来看看！", text(row, R.id.feed_content));
		row.performClick();
		// A feed row opens its post.
		assertEquals(703, MainTest.action(next(screen, BaseActivity.class)).type);
		int before = server.requests.size();
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// Menu item 0 reloads the person's page with a single request.
		screen.onOptionsItemSelected(menu.getItem(0));
		waitFor(() -> server.requests.size() == before + 1);
	}

	@Test
	public void aFeedRowQuotesTheForwardedPost() throws Exception {
		BaseActivity screen = open(704, 2, "");
		ListView feed = screen.findViewById(R.id.person_feed);
		waitFor(() -> feed.getAdapter() != null);
		// Row 1 of person 2's feed is a forward, so it shows the quoted post instead of its own
		// image.
		View forward = feed.getAdapter().getView(1, null, feed);
		assertEquals(View.VISIBLE, forward.findViewById(R.id.feed_quote).getVisibility());
		assertEquals(View.GONE, forward.findViewById(R.id.feed_image).getVisibility());
		assertEquals("小王", text(forward, R.id.feed_quote_title));
		assertEquals("评论：3", text(forward, R.id.feed_quote_extra_info));
	}

	@Test
	public void theFriendsFeedPagesAndDropsPhotoEntriesWithoutAPhoto() throws Exception {
		BaseActivity screen = openFromHome("好友动态");
		ListView list = screen.findViewById(R.id.friend_dynamic_list);
		// The adapter counts a footer after the entries, so one is subtracted: 20 entries on the
		// first page.
		assertEquals(20, list.getAdapter().getCount() - 1);
		TextView footer = (TextView) list.getAdapter().getView(20, null, list);
		assertEquals("加载更多", footer.getText().toString());
		footer.performClick();
		waitFor(() -> {
			// The next page arrives after a delay, so each poll moves the clock 2 s on before
			// checking.
			after(2000);
			return list.getAdapter().getCount() - 1 == 21;
		});
		// Index 20 holds the 22nd entry, so one of the first 22 entries was dropped from the list.
		assertEquals("第22条好友动态", ((DynamicItem) list.getAdapter().getItem(20)).summary);
		assertEquals("没有更多了", footer.getText().toString());
		List<Thread> setBy = new ArrayList<>();
		// Records the thread of every text change made to the footer after this point.
		footer.addTextChangedListener(new TextWatcher() {
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			public void onTextChanged(CharSequence s, int start, int before, int count) {
				setBy.add(Thread.currentThread());
			}

			public void afterTextChanged(Editable s) {
			}
		});
		footer.performClick();
		assertEquals("没有更多了", footer.getText().toString());
		// A click after the last page changes the footer text exactly once, on the test's own
		// thread.
		assertEquals(List.of(Thread.currentThread()), setBy);
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		// Refreshing goes back to the first page of 20 and resets the footer.
		screen.onOptionsItemSelected(menu.getItem(0));
		waitFor(() -> {
			after(2000);
			return list.getAdapter().getCount() - 1 == 20;
		});
		assertEquals("加载更多", footer.getText().toString());
	}

	@Test
	public void aFriendsFeedPageThatFailsToLoadCanBeAskedForAgain() throws Exception {
		BaseActivity screen = openFromHome("好友动态");
		ListView list = screen.findViewById(R.id.friend_dynamic_list);
		TextView footer = (TextView) list.getAdapter().getView(20, null, list);
		// Requests go to a server where the load fails.
		setServer("http://127.0.0.1:1");
		footer.performClick();
		// After the failure the footer offers 加载更多 again.
		waitFor(() -> "加载更多".equals(footer.getText().toString()));
		RoboMenu menu = new RoboMenu(screen);
		screen.onCreateOptionsMenu(menu);
		screen.onOptionsItemSelected(menu.getItem(0));
		// A refresh shows 正在加载… at once, before its own load fails.
		assertEquals("正在加载…", footer.getText().toString());
		waitFor(() -> "加载更多".equals(footer.getText().toString()));
		// The failed loads must leave the first page's 20 entries in place.
		assertEquals(20, list.getAdapter().getCount() - 1);
	}

	@Test
	public void aMissingPersonOffersARetry() throws Exception {
		open(704, 9, "");
		AlertDialog dialog = dialogAfter(null);
		// The dialog for a missing person offers 重试 as a list item rather than as a button.
		assertEquals("重试", dialog.getListView().getAdapter().getItem(0));
		int before = server.requests.size();
		shadowOf(dialog).clickOnItem(0);
		waitFor(() -> server.requests.size() == before + 1);
	}

	/** The image that the screen asked the image viewer to show. */
	static String viewerSource(Activity from) {
		Intent viewer = shadowOf(from).getNextStartedActivity();
		// The viewer must be ImageViewDialogActivity; its SourceID extra holds the image URL.
		assertEquals(ImageViewDialogActivity.class.getName(), viewer.getComponent().getClassName());
		return viewer.getStringExtra("SourceID");
	}

	@Test
	public void aFeedsOwnAndQuotedImagesOpenInTheImageViewer() throws Exception {
		BaseActivity screen = open(704, 2, "");
		ListView feed = screen.findViewById(R.id.person_feed);
		waitFor(() -> feed.getAdapter() != null);
		// Both the row's own image and the quoted post's image must open the viewer on the same
		// URL.
		feed.getAdapter().getView(0, null, feed).findViewById(R.id.feed_image).performClick();
		assertEquals(serverUrl + "/img/news.png", viewerSource(screen));
		feed.getAdapter().getView(1, null, feed).findViewById(R.id.feed_quote_image).performClick();
		assertEquals(serverUrl + "/img/news.png", viewerSource(screen));
	}

	@Test
	public void aPostsOwnAndForwardedImagesOpenInTheImageViewer() throws Exception {
		BaseActivity post = open(703, 1, "");
		waitFor(() -> ((TextView) post.findViewById(R.id.weibo_nick)).length() > 0);
		post.findViewById(R.id.weibo_image).performClick();
		assertEquals(serverUrl + "/img/news.png", viewerSource(post));
		BaseActivity forward = open(703, 2, "");
		waitFor(() -> ((TextView) forward.findViewById(R.id.weibo_forward_nick)).length() > 0);
		forward.findViewById(R.id.weibo_forward_image).performClick();
		assertEquals(serverUrl + "/img/news.png", viewerSource(forward));
	}

	@Test
	public void aPostsCachedImageIsReadAtTheSizeItIsShown() throws Exception {
		// Uses a different image for post 1.
		server.data.getJSONArray("Posts").getJSONObject(0).put("ImageUrl", "{host}/img/advert.png");
		int[] heights = new int[2];
		for (int pass = 0; pass < 2; pass++) {
			ImageView image = open(703, 1, "").findViewById(R.id.weibo_image);
			// The exact class check rules out any drawable that is not a plain BitmapDrawable.
			waitFor(() -> image.getDrawable() != null && image.getDrawable().getClass() == BitmapDrawable.class);
			heights[pass] = ((BitmapDrawable) image.getDrawable()).getBitmap().getHeight();
		}
		// The two opens must give different bitmap heights: 400 on the first and 200 on the
		// second, when the image is read back at the size it is shown.
		assertEquals(List.of(400, 200), List.of(heights[0], heights[1]));
	}

	@Test
	public void aPostsShareButtonOpensTheShareScreen() throws Exception {
		BaseActivity post = open(703, 1, "");
		waitFor(() -> ((TextView) post.findViewById(R.id.weibo_nick)).length() > 0);
		post.findViewById(R.id.weibo_share_button).performClick();
		Intent share = shadowOf(post).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		// The share screen gets a title built from the author's nick, the post text as its
		// description, the image URL and the post's action.
		assertEquals("分享小王的微博", share.getStringExtra("Title"));
		assertEquals("今天店里上了新品，欢迎来看看！", share.getStringExtra("Description"));
		assertEquals(serverUrl + "/img/news.png", share.getStringExtra("ImageURL"));
		assertEquals(703, ((ActionItem) share.getSerializableExtra("ActionItem")).type);
	}
}
