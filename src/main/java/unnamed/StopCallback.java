package unnamed;

/** The host screen's hook when it pauses. */
public interface StopCallback {
	void stop();
}
