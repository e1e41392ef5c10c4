/*
 * Parcels the id, type and status.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A picked photo (type 1: its media id), or the entry that ends a list of picks (type 100). */
public class AlbumItem implements Parcelable {
	public String id = "";
	public int type;
	public int status;

	public int describeContents() {
		return 0;
	}

	/**
	 * writeToParcel and createFromParcel must use the same order, id then type then status; any
	 * other order reads the fields back into the wrong places.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(type);
		out.writeInt(status);
	}

	public static final Parcelable.Creator<AlbumItem> CREATOR = new Parcelable.Creator<AlbumItem>() {
		public AlbumItem createFromParcel(Parcel in) {
			AlbumItem item = new AlbumItem();
			item.id = in.readString();
			item.type = in.readInt();
			item.status = in.readInt();
			return item;
		}

		public AlbumItem[] newArray(int size) {
			return new AlbumItem[size];
		}
	};
}
