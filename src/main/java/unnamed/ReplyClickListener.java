/*
 * Starts a reply to one comment. It switches the page's comment input to the reply background,
 * focuses it, fills it with an "@name:" prefix and opens the soft keyboard. It then records the
 * comment's author id and comment id on the page for the reply that follows.
 */
package unnamed;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.WeShopDetailPageView;

final class ReplyClickListener implements View.OnClickListener {
	
	private CommentListAdapter2 adapter;
	private CommentItem item;
	private int position;

	ReplyClickListener(CommentListAdapter2 adapter, CommentItem item, int position) {
		this.adapter = adapter;
		this.item = item;
		this.position = position;
	}

	public final void onClick(View v) {
		WeShopDetailPageView.getCommentInput(adapter.detailPage).setBackgroundResource(R.drawable.inputbar_reply);		
		WeShopDetailPageView.getCommentInput(adapter.detailPage).requestFocus();
		WeShopDetailPageView.setReplyPrefix(adapter.detailPage, "@" + item.userName + ":");
		// The prefix is userName plus two characters, so a 3-letter name gives text 5 long and the
		// selection set next lands at its end.
		WeShopDetailPageView.getCommentInput(adapter.detailPage).setText(WeShopDetailPageView.getReplyPrefix(adapter.detailPage));
		// place the cursor right after "@name:"
		WeShopDetailPageView.getCommentInput(adapter.detailPage).setSelection(item.userName.length() + 2);
		((InputMethodManager) WeShopDetailPageView.getCommentInput(adapter.detailPage).getContext().getSystemService("input_method")).showSoftInput(WeShopDetailPageView.getCommentInput(adapter.detailPage), 0);
		// Both ids are read from adapter.items at the bound position rather than from item; they
		// refer to the same comment only while the list is unchanged since the row was bound.
		WeShopDetailPageView.setReplyAuthorId(adapter.detailPage, ((CommentItem) adapter.items.get(position)).authorId);
		WeShopDetailPageView.setReplyCommentId(adapter.detailPage, ((CommentItem) adapter.items.get(position)).commentId);
	}

}
