/*
 * A task with no arguments and no result.
 */
package unnamed;

public interface Callback {
	void call();
}
