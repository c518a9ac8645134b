package com.aspose.slides.ms.convert.drawing;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Every operation code fits in the low 24 bits. captureBlt and noMirrorBitmap are single bits
 * above that range, so either can be ORed onto an operation without overlap: sourceCopy |
 * captureBlt gives 0x40CC0020.
 */
public final class RasterOperation {
    /**
     *  Fills the destination bitmap by using the color that is associated with index 0 in the physical palette. 
     * (This color is black for the default physical palette.) 
     */
    public static final int blackness = 0x42;

    /**
     * This is bit 30 alone, and no other constant here uses that bit.
     */
    public static final int captureBlt = 0x40000000;

    /**
     *  Inverts the destination bitmap. 
     */
    public static final int destinationInvert = 0x550009;

    /**
     *  Merges the colors of the source bitmap with the pattern of the current brush by using the Boolean AND 
     * operator. 
     */
    public static final int mergeCopy = 0xc000ca;

    /**
     *  Merges the colors of the inverted source bitmap with the colors of the destination bitmap by using the 
     * Boolean OR operator. 
     */
    public static final int mergePaint = 0xbb0226;

    /**
     *  Prevents the bitmap from being mirrored. 
     */
    public static final int noMirrorBitmap = 0x80000000;

    /**
     *  Copies the inverted source bitmap to the destination. 
     */
    public static final int notSourceCopy = 0x330008;

    /**
     *  Combines the colors of the source and destination bitmaps by using the Boolean OR operator and then 
     * inverts the resultant color. 
     */
    public static final int notSourceErase = 0x1100a6;

    /**
     *  Copies the pattern from the current brush into the destination bitmap. 
     */
    public static final int patCopy = 0xf00021;

    /**
     *  Combines the colors of the pattern in the current brush with the colors of the destination bitmap 
     * by using the Boolean XOR operator. 
     */
    public static final int patInvert = 0x5a0049;

    /**
     *  Merges the colors of the inverted source bitmap with the colors of the pattern in the current brush by 
     * using the Boolean OR operator. The result of this operation is combined with the colors of the destination by 
     * using the Boolean OR operator. 
     */
    public static final int patPaint = 0xfb0a09;

    /**
     *  Combines the colors of the destination and source bitmaps by using the Boolean AND operator. 
     */
    public static final int sourceAnd = 0x8800c6;

    /**
     *  Copies the source bitmap to the destination bitmap. 
     */
    public static final int sourceCopy = 0xcc0020;

    /**
     *  Combines the inverted colors of the destination bitmap with the colors of the source bitmap by using the 
     * Boolean AND operator. 
     */
    public static final int sourceErase = 0x440328;

    /**
     *  Combines the colors of the source and destination bitmaps by using the Boolean XOR operator. 
     */
    public static final int sourceInvert = 0x660046;

    /**
     *  Combines the colors of the source and destination bitmaps by using the Boolean OR operator. 
     */
    public static final int sourcePaint = 0xee0086;

    /**
     *  Fills the destination bitmap by using the color that is associated with index 1 in the physical palette. 
     * (This color is white for the default physical palette.) 
     */
    public static final int whiteness = 0xff0062;

    static {
        // Registers the two flags as well as the operations. noMirrorBitmap is 0x80000000, which
        // as a Java int is Integer.MIN_VALUE. Any numeric comparison therefore puts it below every
        // other value here.
        EnumBase.register(new EnumBase.PlainEnumInfo(RasterOperation.class, Integer.class) {
            {
                addConstant("Blackness", blackness);
                addConstant("CaptureBlt", captureBlt);
                addConstant("DestinationInvert", destinationInvert);
                addConstant("MergeCopy", mergeCopy);
                addConstant("MergePaint", mergePaint);
                addConstant("NoMirrorBitmap", noMirrorBitmap);
                addConstant("NotSourceCopy", notSourceCopy);
                addConstant("NotSourceErase", notSourceErase);
                addConstant("PatCopy", patCopy);
                addConstant("PatInvert", patInvert);
                addConstant("PatPaint", patPaint);
                addConstant("SourceAnd", sourceAnd);
                addConstant("SourceCopy", sourceCopy);
                addConstant("SourceErase", sourceErase);
                addConstant("SourceInvert", sourceInvert);
                addConstant("SourcePaint", sourcePaint);
                addConstant("Whiteness", whiteness);
            }
        });
    }
}
