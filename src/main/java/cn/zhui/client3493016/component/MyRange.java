/*
 * A NumberPicker set up once in its constructor with its minimum, its maximum and then its
 * starting value.
 */
package cn.zhui.client3493016.component;

import android.content.Context;
import android.widget.NumberPicker;

/** Picks a whole number between two bounds; getValue gives it. */
public class MyRange extends NumberPicker {
	public MyRange(Context context, int min, int max, int value) {
		super(context);
		setMinValue(min);
		setMaxValue(max);
		setValue(value);
	}
}
