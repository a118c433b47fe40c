// Stand-in for Mobile Vision (play-services-vision needs the Google Play services app, absent under Robolectric): the camera; while started, each frame the
// camera sees (stubs.camera.CameraFrame) goes to the detector.
package com.google.android.gms.vision;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.SurfaceHolder;
import java.io.IOException;
import stubs.camera.CameraFrame;

public class CameraSource {
    private final CameraFrame.Viewer viewer;

    private CameraSource(final Detector<?> detector) {
        viewer = new CameraFrame.Viewer() {
            @Override public void see(Bitmap frame) {
                detector.receiveFrame(frame);
            }
        };
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        CameraFrame.open(viewer);
        return this;
    }

    public void stop() {
        CameraFrame.close(viewer);
    }

    public void release() {
        stop();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
