/*
 * One method with no arguments and no result; what it stops is up to the class that implements it.
 */
package unnamed;

/** Stops a screen's background work when its activity goes away. */
public interface Cancellable {
	void cancel();
}
