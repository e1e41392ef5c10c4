/*
 * Runs on the UI thread with the CommentResult of a posted comment. It first resets the input by
 * emptying it, hiding the keyboard, restoring the normal background and dropping focus. It then
 * puts the new comment at the head of the page's result list and switches to tab 0.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopDetailPageView;

import java.util.ArrayList;

/**
 * 在界面线程中清空输入框，并把新的条目加入列表头部。
 */
final class SearchSubmitTask implements Runnable {
    private ReloadTask holder;
    private CommentResult result;

    SearchSubmitTask(ReloadTask holder, CommentResult result) {
        this.holder = holder;
        this.result = result;
    }

    @Override
    public final void run() {
        //清空输入框中的内容
        WeShopDetailPageView.getCommentInput(this.holder.owner.view).setText("");
        // The soft keyboard is hidden through the input's window token.
        WeShopDetailPageView.getInputMethodManager(this.holder.owner.view).hideSoftInputFromWindow(WeShopDetailPageView.getCommentInput(this.holder.owner.view).getWindowToken(), 0);
        //恢复输入框背景色
        WeShopDetailPageView.getCommentInput(this.holder.owner.view).setBackgroundResource(R.drawable.inputbar_normal);
        WeShopDetailPageView.getCommentInput(this.holder.owner.view).clearFocus();

        // A null or empty result list gets a fresh list holding only the new comment, plus a new
        // CommentListAdapter2 and a visible list view. In this case the adapter is created here
        // rather than notified.
        if (WeShopDetailPageView.getPageData(this.holder.owner.view).results.items == null || WeShopDetailPageView.getPageData(this.holder.owner.view).results.items.size() <= 0) {
            //添加一条评论
            WeShopDetailPageView.getPageData(this.holder.owner.view).results.items = new ArrayList<>();
            WeShopDetailPageView.getCommentListView(this.holder.owner.view).setVisibility(View.VISIBLE);
            WeShopDetailPageView.getPageData(this.holder.owner.view).results.items.add(this.result.comment);
            WeShopDetailPageView.setResultAdapter(this.holder.owner.view, new CommentListAdapter2(this.holder.owner.view, WeShopDetailPageView.getPageData(this.holder.owner.view).results.items));
            WeShopDetailPageView.getCommentListView(this.holder.owner.view).setAdapter(WeShopDetailPageView.getResultAdapter(this.holder.owner.view));
        } else {
            // Only a list of more than two entries drops its third entry before the insert, so
            // three entries stay three. With one or two entries, the list simply grows by one.
            if (WeShopDetailPageView.getPageData(this.holder.owner.view).results.items.size() <= 0 || WeShopDetailPageView.getPageData(this.holder.owner.view).results.items.size() > 2) {
                //列表已超过两条时先移除第三条，再将新添加的评论列表项添加到列表的头部
                WeShopDetailPageView.getPageData(this.holder.owner.view).results.items.remove(2);
                WeShopDetailPageView.getPageData(this.holder.owner.view).results.items.add(0, this.result.comment);
                WeShopDetailPageView.getResultAdapter(this.holder.owner.view).notifyDataSetChanged();
            } else {
                //添加一条评论
                WeShopDetailPageView.getPageData(this.holder.owner.view).results.items.add(0, this.result.comment);
                WeShopDetailPageView.getResultAdapter(this.holder.owner.view).notifyDataSetChanged();
            }
        }
        //切换到第一个标签页
        this.holder.owner.view.setTab(0);
    }
}
