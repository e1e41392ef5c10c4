/*
 * Keeps a count that starts at 1 and never goes below it, shows it between a minus and a plus
 * button, and reports every change to an optional callback.
 */
package cn.zhui.client3493016.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.PriceChangeCallback;

/** Picks how many to buy, from one up, with a minus and a plus button. */
public class BuyCountView extends LinearLayout {
	private int value = 1;
	private TextView countText;
	private PriceChangeCallback callback;

	public BuyCountView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setGravity(Gravity.CENTER_VERTICAL);
		addView(button("-", -1));
		countText = new TextView(context);
		countText.setPadding(16, 0, 16, 0);
		countText.setText("1");
		addView(countText);
		addView(button("+", 1));
	}

	/**
	 * Both buttons share this handler and differ only in step. A step that would take the count
	 * under 1 is ignored without redrawing or calling back: at 1, minus tries 0 and returns. There
	 * is no upper bound.
	 */
	private Button button(String text, final int step) {
		Button button = new Button(getContext());
		button.setText(text);
		button.setOnClickListener(new OnClickListener() {
			public void onClick(View v) {
				if (value + step < 1)
					return;
				value += step;
				countText.setText(String.valueOf(value));
				// The callback is optional and receives the new count.
				if (callback != null)
					callback.onPriceChanged(value);
			}
		});
		return button;
	}

	public int getValue() {
		return value;
	}

	public void setCallback(PriceChangeCallback callback) {
		this.callback = callback;
	}
}
