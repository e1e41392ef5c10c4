/*
 * Hook through which the host screen hands over the Bundle it is saving.
 */
package unnamed;

import android.os.Bundle;

/** The host screen's hook when it saves its state. */
public interface StateCallback {
	void save(Bundle state);
}
