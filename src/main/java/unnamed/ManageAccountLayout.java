package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.zhui.client3493016.ManageAccountActivity;

public final class ManageAccountLayout extends RelativeLayout
{
  final ManageAccountActivity activity;

  public ManageAccountLayout(ManageAccountActivity paramManageAccountActivity, Context paramContext)
  {
    super(paramContext);
    this.activity = paramManageAccountActivity;
    inflate(paramContext, 2130903147, this);
    paramManageAccountActivity.listView = ((ListView)findViewById(2131362149));
    paramManageAccountActivity.listView.setDividerHeight(1);
    String[] localObject = new String[4];
    localObject[0] = paramManageAccountActivity.getString(2131165349);
    localObject[1] = paramManageAccountActivity.getString(2131165249);
    localObject[2] = paramManageAccountActivity.getString(2131165351);
    localObject[3] = paramManageAccountActivity.getString(2131165352);
    ArrayAdapter localArrayAdapter = new ArrayAdapter(paramManageAccountActivity, 17367043, (Object[])localObject);
    paramManageAccountActivity.listView.setAdapter(localArrayAdapter);
    paramManageAccountActivity.listView.setOnItemClickListener(new ManageAccountItemClickListener(this, paramManageAccountActivity));
    paramManageAccountActivity.setHeader(getResources().getString(2131165283), null);
  }
}
