/*
 * Converts between the app's own Mogo map, search and location types and the zhidaoauto map SDK
 * types, in both directions, through static overloads that share no state. The fromMogo overloads
 * take app types and build SDK objects, and the fromAMap overloads take SDK objects and build app
 * types. fromLocation and fromTrafficData cover SDK locations and MessagePad tracked objects.
 * Composite values are converted by delegating to the smaller overloads, so points inside markers,
 * queries, POIs, bounds and camera positions all pass through the same LonLatPoint and MogoLatLng
 * pair. Every public overload returns null when given null.
 */
package com.pridator.map.impl.custom.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.pridator.eagle.core.data.map.MogoLatLng;
import com.pridator.eagle.core.data.map.MogoLocation;
import com.pridator.map.marker.MogoMarkerOptions;
import com.pridator.map.overlay.MogoPolylineOptions;
import com.pridator.map.search.geo.MogoGeocodeAddress;
import com.pridator.map.search.geo.MogoGeocodeResult;
import com.pridator.map.search.geo.MogoPoiItem;
import com.pridator.map.search.geo.MogoRegeocodeAddress;
import com.pridator.map.search.geo.MogoRegeocodeResult;
import com.pridator.map.search.geo.query.MogoGeocodeQuery;
import com.pridator.map.search.geo.query.MogoRegeocodeQuery;
import com.pridator.map.search.inputtips.MogoTip;
import com.pridator.map.search.inputtips.query.MogoInputtipsQuery;
import com.pridator.map.search.poisearch.MogoPoiResult;
import com.pridator.map.search.poisearch.MogoSearchBound;
import com.pridator.map.search.poisearch.query.MogoPoiSearchQuery;
import com.pridator.map.uicontroller.MapCameraPosition;
import com.zhidaoauto.map.sdk.open.camera.CameraPosition;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptor;
import com.zhidaoauto.map.sdk.open.marker.BitmapDescriptorFactory;
import com.zhidaoauto.map.sdk.open.marker.MarkerOptions;
import com.zhidaoauto.map.sdk.open.marker.MarkerSimpleData;
import com.zhidaoauto.map.sdk.open.poyline.PolylineOptions;
import com.zhidaoauto.map.sdk.open.query.GeocodeAddress;
import com.zhidaoauto.map.sdk.open.query.GeocodeQuery;
import com.zhidaoauto.map.sdk.open.query.GeocodeResult;
import com.zhidaoauto.map.sdk.open.query.InputtipsQuery;
import com.zhidaoauto.map.sdk.open.query.LonLatPoint;
import com.zhidaoauto.map.sdk.open.query.PoiItem;
import com.zhidaoauto.map.sdk.open.query.PoiSearchItem;
import com.zhidaoauto.map.sdk.open.query.PoiSearchResult;
import com.zhidaoauto.map.sdk.open.query.Query;
import com.zhidaoauto.map.sdk.open.query.RegeocodeAddress;
import com.zhidaoauto.map.sdk.open.query.RegeocodeQuery;
import com.zhidaoauto.map.sdk.open.query.RegeocodeResult;
import com.zhidaoauto.map.sdk.open.query.SearchBound;
import com.zhidaoauto.map.sdk.open.query.Tip;

import java.util.ArrayList;
import java.util.List;

import mogo.telematics.pad.MessagePad;

