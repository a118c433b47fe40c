// Stand-in for Google Maps (play-services-maps needs the Google Play services app, absent under Robolectric): one piece of a stroke pattern.
package com.google.android.gms.maps.model;

public class PatternItem {
    public final float length;

    PatternItem(float length) {
        this.length = length;
    }
}
