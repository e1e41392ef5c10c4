/*
 * A horizontal row of a text box and a send button, with the row itself listening to the button. A
 * click starts a background send task for the chat view, and getText and setMessage let other code
 * read or replace the box's text.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

/** A chat's input box and its send button. */
public class MessageInput extends LinearLayout implements View.OnClickListener {
	private final WeShopMessageHistroyListView view;
	private final EditText input;

	public MessageInput(Context context, WeShopMessageHistroyListView view) {
		super(context);
		this.view = view;
		input = new EditText(context);
		// Width 0 with weight 1 makes the box take whatever width the button leaves.
		addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		Button send = new Button(context);
		send.setText(R.string.send);
		send.setOnClickListener(this);
		addView(send);
	}

	public String getText() {
		return input.getText().toString();
	}

	public void setMessage(String message) {
		input.setText(message);
	}

	public void onClick(View button) {
		// Text that is empty or only whitespace starts no task; the text itself is not handed to
		// the task.
		if (!getText().trim().equals(""))
			new Thread(new MessageSendTask(new MessageHistoryHost(view))).start();
	}
}
