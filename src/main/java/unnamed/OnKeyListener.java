package unnamed;

/** Told of the keys pressed on the screen that shows a view. */
public interface OnKeyListener {
	void onKeyCode(int keyCode);
}