public class ObjectUtils {
    /**
     * Builds SDK marker options from app options. Each scalar property is copied through the
     * fluent builder first; anchor color, icon source, title and snippet are then set only when
     * they are present.
     */
    public static MarkerOptions fromMogo(MogoMarkerOptions opt) {
        if (opt == null) return null;
        ArrayList<BitmapDescriptor> descriptors = new ArrayList<>();
        ArrayList<Bitmap> icons = opt.getIcons();
        // Null or recycled bitmaps are dropped so the icon list never holds an unusable bitmap.
        // When no icon is usable, an empty list is still passed to icons().
        if (icons != null && !icons.isEmpty()) {
            for (Bitmap icon : icons) {
                if (icon != null && !icon.isRecycled()) {
                    descriptors.add(new BitmapDescriptor(icon));
                }
            }
        }
        // The position is built longitude first from the option's separate coordinate getters, the
        // same order LonLatPoint uses everywhere in this class.
        MarkerOptions markerOptions = new MarkerOptions()
                .setGps(opt.isGps())
                .position(new LonLatPoint(opt.getLongitude(), opt.getLatitude()))
                .anchor(opt.getU(), opt.getV())
                .icons(descriptors)
                .period(opt.getPeriod())
                .controlAngle(opt.isControlAngle())
                .rotateAngle(opt.getRotate())
                .setFlat(opt.isFlat())
                .visible(opt.isVisible())
                .infoWindowEnable(opt.isInifoWindowEnable())
                .scale(opt.getScale())
                .alpha(opt.getAlpha())
                .setInfoWindowOffset(opt.getOffsetX(), opt.getOffsetY())
                .zIndex(opt.getzIndex());

        // Color.parseColor is called only to validate the string. A string it cannot parse throws,
        // the exception is swallowed, and the marker is returned without an anchor color instead
        // of failing.
        try {
            if (!TextUtils.isEmpty(opt.getAnchorColor())) {
                Color.parseColor(opt.getAnchorColor());
                markerOptions.anchorColor(opt.getAnchorColor());
            }
        } catch (Exception e) {
        }

        // The 3D flag is set whatever icon source is chosen below.
        markerOptions.vrEnable(opt.is3DMode());

        // A non-empty resource name wins over every other icon source. Only when it is empty are
        // the bitmap or view icon and the 3D resource applied, and a 3D resource of 0 is treated
        // as none.
        if (!TextUtils.isEmpty(opt.getResName() )) {
            markerOptions.setMarkerIconName(opt.getResName());
        } else {
            BitmapDescriptor descriptor = getBitmapDescriptorFromMogo(opt);
            if (descriptor != null) {
                markerOptions.markerIcon(descriptor);
            }
            if (opt.getIcon3DRes() != 0) {
                markerOptions.marker3DIcon(opt.getIcon3DRes());
            }
        }
        // Empty titles and snippets are skipped, so MarkerOptions keeps its own values for them.
        if (!TextUtils.isEmpty(opt.getTitle())) {
            markerOptions.title(opt.getTitle());
        }
        if (!TextUtils.isEmpty(opt.getSnippet())) {
            markerOptions.snippet(opt.getSnippet());
        }
        return markerOptions;
    }

    /**
     * Copies the id, type, heading, latitude and longitude of a tracked object into marker data.
     * The heading is narrowed from double to float.
     */
    public static MarkerSimpleData fromTrafficData(MessagePad.TrackedObject trafficData) {
        if(trafficData == null) return null;
        MarkerSimpleData markerOptions = null;

        // Any exception from the getters or setters is printed and swallowed. The caller can then
        // get an object filled only up to the failing step, or null if the constructor itself
        // failed.
        try {
            markerOptions = new MarkerSimpleData();
            markerOptions.setId(trafficData.getUuid());
            markerOptions.setMarkerType(trafficData.getType());
            markerOptions.setRotateAngle((float) trafficData.getHeading());
            markerOptions.setLat(trafficData.getLatitude());
            markerOptions.setLon(trafficData.getLongitude());
        }catch (Exception e) {
            e.printStackTrace();
        }
        return markerOptions;
    }

    /**
     * Picks the single icon for the marker, with a bitmap taking priority over a view. It returns
     * null when neither is set, and fromMogo then sets no markerIcon.
     */
    private static BitmapDescriptor getBitmapDescriptorFromMogo(MogoMarkerOptions options) {
        if (options == null) return null;
        Bitmap icon = options.getIcon();
        if (icon != null) {
            return BitmapDescriptorFactory.INSTANCE.fromBitmap(icon);
        }
        View view = options.getIconView();
        if (view != null) {
            return BitmapDescriptorFactory.INSTANCE.fromView(view);
        }
        return null;
    }


