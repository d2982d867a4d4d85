/*
 * Wraps one SDK Marker behind IMogoMarker and forwards most calls to it while it exists. The
 * constructor stores the wrapper as the marker's object, records the marker id in
 * MarkerWrapperClickHelper, and observes its MogoMarkerOptions. When those options notify, they
 * are reapplied through setMarkerOptions. destroy detaches the observer, removes the marker and
 * clears references. After that, most calls do nothing or log a caught exception. Animation
 * callbacks check isDestroyed, so a marker destroyed mid-animation reports nothing.
 */
package com.pridator.map.impl.custom.marker;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Interpolator;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.utilcode.mogo.logger.CallerLogger;
import com.pridator.map.impl.custom.utils.ObjectUtils;
import com.pridator.map.marker.IMogoInfoWindowAdapter;
import com.pridator.map.marker.IMogoMarker;
import com.pridator.map.marker.IMogoMarkerClickListener;
import com.pridator.map.marker.IMogoMarkerIconViewCreator;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.marker.anim.OnMarkerAnimationListener;
import com.zhidaoauto.map.sdk.open.abs.marker.MarkerAnimationListener;
import com.zhidaoauto.map.sdk.open.marker.Animation;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptor;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptorFactory;
import com.zhidaoauto.map.sdk.open.marker.Marker;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MarkerScaleAnimation;
import com.zhidaoauto.map.sdk.open.marker.MarkerTranslateAnimation;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.tools.MapTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.jetbrains.annotations.NotNull;

public class AMapMarkerWrapper implements IMogoMarker, Observer {

    private final String TAG = AMapMarkerWrapper.class.getName();
    private Marker mMarker;
    private MogoMarkerOptions mMogoMarkerOptions;
    /**
     * A payload from the caller. It is taken from the options at construction and refreshed
     * whenever options are reapplied to a live marker.
     */
    private Object mObject;
    private IMogoMarkerClickListener mMogoMarkerClickListener;
    private IMogoInfoWindowAdapter mMogoInfoWindowAdapter;

    /**
     * Set only by destroy and never reset.
     */
    private boolean mIsDestroy = false;
    /**
     * An explicit owner. When it is null, getOwner falls back to the owner held in the current
     * options.
     */
    private String mOwner;

    public AMapMarkerWrapper(Marker marker, MogoMarkerOptions opt) {
        mMarker = marker;
        if (mMarker != null) {
            // This back-reference lets AMapInfoWindowAdapter map the SDK Marker back to this
            // wrapper; destroy clears it.
            mMarker.setMObject(this);
            // The anchor color is applied only when the options carry a non-empty one; otherwise
            // the marker's color is left alone.
            if (!TextUtils.isEmpty(opt.getAnchorColor())) {
                marker.setAnchorColor(opt.getAnchorColor());
            }
            // The helper skips ids it treats as static, so those markers never enter its map.
            MarkerWrapperClickHelper.getInstance().setMogoMarkerMap(marker.getId(), this);
        }
        setObject(opt.getObject());
        mMogoMarkerOptions = opt;
        // This observer registration is what makes later notifications from the options reach the
        // SDK marker via update. destroy removes it.
        mMogoMarkerOptions.addObserver(this);
    }

    @Override
    public void update(Observable o, Object arg) {
        // After destroy the options reference is null, so this check keeps setMarkerOptions from
        // being called with it.
        if (isDestroyed()) {
            return;
        }
        setMarkerOptions(mMogoMarkerOptions);
    }

    @Override
    public void destroy() {
        // Detach from the options first so no update arrives during teardown. Then remove the SDK
        // marker and clear its back-reference and info-window click listener.
        if (mMogoMarkerOptions != null) {
            mMogoMarkerOptions.deleteObserver(this);
            mMogoMarkerOptions = null;
        }
        if (mMarker != null) {
            mMarker.remove();
            mMarker.setMObject(null);
            mMarker.setOnInfoWindowClickListener(null);
            mMarker = null;
        }
        mMogoInfoWindowAdapter = null;
        mMogoMarkerClickListener = null;
        mObject = null;
        // Set last. Check isDestroyed rather than mMarker, because mMarker is also null when the
        // constructor got no marker.
        mIsDestroy = true;
    }

    @Override
    public void remove() {
        destroy();
    }

    @Override
    public void hideInfoWindow() {
        if (mMarker != null) {
            mMarker.hideInfoWindow();
        }
    }

    @Override
    public void setAlpha(float alpha) {
        if (mMarker != null) {
            mMarker.setAlpha(alpha);
        }
    }

    @Override
    public void setAnchor(float anchorU, float anchorV) {
        if (mMarker != null) {
            mMarker.setAnchor(anchorU, anchorV);
        }
    }

