package com.aspose.slides.internal.odf;

/**
 * The xml:space converter under the name text space elements use; codes as in XmlSpaceCodec.
 */
public class XmlSpaceType extends XmlSpaceCodec
{
}
