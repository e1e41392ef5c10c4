/*
 * Fetches a shake result from the view's shake URL and stores it on the view. On success it keeps
 * the first item and posts the update task to the view's handler, so the rendering runs on that
 * handler's thread. A failed status or any exception calls onShakeFailed.
 */
package unnamed;

import cn.zhui.client3493016.view.CShakeView;

public final class ShakeLoadTask
	implements Runnable
{
	private CShakeView shakeView;

	public ShakeLoadTask(CShakeView paramCShakeView)
	{
		this.shakeView = paramCShakeView;
	}

	@Override
	public final void run()
	{
		try
		{
			CShakeView.setLoading(this.shakeView, true);
			CShakeView.setResult(this.shakeView, ImageUrls.fetchResult(CShakeView.getHostActivity(this.shakeView), CShakeView.getShakeUrl(this.shakeView), "", 0, CShakeView.getImageSize(this.shakeView), false));
			if (CShakeView.getResult(this.shakeView).status.success)
			{
				// Only the first item of a successful result is used.
				CShakeView.setShakeItem(this.shakeView, (ShakeItem)CShakeView.getResult(this.shakeView).items.get(0));
				CShakeView.getHandler(this.shakeView).post(CShakeView.getUpdateTask(this.shakeView));
			}
			else
			{
				this.shakeView.onShakeFailed();
			}
		}
		catch (Exception localException)
		{
			localException.printStackTrace();
			this.shakeView.onShakeFailed();
		}
	}
}
