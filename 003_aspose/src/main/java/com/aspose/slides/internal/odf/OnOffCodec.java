package com.aspose.slides.internal.odf;

/**
 * The WordprocessingML custom XML displacement converter (w:displacedByCustomXml) under the name
 * range markers use; codes as in DisplacedByCustomXmlConverter.
 */
public class OnOffCodec extends DisplacedByCustomXmlConverter
{
}
