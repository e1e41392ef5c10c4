/*
 * Handles the result of the region picker started with request code 60234. When the picker returns
 * result code 10000, the "preCity" list is stored on the view. Its first three entries then fill
 * province, city and district, and each one sets both the label on screen and the id kept on the
 * receiver.
 */
package unnamed;

import android.content.Intent;

import cn.zhui.client3493016.view.WeShopReceiverAddressAddView;

public final class ReceiverAddressCityPickResultListener implements ActivityResultListener {

    private WeShopReceiverAddressAddView view;
    
    public ReceiverAddressCityPickResultListener(WeShopReceiverAddressAddView view) {
        super();
        this.view = view;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code or result code, such as a picker closed without a choice, leaves
        // the form unchanged.
        if (requestCode == 60234 && resultCode == 10000) {
            // The list is stored before it is checked, so a null or empty list still replaces the
            // previous one.
            WeShopReceiverAddressAddView.setCities(view, data.getParcelableArrayListExtra("preCity"));
            if (WeShopReceiverAddressAddView.getCities(view) != null && WeShopReceiverAddressAddView.getCities(view).size() > 0) {
                WeShopReceiverAddressAddView.getProvinceView(view).setText(((CityItem) WeShopReceiverAddressAddView.getCities(view).get(0)).name);
                WeShopReceiverAddressAddView.getReceiver(view).province = ((CityItem) WeShopReceiverAddressAddView.getCities(view).get(0)).id;
                // Shorter lists fill only the leading levels. For example, a two-item list sets
                // province and city but leaves the district label and id as they were.
                if (WeShopReceiverAddressAddView.getCities(view).size() > 1) {
                    WeShopReceiverAddressAddView.getCityView(view).setText(((CityItem) WeShopReceiverAddressAddView.getCities(view).get(1)).name);
                    WeShopReceiverAddressAddView.getReceiver(view).city = ((CityItem) WeShopReceiverAddressAddView.getCities(view).get(1)).id;
                    if (WeShopReceiverAddressAddView.getCities(view).size() > 2) {
                        WeShopReceiverAddressAddView.getDistrictView(view).setText(((CityItem) WeShopReceiverAddressAddView.getCities(view).get(2)).name);
                        WeShopReceiverAddressAddView.getReceiver(view).district = ((CityItem) WeShopReceiverAddressAddView.getCities(view).get(2)).id;
                    }
                }
            }
        }
    }

}
