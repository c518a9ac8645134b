package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A linear gradient of ODF styles, svg:linearGradient, under the name style containers use.
 * Reading and writing are those of Gradient (units, transform, spread, name, end points and
 * stops).
 */
public class LinearGradient extends Gradient
{
	public LinearGradient(XmlReader reader)
	{
		super(reader);
	}

	public LinearGradient()
	{
	}
}
