package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The names of the slide transition types, as the HTML5 export writes them into the page. The names are product
 * data that the code does not carry, so the table holds none and every value is named by its
 * number.
 */
public final class TransitionType extends EnumBase
{
    private TransitionType()
    {
    }

    static
    {
        register(new PlainEnumInfo(TransitionType.class, Integer.class)
        {
        });
    }
}
