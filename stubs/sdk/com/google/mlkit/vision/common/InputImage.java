// Stand-in for com.google.mlkit.vision.common.InputImage (ML Kit, not on Maven Central): holds the
// frame's luminance plane (the first width*height bytes of an NV21/YV12 frame, or plane 0 of a media
// Image) for the barcode scanner stand-in.
package com.google.mlkit.vision.common;

import android.media.Image;

import java.nio.ByteBuffer;

public class InputImage {
    public final byte[] luminance;
    public final int width;
    public final int height;

    private InputImage(byte[] luminance, int width, int height) {
        this.luminance = luminance;
        this.width = width;
        this.height = height;
    }

    public static InputImage fromByteArray(byte[] bytes, int width, int height, int rotation, int format) {
        return new InputImage(bytes, width, height);
    }

    public static InputImage fromMediaImage(Image image, int rotation) {
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int width = image.getWidth();
        int height = image.getHeight();
        byte[] luminance = new byte[width * height];
        for (int y = 0; y < height; y++) {
            buffer.position(y * plane.getRowStride());
            buffer.get(luminance, y * width, width);
        }
        return new InputImage(luminance, width, height);
    }
}
