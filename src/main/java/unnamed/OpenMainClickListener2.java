package unnamed;

import android.content.Intent;
import android.view.View;

import cn.zhui.client3493016.main;
import cn.zhui.client3493016.view.CListView;

public final class OpenMainClickListener2 implements View.OnClickListener {
	private CListView view;
	public OpenMainClickListener2(CListView view){
		this.view = view;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(CListView.getHostActivity(view),
				main.class);
		// CLEAR_TOP with SINGLE_TOP returns to an existing main activity and closes those above
		// it, rather than stacking a new one.
		intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		CListView.getHostActivity(view).startActivity(intent);
	}
}
