package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 用于监听点赞点击的监听器类
 */
final class CommentApproveClickListener implements View.OnClickListener {
    final CommentListAdapter adapter;
    final CommentItem comment;
    final CommentItemHolder holder;

    CommentApproveClickListener(CommentListAdapter adapter, CommentItem comment, CommentItemHolder holder) {
        this.adapter = adapter;
        this.comment = comment;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Each connected click starts its own thread, so repeated clicks send repeated requests.
        // The request task closes the dialog, so it opens only when a request is sent.
        if (DensityUtil.isNetworkAvailable(this.adapter.activity)) {
            //打开对话框
            WeShopCommentListView.getProgressDialog(this.adapter.listView).show();
            new Thread(new CommentApproveRequestTask(this)).start();
        }
    }
}
