package unnamed;

import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopOrderSubmitView;

/**
 * 订单提交页适配器使用的容器类
 * 
 */
public final class OrderSubmitItemHolder {

    /**
     * 列表项的文本控件
     */
    TextView text;

    /**
     * 构造方法
     */
    OrderSubmitItemHolder(WeShopOrderSubmitView orderSubmitView) {
    }
}
