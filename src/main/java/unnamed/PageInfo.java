package unnamed;

import java.io.Serializable;

/** The key of a page, as the server names it (for an order, "OID=N"). */
public class PageInfo implements Serializable {
	public String key;

	public PageInfo(String key) {
		this.key = key;
	}
}
