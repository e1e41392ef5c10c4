/*
 * Single-method callback invoked when the hosting screen pauses.
 */
package unnamed;

/** Told when the screen that shows a view pauses. */
public interface StopCallback {
	void stop();
}
