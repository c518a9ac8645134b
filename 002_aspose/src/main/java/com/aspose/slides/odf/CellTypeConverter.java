package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.CellTypeCodec;

/**
 * Converts SpreadsheetML cell value types (t) to codes and back, under the name the elements of
 * this package call; codes as in CellTypeCodec.
 */
public class CellTypeConverter extends CellTypeCodec
{
}
