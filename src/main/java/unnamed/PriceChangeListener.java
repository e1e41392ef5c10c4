/*
 * Recomputes the shown total whenever the buy count changes, ignoring the passed value and reading
 * the count widget instead.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopDetailPageView;

public final class PriceChangeListener implements PriceChangeCallback {
	private WeShopDetailPageView view;

	public PriceChangeListener(WeShopDetailPageView view) {
		this.view = view;
	}

	@Override
	public final void onPriceChanged(int i) {
		// Text is the price prefix plus count times unit price to two decimals in the default
		// locale, e.g. 3 x 12.5 gives the prefix followed by 37.50.
		WeShopDetailPageView.getPriceText(view)
				.setText(
						(new StringBuilder())
								.append(
										WeShopDetailPageView.getPageData(view).detail.price.prefix)
								.append(String
										.format(
												"%.2f",
												new Object[] { Double
														.valueOf(WeShopDetailPageView
																.getBuyCountView(view).getValue()
																* WeShopDetailPageView.getUnitPrice(view)) }))
								.toString());
	}
}
