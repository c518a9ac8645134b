/*
 * Defines integer codes for encoder parameter values, grouped by name prefix: color type,
 * compression, scan method, GIF version, rendering, transforms, multi-frame control and frame
 * dimensions. It also registers each code with EnumBase under the same name, so the codes can be
 * handled as a named enumeration. The fields and the registration have to stay in step.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.ms.convert.EnumBase;

public final class EncoderValue {
    /**
     * Codes run consecutively from 0 to 23, with no gaps and no duplicates. A new code needs both
     * a field here and a matching addConstant entry below.
     */
    public static final int ColorTypeCMYK = 0;
    public static final int ColorTypeYCCK = 1;
    public static final int CompressionLZW = 2;
    public static final int CompressionCCITT3 = 3;
    public static final int CompressionCCITT4 = 4;
    public static final int CompressionRle = 5;
    public static final int CompressionNone = 6;
    public static final int ScanMethodInterlaced = 7;
    public static final int ScanMethodNonInterlaced = 8;
    public static final int VersionGif87 = 9;
    public static final int VersionGif89 = 10;
    public static final int RenderProgressive = 11;
    public static final int RenderNonProgressive = 12;
    public static final int TransformRotate90 = 13;
    public static final int TransformRotate180 = 14;
    public static final int TransformRotate270 = 15;
    public static final int TransformFlipHorizontal = 16;
    public static final int TransformFlipVertical = 17;
    public static final int MultiFrame = 18;
    public static final int LastFrame = 19;
    public static final int Flush = 20;
    public static final int FrameDimensionTime = 21;
    public static final int FrameDimensionResolution = 22;
    public static final int FrameDimensionPage = 23;

    static {
        // The registration repeats every field name with its value as a long, in field order. The
        // instance initializer of the anonymous subclass runs these calls once, when this class is
        // first initialized. A name or value that differs from its field is registered exactly as
        // written here.
        EnumBase.register(new EnumBase.PlainEnumInfo(EncoderValue.class, Integer.class) {{
            addConstant("ColorTypeCMYK", 0L);
            addConstant("ColorTypeYCCK", 1L);
            addConstant("CompressionLZW", 2L);
            addConstant("CompressionCCITT3", 3L);
            addConstant("CompressionCCITT4", 4L);
            addConstant("CompressionRle", 5L);
            addConstant("CompressionNone", 6L);
            addConstant("ScanMethodInterlaced", 7L);
            addConstant("ScanMethodNonInterlaced", 8L);
            addConstant("VersionGif87", 9L);
            addConstant("VersionGif89", 10L);
            addConstant("RenderProgressive", 11L);
            addConstant("RenderNonProgressive", 12L);
            addConstant("TransformRotate90", 13L);
            addConstant("TransformRotate180", 14L);
            addConstant("TransformRotate270", 15L);
            addConstant("TransformFlipHorizontal", 16L);
            addConstant("TransformFlipVertical", 17L);
            addConstant("MultiFrame", 18L);
            addConstant("LastFrame", 19L);
            addConstant("Flush", 20L);
            addConstant("FrameDimensionTime", 21L);
            addConstant("FrameDimensionResolution", 22L);
            addConstant("FrameDimensionPage", 23L);
        }});
    }

}
