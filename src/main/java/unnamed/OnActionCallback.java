package unnamed;

/** The user asks a view to load its page again (the menu's refresh, a retry). */
public interface OnActionCallback {
	void onReloadRequested();
}
