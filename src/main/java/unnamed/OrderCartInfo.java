/*
 * Holds a seller id, name and code; the cart adapter shows a group's first code.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderCartView;

/**
 * 购物车页面使用的数据结构
 * 
 */
public final class OrderCartInfo {

	public int sellerId;

	public String name;

	public String code;

	/**
	 * 构造方法
	 */
	public OrderCartInfo(WeShopOrderCartView cartView) {
	}
}
