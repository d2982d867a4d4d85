package com.pridator.map.uicontroller;

import android.graphics.Bitmap;

/**
 * The car icon, as resources or a bitmap. A bitmap, when set, wins over the resource.
 */
public class CarCursorOption implements Cloneable {
    private int carCursorRes;
    private int naviCursorRes;
    private Bitmap carCursorBmp;

    public int getCarCursorRes() {
        return carCursorRes;
    }

    public Bitmap getCarCursorBmp() {
        return carCursorBmp;
    }

    /**
     * A copy holding its own bitmap copy, so destroying one leaves the other usable.
     */
    @Override
    public CarCursorOption clone() {
        CarCursorOption copy = new CarCursorOption();
        copy.carCursorRes = carCursorRes;
        copy.naviCursorRes = naviCursorRes;
        if (carCursorBmp != null && !carCursorBmp.isRecycled()) {
            copy.carCursorBmp = carCursorBmp.copy(carCursorBmp.getConfig(), false);
        }
        return copy;
    }

    /**
     * Recycles the bitmap, if any.
     */
    public void destroy() {
        if (carCursorBmp != null) {
            carCursorBmp.recycle();
            carCursorBmp = null;
        }
    }

    public static class Builder {
        private final CarCursorOption option = new CarCursorOption();

        public Builder carCursorRes(int res) {
            option.carCursorRes = res;
            return this;
        }

        public Builder naviCursorRes(int res) {
            option.naviCursorRes = res;
            return this;
        }

        public Builder carCursorBmp(Bitmap bmp) {
            option.carCursorBmp = bmp;
            return this;
        }

        public CarCursorOption build() {
            return option;
        }
    }
}
