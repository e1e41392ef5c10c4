/*
 * Caches one cart row's widgets so the adapter need not look them up again. A holder is filled for
 * one layout only, and the adapter tests which fields are null to tell a reused view's layout.
 */
package unnamed;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopOrderCartView;

/**
 * 购物车列表项使用的控件容器
 * 
 */
public final class OrderCartItemHolder {

	TextView nameText;
	TextView priceText;
	/**
	 * 数量输入框
	 */
	EditText quantityInput;
	/**
	 * The watcher now on quantityInput, kept so it can be removed before the row is bound again.
	 */
	OrderCartQuantityWatcher quantityWatcher;

	TextView titleText;
	TextView countText;
	TextView subtitleText;
	TextView detailText;

	TextView tipText;

	TextView noteText;

	LinearLayout expandLayout;

	RelativeLayout promoLayout;

	RelativeLayout expandContainer;

	TextView actionText;

	TextView promoText;

	/**
	 * 构造方法
	 * 
	 * @param cartView
	 */
	OrderCartItemHolder(WeShopOrderCartView cartView) {
	}
}
