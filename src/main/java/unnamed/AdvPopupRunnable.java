/*
 * Runs off the UI thread and orders the advert start-up with the two PhoneGap latches. It decides
 * whether an advert is due, then waits on the load latch while the layout and image steps finish.
 * If an advert was shown, it schedules the hide and records the time. It then posts content
 * preparation and waits on the show latch before posting the URL load.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.zhui.client3493016.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class AdvPopupRunnable implements Runnable {
	final PhoneGap activity;
	
	public AdvPopupRunnable(PhoneGap activity) {
		super();
		this.activity=activity;
	}

	@Override
	public final void run() {
		// 加载广告
		SimpleDateFormat sfm=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date lastAdvDate,now=new Date();
		SharedPreferences account = activity.getSharedPreferences("login",Context.MODE_PRIVATE);
		PhoneGap.setPrefs(activity, new PrefsStore(account));
		try {
			if(activity.advert != null)
			{
				lastAdvDate=sfm.parse(PhoneGap.getPrefs(activity).getString("LastAdvPopupDate","1900-01-01 00:00:00"));
				// 加上广告频率间隔（分钟）
				lastAdvDate.setTime(lastAdvDate.getTime()+(activity.advert.interval)*1000*60);
				if (lastAdvDate.before(now))
					// 延时到UI线程中进行广告画面布局
					activity.handler.post(new AdvLayoutRunnable(this));
				else
					PhoneGap.getLoadLatch().countDown();
			}
			else
				PhoneGap.getLoadLatch().countDown();
			
			PhoneGap.getLoadLatch().await();
			
			if (PhoneGap.isAdvShown(activity)) {
				// 隐藏时间延迟到UI线程中执行
				activity.handler.post(new AdvHideRunnable(this));
				// The time is saved only when an advert was actually shown, so a failed image load
				// does not restart the interval.
				PhoneGap.getPrefs(activity).putString("LastAdvPopupDate",sfm.format(now));
			} else
				PhoneGap.getShowLatch().countDown();

			activity.handler.post(new AdvFinishRunnable(this));
			
			PhoneGap.getShowLatch().await();
			
			activity.handler.post(new AdvUrlRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
