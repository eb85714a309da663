/*
 * Reads rotation, scale and translation out of an android.graphics.Matrix. Every getter copies the
 * nine matrix values into one shared static array and reads it right away, and a null matrix gives
 * NaN.
 */
package com.zentario.jmapandroidsdk.rendering_engine;

import android.graphics.Matrix;

public class MatrixUtils {

    public static final String TAG = "MatrixUtils";

    public static final Matrix IDENTITY = new Matrix();

    public static float[] matrixArray = new float[9];

    public static float getRotDgrs(Matrix mtrx) {
        if (mtrx != null) {
            float rotRads = getRotRads(mtrx);
            float rotDgrs = (float) Math.toDegrees(rotRads);
            return rotDgrs;
        }
        return Float.NaN;
    }

    public static float getRotRads(Matrix mtrx) {
        if (mtrx != null) {
            mtrx.getValues(matrixArray);
            // For a rotation θ at scale s, values[3] is s·sinθ and values[4] is s·cosθ, so atan2
            // returns θ. A 90° rotation gives atan2(1, 0) = π/2, which getRotDgrs turns into 90.
            float rotRads = (float) Math.atan2(matrixArray[3], matrixArray[4]);
            return rotRads;
        }
        return Float.NaN;
    }

    public static float getScaleX(Matrix mtrx) {
        if (mtrx != null) {
            mtrx.getValues(matrixArray);
            // Length of the first row, which cancels the rotation out. For scale 2 rotated 90°,
            // values 0 and 1 are 0 and -2, giving 2.
            double scaleX = Math.pow(matrixArray[0], 2) + Math.pow(matrixArray[1], 2);
            scaleX = Math.sqrt(scaleX);
            return (float) scaleX;
        } else {
            return Float.NaN;
        }
    }

    public static float getScaleY(Matrix mtrx) {
        if (mtrx != null) {
            mtrx.getValues(matrixArray);
            // Length of values 3 and 4, the second row. For a plain scale of 3 on y, these are 0
            // and 3, giving 3.
            double scaleY = Math.pow(matrixArray[3], 2) + Math.pow(matrixArray[4], 2);
            scaleY = Math.sqrt(scaleY);
            return (float) scaleY;
        }
        return Float.NaN;
    }

    public static float getTransX(Matrix mtrx) {
        if (mtrx != null) {
            mtrx.getValues(matrixArray);
            float transX = matrixArray[2];
            return transX;
        }
        return Float.NaN;
    }

    public static float getTransY(Matrix mtrx) {
        if (mtrx != null) {
            mtrx.getValues(matrixArray);
            float transY = matrixArray[5];
            return transY;
        }
        return Float.NaN;
    }
}
