/*
 * Declares the metafile stock object keys as long constants and registers the same names and
 * values with the enum base under the Long value type.
 */
package com.aspose.slides.internal.stock;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The stock objects of a metafile: predefined pens, brushes, fonts and the default palette that an
 * object selection names by a key with the high bit set instead of an object table index.
 */
public final class StockObject extends EnumBase
{
    /**
     * Each key sets bit 31 above a small index; 0x80000000 does not fit a positive int, so the
     * keys are held as long to stay positive. The indexes run from 0 to 0x13, and index 9 has no
     * constant.
     */
    public static final long WhiteBrush = 0x80000000L;
    public static final long LightGrayBrush = 0x80000001L;
    public static final long GrayBrush = 0x80000002L;
    public static final long DarkGrayBrush = 0x80000003L;
    public static final long BlackBrush = 0x80000004L;
    public static final long NullBrush = 0x80000005L;
    public static final long WhitePen = 0x80000006L;
    public static final long BlackPen = 0x80000007L;
    public static final long NullPen = 0x80000008L;
    public static final long OemFixedFont = 0x8000000AL;
    public static final long AnsiFixedFont = 0x8000000BL;
    public static final long AnsiVarFont = 0x8000000CL;
    public static final long SystemFont = 0x8000000DL;
    public static final long DeviceDefaultFont = 0x8000000EL;
    public static final long DefaultPalette = 0x8000000FL;
    public static final long SystemFixedFont = 0x80000010L;
    public static final long DefaultGuiFont = 0x80000011L;
    public static final long DcBrush = 0x80000012L;
    public static final long DcPen = 0x80000013L;

    static
    {
        // This registration repeats every field's name and value by hand. A constant added,
        // renamed or changed above must be changed here too, or the two lists will disagree.
        register(new PlainEnumInfo(StockObject.class, Long.class)
        {
            {
                addConstant("WhiteBrush", 0x80000000L);
                addConstant("LightGrayBrush", 0x80000001L);
                addConstant("GrayBrush", 0x80000002L);
                addConstant("DarkGrayBrush", 0x80000003L);
                addConstant("BlackBrush", 0x80000004L);
                addConstant("NullBrush", 0x80000005L);
                addConstant("WhitePen", 0x80000006L);
                addConstant("BlackPen", 0x80000007L);
                addConstant("NullPen", 0x80000008L);
                addConstant("OemFixedFont", 0x8000000AL);
                addConstant("AnsiFixedFont", 0x8000000BL);
                addConstant("AnsiVarFont", 0x8000000CL);
                addConstant("SystemFont", 0x8000000DL);
                addConstant("DeviceDefaultFont", 0x8000000EL);
                addConstant("DefaultPalette", 0x8000000FL);
                addConstant("SystemFixedFont", 0x80000010L);
                addConstant("DefaultGuiFont", 0x80000011L);
                addConstant("DcBrush", 0x80000012L);
                addConstant("DcPen", 0x80000013L);
            }
        });
    }

    /**
     * The constructor is private, so no instance is ever made; the class only carries its
     * constants and their registration.
     */
    private StockObject()
    {
        super();
    }
}
