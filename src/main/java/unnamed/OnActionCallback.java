/*
 * A one-method interface; each implementer decides what a refresh does to it.
 */
package unnamed;

/** A view's answer to the user's refresh. */
public interface OnActionCallback {
	void onRefreshView();
}
