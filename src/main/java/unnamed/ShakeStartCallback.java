/*
 * Callback that starts the view's shake detector when it is called.
 */
package unnamed;

import cn.zhui.client3493016.view.CShakeView;

public final class ShakeStartCallback
	implements Callback
{
	private CShakeView shakeView;

	public ShakeStartCallback(CShakeView paramCShakeView)
	{
		this.shakeView = paramCShakeView;
	}

	@Override
	public final void call()
	{
		CShakeView.getShakeDetector(this.shakeView).start();
	}
}
