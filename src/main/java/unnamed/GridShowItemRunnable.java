/*
 * Runs on the grid's UI handler when a load returns a failed status, and asks the grid to show
 * that status as an error in its base activity.
 */
package unnamed;

import cn.zhui.client3493016.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

final class GridShowItemRunnable implements Runnable {
	private GridLoadRunnable gridLoadTask;

	/**
	 * The status and message both come from the same failed result in GridLoadRunnable.
	 */
	GridShowItemRunnable(GridLoadRunnable task, ActionResult status,
			String message) {
		gridLoadTask = task;
		this.status = status;
		this.message = message;
	}

	private ActionResult status;
	private String message;

	public final void run() {
		gridLoadTask.gridListView.showError(CListGridView.getBaseActivity(gridLoadTask.gridListView), status);
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("text", message);
		list.add(hashMap);
	}
}
