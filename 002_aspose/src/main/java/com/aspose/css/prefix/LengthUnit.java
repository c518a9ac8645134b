package com.aspose.css.prefix;

import com.aspose.slides.ms.system.Enum;

/**
 * The unit of a CSS number: none, percent, the font-relative and absolute lengths, angles, times,
 * frequencies and resolutions. The values are those the unit converter writes and reads (0 is a
 * bare number, 1 is %, 4 is px, 19 is dppx).
 */
public final class LengthUnit extends Enum<LengthUnit>
{
    /** no unit */
    public static final LengthUnit NONE = new LengthUnit(0);
    /** % */
    public static final LengthUnit PERCENT = new LengthUnit(1);
    /** em */
    public static final LengthUnit EM = new LengthUnit(2);
    /** ex */
    public static final LengthUnit EX = new LengthUnit(3);
    /** px */
    public static final LengthUnit PX = new LengthUnit(4);
    /** cm */
    public static final LengthUnit CM = new LengthUnit(5);
    /** mm */
    public static final LengthUnit MM = new LengthUnit(6);
    /** in */
    public static final LengthUnit IN = new LengthUnit(7);
    /** pt */
    public static final LengthUnit PT = new LengthUnit(8);
    /** pc */
    public static final LengthUnit PC = new LengthUnit(9);
    /** deg */
    public static final LengthUnit DEG = new LengthUnit(10);
    /** rad */
    public static final LengthUnit RAD = new LengthUnit(11);
    /** grad */
    public static final LengthUnit GRAD = new LengthUnit(12);
    /** ms */
    public static final LengthUnit MS = new LengthUnit(13);
    /** s */
    public static final LengthUnit S = new LengthUnit(14);
    /** Hz */
    public static final LengthUnit HZ = new LengthUnit(15);
    /** kHz */
    public static final LengthUnit KHZ = new LengthUnit(16);
    /** dpi */
    public static final LengthUnit DPI = new LengthUnit(17);
    /** dpcm */
    public static final LengthUnit DPCM = new LengthUnit(18);
    /** dppx */
    public static final LengthUnit DPPX = new LengthUnit(19);

    /**
     * Static initializers run in text order, so all constants exist before register runs.
     */
    static
    {
        register(LengthUnit.class);
    }

    public LengthUnit() { }

    protected LengthUnit(int value) { super(value); }
}
