/*
 * Builds a list of payment choices from the intent, then follows the payment once it leaves the
 * app. The order IDs, the single order number and the result code are read from the intent once,
 * in onCreate. Listeners read them later through the static accessors and store the server's
 * answer and the wait dialog back here. When the user comes back from the bank page (onResume with
 * the paying flag) or from a screen started with request code 0, askPaid puts the question. Plugin
 * downloads report progress and errors through downloadHandler on the main looper.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.DismissClickListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadHandler;
import unnamed.PayCancelDialogListener;
import unnamed.PayCheckDialogListener;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResponse;
import unnamed.PayResultHandler;

/**
 * Pays submitted orders ("TIDs", "PayTypeList" 1,5...; or the order of an action, "OID=N"): the
 * user picks a way of paying, and the screen asks the server whether the orders are paid when the
 * wallet, the bank page or the card plugin gives no sure answer.
 */
public class WeShopPayActivity extends Activity {
	/**
	 * Holds one PayItem per payment type, in the order the type list gives, and the list's adapter
	 * reads it.
	 */
	public ArrayList payItems = new ArrayList();
	public int fileSize;
	public int downloadedSize;
	public String downloadDir;
	private long tid;
	private String tids;
	private int resultCode;
	private PayResponse payResponse;
	private Handler handler;
	private Handler downloadHandler;
	private Dialog waitDialog;
	private ProgressDialog downloadDialog;
	private boolean paying;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Intent intent = getIntent();
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		// Explicit TIDs win. Otherwise actionParam is parsed as a query string, so an actionParam
		// of OID=42&Type=1 yields "42", and one without OID leaves tids null.
		tids = intent.hasExtra("TIDs") ? intent.getStringExtra("TIDs") : Uri.parse("pay://order?" + item.actionParam).getQueryParameter("OID");
		tid = intent.getLongExtra("TID", 0);
		// Without a ResultCode extra, the result code is 1.
		resultCode = intent.getIntExtra("ResultCode", 1);
		String[] labels = getResources().getStringArray(R.array.pay_types);
		// Each type is both an index into the pay_types labels and the code kept in the PayItem,
		// with spaces trimmed. For example, "1, 5" gives labels[1] with code 1 and labels[5] with
		// code 5. A type past the array's end, or one that is not a number, throws and stops
		// onCreate.
		String types = intent.hasExtra("PayTypeList") ? intent.getStringExtra("PayTypeList") : "1,2,3,4,5";
		for (String type : types.split(","))
			payItems.add(new PayItem(this, labels[Integer.parseInt(type.trim())], Integer.parseInt(type.trim())));
		handler = new PayResultHandler(this);
		downloadHandler = new DownloadHandler(this, getMainLooper());
		File dir = getExternalFilesDir(null);
		// getExternalFilesDir returns null when shared storage is unavailable, and downloads then
		// go to internal storage.
		downloadDir = (dir == null ? getFilesDir() : dir).getPath();
		LinearLayout layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		TextView title = new TextView(this);
		title.setText(R.string.pay_title);
		title.setPadding(16, 16, 16, 16);
		layout.addView(title);
		ListView list = new ListView(this);
		list.setAdapter(new PayItemAdapter(this, this));
		// A height of zero with weight 1 lets the list take all the room that the title and the
		// leave button leave over.
		layout.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
		Button leave = new Button(this);
		leave.setText(R.string.pay_leave);
		leave.setOnClickListener(new PayCancelDialogListener(this));
		layout.addView(leave);
		setContentView(layout);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The flag is cleared before asking, so each return from the bank page asks once and later
		// resumes do not ask again.
		if (paying) {
			paying = false;
			askPaid();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int result, Intent data) {
		super.onActivityResult(requestCode, result, data);
		// Only request code 0 counts as a returned payment screen; results with other codes are
		// ignored.
		if (requestCode == 0)
			askPaid();
	}

	/** Asks the user whether the payment is made, and then the server. */
	private void askPaid() {
		// "No" only closes the dialog. The server is asked only from the yes listener, which gets
		// the result code read at start.
		new AlertDialog.Builder(this).setTitle(R.string.pleasewait).setMessage(R.string.payresultquestion)
				.setPositiveButton(R.string.ok, new PayCheckDialogListener(this, resultCode)).setNegativeButton(R.string.no, null).show();
	}

	public void dismissWaitDialog() {
		// Does nothing until a dialog has been stored through setWaitDialog.
		if (waitDialog != null)
			waitDialog.dismiss();
	}

	public void showPluginDownload() {
		new AlertDialog.Builder(this).setTitle(R.string.ACTION_WARNING).setMessage(R.string.plugin_download)
				.setPositiveButton(R.string.download, new DownloadClickListener(this)).setNegativeButton(R.string.CANCEL, new DismissClickListener(this)).show();
	}

	public static long getTid(WeShopPayActivity act) {
		return act.tid;
	}

	public static String getTids(WeShopPayActivity act) {
		return act.tids;
	}

	/**
	 * The user ID is app-wide, and the activity argument is not used.
	 */
	public static String getUserId(WeShopPayActivity act) {
		return MyApplication.userId;
	}

	public static int getResultCode(WeShopPayActivity act) {
		return act.resultCode;
	}

	public static PayResponse getPayResponse(WeShopPayActivity act) {
		return act.payResponse;
	}

	public static void setPayResponse(WeShopPayActivity act, PayResponse response) {
		act.payResponse = response;
	}

	public static Handler getHandler(WeShopPayActivity act) {
		return act.handler;
	}

	public static void setWaitDialog(WeShopPayActivity act, Dialog dialog) {
		act.waitDialog = dialog;
	}

	public static Dialog createWaitDialog(WeShopPayActivity act, Context context, String message) {
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage(message);
		return dialog;
	}

	/** Whether the card plugin's app is installed. */
	public static boolean isPluginInstalled(WeShopPayActivity act) {
		try {
			// getPackageInfo throws NameNotFoundException when no package of that name is
			// installed, and that is the only false case.
			act.getPackageManager().getPackageInfo("com.hxcr.umspay", 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/** The bank's page is open: on coming back the user is asked whether the payment is made. */
	public static void setPaying(WeShopPayActivity act, boolean paying) {
		act.paying = paying;
	}

	public static ProgressDialog getDownloadDialog(WeShopPayActivity act) {
		return act.downloadDialog;
	}

	public static void setDownloadDialog(WeShopPayActivity act, ProgressDialog dialog) {
		act.downloadDialog = dialog;
	}

	public static void sendDownloadMessage(WeShopPayActivity act, int what) {
		// Posts only the code; the handler runs it on the main looper, where the download dialog
		// can be changed.
		act.downloadHandler.sendEmptyMessage(what);
	}

	public static void sendDownloadError(WeShopPayActivity act, String error) {
		// Errors use code -1, with the text under "error" in the message's data bundle.
		Message msg = act.downloadHandler.obtainMessage(-1);
		msg.getData().putString("error", error);
		msg.sendToTarget();
	}

	public static void installApk(WeShopPayActivity act, String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The file URI with the package-archive type asks the system installer to open the
		// downloaded file. NEW_TASK lets the installer start as its own task.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		act.startActivity(intent);
	}
}
