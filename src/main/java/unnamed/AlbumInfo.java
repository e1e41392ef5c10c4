/*
 * imageIds and checked are parallel lists: entry i of checked tells whether imageIds entry i is
 * picked, so both must grow and shrink together.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One album of the device's pictures: its media ids after a first entry 0 (the camera cell), and
 * beside each whether it is picked.
 */
public class AlbumInfo implements Serializable {
	public String id;
	public String name;
	public List imageIds = new ArrayList();
	public List checked = new ArrayList();

	public AlbumInfo(String id, String name) {
		this.id = id;
		this.name = name;
		imageIds.add(0);
		checked.add(false);
	}
}
