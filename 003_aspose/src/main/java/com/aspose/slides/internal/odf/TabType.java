package com.aspose.slides.internal.odf;

/**
 * The ODF tab stop type converter (style:type of style:tab-stop) under the name some tab stops
 * use; codes as in TabStopType.
 */
public class TabType extends TabStopType
{
}
