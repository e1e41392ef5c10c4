/*
 * Pairs a label with a price, both kept as strings.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopOrderSubmitView;

/**
 * 下单页面使用的数据结构
 * 
 */
public final class OrderSubmitPriceInfo {

	public String label;

	public String price;

	/**
	 * 构造方法
	 */
	public OrderSubmitPriceInfo(WeShopOrderSubmitView orderSubmitView) {
	}
}
