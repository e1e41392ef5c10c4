/*
 * Opens the commenter's home page on an avatar click, but only when the user id is positive and
 * the list is not of type 222.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.WeShopCommentListView;

/**
 * 当点击头像进入用户主页；
 */
final class CommentUserClickListener implements View.OnClickListener {
    private CommentListAdapter adapter;
    private CommentItem comment;

    CommentUserClickListener(CommentListAdapter adapter, CommentItem comment) {
        this.adapter = adapter;
        this.comment = comment;
    }

    @Override
    public final void onClick(View view) {
        // The route gets action type 200009 with the id as a query fragment; for example, id 57
        // gives &hpUid=57.
        if (this.comment.homepageUserId > 0 && WeShopCommentListView.getActionItem(this.adapter.listView).type != 222) {
            ActionItem actionItem = new ActionItem();
            actionItem.type = 200009;
            actionItem.actionParam = "&hpUid=" + this.comment.homepageUserId;
            //路由到用户主页
            ActionRouter.route(this.adapter.activity, actionItem, null);
        }
    }
}
