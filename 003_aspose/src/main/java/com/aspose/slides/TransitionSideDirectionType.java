package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The names of the side transition directions, as the HTML5 export writes them into the page. The names are product
 * data that the code does not carry, so the table holds none and every value is named by its
 * number.
 */
public final class TransitionSideDirectionType extends EnumBase
{
    private TransitionSideDirectionType()
    {
    }

    static
    {
        register(new PlainEnumInfo(TransitionSideDirectionType.class, Integer.class)
        {
        });
    }
}
