/*
 * Binds a list of CartSpec coupons to rows in three layouts. The item's type and couponId select
 * the layout. Types 1 and 3 with couponId 0 use coupon_item; type 2 with couponId 0 uses
 * coupon_item_open. Any nonzero couponId uses coupon_extend, whose two buttons report that
 * couponId back to MyCouponActivity through the click listener classes. Each layout has its own
 * holder class, stored as the row's tag. A recycled row is reused only when its tag is the holder
 * class the item needs; otherwise a new row is inflated.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.MyCouponActivity;
import cn.zhui.client3493016.R;

import java.util.ArrayList;

public final class CouponAdapter extends BaseAdapter {
	/**
	 * Held so the click listeners built here can reach MyCouponActivity through the adapter.
	 */
	final MyCouponActivity activity;
	private Context context;
	private java.util.ArrayList items;
	private LayoutInflater inflater;

	/**
	 * Every element of items must be a CartSpec, because getView casts each one. The list is held
	 * by reference.
	 */
	public CouponAdapter(MyCouponActivity act, Context ctx,
			ArrayList items) {
		super();
		activity = act;
		this.items = items;
		context = ctx;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// Ids are list positions, so an id changes whenever the list is reordered.
		return position;
	}

	/**
	 * Returns a bound row for the item at position. A view passed in is reused only when its tag
	 * is the holder class for the chosen layout, because the three layouts expose different child
	 * ids.
	 */
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CartSpec item = (CartSpec) items.get(position);

		// Types 1 and 3 share one branch and differ only in the icon they get. Type 2 has its own
		// branch, which always uses the icon_wesp drawable.
		switch (item.type) {
		case 1:
		case 3:
			// A couponId of 0 selects the plain layout with no buttons. Any other id selects
			// coupon_extend, where the buttons act on that id.
			if (item.couponId == 0) {
				CouponViewHolder holder = null;

				// The instanceof test stops a row inflated for another layout, such as a shop
				// coupon row, from being cast to the wrong holder.
				if (convertView == null || convertView.getTag() == null
						|| !(convertView.getTag() instanceof CouponViewHolder)) {
					holder = new CouponViewHolder(activity);

					convertView = inflater.inflate(R.layout.coupon_item, null);
					holder.icon = (ImageView) convertView
					.findViewById(R.id.coupon_img);
					holder.title = (TextView) convertView
					.findViewById(R.id.coupon_right_top);
					holder.info = (TextView) convertView
					.findViewById(R.id.coupon_left_bottom);
					holder.discount = (TextView) convertView
					.findViewById(R.id.coupon_right_top2);
					holder.period = (TextView) convertView
					.findViewById(R.id.coupon_left_center);

					convertView.setTag(holder);
				} else {
					holder = (CouponViewHolder) convertView.getTag();
				}

				holder.title.setText(item.title);

				if (item.summary != null) {
					holder.info.setText(item.summary.getText());
				}
				// The discount line is hidden when there is no discountInfo, so a recycled row
				// does not keep an old discount visible.
				if (item.discountInfo != null) {
					holder.discount.setVisibility(View.VISIBLE);
					holder.discount.setText(String.format(
							activity.getResources()
							.getString(R.string.NOINK_T),
							item.discountInfo.value));
				} else {
					holder.discount.setVisibility(View.GONE);
				}

				// Each hyphen in the dates becomes a dot, so a begin date "a-b-c" and an end date
				// "d-e-f" show as the COUPON_INVALID_DATE text followed by "a.b.c-d.e.f".
				if (item.hasPeriod) {
					holder.period.setText(context.getResources().getString(
							R.string.COUPON_INVALID_DATE)
							+ item.beginDate.replace("-", ".")
							+ "-"
							+ item.endDate.replace("-", "."));
				} else {
					// Without a period, the COUPON_VALID_ALWAYS text stands where the date range
					// would be.
					holder.period.setText(context.getResources().getString(
							R.string.COUPON_INVALID_DATE)
							+ context.getResources().getString(
									R.string.COUPON_VALID_ALWAYS));
				}

				// The outer case only admits types 1 and 3, so one of these two icons is always
				// set.
				if (item.type == 1) {
					holder.icon.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.icon_cash_coupon));
				} else {
					if (item.type == 3) {
						holder.icon.setImageDrawable(context.getResources()
								.getDrawable(R.drawable.coupon_view_small));
					}
				}
			} else {
				ExtendedCouponViewHolder holder = null;

				if (convertView == null || convertView.getTag() == null
						|| !(convertView.getTag() instanceof ExtendedCouponViewHolder)) {
					holder = new ExtendedCouponViewHolder(activity);

					convertView = inflater
					.inflate(R.layout.coupon_extend, null);
					holder.icon = (ImageView) convertView
					.findViewById(R.id.coupon_img);
					holder.title = (TextView) convertView
					.findViewById(R.id.coupon_right_top);
					holder.info = (TextView) convertView
					.findViewById(R.id.coupon_left_bottom);
					holder.value = (TextView) convertView
					.findViewById(R.id.coupon_right_top2);
					holder.note = (TextView) convertView
					.findViewById(R.id.time_used);
					holder.primaryButton = (TextView) convertView
					.findViewById(R.id.use_it);
					holder.secondaryButton = (TextView) convertView
					.findViewById(R.id.no_use);
					holder.discount = (TextView) convertView
					.findViewById(R.id.coupon_right_top3);

					convertView.setTag(holder);
				} else {
					holder = (ExtendedCouponViewHolder) convertView.getTag();
				}

				holder.title.setText(item.title);

				if (item.type == 1) {
					holder.icon.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.icon_cash_coupon));
				} else if (item.type == 3) {
					holder.icon.setImageDrawable(context.getResources()
							.getDrawable(R.drawable.coupon_view_small));
				}

				// A row reused from a shop coupon has its info hidden.
				holder.info.setVisibility(View.VISIBLE);
				if (item.summary != null) {
					holder.info.setText(item.summary.getText());
				}

				// The NOINK_ISSIGN resource is filled with faceValue and then minAmount, in that
				// order, so its format must take two arguments.
				holder.value.setText(String.format(activity.getResources()
						.getString(R.string.NOINK_ISSIGN), item.faceValue,
						item.minAmount));

				if (item.note != null && !item.note.equals("")) {
					holder.note.setText(item.note);
				}

				if (item.discountInfo != null) {
					holder.discount.setVisibility(View.VISIBLE);
					holder.discount.setText(String.format(
							activity.getResources()
							.getString(R.string.NOINK_T),
							item.discountInfo.value));
				} else {
					holder.discount.setVisibility(View.GONE);
				}

				// New listeners are set on every bind, so the buttons of a recycled row act on the
				// item currently shown, not the one bound before.
				holder.primaryButton
				.setOnClickListener(new CouponPrimaryClickListener(
						this, item));
				holder.secondaryButton
				.setOnClickListener(new CouponSecondaryClickListener(
						this, item));
			}
			break;
		case 2:
			if (item.couponId == 0) {
				ShopCouponViewHolder holder = null;

				if (convertView == null || convertView.getTag() == null
						|| !(convertView.getTag() instanceof ShopCouponViewHolder)) {
					holder = new ShopCouponViewHolder(activity);

					convertView = inflater.inflate(R.layout.coupon_item_open,
							null);
					holder.icon = (ImageView) convertView
					.findViewById(R.id.coupon_img);
					holder.title = (TextView) convertView
					.findViewById(R.id.coupon_right_top);
					holder.info = (TextView) convertView
					.findViewById(R.id.coupon_left_center);

					convertView.setTag(holder);
				} else {
					holder = (ShopCouponViewHolder) convertView.getTag();
				}

				holder.title.setText(item.title);
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wesp));

				if (item.hasPeriod) {
					holder.info.setText(context.getResources().getString(
							R.string.COUPON_INVALID_DATE)
							+ item.beginDate.replace("-", ".")
							+ "-"
							+ item.endDate.replace("-", "."));
				} else {
					holder.info.setText(context.getResources().getString(
							R.string.COUPON_INVALID_DATE)
							+ context.getResources().getString(
									R.string.COUPON_VALID_ALWAYS));
				}
			} else {
				ExtendedCouponViewHolder holder = null;

				if (convertView == null || convertView.getTag() == null
						|| !(convertView.getTag() instanceof ExtendedCouponViewHolder)) {
					holder = new ExtendedCouponViewHolder(activity);

					convertView = inflater.inflate(R.layout.coupon_extend,
							null);
					holder.icon = (ImageView) convertView
					.findViewById(R.id.coupon_img);
					holder.title = (TextView) convertView
					.findViewById(R.id.coupon_right_top);
					holder.info = (TextView) convertView
					.findViewById(R.id.coupon_left_bottom);
					holder.value = (TextView) convertView
					.findViewById(R.id.coupon_right_top2);
					holder.note = (TextView) convertView
					.findViewById(R.id.time_used);
					holder.primaryButton = (TextView) convertView
					.findViewById(R.id.use_it);
					holder.secondaryButton = (TextView) convertView
					.findViewById(R.id.no_use);
					holder.discount = (TextView) convertView
					.findViewById(R.id.coupon_right_top3);

					convertView.setTag(holder);
				} else {
					holder = (ExtendedCouponViewHolder) convertView.getTag();
				}
				// Shop coupon rows hide the discount and info lines, even though info text is
				// still set below.
				holder.discount.setVisibility(View.GONE);
				holder.info.setVisibility(View.GONE);
				holder.title.setText(item.title);
				holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_wesp));

				if (item.summary != null) {
					holder.info.setText(item.summary.getText());
				}

				holder.value.setText(String.format(activity.getResources()
						.getString(R.string.NOINK_ISSIGN), item.faceValue,
						item.minAmount));

				if (item.note != null && !item.note.equals("")) {
					holder.note.setText(item.note);
				}

				holder.primaryButton
				.setOnClickListener(new ShopCouponPrimaryClickListener(
						this, item));
				holder.secondaryButton
				.setOnClickListener(new ShopCouponSecondaryClickListener(
						this, item));
			}
			break;
		// For any other type nothing is bound, and convertView is returned exactly as it was
		// passed in.
		default:
			break;
		}

		return convertView;
	}
}
