/*
 * Holds four keyword tokens and turns them into a colour. toValue reads getFloat((short) 1) from
 * each token, converts it with TypeConverter.toInt and passes the four numbers to
 * ColorValue.fromArgb in first-to-fourth order.
 */
package com.aspose.css;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public class ShorthandValues {
    private KeywordToken second;
    private KeywordToken third;
    private KeywordToken fourth;
    private KeywordToken first;

    public ShorthandValues(KeywordToken first, KeywordToken second, KeywordToken third, KeywordToken fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * This form shifts its three tokens to second, third and fourth and puts
     * CssConstants.DEFAULT_ALPHA first, so a colour given without alpha still supplies four
     * arguments.
     */
    public ShorthandValues(KeywordToken first, KeywordToken second, KeywordToken third) {
        this(CssConstants.DEFAULT_ALPHA, first, second, third);
    }

    public KeywordToken getSecond() {
        return second;
    }

    public KeywordToken getThird() {
        return third;
    }

    public KeywordToken getFourth() {
        return fourth;
    }

    public KeywordToken getFirst() {
        return first;
    }

    // The first value is the alpha component, followed by the three colour channels.
    public ColorValue toValue() {
        return ColorValue.fromArgb(
                TypeConverter.toInt(getFirst().getFloat((short) 1), 13),
                TypeConverter.toInt(getSecond().getFloat((short) 1), 13),
                TypeConverter.toInt(getThird().getFloat((short) 1), 13),
                TypeConverter.toInt(getFourth().getFloat((short) 1), 13)
        );
    }
}
