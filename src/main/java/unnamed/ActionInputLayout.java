/*
 * Inflates the text input layout into this LinearLayout and exposes its left icon, send button,
 * edit box and count label; CharCountTextWatcher reads the edit box and writes the count label
 * through these fields.
 */
package unnamed;

import android.content.Context;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ActionView;

public final class ActionInputLayout extends LinearLayout {
	public ImageView icon;
	public Button sendButton;
	public EditText editText;
	public TextView countText;

	public ActionInputLayout(ActionView actionView, Context context) {
		super(context);
		inflate(context, R.layout.action_input, this);
		this.icon = (ImageView) this
				.findViewById(R.id.ImageView_Left);
		this.sendButton = (Button) this.findViewById(R.id.send_button);
		this.editText = (EditText) this.findViewById(R.id.input_box);
		this.countText = (TextView) this.findViewById(
				R.id.TextView_Right);
	}
}
