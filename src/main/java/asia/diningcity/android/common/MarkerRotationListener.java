/*
 * Turns rotation-vector sensor readings into a compass heading and rotates an AMap marker to
 * match. Each reading becomes a 3x3 rotation matrix and then orientation angles; the first angle,
 * in radians, is the heading used.
 */
package asia.diningcity.android.common;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.amap.api.maps.model.Marker;

public final class MarkerRotationListener implements SensorEventListener {
    public final Marker marker;

    public MarkerRotationListener(Marker marker) {
        this.marker = marker;
    }

    @Override
    public final void onSensorChanged(SensorEvent sensorEvent) {
        // Null events and events from other sensor types are ignored.
        if (sensorEvent != null) {
            Sensor sensor = sensorEvent.sensor;
            // 11 is the rotation vector sensor type
            if (sensor != null && sensor.getType() == 11) {
                float[] rotationMatrix = new float[9];
                SensorManager.getRotationMatrixFromVector(rotationMatrix, sensorEvent.values);
                float[] orientation = new float[3];
                SensorManager.getOrientation(rotationMatrix, orientation);
                // Azimuth in degrees, normalised to [0, 360)
                float degrees = (((float) Math.toDegrees((double) orientation[0])) + 360.0f) % 360.0f;
                Marker marker = this.marker;
                // With a null marker, the heading is computed and then dropped.
                if (marker != null) {
                    marker.setRotateAngle(degrees);
                }
            }
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public final void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
