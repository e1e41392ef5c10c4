/*
 * Tests the evaluation screens: an order evaluation (menu action 223), an item evaluation reached
 * from a comment list (menu action 222), and the album picker that both open to add pictures. A
 * fake content provider, Media, registered under the "media" authority, stands in for the device's
 * images. Before each test it is reset to twelve rows, the first in album "s" named 截屏 and the
 * rest in album "c" named 相机, each backed by a 16×16 PNG in the cache folder. Screens started for
 * a result are built by hand from the peeked intent with opened, and results are handed back with
 * receiveResult, so each test drives the whole request and result round trip itself.
 */
package cn.zhui.client3493016;

import static cn.zhui.client3493016.MainTest.action;
import static cn.zhui.client3493016.MainTest.dialogWithMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.stream.IntStream;

import cn.zhui.client3493016.view.WeShopEvaluationView;
import unnamed.ActionItem;

public class WeShopEvaluationTest extends AppTest {
	/** Stands in for the device's picture store: its rows (id, album id, album name) and their files. */
	public static class Media extends ContentProvider {
		/**
		 * The rows and folder are static because Robolectric creates the provider instance itself;
		 * pictures() clears them before every test.
		 */
		static ArrayList<Object[]> rows = new ArrayList<Object[]>();
		static File folder;

		public boolean onCreate() {
			return true;
		}

		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
			MatrixCursor cursor = new MatrixCursor(new String[] { "_id", "bucket_id", "bucket_display_name" });
			// Ignores the projection, selection and order and always returns every row newest
			// first, so the picture added last comes first.
			for (int i = rows.size() - 1; i >= 0; i--)
				cursor.addRow(rows.get(i));
			return cursor;
		}

		public Uri insert(Uri uri, ContentValues values) {
			// Every insert adds a picture to album c, 相机.
			return add("c", "相机");
		}

