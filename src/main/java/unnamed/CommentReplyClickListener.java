/*
 * Puts the comment input into reply mode for the clicked comment. It switches the input
 * background, fills the input with an @name: prefix, moves the cursor after it, opens the soft
 * keyboard and records on the list view which comment and author the reply targets.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 监听评论回复列表项的点击事件
 */
final class CommentReplyClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentItem comment;
    private int position;

    CommentReplyClickListener(CommentListAdapter adapter, CommentItem comment, int position) {
        this.adapter = adapter;
        this.comment = comment;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        //设置输入框
        WeShopCommentListView.getCommentInput(this.adapter.listView).setBackgroundResource(R.drawable.inputbar_reply);
        WeShopCommentListView.getCommentInput(this.adapter.listView).requestFocus();
        WeShopCommentListView.setReplyPrefix(this.adapter.listView, "@" + this.comment.userName + ":");
        WeShopCommentListView.getCommentInput(this.adapter.listView).setText(WeShopCommentListView.getReplyPrefix(this.adapter.listView));
        // The cursor index is the name length plus 2, for the @ and the colon. For example, the
        // name ann gives the prefix @ann: and index 5, the end of the text.
        WeShopCommentListView.getCommentInput(this.adapter.listView).setSelection(this.comment.userName.length() + 2);
        ((InputMethodManager) WeShopCommentListView.getCommentInput(this.adapter.listView).getContext().getSystemService("input_method")).showSoftInput(WeShopCommentListView.getCommentInput(this.adapter.listView), 0);
        // The comment and author ids are read from the adapter's list at the stored position when
        // clicked, not from the captured comment.
        WeShopCommentListView.setReplyCommentId(this.adapter.listView, ((CommentItem) this.adapter.comments.get(this.position)).commentId);
        WeShopCommentListView.setReplyUserId(this.adapter.listView, ((CommentItem) this.adapter.comments.get(this.position)).authorId);
    }
}
