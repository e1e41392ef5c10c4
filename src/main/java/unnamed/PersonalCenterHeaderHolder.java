/*
 * Plain holder of package-private references to the widgets of a personal center header: an
 * avatar, four text views, a container, a divider and two images. It has no behaviour of its own.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.component.LayoutImageView;
import cn.zhui.client3493016.component.RoundImageView;
import cn.zhui.client3493016.view.WeShopPersonalCenterView;

public final class PersonalCenterHeaderHolder {
	RoundImageView avatar;
	TextView nameView;
	TextView levelView;
	TextView phoneView;
	TextView emailView;
	LinearLayout container;
	View divider;
	ImageView arrowImage;
	LayoutImageView badgeImage;
	
	/**
	 * The view argument is neither stored nor used, and the constructor sets no field, so every
	 * reference starts null until it is assigned from outside.
	 */
	PersonalCenterHeaderHolder(WeShopPersonalCenterView outer) {}
}
