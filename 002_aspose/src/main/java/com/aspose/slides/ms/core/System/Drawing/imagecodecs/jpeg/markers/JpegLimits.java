/*
 * Holds integer settings as statics. The seven final ones are compile-time constants copied into
 * referencing classes, so changing one needs those classes recompiled. The other five are
 * non-final, and any code can reassign them at run time.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.jpeg.markers;

public class JpegLimits {
    public static final int bufferSize = 128;
    public static final int threshold = 10;
    public static final int componentCount = 4;
    public static final int sampleCount = 4;
    public static final int maxValue = 255;
    public static final int stepSize = 4;
    public static final int precision = 8;
    public static int tableSize = 64;
    public static int limit = 10;
    public static int windowSize = 4;
    public static int minSize = 4;
    public static int bitsPerSample = 8;
}
