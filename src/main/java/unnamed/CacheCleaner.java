/*
 * A runnable that clears the loader's caches; whatever schedules it chooses the delay.
 */
package unnamed;

/** Empties the loader's caches once it has been idle for a while. */
final class CacheCleaner implements Runnable {
	private ImageLoader loader;

	CacheCleaner(ImageLoader loader) {
		this.loader = loader;
	}

	@Override
	public final void run() {
		loader.clearCache();
	}
}
