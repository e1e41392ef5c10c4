/*
 * Supplies cart rows to an Android list, choosing one of two layouts per row from the item: an
 * item with a title gets a name, price and quantity row, any other item gets a detail row with
 * promotion, note and tip parts. Promotion rows read their data from maps on the bound cart view,
 * keyed by the item's group id. A click on the promotion area hands the same group's data to the
 * cart view's discount dialog. Widgets are cached in a holder stored as the row view's tag, and
 * focusedPosition (-1 for none) lets one row take back the quantity box focus after it is rebuilt.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopOrderCartView;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于显示购物车的适配器类
 * 
 */
public final class OrderCartAdapter extends BaseAdapter {
	/**
	 * 包含了购物车页面显示信息的列表
	 */
	private ArrayList items = new ArrayList();
	/**
	 * 布局加载控件
	 */
	private LayoutInflater inflater;
	/**
	 * 上下文
	 */
	private BaseActivity activity;
	/**
	 * 被聚焦的项目位置
	 */
	int focusedPosition = -1;
	/**
	 * 所捆绑的页面
	 */
	final WeShopOrderCartView view;

	/**
	 * 构造方法
	 */
	public OrderCartAdapter(WeShopOrderCartView cartView,
			ArrayList items, BaseActivity activity) {
		super();

		this.view = cartView;
		this.activity = activity;
		// The caller's list is held by reference and replaces the empty default, so later changes
		// to it show in the list once the adapter is notified; a null list makes getCount throw.
		this.items = items;
		inflater = LayoutInflater.from(this.activity);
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
		// The id is the position, so an item's id changes when rows before it are added or
		// removed.
		return index;
	}

	/**
	 * 生成指定索引项
	 */
	@Override
	public final View getView(int index, View convertView, ViewGroup parent) {
		OrderCartItemHolder holder;
		// With no view to reuse, a title that is neither null nor empty selects the simple row
		// layout; a null or empty title selects the detail layout.
		if (convertView == null) {
			// 根据类型加载不同视图
			if (((OrderCartItem) items.get(index)).title != null
					&& !"".equals(((OrderCartItem) items.get(index)).title)) {
				holder = new OrderCartItemHolder(view);
				convertView = inflater.inflate(R.layout.weshop_order_cart_item,
						null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.order_cart_item_name);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.order_cart_item_price);
				holder.quantityInput = (EditText) convertView
						.findViewById(R.id.order_cart_item_amount);
				convertView.setTag(holder);
			} else {
				holder = new OrderCartItemHolder(view);
				convertView = inflater.inflate(
						R.layout.weshop_order_cart_item_detail, null);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_title);
				holder.countText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_action_count);

