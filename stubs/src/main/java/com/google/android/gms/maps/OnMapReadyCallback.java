// Stand-in for Google Maps (play-services-maps needs the Google Play services app, absent under Robolectric).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
