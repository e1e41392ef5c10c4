/*
 * Opens the image named by "SourceID" in a WebView with zoom controls and a wide viewport, so a
 * large image can be pinched and panned. ProgressChromeClient reports loading through the window
 * progress feature, and ErrorWebViewClient handles failed loads. A panel of two actions comes from
 * bare ActionItems, and touch and click listeners on the root, actions button and close button
 * drive it.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;

import java.util.ArrayList;

import cn.zhui.client3493016.view.ActionPanel;
import unnamed.ActionClickListener;
import unnamed.ActionItem;
import unnamed.ErrorWebViewClient;
import unnamed.FinishClickListener;
import unnamed.ImageUrls;
import unnamed.ItemAdapter;
import unnamed.ProgressChromeClient;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerTouchListener;

/** An image (the extra "SourceID") at full size, with its load progress and a panel: home, export. */
public class ImageViewerActivity extends Activity {
	public ActionPanel panel;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.image_viewer);
		sourceId = getIntent().getStringExtra("SourceID");
		panel = (ActionPanel) findViewById(R.id.viewer_panel);
		ArrayList items = new ArrayList();
		// Two bare ActionItems of types 100 and 105 become the panel's entries; ItemAdapter
		// receives only their types.
		for (int type : new int[] { 100, 105 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		panel.setAdapter(new ItemAdapter(this, this, items));
		// Touches on the root and on the page go to separate listeners, each built with this
		// activity.
		findViewById(R.id.viewer_root).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_actions).setOnClickListener(new ActionClickListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new FinishClickListener(this));
		WebView webView = (WebView) findViewById(R.id.viewer_web);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.getSettings().setUseWideViewPort(true);
		webView.setWebViewClient(new ErrorWebViewClient(this));
		webView.setWebChromeClient(new ProgressChromeClient(this));
		webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		// Same URL form as the dialog, asking for size 0 by 0.
		webView.loadUrl(ImageUrls.getImageUrl(this, sourceId, 0, 0));
	}

	public static String getSourceId(ImageViewerActivity activity) {
		return activity.sourceId;
	}
}
