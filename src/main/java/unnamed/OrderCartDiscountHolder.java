package unnamed;

import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopOrderCartView;

/**
 * 购物车优惠列表适配器使用的容器类
 * 
 */
public final class OrderCartDiscountHolder {

    /**
     * 列表项的文本控件
     */
    TextView text;

    /**
     * 构造方法
     * 
     * @param cartView
     */
    OrderCartDiscountHolder(WeShopOrderCartView cartView) {
    }
}
