// Stand-in for Google Maps (play-services-maps needs the Google Play services app, absent under Robolectric): what a new circle shows.
package com.google.android.gms.maps.model;

import java.util.List;

public final class CircleOptions {
    LatLng center;
    double radius;
    int strokeColor = 0xFF000000;
    int fillColor;
    List<PatternItem> strokePattern;

    public CircleOptions center(LatLng latLng) {
        center = latLng;
        return this;
    }

    public CircleOptions radius(double meters) {
        radius = meters;
        return this;
    }

    public CircleOptions strokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public CircleOptions fillColor(int color) {
        fillColor = color;
        return this;
    }

    public CircleOptions strokePattern(List<PatternItem> pattern) {
        strokePattern = pattern;
        return this;
    }
}
