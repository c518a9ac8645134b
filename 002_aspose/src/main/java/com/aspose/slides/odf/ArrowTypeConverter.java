package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.ArrowType;

/**
 * Converts VML line-end arrow types (startarrow, endarrow) to codes and back, under the name the
 * elements of this package call; codes as in ArrowType.
 */
public class ArrowTypeConverter extends ArrowType
{
}