    /**
     * Maps an SDK location onto the app location. The location type and satellite count are always
     * set to the same fixed values whatever the source reports, and the double heading becomes a
     * float bearing.
     */
    public static MogoLocation fromLocation(com.zhidaoauto.map.sdk.open.location.MogoLocation aLocation) {
        if (aLocation == null) return null;
        MogoLocation location = new MogoLocation();
        location.setLocType(1);
        location.setSatellite(4);
        location.setSpeed(aLocation.getSpeed());
        location.setLatitude(aLocation.getLat());
        location.setLongitude(aLocation.getLon());
        location.setAltitude(aLocation.getAltitude());
        location.setBearing((float) aLocation.getHeading());

        location.setCityCode(aLocation.getCityCode());
        location.setCityName(aLocation.getCity());
        location.setProvider(aLocation.getProvider());
        location.setAddress(aLocation.getAddress());
        location.setDistrict(aLocation.getDistrict());
        location.setProvince(aLocation.getProvince());
        location.setAdCode(aLocation.getAdCode());

        return location;
    }

    /**
     * LonLatPoint takes longitude first while MogoLatLng takes latitude first, so this pair swaps
     * argument order. For example, lat 30, lon 120 becomes LonLatPoint(120, 30), and fromAMap
     * turns it back into MogoLatLng(30, 120).
     */
    public static LonLatPoint fromMogo(MogoLatLng latLng) {
        if (latLng == null) return null;
        return new LonLatPoint(latLng.lon, latLng.lat);
    }

    public static MogoLatLng fromAMap(LonLatPoint point) {
        if (point == null) return null;
        return new MogoLatLng(point.getLatitude(), point.getLongitude());
    }

    /**
     * Only the location name and the city are carried over.
     */
    public static GeocodeQuery fromMogo(MogoGeocodeQuery query) {
        if (query == null) return null;
        return new GeocodeQuery(query.getLocationName(), query.getCity());
    }

    /**
     * The point goes through the MogoLatLng overload, and the second constructor argument is
     * always 1000.0F, whatever the query holds.
     */
    public static RegeocodeQuery fromMogo(MogoRegeocodeQuery query) {
        if (query == null) return null;
        return new RegeocodeQuery(fromMogo(query.getPoint()), 1000.0F);
    }

    /**
     * The coordinates go through fromAMap(LonLatPoint), so a missing location stays null while the
     * text fields are still copied.
     */
    public static MogoGeocodeAddress fromAMap(GeocodeAddress address) {
        if (address == null) return null;
        MogoGeocodeAddress mogoGeocodeAddress = new MogoGeocodeAddress();
        mogoGeocodeAddress.setAdcode(address.getAdcode());
        mogoGeocodeAddress.setBuilding(address.getBuilding());
        mogoGeocodeAddress.setCity(address.getCity());
        mogoGeocodeAddress.setDistrict(address.getDistrict());
        mogoGeocodeAddress.setFormatAddress(address.getFormatAddress());
        mogoGeocodeAddress.setLatlng(fromAMap(address.getLonlat()));
        mogoGeocodeAddress.setLevel(address.getLevel());
        mogoGeocodeAddress.setNeighborhood(address.getNeighborhood());
        mogoGeocodeAddress.setProvince(address.getProvince());
        mogoGeocodeAddress.setTownship(address.getTownship());
        return mogoGeocodeAddress;
    }

    /**
     * Returns null both for a null result and for a result with no address list. Entries that
     * convert to null are skipped, so the output can be shorter than the input.
     */
    public static MogoGeocodeResult fromAMap(GeocodeResult result) {
        if (result == null || result.getGeocodeAddressList() == null) {
            return null;
        }
        MogoGeocodeResult mogoGeocodeResult = new MogoGeocodeResult();
        List<MogoGeocodeAddress> addresses = new ArrayList<>();
        List<GeocodeAddress> list = result.getGeocodeAddressList();
        for (GeocodeAddress geocodeAddress : list) {
            MogoGeocodeAddress mogoGeocodeAddress = fromAMap(geocodeAddress);
            if (mogoGeocodeAddress != null) {
                addresses.add(mogoGeocodeAddress);
            }
        }
        mogoGeocodeResult.setAddresses(addresses);
        return mogoGeocodeResult;
    }

