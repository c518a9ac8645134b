/*
 * Holds picture flag bits as long constants and registers them by name with EnumBase. The seven
 * usef values each sit 16 bits above their matching plain flag. The private constructor prevents
 * any instance from being made.
 */
package com.aspose.slides.records;

import com.aspose.slides.ms.convert.EnumBase;

public final class PictureFlags extends com.aspose.slides.ms.convert.EnumBase
{
    /**
     * Each usef value is its plain flag shifted left 16, so looping 0x10 becomes usefLooping
     * 0x100000.
     */
    public static final long usefPicturePreserveGrays = 0x400000;
    public static final long usefRewind = 0x200000;
    public static final long usefLooping = 0x100000;
    public static final long usefNoHitTestPicture = 0x80000;
    public static final long usefPictureGray = 0x40000;
    public static final long usefPictureBiLevel = 0x20000;
    public static final long usefPictureActive = 0x10000;

    public static final long picturePreserveGrays = 0x0000040;
    public static final long rewind = 0x0000020;
    public static final long looping = 0x0000010;
    public static final long noHitTestPicture = 0x0000008;
    public static final long pictureGray = 0x0000004;
    public static final long pictureBiLevel = 0x0000002;
    public static final long pictureActive = 0x0000001;

    private PictureFlags()
    {
    }

    /**
     * The registered names carry letter prefixes A through N, but each value equals the field of
     * the same meaning.
     */
    static
    {
        register(new EnumBase.PlainEnumInfo(PictureFlags.class, Long.class)
        {
            {
                addConstant("AfUsefPicturePreserveGrays", 0x400000L);
                addConstant("BfUsefRewind", 0x200000L);
                addConstant("CfUsefLooping", 0x100000L);
                addConstant("DfUsefNoHitTestPicture", 0x80000L);
                addConstant("EfUsefPictureGray", 0x40000L);
                addConstant("FfUsefPictureBiLevel", 0x20000L);
                addConstant("GfUsefPictureActive", 0x10000L);

                addConstant("HfPicturePreserveGrays", 0x0000040L);
                addConstant("IfRewind", 0x0000020L);
                addConstant("JfLooping", 0x0000010L);
                addConstant("KfNoHitTestPicture", 0x0000008L);
                addConstant("LfPictureGray", 0x0000004L);
                addConstant("MfPictureBiLevel", 0x0000002L);
                addConstant("NfPictureActive", 0x0000001L);
            }
        });
    }

}
