/*
 * A callback with a single method that takes the pressed key's integer code.
 */
package unnamed;

/** Gets the keys that the screen hosting a view is pressed with. */
public interface OnKeyListener {
	void onKeyCode(int keyCode);
}