    /**
     * A field-by-field copy. The enter, exit and location points go through fromAMap(LonLatPoint),
     * so each one stays null when the SDK gives null.
     */
    public static MogoPoiItem fromAMap(PoiItem poiItem) {
        if (poiItem == null) {
            return null;
        }
        MogoPoiItem mogoPoiItem = new MogoPoiItem();
        mogoPoiItem.setAdCode(poiItem.getAdCode());
        mogoPoiItem.setAdName(poiItem.getAdName());
        mogoPoiItem.setBusinessArea(poiItem.getBusinessArea());
        mogoPoiItem.setCityCode(poiItem.getCityCode());
        mogoPoiItem.setCityName(poiItem.getCityName());
        mogoPoiItem.setDirection(poiItem.getDirection());
        mogoPoiItem.setDistance(poiItem.getDistance());
        mogoPoiItem.setEmail(poiItem.getEmail());
        mogoPoiItem.setEnter(fromAMap(poiItem.getEnter()));
        mogoPoiItem.setExit(fromAMap(poiItem.getExit()));
        mogoPoiItem.setParkingType(poiItem.getParkingType());
        mogoPoiItem.setPoiId(poiItem.getPoiId());
        mogoPoiItem.setPoint(fromAMap(poiItem.getLonLatPoint()));
        mogoPoiItem.setPostcode(poiItem.getPostcode());
        mogoPoiItem.setProvinceCode(poiItem.getProvinceCode());
        mogoPoiItem.setProvinceName(poiItem.getProvinceName());
        mogoPoiItem.setShopID(poiItem.getShopID());
        mogoPoiItem.setSnippet(poiItem.getSnippet());
        mogoPoiItem.setTel(poiItem.getTel());
        mogoPoiItem.setTypeCode(poiItem.getTypeCode());
        mogoPoiItem.setTitle(poiItem.getTitle());
        mogoPoiItem.setTypeDes(poiItem.getTypeDes());
        mogoPoiItem.setWebsite(poiItem.getWebsite());
        return mogoPoiItem;
    }

    public static MogoRegeocodeAddress fromAMap(RegeocodeAddress regeocodeAddress) {
        if (regeocodeAddress == null) {
            return null;
        }
        MogoRegeocodeAddress mogoRegeocodeAddress = new MogoRegeocodeAddress();
        mogoRegeocodeAddress.setAdCode(regeocodeAddress.getAdCode());
        mogoRegeocodeAddress.setBuilding(regeocodeAddress.getBuilding());
        mogoRegeocodeAddress.setCity(regeocodeAddress.getCity());
        mogoRegeocodeAddress.setCityCode(regeocodeAddress.getCityCode());
        mogoRegeocodeAddress.setCountry(regeocodeAddress.getCountry());
        mogoRegeocodeAddress.setDistrict(regeocodeAddress.getDistrict());
        mogoRegeocodeAddress.setFormatAddress(regeocodeAddress.getFormatAddress());
        mogoRegeocodeAddress.setNeighborhood(regeocodeAddress.getNeighborhood());
        // POIs are copied only when the SDK list exists; otherwise pois is left unset. Null
        // entries in the list come through as null, unlike fromAMap(GeocodeResult), which drops
        // them.
        if (regeocodeAddress.getPoiList() != null) {
            List<MogoPoiItem> mogoPoiItems = new ArrayList<>();
            List<PoiItem> list = regeocodeAddress.getPoiList();
            for (PoiItem pois : list) {
                MogoPoiItem mogoPoiItem = fromAMap(pois);
                mogoPoiItems.add(mogoPoiItem);
            }
            mogoRegeocodeAddress.setPois(mogoPoiItems);
        }
        mogoRegeocodeAddress.setProvince(regeocodeAddress.getProvince());
        mogoRegeocodeAddress.setTowncode(regeocodeAddress.getTowncode());
        mogoRegeocodeAddress.setTownship(regeocodeAddress.getTownship());
        return mogoRegeocodeAddress;
    }

    /**
     * The wrapper is built even when the inner address is null, so callers can get a non-null
     * result whose address is null.
     */
    public static MogoRegeocodeResult fromAMap(RegeocodeResult regeocodeResult) {
        if (regeocodeResult == null) {
            return null;
        }
        MogoRegeocodeResult mogoRegeocodeResult = new MogoRegeocodeResult();
        mogoRegeocodeResult.setRegeocodeAddress(fromAMap(regeocodeResult.getRegeocodeAddress()));
        return mogoRegeocodeResult;
    }

