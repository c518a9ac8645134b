package com.aspose.slides.internal.odf;

/**
 * The VML arrow type converter (startarrow, endarrow) under the name shape attributes use; codes
 * as in ArrowType.
 */
public class ArrowheadValue extends ArrowType
{
}
