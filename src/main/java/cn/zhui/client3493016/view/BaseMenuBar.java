/*
 * A panel that slides in and out horizontally by its own width over 300 ms. toggle reads
 * menuVisible and animating to choose and guard the slide. The static setters let the animation
 * listeners, which receive the bar, change those flags.
 */
package cn.zhui.client3493016.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;

import unnamed.ActionListAdapter;
import unnamed.Callback;
import unnamed.ImageLoader;
import unnamed.MenuHideAnimationListener;
import unnamed.MenuShowAnimationListener;

/** The slide menu: a list of actions that slides in from the left. */
public class BaseMenuBar extends LinearLayout {
	private ImageLoader imageLoader;
	private Callback callback;
	private boolean menuVisible;
	private boolean animating;

	public BaseMenuBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		imageLoader = new ImageLoader(context);
	}

	/**
	 * Each call adds another full-size list, so calling it twice stacks two lists.
	 */
	public void setItems(Activity activity, ArrayList items, String title, Callback callback) {
		this.callback = callback;
		ListView list = new ListView(activity);
		list.setAdapter(new ActionListAdapter(this, activity, items, title));
		addView(list, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
	}

	public void toggle() {
		// A toggle while animating is set is ignored, so slides cannot overlap.
		if (animating)
			return;
		Animation animation;
		if (menuVisible) {
			// Slides from its place to one full width to the left.
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuHideAnimationListener(this));
		} else {
			// Made visible before sliding in so the slide can be seen; hiding leaves it visible
			// until setMenuVisible changes it.
			setVisibility(VISIBLE);
			animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0, 0, 0, 0, 0);
			animation.setAnimationListener(new MenuShowAnimationListener(this));
		}
		animation.setDuration(300);
		startAnimation(animation);
	}

	public static ImageLoader getImageLoader(BaseMenuBar menuBar) {
		return menuBar.imageLoader;
	}

	public static Callback getCallback(BaseMenuBar menuBar) {
		return menuBar.callback;
	}

	public static void setMenuVisible(BaseMenuBar menuBar, boolean visible) {
		menuBar.menuVisible = visible;
		// The flag and the visibility change together, keeping toggle's choice in step with what
		// is shown.
		menuBar.setVisibility(visible ? VISIBLE : GONE);
	}

	public static void setAnimating(BaseMenuBar menuBar, boolean animating) {
		menuBar.animating = animating;
	}
}
