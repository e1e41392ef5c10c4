/*
 * Drives the product list and shake screens of the home entries found by `discover`, first editing
 * `server.data` so that each screen loads known content. `shown` takes the first child of a
 * screen's `list_item_content` container, which is the view under test. `shakeScreen` must run
 * before `shake`, because it creates and registers the accelerometer whose events `shake` then
 * sends. The shake tests narrow the server's pool for key "1" to one entry, so that each draw can
 * only return that entry.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.ListScreensTest.discover;
import static cn.zhui.client3493016.MainTest.action;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.zhui.client3493016.view.CShakeView;
import cn.zhui.client3493016.view.MListView;

public class ProductsAndShakeTest extends AppTest {
	/**
	 * Set by `shakeScreen` and read by `shake`, so each shake test calls `shakeScreen` before its
	 * first `shake`.
	 */
	private Sensor accelerometer;

	static View shown(BaseActivity screen) {
		return ((ViewGroup) screen.findViewById(R.id.list_item_content)).getChildAt(0);
	}

	@Test
	public void theProductListOpensAProductAndLoadsPagesUntilTheLast() throws Exception {
		JSONArray products = server.data.getJSONArray("Products");
		// The 25 products added here and the later total of 27 mean the seed data already holds
		// two; a page holds 20, so the list starts with 20 and one more load brings 7 more.
		for (int i = 0; i < 25; i++)
			products.put(new JSONObject().put("ID", "p" + i).put("Category", "1").put("Title", "商品" + i));
		MListView view = (MListView) shown(discover(this, 4));
		// Loading runs asynchronously, so the test polls until the adapter exists and holds the
		// first full page of 20.
		waitFor(() -> view.adapter != null && view.adapter.getCount() == 20);
		assertFalse(view.list.loadedAll);
		View row = view.adapter.getView(0, null, view.list);
		assertEquals("新品 夏季清爽", ((TextView) row.findViewById(R.id.summary)).getText().toString());
		row.performClick();
		assertEquals("ItemId=1", action(shadowOf(view.context).getNextStartedActivity()).actionParam);
		// A first visible row of 12 plus 8 visible rows reaches the total of 20, so the last row
		// is in view; this triggers the next page, which brings the count to 27 and sets
		// `loadedAll`.
		view.list.onScroll(view.list, 12, 8, 20);
		waitFor(() -> view.adapter.getCount() == 27);
		assertTrue(view.list.loadedAll);
	}

	@Test
	public void aFailedProductPageShowsWhy() throws Exception {
		// Points the fifth action of the third group at `Category=9`, which holds no products, so
		// opening entry 4 shows the empty-category toast.
		server.data.getJSONObject("Config").getJSONArray("Groups").getJSONObject(2).getJSONArray("Actions").getJSONObject(4).put("ActionParam", "Category=9");
		BaseActivity screen = discover(this, 4);
		waitFor(() -> "该分类下没有商品".equals(ShadowToast.getTextOfLatestToast()));
		// With the server stopped, the menu refresh fails with a connection error, and the second
		// toast carries that error's text.
		server.stop();
		ListScreensTest.refreshFromMenu(screen);
		waitFor(() -> ShadowToast.shownToastCount() == 2);
		assertTrue(ShadowToast.getTextOfLatestToast().contains("Connection refused"));
	}

	private CShakeView shakeScreen() throws Exception {
		accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		// Registering the accelerometer with the shadow `SensorManager` before the screen opens
		// gives the shake view a sensor to attach its detector to.
		shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE)).addSensor(accelerometer);
		return (CShakeView) shown(discover(this, 5));
	}

	private void shake(CShakeView view, float force) {
		SensorManager sensors = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
		// The event carries x equal to `force` and z at 9.8; in the test below a force of 5 draws
		// nothing while 25 does.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { force, 0, 9.8F }).build());
	}

	@Test
	public void aShakeDrawsAProductThatOpensOnATap() throws Exception {
		JSONArray pool = server.data.getJSONObject("Shake").getJSONArray("1");
		// Leaves only the pool's first entry, so the draw can only yield that product.
		server.data.getJSONObject("Shake").put("1", new JSONArray().put(pool.get(0)));
		CShakeView view = shakeScreen();
		shake(view, 5);
		// A force of 5 draws nothing, so the result view stays hidden; this is checked at once,
		// without waiting.
		assertEquals(View.GONE, view.findViewById(R.id.shake_result).getVisibility());
		shake(view, 25);
		waitFor(() -> view.findViewById(R.id.shake_result).getVisibility() == View.VISIBLE);
		assertEquals("价格：59.00", ((TextView) view.findViewById(R.id.shake_product_price)).getText().toString());
		assertEquals(View.GONE, view.findViewById(R.id.shake_card).getVisibility());
		view.findViewById(R.id.shake_product).performClick();
		assertEquals("ItemId=1", action(shadowOf(CShakeView.getHostActivity(view)).getNextStartedActivity()).actionParam);
	}

	@Test
	public void postsCardsAndBannersShowTheirOwnParts() throws Exception {
		JSONArray pool = server.data.getJSONObject("Shake").getJSONArray("1");
		CShakeView view = shakeScreen();
		int[] parts = { R.id.shake_message, R.id.shake_card, R.id.shake_banner };
		for (int i = 0; i < 3; i++) {
			// Each round leaves only pool entry i+1, so the three draws give a post, a card and a
			// banner, in the same order as `parts`.
			server.data.getJSONObject("Shake").put("1", new JSONArray().put(pool.get(i + 1)));
			// Calls `drawItem` directly, which skips the sensor and the shake threshold.
			view.drawItem();
			int part = parts[i];
			waitFor(() -> view.findViewById(R.id.shake_result).getVisibility() == View.VISIBLE && view.findViewById(part).getVisibility() == View.VISIBLE);
		}
		// The author and card texts set by the earlier draws are still present after the banner
		// draw.
		assertEquals("小美:", ((TextView) view.findViewById(R.id.shake_author)).getText().toString());
		assertEquals("会员卡", ((TextView) view.findViewById(R.id.shake_card_title)).getText().toString());
		view.findViewById(R.id.shake_banner).performClick();
		assertEquals(805, action(shadowOf(CShakeView.getHostActivity(view)).getNextStartedActivity()).type);
	}

	@Test
	public void aShakeWithNoMatchSaysSoAndThePausedScreenStopsListening() throws Exception {
		// An empty pool means no draw can match, which leads to the no-match dialog.
		server.data.getJSONObject("Shake").put("1", new JSONArray());
		CShakeView view = shakeScreen();
		shake(view, 25);
		waitFor(() -> MainTest.dialogWithMessage("没有摇到匹配的内容，再摇一次试试吧") != null);
		SensorManager sensors = (SensorManager) view.getContext().getSystemService(Context.SENSOR_SERVICE);
		assertTrue(shadowOf(sensors).hasListener(CShakeView.getShakeDetector(view)));
		// Stopping the host's `pauseCallback` unregisters the shake detector from the
		// `SensorManager`.
		CShakeView.getHostActivity(view).pauseCallback.stop();
		assertFalse(shadowOf(sensors).hasListener(CShakeView.getShakeDetector(view)));
	}
}