				holder.subtitleText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_subtitle);
				holder.detailText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_item_values);
				convertView
						.findViewById(R.id.order_cart_item_detail_item_minus_layout);
				convertView
						.findViewById(R.id.order_cart_item_detail_item_plus_layout);
				holder.tipText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_prompt_text);
				holder.noteText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_note_text);
				holder.expandLayout = (LinearLayout) convertView
						.findViewById(R.id.order_cart_item_detail_expand_layout);
				holder.expandContainer = (RelativeLayout) convertView
						.findViewById(R.id.order_cart_item_detail_expand_container);
				holder.promoLayout = (RelativeLayout) convertView
						.findViewById(R.id.order_cart_item_detail_promo_layout);
				holder.actionText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_action_text);
				holder.promoText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_promo_text);
				convertView.setTag(holder);
			}
		} else {
			// nameText is filled only for simple rows and titleText only for detail rows, so a
			// null one shows that the reused view has the other layout and must be inflated again.
			holder = (OrderCartItemHolder) convertView.getTag();
			// 复用的视图类型不符时重新加载
			if (((OrderCartItem) items.get(index)).title != null
					&& holder.nameText == null) {
				holder = new OrderCartItemHolder(view);
				convertView = inflater.inflate(
						R.layout.weshop_order_cart_item, null);
				holder.nameText = (TextView) convertView
						.findViewById(R.id.order_cart_item_name);
				holder.priceText = (TextView) convertView
						.findViewById(R.id.order_cart_item_price);
				holder.quantityInput = (EditText) convertView
						.findViewById(R.id.order_cart_item_amount);
				convertView.setTag(holder);
			} else if (((OrderCartItem) items.get(index)).title == null
					&& holder.titleText == null) {
				holder = new OrderCartItemHolder(view);
				convertView = inflater.inflate(
						R.layout.weshop_order_cart_item_detail, null);
				holder.titleText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_title);
				holder.countText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_action_count);
				holder.subtitleText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_subtitle);
				holder.detailText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_item_values);
				convertView
						.findViewById(R.id.order_cart_item_detail_item_minus_layout);
				convertView
						.findViewById(R.id.order_cart_item_detail_item_plus_layout);
				holder.tipText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_prompt_text);
				holder.noteText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_note_text);
				holder.expandLayout = (LinearLayout) convertView
						.findViewById(R.id.order_cart_item_detail_expand_layout);
				holder.expandContainer = (RelativeLayout) convertView
						.findViewById(R.id.order_cart_item_detail_expand_container);
				holder.promoLayout = (RelativeLayout) convertView
						.findViewById(R.id.order_cart_item_detail_promo_layout);
				holder.actionText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_action_text);
				holder.promoText = (TextView) convertView
						.findViewById(R.id.order_cart_item_detail_promo_text);
				convertView.setTag(holder);
			}
		}
		OrderCartItem item = (OrderCartItem) items.get(index);
		// The layout choice is checked again here so the binding matches the widgets the holder
		// actually has.
		if (((OrderCartItem) items.get(index)).title != null
				&& !"".equals(((OrderCartItem) items.get(index)).title)) {
			holder.nameText.setText(item.title);
			// The price is shown to two decimals in the default locale after the view's currency
			// symbol, e.g. 12.5 becomes the symbol followed by "12.50".
			holder.priceText.setText(WeShopOrderCartView.getCurrencySymbol(view)
					+ String.format("%.2f", item.price));
			// 对于数量变更的特殊处理
			holder.quantityInput.setOnTouchListener(new OrderCartQuantityTouchListener(this, index));
			// The row's watcher of its earlier item goes, so typing changes this item only.
			holder.quantityInput.removeTextChangedListener(holder.quantityWatcher);
			// Storing the new watcher in the holder is what lets the next binding of this row
			// remove it.
			holder.quantityWatcher = new OrderCartQuantityWatcher(this, item);
			holder.quantityInput.addTextChangedListener(holder.quantityWatcher);
			// Focus is cleared first so a recycled box does not keep focus from another row; only
			// the row whose index equals focusedPosition asks for it back.
			holder.quantityInput.clearFocus();
			if (focusedPosition != -1 && focusedPosition == index) {
				holder.quantityInput.requestFocus();
			}
		} else {
			holder.titleText.setText(item.name);
			// Shows the quantity, then the unit string, then two spaces.
			holder.countText.setText(item.quantity
					+ activity.getResources().getString(R.string.buynum_unit)
					+ "  ");
			holder.subtitleText.setText(item.subtitle);
			holder.detailText.setText(item.specs.getDisplayText());

			if (item.hasPromotion) {
				holder.promoLayout.setVisibility(View.VISIBLE);
				// Reads the code of the first promotion entry for this group, so a row flagged
				// with a promotion needs a non-empty list under its group id.
				holder.promoText.setText(((OrderCartInfo) ((ArrayList) view.promotionInfoMap
						.get(item.groupId)).get(0)).code);

				holder.expandLayout.setVisibility(View.VISIBLE);
				boolean anyChecked = false;
				// Every checked option is applied in list order, so if several are checked the
				// last one's text and discount id remain.
				if (((ArrayList) view.specOptions.get(item.groupId)).size() > 0) {
					holder.expandContainer.setVisibility(View.VISIBLE);
					for (int i = 0; i < ((ArrayList) view.specOptions.get(item.groupId)).size(); i++) {
						CartSpec spec = (CartSpec) ((ArrayList) view.specOptions
								.get(item.groupId)).get(i);
						if (spec.checked) {
							anyChecked = true;
							switch (spec.type) {
							// Type 0 asks the user to choose, fills the expand layout with the
							// group's promotions and passes -1 as the selected discount id.
							case 0:
								holder.actionText
										.setText(activity
												.getResources()
												.getString(
														R.string.select_promo));
								holder.expandLayout.setVisibility(View.VISIBLE);
								view.fillPromotionLayout((List) view.promotionInfoMap.get(item.groupId),
										holder.expandLayout);
								WeShopOrderCartView.setSelectedDiscountId(view, -1);
								break;
							// Types 1 and 3 hide the expand layout, show the option's amount text
							// with the cash or reward rule text, and pass the option's id as the
							// selected discount.
							case 1:
								holder.expandLayout.setVisibility(View.GONE);
								holder.actionText
										.setText(spec.amount.text
												+ activity
														.getResources()
														.getString(
																R.string.text_descr_cash_use_rule));
								WeShopOrderCartView.setSelectedDiscountId(view, spec.id);
								break;
							case 3:
								holder.expandLayout.setVisibility(View.GONE);
								holder.actionText
										.setText(spec.amount.text
												+ activity
														.getResources()
														.getString(
																R.string.text_descr_reward_use_rule));
								WeShopOrderCartView.setSelectedDiscountId(view, spec.id);
								break;
							}
						}
					}
				} else {
					holder.expandContainer.setVisibility(View.GONE);
				}
				// 没有已选中的优惠
				if (!anyChecked) {
					if (((ArrayList) view.promotionInfoMap.get(item.groupId)).size() > 1) {
						holder.actionText.setText(activity.getResources()
								.getString(R.string.select_promo));
						view.fillPromotionLayout((List) view.promotionInfoMap.get(item.groupId),
								holder.expandLayout);
					} else {
						holder.actionText.setText(activity.getResources()
								.getString(R.string.mustconfirm));
					}
				}
			} else {
				// A reused view may still show promotion parts from an earlier item, so all three
				// are hidden for rows without a promotion.
				holder.expandLayout.setVisibility(View.GONE);
				holder.promoLayout.setVisibility(View.GONE);
				holder.expandContainer.setVisibility(View.GONE);
			}
			// The listener is set on every detail row and carries the item, so a click opens the
			// dialog for that item's group.
			holder.expandContainer
					.setOnClickListener(new OrderCartItemClickListener(this,
							item));

			// A flag of 0 hides the text; any other value shows it, which also resets visibility
			// left over from a reused view.
			if (item.noteFlag == 0) {
				holder.noteText.setVisibility(View.GONE);
			} else {
				holder.noteText.setVisibility(View.VISIBLE);
				holder.noteText.setText(item.note);
			}
			if (item.tipFlag == 0) {
				holder.tipText.setVisibility(View.GONE);
			} else {
				holder.tipText.setVisibility(View.VISIBLE);
				holder.tipText.setText(item.tip);
			}
		}
		return convertView;
	}
}
