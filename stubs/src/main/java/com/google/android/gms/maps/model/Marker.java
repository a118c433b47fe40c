// Stand-in for Google Maps (play-services-maps needs the Google Play services app, absent under Robolectric): a marker on the map.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;
import java.util.List;

public final class Marker {
    private final List<Marker> map;
    private final LatLng position;
    private final String snippet;
    private BitmapDescriptor icon;
    private Object tag;
    private float zIndex;

    public Marker(MarkerOptions options, List<Marker> map) {
        this.map = map;
        position = options.position;
        snippet = options.snippet;
        icon = options.icon;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getSnippet() {
        return snippet;
    }

    public Object getTag() {
        return tag;
    }

    public void setTag(Object tag) {
        this.tag = tag;
    }

    public float getZIndex() {
        return zIndex;
    }

    public void setZIndex(float zIndex) {
        this.zIndex = zIndex;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
    }

    /** The image the marker shows, or null for the default pin. */
    public Bitmap getIconBitmap() {
        return icon == null ? null : icon.bitmap;
    }

    public void remove() {
        map.remove(this);
    }
}
