package com.aspose.slides.internal.odf;

/**
 * The ODF table type converter (text:table-type) under the name some index sources use; codes as
 * in TableTypeCodec.
 */
public class TableTypeConverter extends TableTypeCodec
{
}
