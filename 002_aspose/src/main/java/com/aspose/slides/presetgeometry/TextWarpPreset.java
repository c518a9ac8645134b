package com.aspose.slides.presetgeometry;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * Defines types of text warp preset.
 * */
public final class TextWarpPreset extends EnumBase {

    /**
     * Text warp not specified. */
    public static final int NO_SHAPE = 0;

    /**
     * Text warp is plain. */
    public static final int PLAIN = 1;

    /**
     * Text warp is stop. */
    public static final int STOP = 2;

    /**
     * Text warp is triangle. */
    public static final int TRIANGLE = 3;

    /**
     * Text warp is triangleInverted. */
    public static final int TRIANGLE_INVERTED = 4;

    /**
     * Text warp is chevron. */
    public static final int CHEVRON = 5;

    /**
     * Text warp is chevronInverted. */
    public static final int CHEVRON_INVERTED = 6;

    /**
     * Text warp is ringInside. */
    public static final int RING_INSIDE = 7;

    /**
     * Text warp is ringOutside. */
    public static final int RING_OUTSIDE = 8;

    /**
     * Text warp is archUp. */
    public static final int ARCH_UP = 9;

    /**
     * Text warp is archDown. */
    public static final int ARCH_DOWN = 10;

    /**
     * Text warp is circle. */
    public static final int CIRCLE = 11;

    /**
     * Text warp is button. */
    public static final int BUTTON = 12;

    /**
     * Text warp is archUpPour. */
    public static final int ARCH_UP_POUR = 13;

    /**
     * Text warp is archDownPour. */
    public static final int ARCH_DOWN_POUR = 14;

    /**
     * Text warp is circlePour. */
    public static final int CIRCLE_POUR = 15;

    /**
     * Text warp is buttonPour. */
    public static final int BUTTON_POUR = 16;

    /**
     * Text warp is curveUp. */
    public static final int CURVE_UP = 17;

    /**
     * Text warp is curveDown. */
    public static final int CURVE_DOWN = 18;

    /**
     * Text warp is canUp. */
    public static final int CAN_UP = 19;

    /**
     * Text warp is canDown. */
    public static final int CAN_DOWN = 20;

    /**
     * Text warp is wave1. */
    public static final int WAVE1 = 21;

    /**
     * Text warp is wave2. */
    public static final int WAVE2 = 22;

    /**
     * Text warp is doubleWave1. */
    public static final int DOUBLE_WAVE1 = 23;

    /**
     * Text warp is wave4. */
    public static final int WAVE4 = 24;

    /**
     * Text warp is inflate. */
    public static final int INFLATE = 25;

    /**
     * Text warp is deflate. */
    public static final int DEFLATE = 26;

    /**
     * Text warp is inflateBottom. */
    public static final int INFLATE_BOTTOM = 27;

    /**
     * Text warp is deflateBottom. */
    public static final int DEFLATE_BOTTOM = 28;

    /**
     * Text warp is inflateTop. */
    public static final int INFLATE_TOP = 29;

    /**
     * Text warp is deflateTop. */
    public static final int DEFLATE_TOP = 30;

    /**
     * Text warp is deflateInflate. */
    public static final int DEFLATE_INFLATE = 31;

    /**
     * Text warp is deflateInflateDeflate. */
    public static final int DEFLATE_INFLATE_DEFLATE = 32;

    /**
     * Text warp is fadeRight. */
    public static final int FADE_RIGHT = 33;

    /**
     * Text warp is fadeLeft. */
    public static final int FADE_LEFT = 34;

    /**
     * Text warp is fadeUp. */
    public static final int FADE_UP = 35;

    /**
     * Text warp is fadeDown. */
    public static final int FADE_DOWN = 36;

    /**
     * Text warp is slantUp. */
    public static final int SLANT_UP = 37;

    /**
     * Text warp is slantDown. */
    public static final int SLANT_DOWN = 38;

    /**
     * Text warp is cascadeUp. */
    public static final int CASCADE_UP = 39;

    /**
     * Text warp is cascadeDown. */
    public static final int CASCADE_DOWN = 40;

    /**
     * Text warp is custom. */
    public static final int CUSTOM = 41;


    static {
        // Registers each constant's name with its value for EnumBase. Each name is the field name
        // in upper camel case. Names and numbers must stay in step with the int fields above,
        // because the Long literals are the registered values.
        register(new PlainEnumInfo(TextWarpPreset.class, Integer.class) {{
            // NoShape at 0 means no warp is set and is distinct from Plain. 0 is also what an
            // unset int field holds.
            addConstant("NoShape", 0L);
            addConstant("Plain", 1L);
            addConstant("Stop", 2L);
            addConstant("Triangle", 3L);
            addConstant("TriangleInverted", 4L);
            addConstant("Chevron", 5L);
            addConstant("ChevronInverted", 6L);
            addConstant("RingInside", 7L);
            addConstant("RingOutside", 8L);
            addConstant("ArchUp", 9L);
            addConstant("ArchDown", 10L);
            addConstant("Circle", 11L);
            addConstant("Button", 12L);
            // The Pour variants at 13 to 16 follow the same order as ArchUp, ArchDown, Circle and
            // Button at 9 to 12.
            addConstant("ArchUpPour", 13L);
            addConstant("ArchDownPour", 14L);
            addConstant("CirclePour", 15L);
            addConstant("ButtonPour", 16L);
            addConstant("CurveUp", 17L);
            addConstant("CurveDown", 18L);
            addConstant("CanUp", 19L);
            addConstant("CanDown", 20L);
            addConstant("Wave1", 21L);
            addConstant("Wave2", 22L);
            // DoubleWave1 and Wave4 sit at 23 and 24. There is no Wave3 or DoubleWave2, so a value
            // cannot be inferred from a name.
            addConstant("DoubleWave1", 23L);
            addConstant("Wave4", 24L);
            addConstant("Inflate", 25L);
            addConstant("Deflate", 26L);
            addConstant("InflateBottom", 27L);
            addConstant("DeflateBottom", 28L);
            addConstant("InflateTop", 29L);
            addConstant("DeflateTop", 30L);
            addConstant("DeflateInflate", 31L);
            addConstant("DeflateInflateDeflate", 32L);
            addConstant("FadeRight", 33L);
            addConstant("FadeLeft", 34L);
            addConstant("FadeUp", 35L);
            addConstant("FadeDown", 36L);
            addConstant("SlantUp", 37L);
            addConstant("SlantDown", 38L);
            addConstant("CascadeUp", 39L);
            addConstant("CascadeDown", 40L);
            // Custom is the highest value, 41. Values run from 0 to 41 without gaps.
            addConstant("Custom", 41L);
        }});
    }

    /**
     * Private, so the type is used only through its int constants and is never instantiated.
     */
    private TextWarpPreset() {
    }
}
