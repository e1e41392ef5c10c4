package unnamed;

import cn.zhui.client3493016.view.WeShopCommentListView;

import java.util.Iterator;

/**
 * 此类实现了Runnable接口
 */
public final class CommentAppendTask implements Runnable {
    private WeShopCommentListView listView;

    public CommentAppendTask(WeShopCommentListView listView) {
        this.listView = listView;
    }

    /**
     * During a refresh the old comments are cleared first, so this page replaces them. Otherwise
     * it is appended after them.
     */
    @Override
    public final void run() {
        //正在刷新
        if (WeShopCommentListView.isRefreshing(this.listView)) {
            //清空原列表
            WeShopCommentListView.getComments(this.listView).clear();
        }
        // An empty later page adds nothing and leaves the adapter untouched, but the loading flag is
        // still cleared below. Page 1 always gets a new adapter, so a list that was cleared shows it.
        if (WeShopCommentListView.getCommentPage(this.listView).items.size() > 0 || WeShopCommentListView.getCursor(this.listView) == 1) {
            Iterator<CommentItem> it = WeShopCommentListView.getCommentPage(this.listView).items.iterator();
            while (it.hasNext()) {
                //将内容添加入新列表
                WeShopCommentListView.getComments(this.listView).add(it.next());
            }
            // Later pages reuse the adapter and only notify it. Page 1 gets a new adapter over the
            // same comments list.
            if (WeShopCommentListView.getCursor(this.listView) > 1) {
                //更新评论列表
                WeShopCommentListView.getAdapter(this.listView).notifyDataSetChanged();
            } else {
                //设置评论内容适配器
                WeShopCommentListView.setAdapter(this.listView, new CommentListAdapter(this.listView, WeShopCommentListView.getActivity(this.listView), WeShopCommentListView.getItemProvider(this.listView), WeShopCommentListView.getComments(this.listView)));
                WeShopCommentListView.getListView(this.listView).setAdapter(WeShopCommentListView.getAdapter(this.listView));
            }
        }
        //取消加载状态
        WeShopCommentListView.setLoading(this.listView, false);
    }
}
