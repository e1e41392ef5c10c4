/*
 * Loads the advert image in the background, either from a file cache keyed by a hash of the URL or
 * from the network. A network image is scaled to 60% of the screen width and cached as PNG. On the
 * UI thread the bitmap is shown, made clickable for click type 0, and the advert is marked shown.
 * The load latch is counted down whether or not a bitmap arrived.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import cn.zhui.client3493016.PhoneGap;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

public final class IconLoadTask2 extends AsyncTask {
	final PhoneGap activity;
	private Context context;
	private ImageView imageView;
	ArrayList items;
	
	public IconLoadTask2(PhoneGap activity, Context context, ImageView iv, ArrayList items) {
		super();
		this.activity=activity;
		this.context=context;
		this.imageView=iv;
		this.items=items;
	}

	@Override
	protected final Object doInBackground(Object... arg0) {
		return loadIcon((String[]) arg0);
	}

	@Override
	protected final void onPostExecute(Object result) {
		Bitmap bitmap = (Bitmap) result;
		if (bitmap != null) {
			this.imageView.setImageBitmap(bitmap);

			if(activity.advert.clickType == 0)
				imageView.setOnClickListener(new IconClickListener2(this));
			PhoneGap.setAdvShown(activity, true);
		}
		PhoneGap.getLoadLatch().countDown();
	}

	private Bitmap loadIcon(String... params) {
		
		Bitmap bitmap=null;
		
		try
		{
			String iconUrl=params[0];
			String name="ZHUI_ICONCACHE_"+DensityUtil.hash(iconUrl)+".png";
			
			// getFileStreamPath points into the app's private files directory, the same place
			// openFileOutput writes, so later runs hit the cache.
			File cacheFile = activity.getFileStreamPath(name);
			if(cacheFile.exists())
				bitmap=BitmapFactory.decodeFile(cacheFile.getAbsolutePath());
			else
			{
				Bitmap source = HttpUtil.getBitmap(context, iconUrl);
				int h = source.getHeight();
				int w = source.getWidth();
				// 按屏幕宽度的60%缩放
				int dst_w = activity.getWindowManager().getDefaultDisplay().getWidth()*60/100;
				// Height keeps the aspect ratio: a 400x200 source on a 720-pixel-wide screen gives
				// dst_w 432 and height 432*200/400 = 216.
				bitmap=Bitmap.createScaledBitmap(source, dst_w,dst_w * h / w, true);
				source.recycle();
				FileOutputStream fos=activity.openFileOutput(name, Context.MODE_PRIVATE);
				bitmap.compress(Bitmap.CompressFormat.PNG, 90, fos);
				fos.close();
			}
		}
		catch (Exception ex)
		{
			// A failure before the scaled bitmap is made returns null, so onPostExecute shows
			// nothing and only opens the latch.
			ex.printStackTrace();
		}
		
		return bitmap;
	}
}
