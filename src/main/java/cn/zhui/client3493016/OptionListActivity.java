package cn.zhui.client3493016;

import android.app.Activity;

/** The options screen; its list comes with the options part (OptionListLayout, OptionListAdapter). */
public class OptionListActivity extends Activity {
}
