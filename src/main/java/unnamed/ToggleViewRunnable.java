package unnamed;

import cn.zhui.client3493016.main;

public final class ToggleViewRunnable
  implements Runnable
{
  private Object value;
  private main activity;

  public ToggleViewRunnable(main parammain, Object paramObject)
  {
    this.activity = parammain;
    this.value = paramObject;
  }

  public final void run()
  {
    if ("hide".equals(this.value.toString()))
    {
      this.activity.findViewById(2131362066).setVisibility(8);
      this.activity.findViewById(2131362068).setVisibility(0);
    }
    else
    {
      this.activity.findViewById(2131362066).setVisibility(0);
      this.activity.findViewById(2131362068).setVisibility(8);
    }
  }
}
