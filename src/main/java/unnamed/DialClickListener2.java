/*
 * Opens the system dialer with the shop's phone number filled in when the dial control is tapped;
 * ACTION_DIAL only shows the number and does not place the call.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import cn.zhui.client3493016.view.WeShopAroundDetailView;

public final class DialClickListener2 implements View.OnClickListener {
    private WeShopAroundDetailView view;
    private ShopDetail info;

    public DialClickListener2(WeShopAroundDetailView view, ShopDetail info) {
        this.view = view;
        this.info = info;
    }

    @Override
    public final void onClick(View v) {
        // An empty phone is ignored; the phone field must be non-null for this check.
        if (!this.info.phone.equals("")) {
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + this.info.phone));
            // NEW_TASK makes the dialer open in its own task.
            phoneIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            WeShopAroundDetailView.getActivity(this.view).startActivity(phoneIntent);
        }
    }
}
