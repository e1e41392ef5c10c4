/*
 * Caches title, price, image, image box and clickable container of both product cells;
 * ShopHomeAdapter fills it at inflation and reads it back from the row's tag.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.zhui.client3493016.view.WeShopShopHomeView;

/**
* This class server to be holder of rows
* 
*/
public final class ShopHomeViewHolder {
  TextView leftTitle;
  TextView leftPrice;
  TextView rightTitle;
  TextView rightPrice;
  RelativeLayout leftImageBox;
  ImageView leftImage;
  LinearLayout leftRow;
  RelativeLayout rightImageBox;
  ImageView rightImage;
  LinearLayout rightRow;
  
  ShopHomeViewHolder(WeShopShopHomeView weShopShopHomeView)
  {
  }
}
