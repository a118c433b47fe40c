// Stand-in for Google Maps (play-services-maps needs the Google Play services app, absent under Robolectric): a circle on the map.
package com.google.android.gms.maps.model;

import java.util.List;

public final class Circle {
    private final List<Circle> map;
    private final CircleOptions options;

    public Circle(CircleOptions options, List<Circle> map) {
        this.map = map;
        this.options = options;
    }

    public LatLng getCenter() {
        return options.center;
    }

    public double getRadius() {
        return options.radius;
    }

    public int getStrokeColor() {
        return options.strokeColor;
    }

    public int getFillColor() {
        return options.fillColor;
    }

    public List<PatternItem> getStrokePattern() {
        return options.strokePattern;
    }

    public void remove() {
        map.remove(this);
    }
}
