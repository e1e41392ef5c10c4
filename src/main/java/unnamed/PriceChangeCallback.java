/*
 * Callback that receives a new count when a price changes.
 */
package unnamed;

public interface PriceChangeCallback {
	void onPriceChanged(int count);
}
