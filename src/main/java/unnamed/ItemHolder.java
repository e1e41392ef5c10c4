package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

final class ItemHolder {
	ImageView icon;
	TextView title;

	ItemHolder(ItemAdapter adapter) {
	}
}
