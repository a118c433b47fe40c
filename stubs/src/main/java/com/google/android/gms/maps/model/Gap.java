// Stand-in for Google Maps (play-services-maps needs the Google Play services app, absent under Robolectric): a blank piece of a stroke pattern.
package com.google.android.gms.maps.model;

public final class Gap extends PatternItem {
    public Gap(float length) {
        super(length);
    }
}
