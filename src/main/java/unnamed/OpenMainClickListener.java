package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.main;

final class OpenMainClickListener implements View.OnClickListener {
	private ItemAdapter adapter;

	OpenMainClickListener(ItemAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View paramView) {
		Intent localIntent = new Intent(this.adapter.context, main.class);
		// setFlags replaces all flags first, then addFlags ORs in the second value, so the intent
		// carries both.
		localIntent.setFlags(67108864);
		localIntent.addFlags(536870912);
		this.adapter.context.startActivity(localIntent);
	}
}
