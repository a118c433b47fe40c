// Stand-in for Google Maps (play-services-maps needs the Google Play services app, absent under Robolectric): a drawn piece of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Dash extends PatternItem {
    public Dash(float length) {
        super(length);
    }
}
