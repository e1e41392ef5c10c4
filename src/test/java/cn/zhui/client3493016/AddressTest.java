/*
 * Robolectric tests of the receiver address screens: the list, the detail, the edit form and the
 * add form, each checked against the server's Receivers data. The screens report changes to each
 * other through result codes, and no real back stack runs here. So each test hands a child's
 * result intent to its parent's onActivityResult itself, with request code 60234, and then waits
 * for the parent's list to be rebuilt. The row and text helpers come from CartTest.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.CartTest.open;
import static cn.zhui.client3493016.CartTest.row;
import static cn.zhui.client3493016.CartTest.text;
import static cn.zhui.client3493016.MainTest.dialogWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.CityItem;
import unnamed.CityListInfo;
import unnamed.ReceiverInfo;

public class AddressTest extends AppTest {
	/**
	 * Finds the first ListView in the content area, or null when none is attached, so tests wait
	 * for it to come back after handing over a result.
	 */
	static ListView addressList(BaseActivity screen) {
		return firstOf(screen.findViewById(R.id.list_item_content), ListView.class);
	}

	@Test
	public void theAddressListMarksTheDefaultAndAnAddressIsMadeTheDefault() throws Exception {
		BaseActivity addresses = open("收货地址");
		View first = row(addressList(addresses), 0);
		// Of the first two rows, only the first, the default address, shows its action_delete
		// view.
		assertEquals(View.VISIBLE, first.findViewById(R.id.action_delete).getVisibility());
		assertEquals("文三路1号", text(first, R.id.receiver_address));
		View second = row(addressList(addresses), 1);
		assertEquals(View.GONE, second.findViewById(R.id.action_delete).getVisibility());
		// Clicking a row's phone view opens that address's detail.
		second.findViewById(R.id.receiver_phone).performClick();
		BaseActivity detail = next(addresses, BaseActivity.class);
		assertEquals("李四  13900000000", text(detail, R.id.address_detail_name));
		// The detail of an address that is not the default hides its default marker.
		assertEquals(View.GONE, detail.findViewById(R.id.address_detail_default).getVisibility());
		detail.findViewById(R.id.address_detail_set_default).performClick();
		// Making an address the default sets result 10003 and finishes the detail. On the server,
		// only the second receiver then has IsDefault.
		waitFor(() -> shadowOf(detail).getResultCode() == 10003 && detail.isFinishing());
		JSONArray receivers = server.data.getJSONArray("Receivers");
		assertFalse(receivers.getJSONObject(0).getBoolean("IsDefault"));
		assertTrue(receivers.getJSONObject(1).getBoolean("IsDefault"));

		// After the result is handed over, the list reloads and the visible action_delete view
		// moves to the second row.
		addresses.onActivityResult(60234, 10003, shadowOf(detail).getResultIntent());
		waitFor(() -> addressList(addresses) != null);
		assertEquals(View.GONE, row(addressList(addresses), 0).findViewById(R.id.action_delete).getVisibility());
		assertEquals(View.VISIBLE, row(addressList(addresses), 1).findViewById(R.id.action_delete).getVisibility());
		// Saving the first address unchanged through its edit screen leaves IsDefault where the
		// previous step put it.
		row(addressList(addresses), 0).findViewById(R.id.receiver_phone).performClick();
		BaseActivity other = next(addresses, BaseActivity.class);
		other.findViewById(R.id.address_detail_edit).performClick();
		BaseActivity edit = next(other, BaseActivity.class);
		edit.findViewById(R.id.address_save).performClick();
		waitFor(() -> shadowOf(edit).getResultCode() == 10001);
		assertFalse(server.data.getJSONArray("Receivers").getJSONObject(0).getBoolean("IsDefault"));
		assertTrue(server.data.getJSONArray("Receivers").getJSONObject(1).getBoolean("IsDefault"));
	}

	@Test
	public void anEditedAddressIsCheckedByTheServerAndReturned() throws Exception {
		BaseActivity addresses = open("收货地址");
		row(addressList(addresses), 1).findViewById(R.id.receiver_phone).performClick();
		BaseActivity detail = next(addresses, BaseActivity.class);
		detail.findViewById(R.id.address_detail_edit).performClick();
		BaseActivity edit = next(detail, BaseActivity.class);
		// The edit screen is opened with an ActionItem of type 213 and filled from the chosen
		// receiver.
		assertEquals(213, ((ActionItem) edit.getIntent().getSerializableExtra("ActionItem")).type);
		assertEquals("宁波市", text(edit, R.id.address_city));
		assertEquals("中山路8号", text(edit, R.id.address_street));
		((EditText) edit.findViewById(R.id.address_mobile)).setText("139");
		// Saving with a three-digit mobile number ends in the format alert, and the edit screen
		// stays open for a new try.
		edit.findViewById(R.id.address_save).performClick();
		waitFor(() -> dialogWithMessage("手机号码格式不正确") != null);
		((EditText) edit.findViewById(R.id.address_mobile)).setText("13911112222");
		edit.findViewById(R.id.address_save).performClick();
		// A valid number saves with result 10001. Both the returned ReceiverInfo and the server's
		// copy carry it.
		waitFor(() -> shadowOf(edit).getResultCode() == 10001);
		assertEquals("13911112222", ((ReceiverInfo) shadowOf(edit).getResultIntent().getSerializableExtra("ReceiverInfo")).mobileNumber);
		assertEquals("13911112222", server.data.getJSONArray("Receivers").getJSONObject(1).getString("MobileNumber"));
		// The detail refreshes its name line from the result and sets 10001 as its own result,
		// which the list then gets and reloads from.
		detail.onActivityResult(60234, 10001, shadowOf(edit).getResultIntent());
		assertEquals("李四  13911112222", text(detail, R.id.address_detail_name));
		assertEquals(10001, shadowOf(detail).getResultCode());
		addresses.onActivityResult(60234, 10001, shadowOf(detail).getResultIntent());
		waitFor(() -> addressList(addresses) != null);
		assertEquals("13911112222", text(row(addressList(addresses), 1), R.id.receiver_phone));
	}

	@Test
	public void aNewAddressNeedsItsRegionAndFieldsInTurnThenIsAdded() throws Exception {
		AppConfig.loginString = "demo-login";
		ActionItem action = new ActionItem();
		action.type = 211;
		// The add form is built directly from an ActionItem of type 211.
		BaseActivity add = Robolectric.buildActivity(BaseActivity.class, new Intent().putExtra("ActionItem", action)).setup().get();
		JSONArray regions = server.data.getJSONArray("Regions");
		// With Regions emptied, the region picker reports that no regions exist. Restoring the
		// data lets it start the type 200005 picker, whose CityListInfo holds three cities.
		server.data.put("Regions", new JSONArray());
		add.findViewById(R.id.address_region).performClick();
		waitFor(() -> dialogWithMessage("暂无可选的地区") != null);
		server.data.put("Regions", regions);
		add.findViewById(R.id.address_region).performClick();
		waitFor(() -> shadowOf(add).peekNextStartedActivity() != null);
		Intent picker = shadowOf(add).getNextStartedActivity();
		assertEquals(200005, ((ActionItem) picker.getSerializableExtra("ActionItem")).type);
		assertEquals(3, ((CityListInfo) picker.getSerializableExtra("cityListInfo")).cities.size());

		// Each save with something missing toasts the first missing field in this order, so
		// filling one field per round walks all five prompts. Index 0, the region, has no text
		// field; it is filled by handing back picked cities, hence the placeholder 0 in fields.
		String[] inputs = { "请选择省、市、区", "请填写详细地址", "请填写收货人姓名", "请填写手机号码", "请填写邮政编码" };
		int[] fields = { 0, R.id.address_street, R.id.address_name, R.id.address_mobile, R.id.address_post_code };
		String[] values = { "", "文一路2号", "赵六", "13812345678", "310012" };
		for (int i = 0; i < inputs.length; i++) {
			add.findViewById(R.id.address_save).performClick();
			assertEquals(inputs[i], ShadowToast.getTextOfLatestToast());
			if (i == 0) {
				ArrayList<CityItem> picked = new ArrayList<CityItem>();
				// Looks up province, city and district by name in the Regions data, in that order,
				// and hands them back under "preCity" with result 10000.
				for (String name : new String[] { "浙江省", "杭州市", "西湖区" })
					for (int r = 0; r < regions.length(); r++)
						if (regions.getJSONObject(r).getString("Name").equals(name))
							picked.add(new CityItem(regions.getJSONObject(r)));
				add.onActivityResult(60234, 10000, new Intent().putParcelableArrayListExtra("preCity", picked));
			} else
				((EditText) add.findViewById(fields[i])).setText(values[i]);
		}
		// The picked district shows on the form.
		assertEquals("西湖区", text(add, R.id.address_district));
		add.findViewById(R.id.address_save).performClick();
		// With every field filled, saving sets 10003.
		waitFor(() -> shadowOf(add).getResultCode() == 10003);
		ReceiverInfo saved = (ReceiverInfo) shadowOf(add).getResultIntent().getSerializableExtra("ReceiverInfo");
		// The server gives the new receiver id 3 and builds fullAddress from the three region
		// names and the street. The third stored receiver keeps the district value 1211 and is not
		// the default.
		assertEquals(3, saved.id);
		assertEquals("浙江省 杭州市 西湖区 文一路2号", saved.fullAddress);
		JSONObject kept = server.data.getJSONArray("Receivers").getJSONObject(2);
		assertEquals(1211, kept.getInt("District"));
		assertFalse(kept.getBoolean("IsDefault"));
	}
}