    /**
     * The location is converted through the MogoLatLng overload, so a query without a location
     * sends null.
     */
    public static InputtipsQuery fromMogo(MogoInputtipsQuery query) {
        if (query == null) {
            return null;
        }
        InputtipsQuery inputtipsQuery = new InputtipsQuery(query.getKeyword(), query.getCity());
        inputtipsQuery.setCityLimit(query.isCityLimit());
        inputtipsQuery.setLocation(fromMogo(query.getLocation()));
        inputtipsQuery.setType(query.getType());
        return inputtipsQuery;
    }

    /**
     * The tip's point is read from getLatPoint and converted like any other LonLatPoint.
     */
    public static MogoTip fromAMap(Tip tip) {
        if (tip == null) return null;
        MogoTip mogoTip = new MogoTip();
        mogoTip.setAdCode(tip.getAdcode());
        mogoTip.setAddress(tip.getAddress());
        mogoTip.setDistrict(tip.getDistrict());
        mogoTip.setName(tip.getName());
        mogoTip.setPoiID(tip.getPoiID());
        mogoTip.setPoint(fromAMap(tip.getLatPoint()));
        mogoTip.setTypeCode(tip.getTypeCode());
        return mogoTip;
    }

    /**
     * Builds the app query from an SDK query: the keyword, category and city become the
     * constructor arguments, and then city limit, distance sort, location and paging are copied.
     */
    public static MogoPoiSearchQuery fromAMap(Query query) {
        if (query == null) return null;

        MogoPoiSearchQuery mogoPoiSearchQuery = new MogoPoiSearchQuery(query.getKeyword(),
                query.getCategory(), query.getCity());
        mogoPoiSearchQuery.setCityLimit(query.getCityLimit());
        mogoPoiSearchQuery.setDistanceSort(query.getDistanceSort());
        mogoPoiSearchQuery.setLocation(fromAMap(query.getLocation()));
        mogoPoiSearchQuery.setPageNum(query.getPageNum());
        mogoPoiSearchQuery.setPageSize(query.getPageSize());
        return mogoPoiSearchQuery;
    }

    /**
     * Returns null when the keyword is null. The keyword first becomes the first argument of a
     * Query. If getCategory maps it to a code, that Query is replaced by one whose first argument
     * is empty and whose third is the code, so the keyword itself is not sent: a keyword mapped to
     * "6" yields Query("", "", "6"), and any other keyword yields Query(keyword, "", ""). Paging,
     * sort, city limit and location are then set on whichever Query remains.
     */
    public static Query fromMogo(MogoPoiSearchQuery query) {
        if (query == null || query.getQuery() == null) return null;

        Query psq = new Query(query.getQuery(), "", "");
        String category = getCategory(query.getQuery());
        if (!category.equals("")) {
            psq = new Query("", "", category);
        }

        psq.setCityLimit(query.isCityLimit());
        psq.setDistanceSort(query.isDistanceSort());
        psq.setLocation(fromMogo(query.getLocation()));
        psq.setPageNum(query.getPageNum());
        psq.setPageSize(query.getPageSize());
        return psq;
    }

    /**
     * Chooses the constructor by shape name. "Bound" keeps the center, range and distance sort;
     * "Polygon" keeps the vertex list; "Rectangle" keeps the lower-left and upper-right corners.
     * Any other shape returns null.
     */
    public static MogoSearchBound fromAMap(SearchBound bound) {
        if (bound == null) return null;
        if (bound.getShape() == "Bound") {
            return new MogoSearchBound(fromAMap(bound.getCenter()), bound.getRange(), bound.isDistanceSort());
        } else if (bound.getShape() == "Polygon") {
            return new MogoSearchBound(fromAMap(bound.getPolyGonList()));
        } else if (bound.getShape() == "Rectangle") {
            return new MogoSearchBound(fromAMap(bound.getLowerLeft()), fromAMap(bound.getUpperRight()));
        }
        return null;
    }


