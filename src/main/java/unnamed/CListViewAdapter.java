/*
 * Binds the rows of a CListView. Every row uses the clist_item layout, which is recycled, so each
 * branch sets or hides every part it uses. A TextListItem row serves as the load-more footer until
 * the last page. Other rows show an image, an HTML title and an action button, depending on their
 * data. The button shows ">>" and opens a menu when the row has several actions, shows the
 * action's title and routes it when there is one, and is hidden when there are none. The listeners
 * read activity, items and listView directly, so those fields stay package-visible.
 */
package unnamed;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.zhui.client3493016.BaseActivity;
import cn.zhui.client3493016.R;
import cn.zhui.client3493016.view.CListView;

import java.util.ArrayList;

public final class CListViewAdapter
  extends BaseListAdapter
{
  BaseActivity activity;
  /**
   * This is the same list that CListView holds; the action button listener removes rows from it.
   */
  ArrayList items;
  final CListView listView;
  private LayoutInflater inflater;
  private int layoutId;

  public CListViewAdapter(CListView paramCListView, BaseActivity paramBaseActivity, ItemProvider paramItemProvider, ArrayList paramArrayList)
  {
    super(paramBaseActivity, paramItemProvider, paramArrayList);
    this.listView = paramCListView;
    this.items = paramArrayList;
    this.layoutId = R.layout.clist_item;
    this.activity = paramBaseActivity;
    this.inflater = ((LayoutInflater)paramBaseActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
  }

  @Override
  public final int getCount()
  {
    return this.items.size();
  }

  @Override
  public final Object getItem(int paramInt)
  {
    return this.items.get(paramInt);
  }

  @Override
  public final long getItemId(int paramInt)
  {
    // The position is the id, so ids change when rows are removed.
    return paramInt;
  }

  @Override
  public final View getItemView(int paramInt, View paramView, ViewGroup paramViewGroup)
  {
    int layout = this.layoutId;
    if (paramView == null)
      paramView = this.inflater.inflate(layout, paramViewGroup, false);
    ListItem localListItem = (ListItem)this.items.get(paramInt);
    // A null entry returns the view without binding anything, so a recycled view keeps what it
    // showed before.
    if (localListItem == null) return paramView;
    paramView.setOnTouchListener(new CListItemTouchListener(this));
    paramView.setBackgroundColor(paramView.getResources().getColor(R.color.list_row_bg));

    if ((localListItem instanceof TextListItem))
    {
      // A recycled regular row loses its image, button, title and click here.
      paramView.findViewById(R.id.clist_item_image).setVisibility(View.GONE);
      paramView.findViewById(R.id.clist_item_button).setVisibility(View.GONE);
      ((TextView)paramView.findViewById(R.id.clist_item_title)).setText("");
      paramView.setOnClickListener(null);
      // On the last page the footer row stays blank and has no click listener.
      if (!CListView.isLastPage(this.listView))
      {
        TextView footerTextView = (TextView)paramView.findViewById(R.id.clist_item_title);
        footerTextView.setVisibility(View.VISIBLE);
        // The title may contain HTML markup, which Html.fromHtml turns into styled text.
        footerTextView.setText(Html.fromHtml(localListItem.title));
        footerTextView.setMinLines(2);
        paramView.findViewById(R.id.clist_item_loading).setVisibility(View.GONE);
        paramView.findViewById(R.id.clist_item_arrow).setVisibility(View.GONE);
        paramView.setOnClickListener(new CListLoadMoreListener(this));
      }

    }
    else
    {
      paramView.setClickable(true);
      paramView.setOnClickListener(new CListItemClickListener(this, localListItem));

      ImageView imageView = (ImageView)paramView.findViewById(R.id.clist_item_image);
      // An empty imageUrl hides the image. A non-empty one loads into a 60 by 60 view, with the
      // activity's default image as the placeholder.
      if (!localListItem.imageUrl.equals(""))
      {
        imageView.setVisibility(View.VISIBLE);
        imageView.setMinimumWidth(60);
        imageView.setMinimumHeight(60);
        this.activity.imageLoader.loadImageWithPlaceholder(this.activity, ImageUrls.getImageUrl(this.activity, localListItem.imageUrl, 0, 0), imageView, this.activity.defaultImage, 60, 60, null, 0);
      }
      else {
        imageView.setVisibility(View.GONE);
      }

      TextView titleTextView = (TextView)paramView.findViewById(R.id.clist_item_title);
      if (!localListItem.title.equals(""))
      {
        titleTextView.setVisibility(View.VISIBLE);
        titleTextView.setText(Html.fromHtml(localListItem.title));
        titleTextView.setMinLines(2);
      }
      else {
        titleTextView.setVisibility(View.GONE);
      }

      paramView.findViewById(R.id.clist_item_loading).setVisibility(View.GONE);

      Button localButton = (Button)paramView.findViewById(R.id.clist_item_button);
      // More than one action gets a ">>" button that opens a menu. CListActionButtonListener
      // relies on the single-action branch attaching it only when index 0 exists.
      if (localListItem.actions.size() > 1)
      {
        localButton.setVisibility(View.VISIBLE);
        localButton.setText(">>");
        localButton.setOnClickListener(new CListActionMenuListener(this, localListItem));
      } else { if (localListItem.actions.size() == 1) {
          localButton.setVisibility(View.VISIBLE);
          localButton.setText(((ActionItem)localListItem.actions.get(0)).title);
          localButton.setOnClickListener(new CListActionButtonListener(this, localListItem));
          return paramView;
        }
        localButton.setVisibility(View.GONE); }
    }
    return paramView;
  }
}
