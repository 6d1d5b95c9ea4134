/*
 * Turns accelerometer readings into one of four device orientations, stored in the static
 * DeviceOrientation.orientation for other code to read.
 */
package com.dorvimex.catlive.gift;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

/**
 * 监听屏幕方向
 */
class OrientationListener implements SensorEventListener {

    final DeviceOrientation controller;

    OrientationListener(DeviceOrientation controller){
        this.controller = controller;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            //给x、y、z坐标轴赋值
            float x = event.values[0];
            // Accelerometer values are in m/s². When both |x| and |y| stay at or below 3, as when
            // the device lies flat, the orientation is left as it was.
            float y = event.values[1];
            float z = event.values[2];

            //任一轴分量超过阈值时才更新方向
            if (Math.abs(x) > 3 || Math.abs(y) > 3) {
                //x轴分量较大
                if (Math.abs(x) > Math.abs(y)) {
                    // The larger axis wins, and ties go to y. An x of 9.8 gives Deg0, and an x of
                    // -9.8 gives Deg180.
                    if (x > 0) {
                        DeviceOrientation.orientation = DeviceOrientation.Orientation.Deg0;
                    } else {
                        DeviceOrientation.orientation = DeviceOrientation.Orientation.Deg180;
                    }
                }
                //y轴分量较大
                else {
                    if (y > 0) {
                        DeviceOrientation.orientation = DeviceOrientation.Orientation.Deg90;
                    } else {
                        DeviceOrientation.orientation = DeviceOrientation.Orientation.Deg270;
                    }
                }
            }

        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {}
}
