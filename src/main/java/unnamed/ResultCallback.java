/*
 * Callback with a single onConfirm notification, taking no arguments.
 */
package unnamed;

public interface ResultCallback {
	void onConfirm();
}
