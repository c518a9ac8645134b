package com.aspose.slides.odf;

import com.aspose.slides.internal.odf.XmlIntConverter;

/**
 * The chart built-in display unit converter (val of c:builtInUnit, ST_BuiltInUnit) under the name
 * the built-in unit element uses; codes as in XmlIntConverter.
 */
public class UnsignedIntCodec extends XmlIntConverter
{
}
