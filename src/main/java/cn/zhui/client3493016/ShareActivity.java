/*
 * Placeholder so that the screens that hand on to this one compile before its own part lands; that
 * part's ShareActivity replaces this file.
 */
package cn.zhui.client3493016;

import android.app.Activity;

public class ShareActivity extends Activity {
}
