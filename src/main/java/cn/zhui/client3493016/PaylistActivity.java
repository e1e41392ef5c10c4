/*
 * Shows a dialog listing the ways of paying, built from payItems through PayListAdapter, and its
 * cancel button goes to PaylistCloseListener. The action item comes from the "ActionItem" extra.
 * PaylistHandler, payResponse and waitDialog hold payment state that other code sets through the
 * static setters, and hideProgress dismisses the wait dialog if one was set.
 */
package cn.zhui.client3493016;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.PayListAdapter;
import unnamed.PayListItem;
import unnamed.PayResponse;
import unnamed.PaylistCloseListener;
import unnamed.PaylistHandler;

/** Pays for an action (its ActionID, SourceID and ZID): the ways of paying in a dialog; a paid or closed list returns the action's UIControl. */
public class PaylistActivity extends Activity {
	public ArrayList payItems = new ArrayList();
	public ActionItem actionItem;
	private PayResponse payResponse;
	private Handler handler;
	private Dialog waitDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Only entries 1 and 2 of pay_types are listed, each numbered the same as its index. Entry
		// 0 is not shown, so the array needs at least three entries.
		String[] labels = getResources().getStringArray(R.array.pay_types);
		payItems.add(new PayListItem(this, labels[1], 1));
		payItems.add(new PayListItem(this, labels[2], 2));
		handler = new PaylistHandler(this);
		AlertDialog.Builder dialog = new AlertDialog.Builder(this);
		// The list uses the builder's context, so it is drawn with the dialog's theme.
		ListView list = new ListView(dialog.getContext());
		list.setAdapter(new PayListAdapter(this, dialog.getContext()));
		// setCancelable(false) means the back key does not close the dialog; it closes through the
		// cancel button or another handler.
		dialog.setTitle(R.string.pay_title).setView(list).setCancelable(false)
				.setNegativeButton(R.string.cancel, new PaylistCloseListener(this)).show();
	}

	public void hideProgress() {
		// waitDialog stays null until setWaitDialog is called, so the check avoids dismissing
		// nothing.
		if (waitDialog != null)
			waitDialog.dismiss();
	}

	public static PayResponse getPayResponse(PaylistActivity act) {
		return act.payResponse;
	}

	public static void setPayResponse(PaylistActivity act, PayResponse response) {
		act.payResponse = response;
	}

	public static Handler getHandler(PaylistActivity act) {
		return act.handler;
	}

	public static void setWaitDialog(PaylistActivity act, Dialog dialog) {
		act.waitDialog = dialog;
	}
}
