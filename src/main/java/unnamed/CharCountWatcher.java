/*
 * Keeps a remaining-characters label in step with a text field. After each edit it takes the count
 * string resource, puts 140 minus the text length in place of "#", and sets the result on the
 * view's count label.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

public final class CharCountWatcher implements TextWatcher {

    public CharCountWatcher(WeShopEvaluationView view) {
        this.view = view;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int a1, int a2, int a3) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int a1, int a2, int a3) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // This goes negative past 140 characters; 150 characters gives -10, since nothing here
        // limits the input.
        int count = 140 - s.length();
        StringBuilder builder = new StringBuilder(WeShopEvaluationView.getActivity(view).getString(R.string.mpl_weshop_evluation_text_count));
        WeShopEvaluationView.getCountText(view).setText(builder.toString().replace("#", String.valueOf(count)));
    }

    private WeShopEvaluationView view;
}
