/*
 * Stand-in for the Baidu map SDK's map view (the SDK is not served). It draws no tiles: it keeps
 * its centre, zoom and overlays, places its child views at their points, and hands a tap to its
 * overlays as the point under the finger.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.platform.comapi.basestruct.GeoPoint;

import java.util.ArrayList;
import java.util.List;

public class MapView extends ViewGroup {
	GeoPoint center = new GeoPoint(0, 0);
	int zoom = 12;
	boolean clickable;
	private boolean zoomControls;
	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController(this);

	public MapView(Context context) {
		super(context);
	}

	public MapView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MapController getController() {
		return controller;
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public GeoPoint getMapCenter() {
		return center;
	}

	/**
	 * The flag is only kept and no zoom buttons appear, while the SDK's view shows its own zoom
	 * controls when this is on.
	 */
	public void setBuiltInZoomControls(boolean on) {
		zoomControls = on;
	}

	public void refresh() {
		requestLayout();
		invalidate();
	}

	public void destroy() {
		overlays.clear();
		removeAllViews();
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public void onSaveInstanceState(Bundle state) {
		state.putInt("map_lat", center.getLatitudeE6());
		state.putInt("map_lng", center.getLongitudeE6());
		state.putInt("map_zoom", zoom);
	}

	public void onRestoreInstanceState(Bundle state) {
		center = new GeoPoint(state.getInt("map_lat"), state.getInt("map_lng"));
		zoom = state.getInt("map_zoom", zoom);
	}

	private double pixelsPerMicrodegree() {
		return 256 * Math.pow(2, zoom) / 360e6;
	}

	/** The point's place on the view, in pixels from its top left corner. */
	public int[] toPixels(GeoPoint point) {
		double scale = pixelsPerMicrodegree();
		return new int[] { (int) Math.round(getWidth() / 2.0 + (point.getLongitudeE6() - center.getLongitudeE6()) * scale),
				(int) Math.round(getHeight() / 2.0 - (point.getLatitudeE6() - center.getLatitudeE6()) * scale) };
	}

	public GeoPoint fromPixels(int x, int y) {
		double scale = pixelsPerMicrodegree();
		return new GeoPoint((int) Math.round(center.getLatitudeE6() - (y - getHeight() / 2.0) / scale),
				(int) Math.round(center.getLongitudeE6() + (x - getWidth() / 2.0) / scale));
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only the lift of a finger is used, so dragging or pinching never moves or zooms the map,
		// unlike the SDK's view; a lift at the end of a drag still counts as a tap.
		if (event.getAction() != MotionEvent.ACTION_UP || !clickable)
			return true;
		GeoPoint point = fromPixels((int) event.getX(), (int) event.getY());
		for (int i = overlays.size() - 1; i >= 0; i--)
			if (overlays.get(i).onTap(point, this))
				return true;
		return true;
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		measureChildren(widthSpec, heightSpec);
		setMeasuredDimension(getDefaultSize(0, widthSpec), getDefaultSize(0, heightSpec));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			LayoutParams params = (LayoutParams) child.getLayoutParams();
			int x = 0, y = 0;
			if (params.point != null) {
				int[] at = toPixels(params.point);
				x = at[0] - child.getMeasuredWidth() / 2;
				y = params.align == LayoutParams.BOTTOM_CENTER ? at[1] - child.getMeasuredHeight() : at[1];
			}
			child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
		}
	}

	@Override
	protected boolean checkLayoutParams(ViewGroup.LayoutParams params) {
		return params instanceof LayoutParams;
	}

	public static class LayoutParams extends ViewGroup.LayoutParams {
		public static final int BOTTOM_CENTER = 1;
		public GeoPoint point;
		public int align;

		public LayoutParams(int width, int height, GeoPoint point, int align) {
			super(width, height);
			this.point = point;
			this.align = align;
		}
	}
}
