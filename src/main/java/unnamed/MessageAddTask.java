/*
 * Adds a just-sent message to the history on the handler thread. The send time is blanked when it
 * is under 20 minutes after the view's latest time, and the real send time is stored as the new
 * latest time. The message is then appended, the adapter is created or refreshed, and the input is
 * cleared.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

import java.text.ParseException;

final class MessageAddTask implements Runnable {
	private MessageSendTask task;
	private HttpResult result;

	MessageAddTask(MessageSendTask task, HttpResult result) {
		this.task = task;
		this.result = result;
	}

	public final void run() {
		try {
			// With no latest time, last stays 0, so the gap is counted from the epoch and the time
			// is kept.
			long last = 0;
			if(WeShopMessageHistroyListView.getLatestTime(task.host.view) != null && !WeShopMessageHistroyListView.getLatestTime(task.host.view).equals("")) {
				last = WeShopMessageHistroyListView.getDateFormat(task.host.view).parse(WeShopMessageHistroyListView.getLatestTime(task.host.view)).getTime();
			}
			long minute = (WeShopMessageHistroyListView.getDateFormat(task.host.view).parse(result.data.sendTime).getTime() - last) / 1000 / 60;
			// The latest time is stored before sendTime may be blanked, so the next message is
			// compared against the real time.
			WeShopMessageHistroyListView.setLatestTime(task.host.view, result.data.sendTime);
			// For example, a latest time of 10:00 and a send at 10:15 give 15 minutes, so the time
			// is hidden; a send at 10:25 gives 25 minutes and the time stays.
			if(minute < 20) {
				result.data.sendTime = "";
			}
		} catch (ParseException e) {
			// On a parse error the send time is kept as is and the message is still added.
			e.printStackTrace();
		}
		// 插入最后一条
		WeShopMessageHistroyListView.getMessages(task.host.view).add(result.data);
		// 创建适配器
		if(task.host.view.adapter == null) {
			task.host.view.adapter = new MessageHistoryAdapter(task.host.view, WeShopMessageHistroyListView.getBaseActivity(task.host.view), WeShopMessageHistroyListView.getMessages(task.host.view));
			WeShopMessageHistroyListView.getListView(task.host.view).setAdapter(task.host.view.adapter);
		} else {
			task.host.view.adapter.notifyDataSetChanged();
			// Only an existing adapter scrolls to the new last message; on first creation no
			// selection is set.
			WeShopMessageHistroyListView.getListView(task.host.view).setSelection(WeShopMessageHistroyListView.getMessages(task.host.view).size() - 1);
		}
		// 清空输入框
		WeShopMessageHistroyListView.getInput(task.host.view).setMessage("");
	}
}
