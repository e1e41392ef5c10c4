/*
 * Holds a CShakeView and, when asked, triggers a shake on that view's shake detector.
 */
package unnamed;

import cn.zhui.client3493016.view.CShakeView;

public class ShakeViewHolder
{
  public final CShakeView view;

  public ShakeViewHolder(CShakeView paramCShakeView)
  {
    this.view = paramCShakeView;
  }

  public void shake()
  {
    CShakeView.getShakeDetector(this.view).shake();
  }
}
