package unnamed;

import android.app.AlertDialog;

import cn.zhui.client3493016.main;

/** Shows why the registration failed; the home still opens, without an account. */
final class RegisterErrorRunnable implements Runnable {
	private RegisterTask2 task;

	RegisterErrorRunnable(RegisterTask2 task) {
		this.task = task;
	}

	@Override
	public final void run() {
		String message = task.response == null ? task.context.getString(2131165199) : task.response.status.message;
		new AlertDialog.Builder(task.context).setIcon(2130837672).setTitle(2131165224).setMessage(message)
				.setPositiveButton(2131165221, null).show();
		main.getLatch().countDown();
	}
}
