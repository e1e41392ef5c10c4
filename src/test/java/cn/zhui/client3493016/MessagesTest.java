/*
 * Drives the messaging screens under Robolectric against the server that AppTest runs. The home
 * grid opens the conversation list, and a list row opens a chat for a result. The chat pages its
 * history, sends messages and shows a goods panel. Tests change server.data before opening
 * screens, so the server answers with the changed data, and they check server.requests for the
 * exact queries sent. openList must come first: it writes the login preferences before startHome,
 * and openChat needs the list screen it returns.
 */
package cn.zhui.client3493016;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;
import unnamed.ChatMessage;
import unnamed.MessageInput;

public class MessagesTest extends AppTest {
	/** Opens the home's "消息" as the demo user and waits for its conversations. */
	private BaseActivity openList() throws Exception {
		// The login string is written before the home starts, so request URLs carry
		// loginstr=demo-login, as the history query check shows. commit rather than apply makes
		// the values readable at once.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "demo-login").putString("NotifyLastID", "999").commit();
		main home = startHome();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(2).performClick();
		BaseActivity list = next(home, BaseActivity.class);
		// The wait is for two laid-out rows, not just an adapter, so callers can read both
		// conversations' child views.
		waitFor(() -> list(list).getChildCount() == 2);
		return list;
	}

	/**
	 * The chat screen also keeps its list under list_item_content, so this one helper serves both
	 * screens.
	 */
	private static ListView list(BaseActivity screen) {
		return firstOf(screen.findViewById(R.id.list_item_content), ListView.class);
	}

