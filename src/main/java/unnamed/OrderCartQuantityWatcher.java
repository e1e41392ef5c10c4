/*
 * A TextWatcher that writes the typed number into the item's quantity after each change; the other
 * two callbacks are empty.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/** Keeps the item's quantity as typed. */
final class OrderCartQuantityWatcher implements TextWatcher {
	private OrderCartItem item;

	OrderCartQuantityWatcher(OrderCartAdapter adapter, OrderCartItem item) {
		this.item = item;
	}

	public void afterTextChanged(Editable text) {
		// An empty box keeps the last quantity: deleting "12" one digit at a time leaves 1.
		if (text.length() > 0)
			item.quantity = Integer.parseInt(text.toString());
	}

	public void beforeTextChanged(CharSequence text, int start, int count, int after) {
	}

	public void onTextChanged(CharSequence text, int start, int before, int count) {
	}
}
