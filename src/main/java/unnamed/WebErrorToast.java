/*
 * Shows a web load error as a long toast on the detail view's activity: the localized error label,
 * a colon, then the description passed by onReceivedError. It reaches the view through the owning
 * client's aroundView field.
 */
package unnamed;

import android.annotation.TargetApi;
import android.widget.Toast;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundDetailView;

final class WebErrorToast
  implements Runnable
{
  private AroundWebViewClient owner;
  private String message;

  WebErrorToast(AroundWebViewClient owner, String message)
  {
    this.owner = owner;
    this.message = message;
  }

  @Override
  @TargetApi(8)
  public final void run()
  {
    Toast.makeText(WeShopAroundDetailView.getActivity(this.owner.aroundView), WeShopAroundDetailView.getActivity(this.owner.aroundView).getString(R.string.web_error) + ": " + this.message, Toast.LENGTH_LONG).show();
  }
}
