/*
 * Inflates the action card layout into this LinearLayout and keeps its top and bottom panels,
 * thumbnail and action button as public fields, so callers can fill and wire them directly.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ActionView;

public final class ActionCardLayout extends LinearLayout {
	public RelativeLayout topPanel;
	public RelativeLayout bottomPanel;
	public ImageView thumbnail;
	public Button actionButton;

	public ActionCardLayout(ActionView actionView, Context context) {
		super(context);
		// Inflation has to come before the lookups below, because findViewById only finds views
		// already attached under this layout.
		inflate(context, R.layout.action_card, this);
		this.topPanel = (RelativeLayout) this.findViewById(R.id.TopPanel);
		this.bottomPanel = (RelativeLayout) this
				.findViewById(R.id.BottomPanel);
		this.thumbnail = (ImageView) this
				.findViewById(R.id.ImageThumbnail);
		this.actionButton = (Button) this
				.findViewById(R.id.actionButton);
	}
}
