/*
 * Runs a countdown on the login screen's send-code button. onPreExecute disables the button. The
 * background loop publishes each remaining second once a second, and onProgressUpdate writes it
 * into the count_down string in place of "#". onPostExecute re-enables the button and restores the
 * get_code text.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopLoginView;

public final class CountdownTask extends AsyncTask {
	
	private WeShopLoginView loginView;

	CountdownTask(WeShopLoginView loginView) {
		this.loginView = loginView;
	}

	@Override
	protected final Object doInBackground(Object[] values) {
		return countdown((Integer[]) values);
	}

	@Override
	protected final void onPostExecute(Object result) {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(true);
		WeShopLoginView.getSendCodeButton(loginView).setText(R.string.get_code);
	}

	@Override
	protected final void onProgressUpdate(Object[] values) {
		Integer[] seconds = (Integer[]) values;
		WeShopLoginView.getSendCodeButton(loginView).setText(WeShopLoginView.getBaseActivity(loginView).getString(R.string.count_down).replace("#", String.valueOf(seconds[0])));
	}

	@Override
	protected final void onPreExecute() {
		WeShopLoginView.getSendCodeButton(loginView).setEnabled(false);
	}

	/**
	 * Counts from seconds[0] down to 0 inclusive, so a start of 60 publishes 61 values and runs
	 * about 61 seconds; an interrupt only cuts that one sleep short.
	 */
	private Void countdown(Integer... seconds) {
		for (int i = seconds[0]; i >= 0; --i) {
			publishProgress(new Integer[]{i});
			try {
				Thread.sleep(1000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		return null;
	}
	
}
