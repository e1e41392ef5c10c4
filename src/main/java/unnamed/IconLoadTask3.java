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
    Bitmap localBitmap1 = null;
    try
    {
      String str = paramArrayOfString[0];
      String str2 = "ZHUI_ICONCACHE_" + DensityUtil.hash(str) + ".png";
      if (this.activity.getFileStreamPath(str2).exists())
      {
        localBitmap1 = BitmapFactory.decodeFile(this.activity.getFileStreamPath(str2).getAbsolutePath());
      }
      else
      {
        Bitmap localBitmap2 = HttpUtil.getBitmap(this.context, str);
        int i = localBitmap2.getHeight();
        int k = localBitmap2.getWidth();
        // scale to 60% of the screen width, keeping the aspect ratio
        int j = this.activity.getWindowManager().getDefaultDisplay().getWidth() * 60 / 100;
        localBitmap1 = Bitmap.createScaledBitmap(localBitmap2, j, i * j / k, true);
        localBitmap2.recycle();
        FileOutputStream localFileOutputStream = this.activity.openFileOutput(str2, Context.MODE_PRIVATE);
        localBitmap1.compress(Bitmap.CompressFormat.PNG, 90, localFileOutputStream);
        localFileOutputStream.close();
      }
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
    return localBitmap1;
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
    main.getLatch().countDown();
  }
}
