package unnamed;

public interface ResultCallback {
	void onResultOk();
}
