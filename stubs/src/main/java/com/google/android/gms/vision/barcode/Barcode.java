// Stand-in for Mobile Vision (play-services-vision needs the Google Play services app, absent under Robolectric): a code found in a frame.
package com.google.android.gms.vision.barcode;

public class Barcode {
    public static final int QR_CODE = 256;

    public String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }
}
