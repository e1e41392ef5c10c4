/*
 * Holds an untyped list of picture entries, empty at first.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The pictures that stand for one picked photo; the first one's id is sent with the evaluation. */
public class PicGroup {
	public List items = new ArrayList();
}