    @Override
    public void setDraggable(boolean draggable) {
        if (mMarker != null) {
            mMarker.setDraggable(draggable);
        }
    }

    @Override
    public void setIcon(Bitmap icon) {
        // A recycled bitmap can no longer be drawn, so a null or recycled icon leaves the current
        // icon in place.
        if (icon == null || icon.isRecycled()) {
            return;
        }
        if (mMarker != null) {
            mMarker.setIcon(icon);
        }
    }

    @Override
    public void setIcons(ArrayList<Bitmap> icons) {
        if (icons == null || icons.isEmpty()) {
            return;
        }
        // Unusable bitmaps are dropped one by one. For example, three icons with one recycled give
        // two descriptors; if none are left, the marker keeps its icons.
        ArrayList<BitmapDescriptor> descriptors = new ArrayList<>();
        for (Bitmap icon : icons) {
            if (icon == null || icon.isRecycled()) {
                continue;
            }
            descriptors.add(BitmapDescriptorFactory.INSTANCE.fromBitmap(icon));
        }
        if (descriptors.isEmpty()) {
            return;
        }
        if (mMarker != null) {
            mMarker.setIcons(descriptors);
        }
    }

    @Override
    public void setInfoWindowEnable(boolean enable) {
        if (mMarker != null) {
            if (enable) {
                mMarker.showInfoWindow();
            } else {
                mMarker.hideInfoWindow();
            }
        }
    }

    @Override
    public void setMarkerOptions(MogoMarkerOptions opt) {
        // The given options are applied but not stored, so getMogoMarkerOptions and the observer
        // still refer to the options from construction. If conversion returns null, nothing
        // changes.
        MarkerOptions options = ObjectUtils.fromMogo(opt);
        if (options == null) {
            return;
        }
        if (mMarker != null) {
            mMarker.setMarkerOptions(options);
            setObject(opt.getObject());
        }
    }

    @Override
    public void setObject(Object object) {
        mObject = object;
    }

    @Override
    public Object getObject() {
        return mObject;
    }

    @Override
    public void setPeriod(int period) {
        if (mMarker != null) {
            mMarker.setPeriod(period);
        }
    }

    @Override
    public void setPosition(double lat, double lng) {
        if (mMarker != null) {
            // LonLatPoint takes longitude first, so the arguments are swapped from this method's
            // lat, lng order.
            mMarker.setPosition(new LonLatPoint(lng, lat));
        }
    }

    @Override
    public MogoLatLng getPosition() {
        if (mMarker != null) {
            LonLatPoint latLng = mMarker.getPosition();
            return ObjectUtils.fromAMap(latLng);
        } else {
            return null;
        }
    }

    @Override
    public void setRotateAngle(float rotate) {
        if (mMarker != null) {
            mMarker.setRotateAngle(rotate);
        }
    }

    @Override
    public void setSnippet(String snippet) {
        if (mMarker != null) {
            mMarker.setSnippet(snippet);
        }
    }

    @Override
    public void setTitle(String title) {
        if (mMarker != null) {
            mMarker.setTitle(title);
        }
    }

    @Override
    public void setToTop() {
        if (mMarker != null) {
            mMarker.setToTop();
        }
    }

    @Override
    public void setVisible(boolean visible) {
        if (mMarker != null) {
            mMarker.setVisible(visible);
        }
    }

    @Override
    public void setZIndex(int zIndex) {
        if (mMarker != null) {
            mMarker.setZIndex(zIndex);
        }
    }

    @Override
    public void showInfoWindow() {
        if (mMarker != null) {
            mMarker.showInfoWindow();
        }
    }

    @Override
    public String getMarkerAssInfo() {
        if (mMarker == null) return null;
        return mMarker.getMarkeOptions().getAssInfo();
    }

    @Override
    public void setOnMarkerClickListener(IMogoMarkerClickListener listener) {
        mMogoMarkerClickListener = listener;
    }

    @Override
    public IMogoMarkerClickListener getOnMarkerClickListener() {
        return mMogoMarkerClickListener;
    }

    @Override
    public void setInfoWindowAdapter(IMogoInfoWindowAdapter adapter) {
        mMogoInfoWindowAdapter = adapter;
    }

    @Override
    public IMogoInfoWindowAdapter getInfoWindowAdapter() {
        return mMogoInfoWindowAdapter;
    }

    @Override
    public void setMarkerIconView(IMogoMarkerIconViewCreator creator) {
        if (creator != null && mMarker != null) {
            // The creator receives this wrapper so it can read its state. A null view leaves the
            // icon unchanged.
            View iconView = creator.createView(this);
            if (iconView != null) {
                mMarker.setIcon(iconView);
            }
        }
    }

