package com.dorvimex.catlive.utils;

import android.app.Activity;
import android.hardware.Camera;
import android.view.Surface;

import java.util.List;

/**
 * Opening cameras, picking a preview size and the display orientation for a camera.
 */
public class CameraUtils {

	public static Camera getFrontCamera() {
		return open(Camera.CameraInfo.CAMERA_FACING_FRONT);
	}

	public static Camera getBackCamera() {
		return open(Camera.CameraInfo.CAMERA_FACING_BACK);
	}

	/**
	 * Opens the first camera facing that way; null when there is none.
	 */
	private static Camera open(int facing) {
		int id = find(facing, new Camera.CameraInfo());
		return id < 0 ? null : Camera.open(id);
	}

	/**
	 * Id of the first camera facing that way (its details left in info), or -1.
	 */
	private static int find(int facing, Camera.CameraInfo info) {
		for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
			Camera.getCameraInfo(i, info);
			if (info.facing == facing) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * The size whose aspect ratio is closest to width:height, the nearest height breaking ties.
	 */
	public static Camera.Size getOptimalPreviewSize(List<Camera.Size> sizes, int width, int height) {
		double target = (double) width / height;
		Camera.Size best = null;
		for (Camera.Size size : sizes) {
			if (best == null || isBetter(size, best, target, height)) {
				best = size;
			}
		}
		return best;
	}

	private static boolean isBetter(Camera.Size a, Camera.Size b, double target, int height) {
		double da = Math.abs((double) a.width / a.height - target);
		double db = Math.abs((double) b.width / b.height - target);
		return da < db || (da == db && Math.abs(a.height - height) < Math.abs(b.height - height));
	}

	/**
	 * Degrees to pass to Camera.setDisplayOrientation for the first camera facing that way, given
	 * the activity's current rotation (front cameras are mirrored).
	 */
	public static int getDisplayRotation(Activity activity, int facing) {
		Camera.CameraInfo info = new Camera.CameraInfo();
		find(facing, info);
		int degrees;
		switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
			case Surface.ROTATION_90: degrees = 90; break;
			case Surface.ROTATION_180: degrees = 180; break;
			case Surface.ROTATION_270: degrees = 270; break;
			default: degrees = 0; break;
		}
		if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
			return (360 - (info.orientation + degrees) % 360) % 360;
		}
		return (info.orientation - degrees + 360) % 360;
	}
}
