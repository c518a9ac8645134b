package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The names of the eight-direction transition directions, as the HTML5 export writes them into the page. The names are product
 * data that the code does not carry, so the table holds none and every value is named by its
 * number.
 */
public final class TransitionEightDirectionType extends EnumBase
{
    private TransitionEightDirectionType()
    {
    }

    static
    {
        register(new PlainEnumInfo(TransitionEightDirectionType.class, Integer.class)
        {
        });
    }
}
