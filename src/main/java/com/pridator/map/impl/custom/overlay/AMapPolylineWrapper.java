/*
 * Adapts a map SDK Polyline to the IMogoPolyline interface so callers only ever handle Mogo types.
 * Point lists are converted one element at a time through ObjectUtils, in both directions, and
 * entries the converter returns null for are dropped. Most setters and getters forward to the
 * wrapped line and fall back to false or 0 when it is null. remove and destroy share one path that
 * removes the SDK line and marks the wrapper destroyed.
 */
package com.pridator.map.impl.custom.overlay;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.overlay.IMogoPolyline;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.zhidaoauto.map.sdk.open.poyline.Polyline;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;

import java.util.ArrayList;
import java.util.List;

public class AMapPolylineWrapper implements IMogoPolyline {

	/**
	 * The wrapped SDK line; when null, most calls do nothing or return defaults.
	 */
	private Polyline mPolyline;
	/**
	 * Options from the constructor or the last accepted setOption call; no method in this class
	 * reads them back.
	 */
	private MogoPolylineOptions mOptions;
	/**
	 * Set by remove and never cleared, so isDestroyed stays true after the first remove or
	 * destroy.
	 */
	private boolean mIsDestroyed = false;

	public AMapPolylineWrapper(Polyline polyline, MogoPolylineOptions options) {
		mPolyline = polyline;
		mOptions = options;
	}

	@Override
	public void destroy() {
		remove();
	}

	@Override
	public boolean isDestroyed() {
		return mIsDestroyed;
	}

	@Override
	public void remove() {
		if (mPolyline != null) {
			mPolyline.remove();
		}
		// Set even when mPolyline is null, so a wrapper with no SDK line still reports itself
		// destroyed.
		mIsDestroyed = true;
	}

	@Override
	public String getId() {
		if (mPolyline != null) {
			return mPolyline.getId();
		}
		return null;
	}

	@Override
	public void setPoints(List<MogoLatLng> points) {
		// A null or empty input clears the line by passing an empty list, not null, to the SDK.
		if (null == points || points.isEmpty()) {
			mPolyline.setPoints(new ArrayList<>());
			return;
		}
		ArrayList<LonLatPoint> target = new ArrayList<>();
		// Points that fail conversion are skipped, so the SDK line can hold fewer points than were
		// given; for example, 5 inputs with one unconvertible entry give 4 points.
		for (MogoLatLng temp : points) {
			LonLatPoint tempP = ObjectUtils.fromMogo(temp);
			if (tempP == null) {
				continue;
			}
			target.add(tempP);
		}
		mPolyline.setPoints(target);
	}

	@Override
	public List<MogoLatLng> getPoints() {
		if (mPolyline == null) {
			return null;
		}
		// A new list is built on each call; a null SDK point list gives an empty list, while a
		// null mPolyline gives null.
		ArrayList<MogoLatLng> list = new ArrayList<>();
		List<LonLatPoint> latLngs = mPolyline.getPoints();
		if (latLngs != null) {
			for (LonLatPoint temp : latLngs) {
				MogoLatLng tempP = ObjectUtils.fromAMap(temp);
				if (tempP == null) {
					continue;
				}
				list.add(tempP);
			}
		}
		return list;
	}

	@Override
	public void setGeodesic(boolean geodesic) {
		if (mPolyline != null) {
			mPolyline.setGeodesic(geodesic);
		}
	}

	@Override
	public boolean isGeodesic() {
		return mPolyline == null ? false : mPolyline.isGeodesic();
	}

	@Override
	public void setDottedLine(boolean dottedLine) {
		if (mPolyline != null) {
			mPolyline.setDottedLine(dottedLine);
		}
	}

	@Override
	public boolean isDottedLine() {
		return mPolyline == null ? false : mPolyline.isDottedLine();
	}

	@Override
	public void setWidth(float width) {
		if (mPolyline != null) {
			mPolyline.setWidth(width);
		}
	}

	@Override
	public float getWidth() {
		if (mPolyline != null) {
			return mPolyline.getWidth();
		}
		return 0;
	}

	@Override
	public void setColor(int color) {
		if (mPolyline != null) {
			mPolyline.setColor(color);
		}
	}

	@Override
	public int getColor() {
		if (mPolyline != null) {
			return mPolyline.getColor();
		}
		return 0;
	}

	@Override
	public void setZIndex(float zIndex) {
		if (mPolyline != null) {
			mPolyline.setZIndex(zIndex);
		}
	}

	@Override
	public float getZIndex() {
		if (mPolyline != null) {
			return mPolyline.getZIndex();
		}
		return 0;
	}

	@Override
	public void setVisible(boolean visible) {
		if (mPolyline != null) {
			mPolyline.setVisible(visible);
		}
	}

	@Override
	public boolean isVisible() {
		if (mPolyline != null) {
			return mPolyline.isVisible();
		}
		return false;
	}

	@Override
	public void setTransparency(float transparency) {
		if (mPolyline != null) {
			mPolyline.setTransparency(transparency);
		}
	}

	@Override
	public void setOption(MogoPolylineOptions options) {
		// Conversion runs first; if it yields null, neither mOptions nor the SDK line changes.
		PolylineOptions temp = ObjectUtils.fromMogo(options);
		if (temp == null) {
			return;
		}
		mOptions = options;
		if (mPolyline != null) {
			mPolyline.setOption(temp);
		}
	}

}
