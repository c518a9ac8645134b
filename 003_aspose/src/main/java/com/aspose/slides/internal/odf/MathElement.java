package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The MathML math element of an embedded formula object (math:math in draw:object), kept whole
 * (see RawElement) and written back under the name its parent gives.
 */
public class MathElement extends RawElement
{
	public MathElement(XmlReader reader)
	{
		super(reader);
	}
}
