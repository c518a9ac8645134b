package com.aspose.slides.internal.odf;

/**
 * The ODF page selection converter (text:select-page) under the name page continuation fields
 * use; codes as in SelectPageValue.
 */
public class SelectPageIndex extends SelectPageValue
{
}
