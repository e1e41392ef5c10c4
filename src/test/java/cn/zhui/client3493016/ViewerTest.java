/*
 * Tests the advert that may precede a `PhoneGap` page, the image preview and full viewer, and the
 * media player, each opened with `WebPageTest.open` and an action type. `webOf` reaches a page's
 * `WebView` through its content view, and a null URL means the page has not loaded yet. Timed
 * behaviour, such as the advert hiding itself and playback progress, is advanced by idling the
 * main `Looper`. Toast texts are read through `ShadowToast`.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.WebPageTest.open;
import static cn.zhui.client3493016.WebPageTest.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import unnamed.ActionItem;

public class ViewerTest extends AppTest {
	private static WebView webOf(PhoneGap page) {
		return (WebView) PhoneGap.getContentView(page).findViewById(R.id.phonegap_web);
	}

	@Test
	public void anAdvertShowsBeforeThePageAndATapOpensItsAction() throws Exception {
		PhoneGap page = open(602, PhoneGap.class);
		waitFor(() -> page.advImage != null && page.advImage.getDrawable() != null);
		assertEquals(View.VISIBLE, page.advLayout.getVisibility());
		// While the advert shows, the page has not yet been loaded, so the URL is null.
		assertNull(webOf(page).getUrl());
		page.advImage.performClick();
		assertEquals(View.GONE, page.advLayout.getVisibility());
		assertEquals("优惠", ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
		waitFor(() -> (serverUrl + "/app/web.html").equals(webOf(page).getUrl()));
		// After the advert has shown, `LastAdvPopupDate` is stored, so a second open goes straight
		// to the page and never creates `advLayout`.
		assertFalse(RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("LastAdvPopupDate", "").equals(""));
		PhoneGap again = open(602, PhoneGap.class);
		waitFor(() -> (serverUrl + "/app/web.html").equals(webOf(again).getUrl()));
		assertNull(again.advLayout);
	}

	@Test
	public void anAdvertClosesOnATouchOrAfterItsTime() throws Exception {
		PhoneGap page = open(602, PhoneGap.class);
		waitFor(() -> page.advImage != null && page.advImage.getDrawable() != null);
		// A touch closes the advert without starting its action, because `CloseOnTouch` is not
		// turned off in this part.
		page.advLayout.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		waitFor(() -> webOf(page).getUrl() != null);
		assertNull(shadowOf(page).getNextStartedActivity());
		// The touch came before the advert's hide was timed; that hide counts down the shared latch, so it runs out first.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
		// Clearing the preferences removes the stored date so the advert shows again, and with
		// `CloseOnTouch` false only its timer can close it.
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().clear().commit();
		server.data.getJSONObject("Config").getJSONObject("Advert").put("CloseOnTouch", false);
		PhoneGap timed = open(602, PhoneGap.class);
		waitFor(() -> timed.advImage != null && timed.advImage.getDrawable() != null);
		// Each poll advances the clock by one second, until the advert's timer runs out and the
		// page loads.
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
			return webOf(timed).getUrl() != null;
		});
		assertEquals(View.GONE, timed.advLayout.getVisibility());
	}

	@Test
	public void anAdvertOfAnotherKindStillLetsThePageLoad() throws Exception {
		// An advert with `ClickType` 2 must still let the page load.
		server.data.getJSONObject("Config").getJSONObject("Advert").put("ClickType", 2);
		PhoneGap page = open(602, PhoneGap.class);
		waitFor(() -> (serverUrl + "/app/web.html").equals(webOf(page).getUrl()));
	}

	@Test
	public void aTappedImagePreviewOpensTheFullViewer() throws Exception {
		ImageViewDialogActivity preview = open(603, ImageViewDialogActivity.class);
		ImageView image = preview.findViewById(R.id.dialog_image);
		// Waits for both the decoded bitmap and the server request for the image.
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable && server.requests.contains("/img/photo.png"));
		image.performClick();
		// The tap finishes the preview and opens the full viewer on the image's absolute URL.
		assertTrue(preview.isFinishing());
		ImageViewerActivity viewer = next(preview, ImageViewerActivity.class);
		assertEquals(serverUrl + "/img/photo.png", shadowOf((WebView) viewer.findViewById(R.id.viewer_web)).getLastLoadedUrl());
	}

	@Test
	public void theViewerShowsLoadErrorsAndItsPanelGoesHomeOrExportsTheImage() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", "/img/photo.png");
		ImageViewerActivity viewer = org.robolectric.Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		WebView web = viewer.findViewById(R.id.viewer_web);
		// Simulates a load error with code -2; the toast joins a fixed prefix and the description.
		shadowOf(web).getWebViewClient().onReceivedError(web, -2, "找不到服务器", serverUrl + "/img/photo.png");
		assertEquals("图片加载失败: 找不到服务器", ShadowToast.getTextOfLatestToast());
		View panel = viewer.findViewById(R.id.viewer_panel);
		viewer.findViewById(R.id.viewer_actions).performClick();
		assertEquals(View.VISIBLE, panel.getVisibility());
		// A touch on the web view hides the actions panel again.
		web.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
		assertEquals(View.GONE, panel.getVisibility());
		View homeItem = viewer.panel.getAdapter().getView(0, null, viewer.panel);
		assertEquals("首页", ((TextView) homeItem.findViewById(R.id.ActionTitle)).getText().toString());
		homeItem.performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		// The home intent must carry exactly these two flags and no others.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());
		viewer.panel.getAdapter().getView(1, null, viewer.panel).performClick();
		waitFor(() -> ShadowToast.getTextOfLatestToast().startsWith("图片已保存到 "));
		// `substring(7)` drops the prefix "图片已保存到 " (six characters plus a space), leaving the
		// saved file's path, which must point to a non-empty file.
		assertTrue(new File(ShadowToast.getTextOfLatestToast().substring(7)).length() > 0);
		viewer.findViewById(R.id.viewer_close).performClick();
		assertTrue(viewer.isFinishing());
	}

	@Test
	public void aMissingImageIsNotExported() throws Exception {
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewerActivity.class).putExtra("SourceID", "/img/none.png");
		ImageViewerActivity viewer = org.robolectric.Robolectric.buildActivity(ImageViewerActivity.class, intent).setup().get();
		// Item 1 of the panel is the export entry; for an image the server lacks, it ends in the
		// failure toast.
		viewer.panel.getAdapter().getView(1, null, viewer.panel).performClick();
		waitFor(() -> "图片保存失败".equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void aVideoPlaysWithItsTimePausesSeeksAndCloses() throws Exception {
		// Registers the clip with a duration of 125000 ms and a preparation delay of 500 ms.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(serverUrl + "/img/film.wav"), new ShadowMediaPlayer.MediaInfo(125000, 500));
		MediaPlayerActivity player = open(604, MediaPlayerActivity.class);
		MediaPlayer media = MediaPlayerActivity.getMediaPlayer(player);
		TextView time = player.findViewById(R.id.media_time);
		assertEquals(View.VISIBLE, player.findViewById(R.id.media_loading).getVisibility());
		// Idling 500 ms lets preparation finish, so the loading view hides and playback starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals(View.GONE, player.findViewById(R.id.media_loading).getVisibility());
		assertEquals("film", ((TextView) player.findViewById(R.id.media_title)).getText().toString());
		assertTrue(media.isPlaying());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(30000));
		// 125000 ms is shown as 02:05, and after 30 s of idle time the position reads 00:30.
		waitFor(() -> time.getText().toString().endsWith(" / 02:05"));
		assertEquals("00:30 / 02:05", time.getText().toString());
		ImageView play = player.findViewById(R.id.media_play);
		play.performClick();
		assertFalse(media.isPlaying());
		// While paused, the button shows the play drawable.
		assertEquals(R.drawable.da_green_play_selector, shadowOf(play.getDrawable()).getCreatedFromResId());
		play.performClick();
		assertTrue(media.isPlaying());
		SeekBar seek = player.findViewById(R.id.media_progress);
		// Progress 500 maps to 62500 ms, half of 125000, which the assertion implies comes from a
		// bar of 1000 steps.
		shadowOf(seek).getOnSeekBarChangeListener().onProgressChanged(seek, 500, true);
		// The seek is applied through the main looper, so the looper is idled before the position
		// is read.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(62500, media.getCurrentPosition());
		player.findViewById(R.id.media_close).performClick();
		assertTrue(player.isFinishing());
	}
}
