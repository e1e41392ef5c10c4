/*
 * Builds the registration form. It inflates the loginview_reg layout into itself and finds the
 * four input fields and the Reg button. The button is wired to a RegSubmitListener that holds
 * those fields, and the activity header is set to the loginform string.
 */
package unnamed;

import android.content.Context;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.RegActivity;

public final class RegFormView extends RelativeLayout {
	final RegActivity activity;
	
	public RegFormView(RegActivity activity, Context ctx) {
		super(ctx);
		this.activity = activity;
		RelativeLayout view = this;
		// Inflation must come before the findViewById calls, which search this layout's children.
		inflate(ctx, R.layout.loginview_reg, view);
		
		EditText userName = (EditText) findViewById(R.id.UserName);
		EditText pass = (EditText)findViewById(R.id.Password);
		EditText confirmPass = (EditText) findViewById(R.id.ConfirmPassword);
		EditText passHint = (EditText) findViewById(R.id.PassHint);
		TextView reg = (TextView) findViewById(R.id.Reg);
		
		reg.setOnClickListener(new RegSubmitListener(this, activity, userName, pass, confirmPass, passHint));
		
		activity.setHeader(getResources().getString(R.string.loginform), null);
	}
}
