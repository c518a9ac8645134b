package com.aspose.slides.ms.convert;

/**
 * How rounding treats a value halfway between two numbers, as .NET MidpointRounding: ToEven (0)
 * rounds to the even neighbour, AwayFromZero (1) to the one farther from zero. Values are shorts.
 */
public final class MidpointRounding extends EnumBase {
    public static final short TO_EVEN = 0;
    public static final short AWAY_FROM_ZERO = 1;

    static {
        register(new PlainEnumInfo(MidpointRounding.class, Short.class) {{
            addConstant("ToEven", TO_EVEN);
            addConstant("AwayFromZero", AWAY_FROM_ZERO);
        }});
    }
}
