package cn.zhui.client3493016;

import android.app.Activity;

/** The pay screen of submitted orders ("TIDs", "PayTypeList"); an empty screen until the pay part fills it. */
public class WeShopPayActivity extends Activity {
}
