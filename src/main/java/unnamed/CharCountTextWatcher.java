/*
 * Keeps the input box to at most 140 characters. The count label shows the current length followed
 * by the input-limit suffix string, and turns red when the text went past the limit.
 */
package unnamed;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.ActionView;

public final class CharCountTextWatcher implements TextWatcher {
	private ActionView actionView;
	private ActionInputLayout inputLayout;

	public CharCountTextWatcher(ActionView actionView, ActionInputLayout inputLayout) {
		this.actionView = actionView;
		this.inputLayout = inputLayout;
	}
	
	@Override
	public final void onTextChanged(CharSequence charSequence, int start,
			int before, int count) {
		this.inputLayout.countText.setText(this.inputLayout.editText.getText().length()
				+ actionView.getResources().getString(
						R.string.input_limit));
		if (this.inputLayout.editText.getText().length() > 140) {
			// setText fires this watcher again before the outer call sets red, so pasting up to
			// 150 characters ends with the label showing 140 in red.
			this.inputLayout.editText.setText(this.inputLayout.editText.getText()
					.subSequence(0, 140));
			this.inputLayout.countText.setTextColor(Color.RED);
		} else {
			this.inputLayout.countText.setTextColor(actionView
					.getResources().getColor(R.color.count_text));
		}
	}
	
	@Override
	public final void beforeTextChanged(CharSequence charSequence, int start,
			int count, int after) {
	}

	@Override
	public final void afterTextChanged(Editable text) {
		if (this.inputLayout.editText.getText()
				.length() > 140) {
			this.inputLayout.editText.getText()
					.subSequence(0, 140);
		}
	}
}
