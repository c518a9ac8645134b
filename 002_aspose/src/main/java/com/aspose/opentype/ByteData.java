package com.aspose.opentype;

import com.aspose.slides.internal.fonts.Subr;

/**
 * One subroutine of a Type 1 font: its decrypted charstring bytes. The same as {@link Subr}, under
 * the name the Type 1 loader uses.
 */
public class ByteData extends Subr
{
}
