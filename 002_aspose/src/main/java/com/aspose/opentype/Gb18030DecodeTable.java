package com.aspose.opentype;

import com.aspose.slides.internal.fonts.Config;

/**
 * The font reader settings under the name the OpenType reader uses; {@code getInstance()} gives
 * the one {@link Config}.
 */
public class Gb18030DecodeTable extends Config
{
    private Gb18030DecodeTable()
    {
    }
}
