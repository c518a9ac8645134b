package com.aspose.slides;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The names of the transition orientations (horizontal, vertical), as the HTML5 export writes them into the page. The names are product
 * data that the code does not carry, so the table holds none and every value is named by its
 * number.
 */
public final class Orientation extends EnumBase
{
    private Orientation()
    {
    }

    static
    {
        register(new PlainEnumInfo(Orientation.class, Integer.class)
        {
        });
    }
}
