package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.view.WeShopSelectCityView;

/**
 * This class is activity result listener
 * 
 */
public final class CitySelectActivityResultListener implements ActivityResultListener {
  private WeShopSelectCityView view;

  /**
  * This is the only constructor
  * 
  * @param view This is a reference to parent class
  */
  public CitySelectActivityResultListener(WeShopSelectCityView view) {
    this.view = view;
  }

  public final void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Result 10000 from a deeper city screen carries the chosen cities. They are passed up
    // unchanged and this screen closes, so the whole chain of screens unwinds.
    if ((requestCode == 60234) && (resultCode == 10000)) {
      WeShopSelectCityView.getActivity(view).setResult(10000, data);
      WeShopSelectCityView.getActivity(view).finish();
    }
    //finish self
    else if(requestCode == 60234 && resultCode == 10001)
    {
      WeShopSelectCityView.getActivity(view).finish();
    }
  }
}
