/*
 * Applies a fetched page to the full list view. It hides the footer loader, clears both stored
 * lists on a reset, and appends the result's image items, or its list items if it has no image
 * items. It then updates the installed adapter for pages above 1, or installs a new one for page
 * 1. Finally it refreshes the list and clears the loading flag.
 */
package unnamed;

import android.view.View;

import cn.zhui.client3493016.view.CListFullView;

import java.util.Iterator;

public final class CListFullLoadRunnable implements Runnable {
	  private CListFullView listView;
	  
	  public CListFullLoadRunnable(CListFullView view)
	  {
	    this.listView = view;
	  }
	  
	  @Override
	  public final void run()
	  {
	    CListFullView.getLoadingView(this.listView).setVisibility(View.GONE);
	    // On a reset both lists are emptied, so page 1 starts fresh; otherwise earlier pages'
	    // items are kept and appended to.
	    if (CListFullView.isReset(this.listView))
	    {
	      CListFullView.getImageItems(this.listView).clear();
	      CListFullView.getRowItems(this.listView).clear();
	    }
	    else
	    {
	      // Without a reset and with a page count of 1, the adapter is pointed back at the stored
	      // image items and redrawn, but only when the list is non-empty and its last element is
	      // an ImageItem.
	      if ((CListFullView.getImageItems(this.listView).size() > 0) && ((CListFullView.getImageItems(this.listView).get(CListFullView.getImageItems(this.listView).size() - 1) instanceof ImageItem)) && (CListFullView.getPageCount(this.listView) == 1))
	      {
	        CListFullAdapter adapter = (CListFullAdapter)CListFullView.getContentList(this.listView).getAdapter();
	        adapter.items = CListFullView.getImageItems(this.listView);
	        adapter.notifyDataSetChanged();
	      }
	      // Same for the row list; if both lists qualify, the row list set second is the one the
	      // adapter keeps.
	      if ((CListFullView.getRowItems(this.listView).size() > 0) && ((CListFullView.getRowItems(this.listView).get(CListFullView.getRowItems(this.listView).size() - 1) instanceof ListItem)) && (CListFullView.getPageCount(this.listView) == 1))
	      {
	        CListFullAdapter adapter = (CListFullAdapter)CListFullView.getContentList(this.listView).getAdapter();
	        adapter.items = CListFullView.getRowItems(this.listView);
	        adapter.notifyDataSetChanged();
	      }
	    }
	    // Image items take precedence: list items are read only when the result has no image
	    // items.
	    if (CListFullView.getResult(this.listView).imageItems.size() > 0)
	    {
	      Iterator itr = CListFullView.getResult(this.listView).imageItems.iterator();
	      while (itr.hasNext())
	      {
	        ImageItem item = (ImageItem)itr.next();
	        CListFullView.getImageItems(this.listView).add(item);
	      }
	      // Later pages reuse the installed adapter and swap in the grown list; any exception
	      // there, such as an adapter of another class, is swallowed.
	      if (CListFullView.getPage(this.listView) > 1)
	      {
	      	try {
			        CListFullAdapter adapter = (CListFullAdapter)CListFullView.getContentList(this.listView).getAdapter();
			        adapter.items = CListFullView.getImageItems(this.listView);
			        adapter.notifyDataSetChanged();
	      	} catch (Exception ex) {}
	      }
	      else
	      {
	        CListFullView.getContentList(this.listView).setAdapter(new CListFullAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getInflater(this.listView), CListFullView.getImageItems(this.listView)));
	      }
	    }
	    else if (CListFullView.getResult(this.listView).listItems.size() > 0)
	    {

	      Iterator iterator = CListFullView.getResult(this.listView).listItems.iterator();
	      while (iterator.hasNext())
	      {
	        ListItem entry = (ListItem)iterator.next();
	        CListFullView.getRowItems(this.listView).add(entry);
	      }
	      if (CListFullView.getPage(this.listView) > 1)
	      {
	      	try {
			        CListFullAdapter adapter = (CListFullAdapter)CListFullView.getContentList(this.listView).getAdapter();
			        adapter.items = CListFullView.getRowItems(this.listView);
			        adapter.notifyDataSetChanged();
	      	} catch (Exception ex) {}
	      }
	      else
	      {
	        CListFullView.getContentList(this.listView).setAdapter(new CListFullAdapter(this.listView, CListFullView.getActivity(this.listView), CListFullView.getInflater(this.listView), CListFullView.getRowItems(this.listView)));
	      }
	    }
	    CListFullView.refreshList(this.listView);
	    CListFullView.setLoading(this.listView, false);
	  }
}