    @Override
    public boolean isDestroyed() {
        return mIsDestroy;
    }

    @Override
    public void setOwner(String owner) {
        mOwner = owner;
    }

    @Override
    public String getOwner() {
        // An explicit owner wins. After destroy, only an explicit owner can be returned, because
        // the options reference is cleared.
        if (mOwner != null) {
            return mOwner;
        }
        if (mMogoMarkerOptions != null) {
            return mMogoMarkerOptions.getOwner();
        }
        return null;
    }

    @Override
    public void setPositionByPixels(Point point) {
        if (mMarker != null) {
            // The screen pixel point is turned into map coordinates by MapTools before the marker
            // is moved.
            mMarker.setPosition(MapTools.INSTANCE.fromScreenLocation(point));
        }
    }

    @Override
    public Marker getMarker() {
        return mMarker;
    }

    @Override
    public MogoMarkerOptions getMogoMarkerOptions() {
        return mMogoMarkerOptions;
    }

    @Override
    public void startScaleAnimation(float fromX, float toX, float fromY, float toY,
                                    int duration, Interpolator interpolator) {
        if (isDestroyed()) {
            return;
        }
        startScaleAnimation(fromX, toX, fromY, toY, duration, interpolator, null);
    }

    @Override
    public void startScaleAnimation(float fromX, float toX, float fromY, float toY,
                                    int duration, Interpolator interpolator,
                                    final OnMarkerAnimationListener listener) {
        if (isDestroyed()) {
            return;
        }
        MarkerScaleAnimation animationScale = new MarkerScaleAnimation(fromX, toX);
        animationScale.setDuration(duration);
        animationScale.setInterpolator(interpolator);
        // Both callbacks are silent once the wrapper is destroyed, and a null listener is allowed.
        animationScale.setAnimationListener(new MarkerAnimationListener() {
            @Override
            public void onAnimationStart(@NotNull Animation animation) {
                if (isDestroyed()) {
                    return;
                }
                if (listener != null) {
                    listener.onAnimStart();
                }
            }

            @Override
            public void onAnimationEnd(@NotNull Animation animation) {
                if (isDestroyed()) {
                    return;
                }
                if (listener != null) {
                    listener.onAnimEnd();
                }
            }

            @Override
            public void onAnimationRepeat(@NotNull Animation animation) {

            }
        });
        mMarker.setMarkerScaleAnimation(animationScale);
        mMarker.startAnimation();
    }

    @Override
    public void startScaleAnimationWithAlpha(float fromX, float toX, float fromY, float toY, float fromAlpha, float toAlpha, int durationInMs, Interpolator interpolator, OnMarkerAnimationListener listener) {

    }

