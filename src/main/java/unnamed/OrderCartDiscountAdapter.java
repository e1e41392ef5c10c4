/*
 * Lists discount options for the cart page as one text row each, with the text chosen by the
 * option's type: 1 fills a coupon description with condition and amount text, 3 fills a points
 * description with the amount text, and 0 shows a fixed cash description. Row views are reused
 * through a holder stored as the view's tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopOrderCartView;

import java.util.ArrayList;

/**
 * 用于优惠券列表显示的适配器类
 *
 */
public final class OrderCartDiscountAdapter extends BaseAdapter {
	/**
	 * 优惠信息列表
	 */
	private ArrayList items;
	/**
	 * 布局加载控件
	 */
	private LayoutInflater inflater;
	/**
	 * Activity上下文
	 */
	private Context context;
	/**
	 * 所捆绑的页面
	 */
	private WeShopOrderCartView view;

	/**
	 * 构造方法
	 */
	public OrderCartDiscountAdapter(WeShopOrderCartView cartView,Context context,
			ArrayList items) {
		super();
		this.view = cartView;
		// The list is held by reference, so changes by the cart view show after the adapter is
		// notified.
		this.items = items;
		this.context = context;
		inflater = LayoutInflater.from(this.context);
	}

	/**
	 * 获取列表项目个数
	 */
	@Override
	public final int getCount() {
		return items.size();
	}

	/**
	 * 获取制定索引项
	 */
	@Override
	public final Object getItem(int index) {
		return items.get(index);
	}

	/**
	 * 获取项目id
	 */
	@Override
	public final long getItemId(int index) {
		// The position serves as the id.
		return index;
	}

	/**
	 * 生成指定索引项
	 */
	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		OrderCartDiscountHolder holder;
		// The option is read before the view is prepared, so an index past the end throws before
		// anything is inflated.
		CartSpec item=(CartSpec)items.get(index);
		if (convertView == null) {
			holder = new OrderCartDiscountHolder(view);
			convertView = inflater.inflate(R.layout.weshop_order_submit_discount_item, null);
			holder.text = (TextView) convertView.findViewById(R.id.order_submit_discount_item_text);
			convertView.setTag(holder);
		} else {
			holder = (OrderCartDiscountHolder) convertView.getTag();
		}
		holder.text = (TextView) convertView.findViewById(R.id.order_submit_discount_item_text);
		
		// Types other than 1, 3 and 0 set no text, so a reused row keeps what it showed before.
		if(item.type==1) {
			// The format string comes from the cart view's resources and takes the condition text
			// first and the amount text second.
			holder.text.setText(String.format(view.getResources().getString(R.string.discount_coupon_desc), item.condition.text,item.amount.text));
		} else if(item.type==3) {
			holder.text.setText(String.format(view.getResources().getString(R.string.discount_point_desc), item.amount.text));
		} else if(item.type==0) {
			// This text is read through the context's resources rather than the view's.
			holder.text.setText(context.getResources().getString(R.string.coupon_cash_desc));
		}
		
		return convertView;
	}
}
