/*
 * Copies a shop's detail record into the text views, logo, web view and discount badge of a shop
 * detail view, and sets the activity title. It reads the record again through the view's accessor
 * for each use and does nothing if the record is null. An empty string in any field counts as
 * missing. Each field is checked with equals, so every field must be non-null.
 */
package unnamed;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopAroundDetailView;

import android.view.View;

public final class DetailInfoLoader implements Runnable {
    private WeShopAroundDetailView view;

    public DetailInfoLoader(WeShopAroundDetailView detailView) {
        this.view = detailView;
    }

    public final void run() {
        if (WeShopAroundDetailView.getShopDetail(this.view) != null) {
            // A non-empty name fills both the name text and the activity title; an empty name
            // falls back to a fixed title resource and leaves the name text as it was.
            if (!WeShopAroundDetailView.getShopDetail(this.view).name.equals("")) {
                WeShopAroundDetailView.getNameText(this.view).setText(WeShopAroundDetailView.getShopDetail(this.view).name);
                WeShopAroundDetailView.getActivity(this.view).setTitleText(WeShopAroundDetailView.getShopDetail(this.view).name, null);
            } else {
                WeShopAroundDetailView.getActivity(this.view).setTitle(R.string.shop_detail_title);
            }
            // The logo is fetched from its URL into the logo view at 70 by 70; an empty logo
            // leaves the view untouched.
            if (!WeShopAroundDetailView.getShopDetail(this.view).logo.equals("")) {
                WeShopAroundDetailView.getActivity(this.view).imageLoader.loadImage(WeShopAroundDetailView.getActivity(this.view),
                        WeShopAroundDetailView.getShopDetail(this.view).logo,
                        WeShopAroundDetailView.getLogoView(this.view),
                        70, 70, "", 0);
            }
            // The hours line is always set, using the same prefix before either the hours or a
            // fixed placeholder.
            if (!WeShopAroundDetailView.getShopDetail(this.view).hours.equals("")) {
                WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: " + WeShopAroundDetailView.getShopDetail(this.view).hours);
            } else {
                WeShopAroundDetailView.getHoursText(this.view).setText("营业时间: 暂无");
            }
            // Summary, address and note overwrite their views only when non-empty, so an empty
            // field keeps the layout's default text.
            if (!WeShopAroundDetailView.getShopDetail(this.view).summary.equals("")) {
                WeShopAroundDetailView.getSummaryText(this.view).setText(WeShopAroundDetailView.getShopDetail(this.view).summary);
            }
            if (!WeShopAroundDetailView.getShopDetail(this.view).address.equals("")) {
                WeShopAroundDetailView.getAddressText(this.view).setText(WeShopAroundDetailView.getShopDetail(this.view).address);
            }
            // An empty phone shows a fixed no-phone string resource instead.
            if (!WeShopAroundDetailView.getShopDetail(this.view).phone.equals("")) {
                WeShopAroundDetailView.getPhoneText(this.view).setText(WeShopAroundDetailView.getShopDetail(this.view).phone);
            } else {
                WeShopAroundDetailView.getPhoneText(this.view).setText(R.string.shop_no_phone);
            }
            // A non-empty detail URL is loaded into the web view; with an empty URL the web view
            // is not touched.
            if (!WeShopAroundDetailView.getShopDetail(this.view).detailUrl.equals("")) {
                WeShopAroundDetailView.getWebView(this.view).loadUrl(WeShopAroundDetailView.getShopDetail(this.view).detailUrl);
            }
            if (!WeShopAroundDetailView.getShopDetail(this.view).note.equals("")) {
                WeShopAroundDetailView.getNoteText(this.view).setText(WeShopAroundDetailView.getShopDetail(this.view).note);
            }
            // Only discount type 1 shows the badge, with fixed text and the discount background
            // colour. Any other value, 0 included, hides the badge with INVISIBLE, so it still
            // takes up its space. Both branches return, so this switch must stay the last step.
            switch (WeShopAroundDetailView.getShopDetail(this.view).discountType) {
                case 1:
                    WeShopAroundDetailView.getDiscountBadge(this.view).setText("折");
                    WeShopAroundDetailView.getDiscountBadge(this.view).setBackgroundColor(this.view.getResources().getColor(R.color.discount_background));
                    return;
                default:
                    WeShopAroundDetailView.getDiscountBadge(this.view).setVisibility(View.INVISIBLE);
                    return;
            }
        }
    }
}
