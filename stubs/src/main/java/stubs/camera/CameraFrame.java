// Stands in for what the device's camera sees: a run or test shows it a picture (such as a QR code) with show();
// each started CameraSource hands it to its detector, at once and whenever the picture changes.
package stubs.camera;

import android.graphics.Bitmap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CameraFrame {
    private static final List<Viewer> VIEWERS = new CopyOnWriteArrayList<>();
    private static volatile Bitmap frame;

    private CameraFrame() {
    }

    public interface Viewer {
        void see(Bitmap frame);
    }

    /** Puts this picture in front of the camera; null leaves it seeing nothing. */
    public static void show(Bitmap picture) {
        frame = picture;
        if (picture != null) {
            for (Viewer viewer : VIEWERS) viewer.see(picture);
        }
    }

    public static void open(Viewer viewer) {
        VIEWERS.add(viewer);
        Bitmap picture = frame;
        if (picture != null) viewer.see(picture);
    }

    public static void close(Viewer viewer) {
        VIEWERS.remove(viewer);
    }
}
