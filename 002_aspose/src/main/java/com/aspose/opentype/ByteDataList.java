package com.aspose.opentype;

import com.aspose.slides.internal.fonts.Subrs;

/**
 * The Subrs array of the Private dictionary of a Type 1 font, by subroutine number. The same as
 * {@link Subrs}, under the name the Type 1 loader uses.
 */
public class ByteDataList extends Subrs
{
}
