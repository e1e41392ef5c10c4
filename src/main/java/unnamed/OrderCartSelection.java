/*
 * Holds a seller id and a note, the note starting empty rather than null.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderCartView;

/**
 * 购物车页面使用的数据结构
 * 
 */
public final class OrderCartSelection {

	public int sellerId;

	String note = "";

	/**
	 * 构造方法
	 */
	public OrderCartSelection(WeShopOrderCartView cartView) {
	}
}
