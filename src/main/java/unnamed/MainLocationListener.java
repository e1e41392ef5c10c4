/*
 * Feeds location fixes into the activity and uses them to start content loading. Each fix is
 * stored on the activity and copied into AppConfig.location as "lat,lng". While no config has been
 * loaded, a fix or a disabled provider starts the load runnable on a new thread. The activity's
 * loading flag guards that start, so only one load runs at a time.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.zhui.client3493016.main;

public final class MainLocationListener
  implements LocationListener
{
  private main activity;

  public MainLocationListener(main parammain)
  {
    this.activity = parammain;
  }

  public final void onLocationChanged(Location paramLocation)
  {
    main.setLocation(this.activity, paramLocation);
    // Latitude 31.2 and longitude 121.5, for example, give "31.2,121.5".
    AppConfig.location = main.getLocation(this.activity).getLatitude() + "," + main.getLocation(this.activity).getLongitude();
    if (main.getConfig(this.activity) == null)
    {
      ImageUrls.log("locationManager.removeUpdates");
      // Only network-provider updates are unregistered here; fixes from any other provider keep
      // this listener registered.
      if (LocationManager.NETWORK_PROVIDER.equals(paramLocation.getProvider()))
        main.getLocationManager(this.activity).removeUpdates(this);
      if (!main.isLoading(this.activity))
      {
        ImageUrls.log("loadContent 3");
        main.setLoading(this.activity, true);
        new Thread(main.getLoadRunnable(this.activity)).start();
      }
    }
  }

  public final void onProviderDisabled(String paramString)
  {
    // A lost provider still starts the first load, just without a location.
    if ((main.getConfig(this.activity) == null) && (!main.isLoading(this.activity)))
    {
      main.setLoading(this.activity, true);
      new Thread(main.getLoadRunnable(this.activity)).start();
    }
  }

  public final void onProviderEnabled(String paramString)
  {
  }

  public final void onStatusChanged(String paramString, int paramInt, Bundle paramBundle)
  {
    // Each provider state only logs a status message; nothing else changes.
    switch (paramInt)
    {
    default:
      return;
    case LocationProvider.OUT_OF_SERVICE:
      ImageUrls.logInfo("GPS", "当前GPS状态为服务区外状态");
      return;
    case LocationProvider.TEMPORARILY_UNAVAILABLE:
      ImageUrls.logInfo("GPS", "当前GPS状态为暂停服务状态");
      return;
    case LocationProvider.AVAILABLE:
    }
    ImageUrls.logInfo("GPS", "当前GPS状态为可见状态");
  }
}
