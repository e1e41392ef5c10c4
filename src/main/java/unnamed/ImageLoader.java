/*
 * Loads bitmaps into image views from a memory cache, a static soft-reference cache and
 * app-private cache files, and starts a download task only when all three miss. Each view carries
 * its running task inside its placeholder drawable. A later call for the same view can then find
 * that task, keep it when the URL matches, or cancel it when the view has moved to another URL.
 * Requests whose task cannot be started are kept in pending. Every non-empty load restarts a
 * 30-second delayed cleanupTask on the handler.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.component.RoundImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.RejectedExecutionException;

@TargetApi(5)
public final class ImageLoader {
 /**
  * Static, so one map of SoftReference entries keyed by URL is shared by every ImageLoader;
  * loadBitmap drops an entry once its bitmap has been reclaimed.
  */
 static final ConcurrentHashMap softCache = new ConcurrentHashMap(
 20);
 /**
  * Receives the ImageRequest of a load whose task threw RejectedExecutionException or
  * OutOfMemoryError while starting.
  */
 ArrayList pending = new ArrayList();
 /**
  * First-level cache keyed by URL; loadBitmap reads it while holding a lock on this map.
  */
 final HashMap memoryCache = new BitmapLruCache(this, 20, 0.75F,
 true);
 /**
  * Bound to the looper of the thread that builds the loader; cleanupTask runs on that thread.
  */
 private final Handler handler = new Handler();
 private final Runnable cleanupTask = new CacheCleaner(this);
 public Context context;

 /**
  * Package-level access to getImageTask; returns null when the view shows no DownloadedDrawable.
  */
 static ImageDownloadTask currentTask(ImageView imageView) {
 return getImageTask(imageView);
 }

 static RoundImageDownloadTask currentRoundTask(RoundImageView imageView) {
 return getRoundImageTask(imageView);
 }

 public ImageLoader(Context context) {
 this.context = context;
 }

 /**
  * The shape argument is not forwarded: shape 0 is passed, so the cache lookup in
  * loadImageWithPlaceholder always runs.
  */
 public final void loadImage(Context context, String url, ImageView imageView, int width, int height,
 String color, int shape) {
 Bitmap placeholder = DensityUtil
 .toBitmap(DensityUtil.fromDrawable(context
 .getResources().getDrawable(
 R.drawable.image_loading)));

 loadImageWithPlaceholder(context, url, imageView, placeholder, width,
 height, color, 0);
 }

 public final void loadRoundImage(Context context, String url, RoundImageView imageView, int width, int height,
 String color, int shape) {
 Bitmap placeholder = DensityUtil
 .toBitmap(DensityUtil.fromDrawable(context
 .getResources().getDrawable(
 R.drawable.image_loading)));



 // Requests a collection before any decode when less than 200000 bytes are free in the current
 // heap.
 if (Runtime.getRuntime().freeMemory() < 200000L) {
 System.gc();
 }
 if(url!=null&&!url.equals("")){
 scheduleCleanup();
 Bitmap bitmap = loadBitmap(url, width, height);

 // On a cache miss the download goes through loadRoundImageWithPlaceholder.
 if (bitmap == null) {
 loadRoundImageWithPlaceholder(context, url, imageView, placeholder, width, height, null, 0);
 }else{
 // A cached hit is shown at once, so a round task still loading another URL into this view is
 // cancelled first; otherwise it could replace the bitmap later.
 RoundImageDownloadTask task = getRoundImageTask(imageView);
 if (task != null ) {
 String _url = task.url;
 if(_url == null || !_url.equals(url) ){
 task.cancel(true);
 }
 }
 imageView.setImageBitmap(bitmap);
 }
 }else{
 // With no URL the view only shows the placeholder; the task is attached but never started.
 RoundImageDownloadTask task = new RoundImageDownloadTask(this, imageView);
 imageView.setImageDrawable(new RoundDownloadedDrawable(placeholder, task));
 
 }

 }

 public final void loadImageWithPlaceholder(Context context, String url, ImageView imageView,
 Bitmap placeholder, int width, int height, String color, int shape) {


 if (Runtime.getRuntime().freeMemory() < 200000L) {
 System.gc();
 }
 if(url!=null&&!url.equals("")){
 scheduleCleanup();
 Bitmap bitmap = null;
 // Shape 4 always skips the cache
 if (shape != 4)
 bitmap = loadBitmap(url, width, height);

 if (bitmap == null) {
 if(url!=null&&!url.equals("")){
 // needsReload returns false when this view's task already loads the same URL, so a repeated call,
 // for example when a list rebinds its rows, starts no second download.
 if (needsReload(url, imageView)) {
 imageView.setVisibility(View.VISIBLE);
 ImageDownloadTask task = new ImageDownloadTask(this, imageView);
 ImageRequest imageRequest = null;
 try {
 // The placeholder drawable carrying the task is set before the task starts, so getImageTask can
 // find the task from the view while it runs.
 imageView.setImageDrawable(new DownloadedDrawable(placeholder, task));
 imageRequest = new ImageRequest(this, task, context, url, placeholder, width, height, color, shape);
 // From API 11 AsyncTask.execute runs tasks one at a time, so the thread pool executor is named to
 // let downloads run in parallel.
 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
 task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, color,
 width, height, shape);
 }else{
 task.execute(context, url, color,
 Integer.valueOf(width),
 Integer.valueOf(height),
 Integer.valueOf(shape));
 }

 } catch (RejectedExecutionException e) {

 // When the executor refuses the task, the request is kept here instead of failing the call.
 pending.add(imageRequest);
 e.printStackTrace();
 } catch (OutOfMemoryError e) {

 pending.add(imageRequest);
 e.printStackTrace();
 }
 }
 } else{


 imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.image_failed));

 }

 } else{
 // Called only for its side effect: it cancels a task still loading another URL into this view, so
 // that task cannot overwrite the cached bitmap set next.
 needsReload(url, imageView);
 imageView.setImageBitmap(bitmap);
 }
 }else{
 ImageDownloadTask task = new ImageDownloadTask(this, imageView);
 imageView.setImageDrawable(new DownloadedDrawable(placeholder, task));

 }



 }

 private void loadRoundImageWithPlaceholder(Context context, String url, RoundImageView imageView,
 Bitmap placeholder, int width, int height, String color, int shape) {


 if(url!=null&&!url.equals("")){
 if (needsReload(url, imageView)) {
 imageView.setVisibility(View.VISIBLE);
 ImageDownloadTask task = new ImageDownloadTask(this, imageView);
 ImageRequest imageRequest = null;
 try {
 imageView.setImageDrawable(new DownloadedDrawable(placeholder, task));
 imageRequest = new ImageRequest(this, task, context, url, placeholder, width, height, color, shape);
 if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
 task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, context, url, color,
 width, height, shape);
 }else{
 task.execute(context, url, color,
 Integer.valueOf(width),
 Integer.valueOf(height),
 Integer.valueOf(shape));
 }

 } catch (RejectedExecutionException e) {

 pending.add(imageRequest);
 e.printStackTrace();
 } catch (OutOfMemoryError e) {

 pending.add(imageRequest);
 e.printStackTrace();
 }
 }
 } else{


 imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.image_failed));

 }


 }

 /**
  * softCache is static, so this empties it for every loader, not only this one.
  */
 public final void clearCache() {
 memoryCache.clear();
 softCache.clear();
 }

 private void scheduleCleanup() {
 // Removing before posting keeps a single pending cleanup, run 30 seconds after the last load
 // rather than after the first.
 handler.removeCallbacks(cleanupTask);
 handler.postDelayed(cleanupTask, 30000L);
 }

 /**
  * Returns true when the view has no task or its task was for another URL; in the second case that
  * task is cancelled.
  */
 private static boolean needsReload(String url, ImageView imageView) {
 boolean result = true;

 ImageDownloadTask task = getImageTask(imageView);
 if (task != null) {
 String imageUrl = task.url;
 if (imageUrl != null && imageUrl.equals(url)) {
 result = false;
 } else {
 task.cancel(true);
 }
 }
 return result;
 }

 /**
  * Yields null for a null view, or when its drawable is not a DownloadedDrawable, for example
  * after a bitmap has been set directly.
  */
 private static ImageDownloadTask getImageTask(ImageView imageView) {
 ImageDownloadTask result = null;
 if (imageView != null) {
 Drawable drawable = imageView.getDrawable();
 if ((drawable instanceof DownloadedDrawable)) {
 DownloadedDrawable downloadedDrawable = (DownloadedDrawable) drawable;
 result = downloadedDrawable.getTask();
 }
 }
 return result;
 }

 private static RoundImageDownloadTask getRoundImageTask(RoundImageView imageView) {
 RoundImageDownloadTask result = null;
 if (imageView != null) {
 Drawable drawable = imageView.getDrawable();
 if ((drawable instanceof RoundDownloadedDrawable)) {
			RoundDownloadedDrawable downloadedDrawable = (RoundDownloadedDrawable) drawable;
 result = downloadedDrawable.getTask();
 }
 }
 return result;
 }

 /**
  * Checks memory, then the soft cache, then the cache file, and returns null when all three miss.
  * A decoded bitmap is stored in memoryCache under the URL alone, so a later call for the same URL
  * at another size gets the size that was decoded first.
  */
 private Bitmap loadBitmap(String url, int width, int height) {
 synchronized (memoryCache) {
 Bitmap bitmap = (Bitmap) memoryCache.get(url);
 if (bitmap != null) {
 return bitmap;
 }
 }
 SoftReference bitmapRef = (SoftReference) softCache.get(url);
 if (bitmapRef != null) {
 Bitmap bitmap = (Bitmap) bitmapRef.get();
 if (bitmap != null) {
 return bitmap;
 }
 // The referent was reclaimed, so the stale entry is dropped before falling back to the file.
 softCache.remove(url);
 }
 Bitmap bitmap = null;
 // The file name is built from a hash of the URL and resolved in the app's private files
 // directory.
 String key = "ZHUI_ICONCACHE_" + DensityUtil.hash(url);
 File file = context.getFileStreamPath(key);
 BitmapFactory.Options option = new BitmapFactory.Options();
 // Read only the image bounds first
 option.inJustDecodeBounds = true;
 // With inJustDecodeBounds set, the first decode returns null and only fills outWidth and
 // outHeight.
 if (file.exists() && file.length() > 0) {
 try {
 bitmap = BitmapFactory.decodeFile(
 context.getFileStreamPath(key).getAbsolutePath(), option);

 // Both sizes 0 means the file is decoded at full size.
 if ((width == 0) && (height == 0)) {
 bitmap = BitmapFactory.decodeFile(context
 .getFileStreamPath(key).getAbsolutePath());
 } else {
 // A missing dimension is taken from the aspect ratio: an 800x600 file with height 300 gives width
 // 300*800/600 = 400. When both are missing, the file's own size is used.
 if (width == 0)
 if (height > 0)
 width = (height * option.outWidth / option.outHeight);
 else {
 width = option.outWidth;
 }
 if (height == 0) {
 if (width > 0) {
 height = (width * option.outHeight / option.outWidth);
 } else {
 height = option.outHeight;
 }
 }
 // Sample with the smaller of the two scale factors
 int scale = 1;
 // Each factor is rounded and the smaller one kept, so the result stays close to the target on one
 // side. A 1000x500 file for 200x200 gives min(round(2.5)=3, 5) = 3. The decoder treats values
 // below 1 as 1 and rounds others down to a power of two, so 3 decodes at half size.
 if ((option.outHeight > height)
 || (option.outWidth > width)) {
 scale = Math.round((float) option.outHeight
 / height);

 int bscale = Math.round((float) option.outWidth / width);
 if (scale >= bscale) {
 scale = bscale;
 }
 }

 try {
 option.inJustDecodeBounds = false;
 option.inSampleSize = scale;
 bitmap = BitmapFactory.decodeFile(context
 .getFileStreamPath(key).getAbsolutePath(),
 option);
 } catch (OutOfMemoryError e) {
 // On OutOfMemoryError the same decode is tried once more with unchanged options; a second failure
 // reaches the outer catch and leaves bitmap null.
 bitmap = BitmapFactory.decodeFile(context
 .getFileStreamPath(key).getAbsolutePath(),
 option);
 }
 }
 } catch (OutOfMemoryError e) {
 } catch (Exception e) {
 // Other exceptions, such as an ArithmeticException from dividing by a zero dimension, are printed
 // and the method returns null.
 e.printStackTrace();
 }
 }
 if (bitmap != null)
 memoryCache.put(url, bitmap);
 else {
 bitmap = null;
 }
 return bitmap;
 }
}