    @Override
    public void startJumpAnimation(float jumpDistance, long duration,
                                   Interpolator interpolator,
                                   final OnMarkerAnimationListener listener) {
        if (isDestroyed()) {
            return;
        }
        // A non-positive distance, a null interpolator or a negative duration each make the call
        // return silently, before any projection work.
        if (jumpDistance <= 0) {
            return;
        }
        if (interpolator == null) {
            return;
        }
        if (duration < 0) {
            return;
        }
        try {
            // Targets the point jumpDistance pixels above the marker; the interpolator shapes the jump.
            Point point = MapTools.INSTANCE.toScreenLocation(ObjectUtils.fromMogo(getPosition()));
            // Screen y grows downward, so subtracting moves the target up. For example, y 500 with
            // distance 40.7 gives y 460, since the cast drops the fraction.
            point.y -= (int) jumpDistance;
            MarkerTranslateAnimation animation = new MarkerTranslateAnimation(MapTools.INSTANCE.fromScreenLocation(point));
            animation.setInterpolator(interpolator);
            animation.setAnimationListener(new MarkerAnimationListener() {
                @Override
                public void onAnimationStart(@NotNull Animation animation) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onAnimStart();
                    }
                }

                @Override
                public void onAnimationEnd(@NotNull Animation animation) {
                    if (isDestroyed()) {
                        return;
                    }
                    if (listener != null) {
                        listener.onAnimEnd();
                    }
                }

                @Override
                public void onAnimationRepeat(@NotNull Animation animation) {

                }
            });
            // The duration is multiplied by 1000 before it is set, so 2 becomes 2000.
            animation.setDuration(duration * 1000);
            mMarker.setTranslateAnimation(animation);
            mMarker.startAnimation();
        } catch (Exception e) {
            CallerLogger.INSTANCE.e(TAG, "error : " + e);
        }
    }

    @Override
    public void startSmooth(List<MogoLatLng> list, int duration) {
        // The value is multiplied by 1000L in long arithmetic before it goes to the millisecond
        // variant. For example, 3 becomes 3000.
        startSmoothInMs(list, duration * 1000L);
    }

    @Override
    public void startSmoothInMs(List<MogoLatLng> list, long durationInMs) {
        if (isDestroyed()) {
            return;
        }
        if (mMarker == null) return;
        if (list == null || list.isEmpty()) {
            return;
        }
        // Points whose conversion returns null are skipped. If none remain, the marker is not
        // moved.
        ArrayList<LonLatPoint> latLngs = new ArrayList<LonLatPoint>();
        for (int i = 0; i < list.size(); i++) {
            LonLatPoint latLng = ObjectUtils.fromMogo(list.get(i));
            if (latLng != null) {
                latLngs.add(latLng);
            }
        }
        if (latLngs.isEmpty()) {
            return;
        }
        // The millisecond count is narrowed to int for the SDK call.
        mMarker.startSmooth(latLngs, (int) durationInMs);
    }

    @Override
    public boolean isInfoWindowShowing() {
        return mMarker != null && mMarker.isInfoWindowShown();
    }

    @Override
    public void setGps(boolean isGps) {
        if (mMarker != null) {
            mMarker.setGps(isGps);
        }
    }

    @Override
    public String use3DResource(int fileName) {
        // Returns the icon name the options hold after the 3D resource is loaded, or null if any
        // step throws, including when the marker is gone.
        try {
            mMarker.marker3DIcon(fileName);
            return mMarker.getMarkeOptions().getMarkerIconName();
        } catch (Exception exception) {
            CallerLogger.INSTANCE.e(TAG, "use3DResource has exception : " + exception);
            return null;
        }
    }

    @Override
    public void use3DResource(String fileName) {
        try {
            // The VR flag is set on the live options object, which is then reapplied with the new
            // icon name. use2DResource does the same with the flag cleared.
            mMarker.getMarkeOptions().setVrIcon(true);
            mMarker.setMarkerOptions(mMarker.getMarkeOptions().setMarkerIconName(fileName));
        } catch (Exception exception) {
            CallerLogger.INSTANCE.e(TAG, "use3DResource has exception : " + exception);
        }
    }

    @Override
    public void use2DResource(String fileName) {
        try {
            mMarker.getMarkeOptions().setVrIcon(false);
            mMarker.setMarkerOptions(mMarker.getMarkeOptions().setMarkerIconName(fileName));
        } catch (Exception exception) {
            CallerLogger.INSTANCE.e(TAG, "use3DResource has exception : " + exception);
        }
    }

    /**
     * The last color applied by setAnchorColor, used to skip a repeat call with the same color.
     * The color set by the constructor from the options is not recorded here.
     */
    private String mLastAnchorColor = "";

    public void setAnchorColor(String anchorColor) {
        if (TextUtils.equals(mLastAnchorColor, anchorColor)) {
            return;
        }
        if (mMogoMarkerOptions != null) {
            // The options are updated too, so a later reapply of those options keeps this color.
            mMogoMarkerOptions.anchorColor(anchorColor);
        }
        if (mMarker != null) {
            mMarker.setAnchorColor(anchorColor);
        }
        mLastAnchorColor = anchorColor;
    }

    @Override
    public void updateInfoWindowView(View view) {
        // These info-window setters catch and print any exception, including the one thrown once
        // the marker is gone.
        try {
            mMarker.setInfoWindowView(view);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void updateInfoWindowView(String viewResName) {
        try {
            mMarker.setMarkerInfoName(viewResName);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void setInfoWindowOffset(int infoWindowOffsetX, int infoWindowOffsetY) {
        try {
            mMarker.setInfoWindowOffset(infoWindowOffsetX, infoWindowOffsetY);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void addDynamicAnchorPosition(MogoLatLng point, float elevation, long time) {
        if (mMarker != null) {
            // Elevation becomes the third LonLatPoint component. The current wall-clock time is
            // passed along with the caller's time, which is narrowed to int.
            mMarker.addDynamicAnchorPostion(new LonLatPoint(point.lon, point.lat, elevation), System.currentTimeMillis(), (int) time);
        }
    }

    @Override
    public String getMarkerResName() {
        // Both name getters return an empty string, not null, when the marker is gone or the
        // lookup throws.
        if(mMarker!=null){
            try {
                return mMarker.getMarkeOptions().getMarkerIconName();
            }catch (Exception e){
                e.printStackTrace();
                return "";
            }
        }else{
            return "";
        }
    }

    @Override
    public String getMarkerInfoResName(){
        if(mMarker!=null){
            try {
                return mMarker.getMarkeOptions().getMarkerInfoName();
            }catch (Exception e){
                e.printStackTrace();
                return "";
            }
        }else{
            return "";
        }
    }

}
