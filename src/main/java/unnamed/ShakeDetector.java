/*
 * Counts a shake when the accelerometer's squared magnitude passes four times gravity squared,
 * that is twice gravity, at most once a second. start and stop register and unregister with the
 * SensorManager; each shake goes to the ShakeViewHolder, and shake() asks the view to draw an
 * item.
 */
package unnamed;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import cn.zhui.client3493016.view.CShakeView;

/** Listens to the accelerometer while the shake screen shows; a hard shake draws an item. */
public final class ShakeDetector implements SensorEventListener {
	private final CShakeView view;
	private final ShakeViewHolder holder;
	private final SensorManager sensors;
	private long lastShake;

	public ShakeDetector(Context context, CShakeView view) {
		this.view = view;
		holder = new ShakeViewHolder(view);
		sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
	}

	public void start() {
		sensors.registerListener(this, sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
	}

	public void stop() {
		sensors.unregisterListener(this);
	}

	public void onSensorChanged(SensorEvent event) {
		float x = event.values[0], y = event.values[1], z = event.values[2];
		long now = System.currentTimeMillis();
		// Comparing squares skips a square root: (18, 8, 3) gives 397, above 4 × 9.81² ≈ 385, so
		// it counts; another shake within 1000 ms of the last is ignored.
		if (x * x + y * y + z * z > 4 * SensorManager.GRAVITY_EARTH * SensorManager.GRAVITY_EARTH && now - lastShake > 1000) {
			lastShake = now;
			holder.shake();
		}
	}

	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}

	/** Draws an item, unless one is being drawn. */
	public void shake() {
		view.drawItem();
	}
}
