// Stand-in for the map SDK: a plain replacement written for this module, not the SDK itself.
package com.zhidaoauto.map.sdk.open.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Makes marker icons from bitmaps and views.
 */
public final class BitmapDescriptorFactory {
    public static final BitmapDescriptorFactory INSTANCE = new BitmapDescriptorFactory();

    private BitmapDescriptorFactory() {
    }

    public BitmapDescriptor fromBitmap(Bitmap bitmap) {
        return new BitmapDescriptor(bitmap);
    }

    public BitmapDescriptor fromView(View view) {
        return new BitmapDescriptor(convertViewToBitmap(view));
    }

    /**
     * Draws the view into a bitmap of its size, at least 1x1. A view not laid out yet is measured
     * and laid out at its wanted size first.
     */
    public Bitmap convertViewToBitmap(View view) {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
