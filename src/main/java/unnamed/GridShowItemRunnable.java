package unnamed;

import cn.zhui.client3493016.view.CListGridView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows a failed load's status on the UI thread.
 */
final class GridShowItemRunnable implements Runnable {
	private GridLoadRunnable gridLoadTask;

	GridShowItemRunnable(GridLoadRunnable task, ActionResult aResult,
			String ErrorText) {
		gridLoadTask = task;
		newResult = aResult;
		Errortxt = ErrorText;
	}

	private ActionResult newResult;
	private String Errortxt;

	/**
	 * The error is shown through the grid view, using the base activity as context.
	 */
	public final void run() {
		gridLoadTask.gridListView.showError(CListGridView.getBaseActivity(gridLoadTask.gridListView), newResult);
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		HashMap<String, String> hashMap = new HashMap<String, String>();
		hashMap.put("text", Errortxt);
		list.add(hashMap);
	}
}