		/** A new picture of the album, whose file its streams read and write. */
		static Uri add(String album, String name) {
			// Ids start at 1 and equal the row count after the add, so the id, the Uri's appended
			// id and the file name stay aligned. For example, the third row gets id 3, the Uri
			// ending in /3 and 3.png.
			rows.add(new Object[] { rows.size() + 1, album, name });
			Uri uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
			File file = new File(folder, rows.size() + ".png");
			ShadowContentResolver resolver = shadowOf(RuntimeEnvironment.getApplication().getContentResolver());
			// The suppliers open the file each time a stream is asked for, so a file written after
			// add is still found. A missing file surfaces as a RuntimeException.
			resolver.registerInputStreamSupplier(uri, () -> {
				try {
					return new FileInputStream(file);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			});
			resolver.registerOutputStreamSupplier(uri, () -> {
				try {
					return new FileOutputStream(file);
				} catch (IOException e) {
					throw new RuntimeException(e);
				}
			});
			return uri;
		}

		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 1;
		}

		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		public String getType(Uri uri) {
			return "image/png";
		}
	}

	@Before
	public void pictures() throws Exception {
		Media.rows.clear();
		Media.folder = RuntimeEnvironment.getApplication().getCacheDir();
		// Registering under the "media" authority makes MediaStore image queries and inserts reach
		// this provider.
		Robolectric.setupContentProvider(Media.class, "media");
		for (int i = 1; i <= 12; i++) {
			// i = 1 goes to the screenshot album and i = 2..12 to the camera album, giving 1 and
			// 11 pictures.
			Media.add(i > 1 ? "c" : "s", i > 1 ? "相机" : "截屏");
			png(new File(Media.folder, i + ".png"));
		}
	}

	private static void png(File file) throws Exception {
		FileOutputStream out = new FileOutputStream(file);
		Bitmap.createBitmap(16, 16, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}

	private static WeShopEvaluationView view(Activity screen) {
		return (WeShopEvaluationView) ((ViewGroup) screen.findViewById(R.id.list_item_content)).getChildAt(0);
	}

	/** The screen that the given one started for a result. */
	private static BaseActivity opened(Activity from) {
		// peek leaves the intent in place, so a test that peeked it earlier can still build the
		// screen from it.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).peekNextStartedActivityForResult().intent).setup().get();
	}

	private static View cell(BaseActivity album, int id, int position) {
		GridView grid = (GridView) album.findViewById(id);
		// The grid is measured and laid out on every call so it has child cells at the positions
		// asked for.
		grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		grid.layout(0, 0, 480, 4000);
		return grid.getChildAt(position);
	}

	private static String count(BaseActivity album) {
		return ((TextView) album.findViewById(R.id.album_count)).getText().toString();
	}

	@Test
	public void anOrdersEvaluationCountsItsCharactersAndIsSentOnce() throws Exception {
		BaseActivity screen = openMenuAction("demo-login", 223);
		TextView left = (TextView) screen.findViewById(R.id.evaluation_count);
		// The limit is 140 characters; typing the 4 characters of "发货很快" leaves 136.
		assertEquals("还可以输入140字", left.getText().toString());
		screen.findViewById(R.id.evaluation_submit).performClick();
		// Submitting with no text and no pictures is refused with a toast.
		assertEquals("请填写评价内容或添加图片", ShadowToast.getTextOfLatestToast());
		((EditText) screen.findViewById(R.id.evaluation_input)).setText("发货很快");
		assertEquals("还可以输入136字", left.getText().toString());
		screen.findViewById(R.id.evaluation_submit).performClick();
		waitFor(() -> screen.isFinishing());
		// A successful submit finishes the screen with result code 60235 and stores the evaluation
		// for order 9004 on the server.
		assertEquals(60235, shadowOf(screen).getResultCode());
		JSONObject done = server.data.getJSONArray("OrderEvaluations").getJSONObject(0);
		assertEquals("9004", done.getString("OrderId"));
		assertEquals("发货很快", done.getString("Msg"));
		// A second evaluation of the same order is refused with a dialog, and the screen stays
		// open.
		BaseActivity again = openMenuAction("demo-login", 223);
		((EditText) again.findViewById(R.id.evaluation_input)).setText("再评一次");
		again.findViewById(R.id.evaluation_submit).performClick();
		waitFor(() -> dialogWithMessage("该订单已经评价过了") != null);
		assertFalse(again.isFinishing());
	}

	@Test
	public void picturesArePickedUpToNineAndSentWithAnItemsEvaluation() throws Exception {
		BaseActivity list = openMenuAction("demo-login", 222);
		list.findViewById(R.id.comment_evaluate).performClick();
		BaseActivity screen = opened(list);
		assertTrue(action(screen).asComment);
		screen.findViewById(R.id.evaluation_pick).performClick();
		Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
		assertEquals(200007, action(pick).type);
		BaseActivity album = opened(screen);
		assertEquals("相机", ((TextView) album.findViewById(R.id.list_item_title)).getText().toString());
		// Cells 1 to 10 are ten photos, but picking stops at 9: the count reads "9/9" and the
		// tenth cell never gets a check mark.
		for (int i = 1; i <= 10; i++)
			cell(album, R.id.album_grid, i).findViewById(R.id.album_photo).performClick();
		assertEquals("9/9", count(album));
		assertEquals(View.GONE, cell(album, R.id.album_grid, 10).findViewById(R.id.album_photo_check).getVisibility());
		// Clicking a picked photo again unpicks it (8/9). Clicking the first entry of the selected
		// strip removes the photo of cell 9 (7/9), whose check mark then goes away.
		cell(album, R.id.album_grid, 1).findViewById(R.id.album_photo).performClick();
		assertEquals("8/9", count(album));
		cell(album, R.id.album_selected, 0).performClick();
		assertEquals("7/9", count(album));
		assertEquals(View.GONE, cell(album, R.id.album_grid, 9).findViewById(R.id.album_photo_check).getVisibility());
		album.findViewById(R.id.album_confirm).performClick();
		assertEquals(50000, shadowOf(album).getResultCode());
		// The confirmed result is handed back to the evaluation screen, which shows the thumbnail
		// strip with 7 picture groups.
		shadowOf(screen).receiveResult(pick, 50000, shadowOf(album).getResultIntent());
		assertEquals(View.VISIBLE, screen.findViewById(R.id.hgv_thumbnail).getVisibility());
		waitFor(() -> WeShopEvaluationView.getPicGroups(view(screen)).size() == 7);
		// Cell 7 follows the seven thumbnails and opens the picker again. Cancelling it returns no
		// selection, and the seven picks stay.
		cell(screen, R.id.hgv_thumbnail, 7).performClick();
		BaseActivity again = opened(screen);
		again.findViewById(R.id.album_cancel).performClick();
		shadowOf(screen).receiveResult(pick, 50000, shadowOf(again).getResultIntent());
		waitFor(() -> IntStream.range(0, 7).allMatch(i -> ((ImageView) cell(screen, R.id.hgv_thumbnail, i)).getDrawable() != null));
		assertEquals(7, WeShopEvaluationView.getPicGroups(view(screen)).size());
		// With no text typed, the stored content is "晒图", and all 7 pictures are sent as
		// comma-separated PicIds.
		screen.findViewById(R.id.evaluation_submit).performClick();
		waitFor(() -> screen.isFinishing());
		assertEquals(222, shadowOf(screen).getResultCode());
		JSONArray comments = server.data.getJSONArray("WeShopItems").getJSONObject(0).getJSONArray("Comments");
		JSONObject evaluation = comments.getJSONObject(comments.length() - 1);
		assertEquals("晒图", evaluation.getString("Content"));
		assertEquals(7, evaluation.getString("PicIds").split(",").length);
		ListView comments222 = (ListView) list.findViewById(R.id.comment_list);
		// Handing result 222 back to the comment list reloads it, so the new evaluation appears as
		// its one comment.
		shadowOf(list).receiveResult(shadowOf(list).getNextStartedActivityForResult().intent, 222, null);
		waitFor(() -> comments222.getAdapter() != null && comments222.getAdapter().getCount() == 1);
	}

	@Test
	public void aPhotoFromTheCameraJoinsThePicksAndAnotherAlbumCanBeChosen() throws Exception {
		BaseActivity screen = openMenuAction("demo-login", 223);
		screen.findViewById(R.id.evaluation_pick).performClick();
		BaseActivity album = opened(screen);
		// With storage removed, the camera cell shows a dialog that ends with the storage state,
		// "removed", and no camera is started.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
		cell(album, R.id.album_grid, 0).findViewById(R.id.album_photo).performClick();
		assertTrue(dialogWithMessage("存储卡不可用，无法拍照：removed") != null);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		cell(album, R.id.album_grid, 0).findViewById(R.id.album_photo).performClick();
		Intent camera = shadowOf(album).getNextStartedActivityForResult().intent;
		assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
		// A camera that leaves no file is told and closes the dialog; a photo is scanned.
		File photo = new File(((Uri) camera.getParcelableExtra("output")).getPath());
		// Deleting the output file before returning simulates a camera that saved nothing: a toast
		// is shown and the dialog is closed.
		photo.delete();
		shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Once the file exists, the photo is picked (1/9) and a scan broadcast is sent. The camera
		// album grid grows from 12 cells (camera cell + 11) to 13.
		png(photo);
		shadowOf(album).receiveResult(camera, Activity.RESULT_OK, null);
		waitFor(() -> count(album).equals("1/9"));
		assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, shadowOf(album).getBroadcastIntents().get(0).getAction());
		assertEquals(13, ((GridView) album.findViewById(R.id.album_grid)).getAdapter().getCount());
		// The album list shows 相机 with 12 pictures and 截屏 with 1. Switching to 截屏 keeps the
		// selection at 1/9 and shows 2 cells, the camera cell and its one picture.
		album.findViewById(R.id.album_switch).performClick();
		ListView covers = (ListView) ((ViewGroup) ((ViewGroup) album.findViewById(R.id.list_item_content)).getChildAt(0)).getChildAt(0);
		covers.layout(0, 0, 480, 2000);
		assertEquals("相机(12)", ((TextView) covers.getChildAt(0).findViewById(R.id.album_title)).getText().toString());
		assertEquals("截屏(1)", ((TextView) covers.getChildAt(1).findViewById(R.id.album_title)).getText().toString());
		covers.getChildAt(1).performClick();
		assertEquals("1/9", count(album));
		assertEquals(2, ((GridView) album.findViewById(R.id.album_grid)).getAdapter().getCount());
		// Cancel still returns code 50000 but leaves out the SelectedPics extra.
		album.findViewById(R.id.album_cancel).performClick();
		assertEquals(50000, shadowOf(album).getResultCode());
		assertFalse(shadowOf(album).getResultIntent().hasExtra("SelectedPics"));
	}

	@Test
	public void theThumbnailsOfThePicksLeaveNoThreadsBehind() throws Exception {
		BaseActivity screen = openMenuAction("demo-login", 223);
		screen.findViewById(R.id.evaluation_pick).performClick();
		Intent pick = shadowOf(screen).peekNextStartedActivityForResult().intent;
		BaseActivity album = opened(screen);
		for (int i = 1; i <= 6; i++)
			cell(album, R.id.album_grid, i).findViewById(R.id.album_photo).performClick();
		album.findViewById(R.id.album_confirm).performClick();
		// Measured after confirming and before the thumbnails load, so any pool threads the
		// loading starts must be gone once it finishes.
		long pools = pools();
		shadowOf(screen).receiveResult(pick, 50000, shadowOf(album).getResultIntent());
		waitFor(() -> WeShopEvaluationView.getPicGroups(view(screen)).size() == 6);
		waitFor(() -> pools() <= pools);
	}

	private static long pools() {
		// Counts threads named in the default style of Executors thread factories,
		// "pool-N-thread-M".
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
	}

	@Test
	public void withoutPicturesOnTheDeviceThePickerSaysSo() throws Exception {
		// With no rows the query returns an empty cursor, and the picker says "手机里还没有照片".
		Media.rows.clear();
		BaseActivity screen = openMenuAction("demo-login", 223);
		screen.findViewById(R.id.evaluation_pick).performClick();
		waitFor(() -> dialogWithMessage("手机里还没有照片") != null);
	}
}
