/*
 * Loads the splash image in the background. It reads the image from a private-file cache keyed by
 * a hash of the URL, or else downloads it, scales it to 60% of the screen width and caches it as
 * PNG. On the UI thread it puts the bitmap into the ImageView, adds a click listener when the
 * config's splash click type is 0, and flags the splash as loaded. The shared latch is counted
 * down whether or not the load worked.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3493016.main;

import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask3 extends AsyncTask
{
  final main activity;
  private Context context;
  private ImageView imageView;
  ArrayList items;

  public IconLoadTask3(main parammain, Context paramContext, ImageView paramImageView, ArrayList paramArrayList)
  {
    this.activity = parammain;
    this.context = paramContext;
    this.imageView = paramImageView;
    this.items = paramArrayList;
  }

  private Bitmap loadBitmap(String[] paramArrayOfString)
  {
    Bitmap bitmap = null;
    try
    {
      String url = paramArrayOfString[0];
      // A given URL always maps to the same file name, so a later run reads the cached copy
      // instead of downloading again.
      String cacheName = "ZHUI_ICONCACHE_" + DensityUtil.hash(url) + ".png";
      if (this.activity.getFileStreamPath(cacheName).exists())
      {
        bitmap = BitmapFactory.decodeFile(this.activity.getFileStreamPath(cacheName).getAbsolutePath());
      }
      else
      {
        Bitmap downloaded = HttpUtil.getBitmap(this.context, url);
        int height = downloaded.getHeight();
        int width = downloaded.getWidth();
        // scale to 60% of the screen width, keeping the aspect ratio
        int scaledWidth = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        // Height keeps the aspect ratio with integer math: a 400x200 image on a 720-pixel-wide
        // screen gives width 432 and height 200*432/400 = 216.
        bitmap = Bitmap.createScaledBitmap(downloaded, scaledWidth, height * scaledWidth / width, true);
        downloaded.recycle();
        FileOutputStream localFileOutputStream = this.activity.openFileOutput(cacheName, Context.MODE_PRIVATE);
        bitmap.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        localFileOutputStream.close();
      }
    }
    catch (Exception localException)
    {
      // A download or scaling failure leaves bitmap null. If only the caching step fails, the
      // scaled bitmap is still returned.
      localException.printStackTrace();
    }
    return bitmap;
  }

  protected final Object doInBackground(Object[] paramArrayOfObject)
  {
    return loadBitmap((String[])paramArrayOfObject);
  }

  protected final void onPostExecute(Object paramObject)
  {
    Bitmap localBitmap = (Bitmap)paramObject;
    if (localBitmap != null)
    {
      this.imageView.setImageBitmap(localBitmap);
      if (main.getConfig(this.activity).splash.clickType == 0)
        this.imageView.setOnClickListener(new IconClickListener3(this));
      main.setSplashLoaded(this.activity, true);
    }
    // Runs on failure too, so anything waiting on the latch is not left blocked by a failed load.
    main.getLatch().countDown();
  }
}
