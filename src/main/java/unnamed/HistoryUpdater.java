/*
 * Merges a freshly loaded page of chat history into the history view's message list and refreshes
 * the list. It drops the old load-more entry, blanks send times of messages under 20 minutes apart
 * and inserts each message at the top. It then re-adds a load-more entry while pages remain, and
 * either reuses the adapter (later pages) or builds a new one (page 1). Last, it clears the
 * loading flag and copies the page and record counts from the result.
 */
package unnamed;

import cn.zhui.client3493016.view.WeShopMessageHistroyListView;

import java.text.ParseException;

public final class HistoryUpdater
  implements Runnable
{
  private WeShopMessageHistroyListView view;

  public HistoryUpdater(WeShopMessageHistroyListView paramWeShopMessageHistroyListView)
  {
    this.view = paramWeShopMessageHistroyListView;
  }

  @Override
  public final void run()
  {
    // An index-0 entry with messageId 0 is the load-more entry left by an earlier run; it is
    // removed so the new page goes above real rows.
    if ((WeShopMessageHistroyListView.getMessages(this.view).size() > 0) && (((ChatMessage)WeShopMessageHistroyListView.getMessages(this.view).get(0)).messageId == 0L))
      WeShopMessageHistroyListView.getMessages(this.view).remove(0);
    if (WeShopMessageHistroyListView.getHistoryResult(this.view).items.size() > 0)
    {
      if (WeShopMessageHistroyListView.getPageIndex(this.view) == 1)
      {
        // On page 1 both times start at the first loaded message, so that message's own gap works
        // out to 0 minutes and its time is blanked.
        WeShopMessageHistroyListView.setLastTime(this.view, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).items.get(0)).sendTime);
        WeShopMessageHistroyListView.setLatestTime(this.view, ((ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).items.get(0)).sendTime);
      }
      for (int i = 0; i < WeShopMessageHistroyListView.getHistoryResult(this.view).items.size(); i++)
      {
        ChatMessage localChatMessage = (ChatMessage)WeShopMessageHistroyListView.getHistoryResult(this.view).items.get(i);
        try
        {
          // The gap is lastTime minus this message's time, in whole minutes. With lastTime 10:30
          // and a message at 10:15 the gap is 15, under 20, so 10:15 is blanked. lastTime moves to
          // the raw 10:15 either way. On a ParseException neither lastTime nor the time changes.
          long minutes = (WeShopMessageHistroyListView.getDateFormat(this.view).parse(WeShopMessageHistroyListView.getLastTime(this.view)).getTime() - WeShopMessageHistroyListView.getDateFormat(this.view).parse(localChatMessage.sendTime).getTime()) / 1000L / 60L;
          WeShopMessageHistroyListView.setLastTime(this.view, localChatMessage.sendTime);
          // Messages within 20 minutes of the previous one show no time
          if (minutes < 20L)
            localChatMessage.sendTime = 
              "";
        }
        catch (ParseException localParseException)
        {
          localParseException.printStackTrace();
        }
        // Inserting each message at index 0 reverses the page order, so the page's first item ends
        // up lowest among the inserted rows.
        WeShopMessageHistroyListView.getMessages(this.view).add(0, WeShopMessageHistroyListView.getHistoryResult(this.view).items.get(i));
      }
      if (WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount > WeShopMessageHistroyListView.getPageIndex(this.view))
      {
        // Added as the new top entry while pageCount exceeds the current page; the check at the
        // start of the next run removes an index-0 entry whose messageId is 0.
        ChatMessage localChatMessage = new ChatMessage();
        WeShopMessageHistroyListView.getMessages(this.view).add(0, localChatMessage);
      }
      if (WeShopMessageHistroyListView.getPageIndex(this.view) > 1)
      {
        this.view.adapter = ((MessageHistoryAdapter)WeShopMessageHistroyListView.getListView(this.view).getAdapter());
        this.view.adapter.messages = WeShopMessageHistroyListView.getMessages(this.view);
        this.view.adapter.notifyDataSetChanged();
        // On later pages the selection moves by the number of inserted messages, so the rows that
        // were on screen before the insert stay near the top.
        WeShopMessageHistroyListView.getListView(this.view).setSelection(WeShopMessageHistroyListView.getHistoryResult(this.view).items.size());
      }
      else
      {
        this.view.adapter = new MessageHistoryAdapter(this.view, WeShopMessageHistroyListView.getBaseActivity(this.view), WeShopMessageHistroyListView.getMessages(this.view));
        WeShopMessageHistroyListView.getListView(this.view).setAdapter(this.view.adapter);
        // On page 1 the list jumps to its last row.
        WeShopMessageHistroyListView.getListView(this.view).setSelection(this.view.adapter.getCount());
      }
    }
    WeShopMessageHistroyListView.setLoading(this.view, false);
    WeShopMessageHistroyListView.setPageCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.pageCount);
    WeShopMessageHistroyListView.setRecordCount(this.view, WeShopMessageHistroyListView.getHistoryResult(this.view).paging.recordCount);
  }
}
