/*
 * Has the same parameters as Activity.onActivityResult, so results can be handed straight through.
 */
package unnamed;

import android.content.Intent;

/** Told of the result of a screen that a view started; BaseActivity hands its results on. */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
