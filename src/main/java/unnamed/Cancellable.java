package unnamed;

/** The host screen's hook when it is destroyed. */
public interface Cancellable {
	void cancel();
}
