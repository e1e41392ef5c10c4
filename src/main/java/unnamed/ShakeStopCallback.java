/*
 * Callback that stops the view's shake detector when it is called.
 */
package unnamed;

import cn.zhui.client3493016.view.CShakeView;

public final class ShakeStopCallback
	implements StopCallback
{
	private CShakeView shakeView;

	public ShakeStopCallback(CShakeView paramCShakeView)
	{
		this.shakeView = paramCShakeView;
	}

	@Override
	public final void stop()
	{
		CShakeView.getShakeDetector(this.shakeView).stop();
	}
}