	/**
	 * A row without a TextView of that id throws here, so a missing field fails the test instead
	 * of passing quietly.
	 */
	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** Opens the first conversation from the list and waits for its newest page. */
	private BaseActivity openChat(BaseActivity list) throws Exception {
		list(list).getChildAt(0).performClick();
		// Robolectric does not launch started activities, so the captured intent is built into the
		// chat activity by hand.
		ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
		// The send test later calls the list's result listener with this same request code.
		assertEquals(60234, started.requestCode);
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, started.intent).setup().get();
		// The adapter appears only after the first page loads; tests that need the older page then
		// wait on the item count.
		waitFor(() -> list(chat).getAdapter() != null);
		return chat;
	}

	@Test
	public void theConversationsShowTheirUnreadCountsAndLastMessage() throws Exception {
		BaseActivity screen = openList();
		// Row 0 has eight unread messages and row 1 has one, following the seeded server data.
		View row = list(screen).getChildAt(0);
		assertEquals("商城客服", text(row, R.id.conv_title));
		assertEquals("8", text(row, R.id.conv_badge));
		assertEquals("这是您问的围巾", text(row, R.id.conv_summary));
		assertEquals("12-01 14:00", text(row, R.id.conv_time));
		assertEquals("1", text(list(screen).getChildAt(1), R.id.conv_badge));
	}

	@Test
	public void aConversationWithNoIdGetsAnEmptyRow() throws Exception {
		// With ID 0, the second conversation renders without a title view. Row 0's view goes in as
		// convertView, so a reused view must not keep its title.
		server.data.getJSONArray("Conversations").getJSONObject(1).put("ID", 0);
		ListView rows = list(openList());
		assertNull(rows.getAdapter().getView(1, rows.getChildAt(0), rows).findViewById(R.id.conv_title));
	}

	@Test
	public void aConversationShowsItsNewestPageThenTheOlderOneAtTheTop() throws Exception {
		BaseActivity chat = openChat(openList());
		ListView messages = list(chat);
		// Selecting position 0 scrolls to the top, which asks for page 2. Twelve items means the
		// ten of page 1 plus the two that page 2 holds.
		messages.setSelection(0);
		waitFor(() -> messages.getAdapter().getCount() == 12);
		assertTrue(server.requests.contains("/weshop/user/WsMsgHistory.aspx?ConversationID=1&PageSize=10&PageIndex=2&DevID=a1b2c3&loginstr=demo-login"));
		// Older messages go before newer ones: index 0 is the oldest and index 11 the newest.
		assertEquals("您好，欢迎光临本店", ((ChatMessage) messages.getAdapter().getItem(0)).content);
		ChatMessage newest = (ChatMessage) messages.getAdapter().getItem(11);
		assertEquals("这是您问的围巾", newest.content);
		// The newest message keeps an empty send time while the one before it has a full
		// timestamp, so both forms are covered.
		assertEquals("", newest.sendTime);
		assertEquals("2026-12-01 13:30:00", ((ChatMessage) messages.getAdapter().getItem(10)).sendTime);
		assertTrue(((ChatMessage) messages.getAdapter().getItem(8)).outgoing);
	}

	@Test
	public void theLoadMoreRowShowsWhileTheOlderPageLoads() throws Exception {
		// A third page keeps the row on top, whether or not the list's first layout has already asked for the second.
		JSONArray history = server.data.getJSONArray("Conversations").getJSONObject(0).getJSONArray("Messages");
		// Ten more messages, IDs 13 to 22, bring the history to 22, which is three pages at ten a
		// page.
		for (int i = 13; i <= 22; i++)
			history.put(new JSONObject().put("ID", i).put("From", "0").put("Content", "新款" + i).put("SendTime", "2026-12-02 08:00:00").put("GoodsID", 0));
		BaseActivity chat = openChat(openList());
		ListView messages = list(chat);
		// Waiting until nothing loads lets any load from the first layout finish, so the count
		// read next is stable.
		waitFor(() -> !WeShopMessageHistroyListView.isLoading(view(chat)));
		int shown = messages.getAdapter().getCount();
		// A message row is built first and passed back as convertView, so the checks also cover a
		// message view reused as the top row.
		View message = messages.getAdapter().getView(shown - 1, null, messages);
		// While nothing loads, the top row has a click listener.
		assertTrue(messages.getAdapter().getView(0, message, messages).hasOnClickListeners());
		// The scroll starts the load here, and its page can't merge before the looper runs again.
		shadowOf(messages).getOnScrollListener().onScroll(messages, 0, 5, shown);
		// Rebuilt during the load, the top row has neither the goods view nor a click listener.
		View row = messages.getAdapter().getView(0, message, messages);
		assertNull(row.findViewById(R.id.chat_goods));
		assertFalse(row.hasOnClickListeners());
		waitFor(() -> messages.getAdapter().getCount() > shown);
	}

	@Test
	public void aSentMessageIsAddedWithItsTimeAndTheListReloadsWithNothingUnread() throws Exception {
		BaseActivity list = openList();
		BaseActivity chat = openChat(list);
		ListView messages = list(chat);
		messages.setSelection(0);
		waitFor(() -> messages.getAdapter().getCount() == 12);
		// The input is found by type under the same container; child 1 is clicked to send.
		MessageInput input = firstOf(chat.findViewById(R.id.list_item_content), MessageInput.class);
		input.setMessage("还有别的颜色吗");
		input.getChildAt(1).performClick();
		// The count reaches 13 only after the send, and the WsMsgAdd check below confirms the
		// request went out.
		waitFor(() -> messages.getAdapter().getCount() == 13);
		ChatMessage sent = (ChatMessage) messages.getAdapter().getItem(12);
		assertEquals("还有别的颜色吗", sent.content);
		assertTrue(sent.outgoing);
		// A sent message gets a non-empty time at once, unlike the newest loaded one.
		assertFalse(sent.sendTime.equals(""));
		assertEquals("", input.getText());
		assertTrue(server.requests.stream().anyMatch(r -> r.contains("/weshop/user/WsMsgAdd.aspx?ConversationID=1&Msg=")));
		// Back must end the chat with result 60235. The test then hands that code to the list's
		// resultListener itself, because activities built separately pass no results to each
		// other.
		chat.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(60235, shadowOf(chat).getResultCode());
		list.resultListener.onActivityResult(60234, 60235, null);
		// After the reload, the first row's badge is INVISIBLE rather than GONE, so the row keeps
		// the badge's space. The summary becomes the message just sent.
		waitFor(() -> list(list).getChildCount() == 2 && list(list).getChildAt(0).findViewById(R.id.conv_badge).getVisibility() == View.INVISIBLE);
		assertEquals("还有别的颜色吗", text(list(list).getChildAt(0), R.id.conv_summary));
	}

	@Test
	public void theGoodsOfAMessageOpenInAPanelThatCloses() throws Exception {
		BaseActivity chat = openChat(openList());
		ListView messages = list(chat);
		messages.setSelection(0);
		waitFor(() -> messages.getAdapter().getCount() == 12);
		View row = messages.getAdapter().getView(11, null, messages);
		// Row 11, the newest message, has goods; clicking them opens the panel inside the chat
		// view.
		row.findViewById(R.id.chat_goods).performClick();
		View panel = findPanel(chat);
		assertEquals(View.VISIBLE, panel.getVisibility());
		assertEquals("羊毛围巾", WeShopMessageHistroyListView.getGoodsNameView(view(chat)).getText().toString());
		assertEquals("¥128.00", WeShopMessageHistroyListView.getGoodsPriceView(view(chat)).getText().toString());
		WeShopMessageHistroyListView.getCloseButton(view(chat)).performClick();
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void aFailedLoadOrSendShowsTheServersMessage() throws Exception {
		BaseActivity list = openList();
		// The first conversation's ID is changed to 9 after the list has loaded, so the chat asks
		// for a conversation the server does not have. The server's message is shown as is in an
		// AlertDialog.
		server.data.getJSONArray("Conversations").getJSONObject(0).put("ID", "9");
		list(list).getChildAt(0).performClick();
		// The chat is built straight from the started intent; openChat is not used, so the request
		// code is not checked.
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, shadowOf(list).getNextStartedActivityForResult().intent).setup().get();
		waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
		assertEquals("没有这个会话", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	/**
	 * The static accessors of WeShopMessageHistroyListView take this instance, which is the first
	 * such view under the chat's content.
	 */
	private static WeShopMessageHistroyListView view(BaseActivity chat) {
		return firstOf(chat.findViewById(R.id.list_item_content), WeShopMessageHistroyListView.class);
	}

	private static View findPanel(BaseActivity chat) {
		return WeShopMessageHistroyListView.getGoodsPanel(view(chat));
	}
}
