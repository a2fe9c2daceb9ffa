// Stand-in for MPAndroidChart (2.x API).
package com.github.mikephil.charting.matrix;

/**
 * A three-component vector.
 */
public final class Vector3 {

    public float x;
    public float y;
    public float z;

    public Vector3(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public float length() {
        return (float) Math.sqrt(x * x + y * y + z * z);
    }
}
