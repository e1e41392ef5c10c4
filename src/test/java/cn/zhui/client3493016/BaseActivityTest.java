/*
 * Tests of the screen shell that actions open in: the extras a grid click passes, group tabs, the
 * progress bar, hiding the keyboard on touch, and the slide menu. Each test starts the home,
 * clicks a grid cell or list row, and builds the started BaseActivity from its intent. The
 * openMenu helper opens the menu and lays out its list so that its rows can be clicked.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import cn.zhui.client3493016.view.BaseMenuBar;
import unnamed.ProgressUpdateTask;

public class BaseActivityTest extends AppTest {
	@Test
	public void anActionOpensWithItsExtrasAndTheMenuLeadsHome() throws Exception {
		main home = startHome();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(1).performClick();
		// The second grid cell starts its action with ZID 2, ActionID 600, SourceID "1" and an
		// empty, not absent, ActionParam.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(2, intent.getIntExtra("ZID", 0));
		assertEquals(600, intent.getIntExtra("ActionID", 0));
		assertEquals("1", intent.getStringExtra("SourceID"));
		assertEquals("", intent.getStringExtra("ActionParam"));
		BaseActivity screen = Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
		assertEquals("商城", ((TextView) screen.findViewById(R.id.list_item_title)).getText().toString());
		ListView menu = openMenu(screen);
		menu.getChildAt(0).performClick();
		Intent back = shadowOf(screen).getNextStartedActivity();
		assertEquals(main.class.getName(), back.getComponent().getClassName());
		// The menu's first row goes home by clearing the activities above it and reusing the
		// existing home rather than starting a new one.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, back.getFlags());
	}

	@Test
	public void theTabsOfAGroupSelectItsActions() throws Exception {
		// With HomeMode 1, the home shows its groups in main_list, which this test clicks, instead
		// of main_grid.
		server.data.getJSONObject("Config").put("HomeMode", 1);
		main home = startHome();
		ListView list = home.findViewById(R.id.main_list);
		list.performItemClick(list.getChildAt(0), 0, 0);
		BaseActivity screen = next(home, BaseActivity.class);
		LinearLayout tabs = screen.findViewById(R.id.base_tabs);
		// The first group opens with one tab per action, and picking the second tab switches the
		// title and loads that action.
		assertEquals(2, tabs.getChildCount());
		tabs.getChildAt(1).performClick();
		assertEquals("活动", ((TextView) screen.findViewById(R.id.list_item_title)).getText().toString());
		ProgressBar progress = screen.findViewById(R.id.base_progress);
		// The bar ends at 100 and then hides.
		waitFor(() -> progress.getVisibility() == View.GONE && progress.getProgress() == 100);
	}

	@Test
	public void progressStepsAddUpToTheTotal() throws Exception {
		main home = startHome();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(0).performClick();
		BaseActivity screen = next(home, BaseActivity.class);
		ProgressBar progress = screen.findViewById(R.id.base_progress);
		// ProgressUpdateTask drives the bar directly, and the wait checks that its steps stop at
		// 100 and that the bar hides.
		new ProgressUpdateTask(screen).execute(100, 30);
		waitFor(() -> progress.getVisibility() == View.GONE && progress.getProgress() == 100);
	}

	@Test
	public void touchingTheContentHidesTheKeyboard() throws Exception {
		main home = startHome();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(0).performClick();
		BaseActivity screen = next(home, BaseActivity.class);
		InputMethodManager keyboard = (InputMethodManager) screen.getSystemService(Context.INPUT_METHOD_SERVICE);
		// The soft input is shown first so that its hiding can be observed.
		keyboard.showSoftInput(screen.findViewById(R.id.list_item_content), 0);
		assertTrue(shadowOf(keyboard).isSoftInputVisible());
		long now = SystemClock.uptimeMillis();
		// A single ACTION_DOWN on the content is enough to hide the keyboard.
		screen.findViewById(R.id.list_item_content).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertFalse(shadowOf(keyboard).isSoftInputVisible());
	}

	@Test
	public void theSlideMenuListsItsItemsByTypeAndOpensThem() throws Exception {
		main home = startHome();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(0).performClick();
		BaseActivity screen = next(home, BaseActivity.class);
		ListView menu = openMenu(screen);
		// The rows list the menu's items in this order.
		String[] labels = { "首页", "新闻", "商城", "设置", "刷新", "更多" };
		for (int i = 0; i < labels.length; i++)
			assertEquals(labels[i], ((TextView) menu.getChildAt(i).findViewById(R.id.ListItemLabel)).getText().toString());
		ProgressBar progress = screen.findViewById(R.id.base_progress);
		// Waiting for the first load's bar to hide is what makes its reappearance below prove that
		// the refresh row started a load.
		waitFor(() -> progress.getVisibility() == View.GONE);
		menu.getChildAt(4).performClick();
		assertEquals(View.VISIBLE, progress.getVisibility());
		// Row 2 opens its action, row 3 opens OptionListActivity, and afterwards the menu closes
		// once its animation time has passed.
		menu.getChildAt(2).performClick();
		assertEquals("商城", action(shadowOf(screen).getNextStartedActivity()).title);
		menu.getChildAt(3).performClick();
		assertEquals(OptionListActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.GONE, screen.findViewById(R.id.base_menu).getVisibility());
	}

	/** Opens the slide menu with its button and returns its list once the animation has ended. */
	private static ListView openMenu(BaseActivity screen) {
		// The menu's list is the first child of base_menu.
		BaseMenuBar menuBar = screen.findViewById(R.id.base_menu);
		screen.findViewById(R.id.base_menu_button).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.VISIBLE, menuBar.getVisibility());
		ListView list = (ListView) menuBar.getChildAt(0);
		// Without a layout the list has no child rows for the clicks; 800 px of height is enough
		// for the rows these tests reach.
		list.layout(0, 0, 220, 800);
		return list;
	}
}
