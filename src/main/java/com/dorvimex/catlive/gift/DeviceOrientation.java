package com.dorvimex.catlive.gift;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Follows how the device is held, from the accelerometer, so gifts can be turned with the face.
 */
public class DeviceOrientation {

    public enum Orientation { Deg0, Deg90, Deg180, Deg270 }

    /**
     * Written by OrientationListener; upright portrait until the first reading.
     */
    static Orientation orientation = Orientation.Deg90;

    private final SensorManager sensorManager;

    private SensorEventListener listener;

    public DeviceOrientation(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void start() {
        listener = new OrientationListener(this);
        sensorManager.registerListener(listener,
                sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_NORMAL);
    }

    public void stop() {
        sensorManager.unregisterListener(listener);
    }

    /**
     * 0 to 3 for Deg0 to Deg270.
     */
    public static int getDirection() {
        return orientation.ordinal();
    }
}