    /**
     * Converts element by element into a list presized to the input. Order is kept, and null
     * elements stay null because the point overload maps null to null.
     */
    public static List<MogoLatLng> fromAMap(List<LonLatPoint> latLngs) {
        if (latLngs == null) {
            return null;
        }
        List<MogoLatLng> result = new ArrayList<>(latLngs.size());
        for (LonLatPoint latLng : latLngs) {
            result.add(fromAMap(latLng));
        }
        return result;
    }

    public static List<LonLatPoint> fromMogo(List<MogoLatLng> latLngs) {
        if (latLngs == null) {
            return null;
        }
        List<LonLatPoint> result = new ArrayList<>(latLngs.size());
        for (MogoLatLng latLng : latLngs) {
            result.add(fromMogo(latLng));
        }
        return result;
    }

    /**
     * Works like fromAMap(SearchBound) in the other direction, with the same three shape names and
     * null for any other shape. The radius value is passed on unchanged.
     */
    public static SearchBound fromMogo(MogoSearchBound bound) {
        if (bound == null) {
            return null;
        }
        if (bound.getShape() == "Bound") {
            return new SearchBound(fromMogo(bound.getCenterPoint()), bound.getRadiusInMeters(), bound.isDistanceSort());
        } else if (bound.getShape() == "Polygon") {
            return new SearchBound(fromMogo(bound.getPolyGonList()));
        } else if (bound.getShape() == "Rectangle") {
            return new SearchBound(fromMogo(bound.getLowerLeft()), fromMogo(bound.getUpperRight()));
        }
        return null;
    }

    /**
     * For non-null input a result is always returned. pois is set only when the item list exists,
     * and each item's inner POI is converted, so a null POI gives a null entry.
     */
    public static MogoPoiResult fromAMap(PoiSearchResult result) {
        if (result == null) {
            return null;
        }

        MogoPoiResult mogoPoiResult = new MogoPoiResult();

        if (result.getItems() != null) {
            List<PoiSearchItem> poiItems = result.getItems();
            ArrayList<MogoPoiItem> mogoPoiItems = new ArrayList<>(poiItems.size());
            for (PoiSearchItem poiItem : poiItems) {
                mogoPoiItems.add(fromAMap(poiItem.getPoi()));
            }

            mogoPoiResult.setPois(mogoPoiItems);
        }

        return mogoPoiResult;
    }


    /**
     * Points and color values are set only when present, so the SDK's own values stay for absent
     * ones. The gps flag, width, z-index, color and gradient flag are always copied.
     */
    public static PolylineOptions fromMogo(MogoPolylineOptions options) {
        if (options == null) return null;
        PolylineOptions target = new PolylineOptions();
        target.setGps(options.gps());
        if (options.getPoints() != null) {
            List<LonLatPoint> points = new ArrayList<>();
            for (MogoLatLng point : options.getPoints()) {
                points.add(fromMogo(point));
            }

            target.lonLatPoints(points);
        }
        target.setLineWidth(options.getWidth());
        target.zIndex(options.getZIndex());
        target.setColor(options.getColor());
        target.useGradient(options.isGradient());
        if (options.getColorValues() != null) {
            target.colorValues(options.getColorValues());
        }
        return target;
    }

    /**
     * The camera target is converted through the LonLatPoint overload, and then bearing, tilt and
     * zoom are passed in that order.
     */
    public static MapCameraPosition fromAMap(CameraPosition position) {
        if (position == null) return null;
        return new MapCameraPosition(fromAMap(position.getTarget()), position.getBearing(), position.getTilt(), position.getZoom());
    }

    /**
     * Maps four fixed search keywords to category codes by exact equals. The fifth checked keyword
     * and any other string leave the result empty, which fromMogo treats as no category. The key
     * must be non-null, which fromMogo ensures before calling.
     */
    private static String getCategory(String key) {
        String category = "";
        if (key.equals("加油站")) {
            category = "6";
        } else if (key.equals("停车场")) {
            category = "12";
        } else if (key.equals("餐馆")) {
            category = "22";
        } else if (key.equals("洗车")) {
            category = "8";
        } else if (key.equals("厕所")) {

        }
        return category;
    }


}
