/*
 * Stand-in for org.wysaid's CameraInstance, the shared handle on the device camera; no device is
 * here, so it does nothing.
 */
package org.wysaid.camera;

public class CameraInstance {

    private static final CameraInstance instance = new CameraInstance();

    public static CameraInstance getInstance() {
        return instance;
    }

    public void stopCamera() {
    }

    public void setFocusMode(String mode) {
    }
}
