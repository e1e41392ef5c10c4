/*
 * Splits a total into fixed-size steps in the background and reports each step's amount to the
 * activity's progress. The progress view is shown before the work and hidden after it.
 */
package unnamed;

import android.os.AsyncTask;

import cn.zhui.client3493016.BaseActivity;

public final class ProgressUpdateTask extends AsyncTask<Integer, Integer, Void>
{
  private BaseActivity activity;

  public ProgressUpdateTask(BaseActivity paramBaseActivity)
  {
    this.activity = paramBaseActivity;
  }

  
protected final Void doInBackground(Integer[] paramArrayOfInteger)
  {
    // The arguments are the total and the step, and the step count rounds up; for example, 250
    // with step 100 gives 3 steps. A step of zero throws ArithmeticException.
    int i = paramArrayOfInteger[0].intValue() / Math.abs(paramArrayOfInteger[1].intValue());
    if (paramArrayOfInteger[0].intValue() % Math.abs(paramArrayOfInteger[1].intValue()) != 0)
      i++;
    int j = 0;
    while (true)
    {
      if (j >= i)
        return null;
      Integer[] arrayOfInteger = new Integer[3];
      arrayOfInteger[0] = paramArrayOfInteger[0];
      arrayOfInteger[1] = paramArrayOfInteger[1];
      arrayOfInteger[2] = Integer.valueOf(j + 1);
      publishProgress(arrayOfInteger);
      j++;
    }
  }

  
protected final void onPostExecute(Void paramVoid)
  {
    BaseActivity.setProgressVisible(this.activity, false);
    super.onPostExecute(paramVoid);
  }

  
protected final void onPreExecute()
  {
    BaseActivity.setProgressVisible(this.activity, true);
    // This raises the priority of the thread running onPreExecute, which is the UI thread.
    android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
    super.onPreExecute();
  }

  
protected final void onProgressUpdate(Integer[] paramArrayOfInteger)
  {
    int i = Math.abs(paramArrayOfInteger[1].intValue()) * paramArrayOfInteger[2].intValue();
    int j = paramArrayOfInteger[0].intValue() - i;
    int k;
    // Every step reports the full step size except the last, which reports the remainder: 250 by
    // 100 gives 100, 100, 50, and 250 by -100 gives -100, -100, -50.
    if (paramArrayOfInteger[1].intValue() < 0)
    {
      if (j > 0)
        k = paramArrayOfInteger[1].intValue();
      else
        k = -(Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j));
    }
    else if (j > 0)
      k = paramArrayOfInteger[1].intValue();
    else
      k = Math.abs(paramArrayOfInteger[1].intValue()) - Math.abs(j);
    BaseActivity.setProgress(this.activity, k);
  }
}
