/*
 * Runnable that SubmitEvaluationListener starts on its own thread, with the picture ids already
 * joined by commas. It reads the typed text, fills in a default comment when only pictures were
 * given, and sends the evaluation. Each outcome goes back through a Runnable posted on the view: a
 * status message on failure, a toast and finish on success, or the exception's message.
 */
package unnamed;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopEvaluationView;

import java.net.URLEncoder;

/**
 * Sends the evaluation. It takes the ImageUrls path when actionItem.asComment is true, or calls
 * WsOrderFinish directly otherwise. It reports back through UI-thread posts.
 */
final class SubmitEvaluationTask implements Runnable {

    SubmitEvaluationTask(SubmitEvaluationListener owner, String picIds) {
        this.owner = owner;
        this.picIds = picIds;
    }

    @Override
    public final void run() {
        try {
            String content = WeShopEvaluationView.getInput(owner.view).getText().toString();

            // Empty text with pictures gets the default comment, while empty text without pictures
            // is sent empty.
            if (content.equals("") && !picIds.equals("")) {
                content = WeShopEvaluationView.getActivity(owner.view).getString(R.string.mpl_comment_default);
            }

            if (owner.actionItem.asComment) {
                CommentResult result = ImageUrls.postComment(WeShopEvaluationView.getActivity(owner.view), 0L, content, 0L, 0L, 0L, picIds, WeShopEvaluationView.getActionParam(owner.view));

                if (!result.status.success) {
                    WeShopEvaluationView.getView(owner.view).post(new SubmitCommentResultRunnable(this, result));
                }
                else {
                    // Success here finishes with result code 222, and the order path finishes with
                    // 60235, so the two paths leave different result codes.
                    WeShopEvaluationView.getView(owner.view).post(new SubmitSuccessToastRunnable(this));
                }
            }
            else {
                BaseActivity activity = WeShopEvaluationView.getActivity(owner.view);
                String actionParam = WeShopEvaluationView.getActionParam(owner.view);
                StringBuilder url = new StringBuilder(AppConfig.getServerUrl(activity, ""));
                // The request has the form
                // <server>/weshop/order/WsOrderFinish.<suffix>?<actionParam>&msg=...&PicIds=...,
                // followed by the common parameters.
                url.append("/weshop").append("/order").append("/WsOrderFinish").append(".").append(AppConfig.pageSuffix).append("?");
                // URLEncoder.encode(String) uses the platform default charset. actionParam is
                // appended without encoding.
                url.append(actionParam).append("&msg=").append(URLEncoder.encode(content)).append("&PicIds=").append(URLEncoder.encode(picIds));
                url.append(AppConfig.getCommonParams(activity));

                // Only the StatusInfo object of the JSON response is used to decide success.
                ActionResult result = new ActionResult(HttpUtil.request(activity, url.toString(), 0, true, false).optJSONObject("StatusInfo"));
                if (!result.success) {
                    WeShopEvaluationView.getView(owner.view).post(new SubmitStatusMessageRunnable(this, result));
                }
                else {
                    WeShopEvaluationView.getView(owner.view).post(new SubmitSuccessFinishRunnable(this));
                }
            }
        } catch (Exception e) {
            // Any exception in either path, from reading the input to the network call, is
            // reported through this runnable instead of ending the thread silently.
            WeShopEvaluationView.getView(owner.view).post(new SubmitErrorMessageRunnable(this, e));
        }
    }

    final SubmitEvaluationListener owner;
    private String picIds;
}
