package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * An Office Math argument (CT_OMathArg: m:e, m:num, m:den, m:sub, m:sup, m:deg, m:lim, m:fName):
 * optional argument properties and an ordered list of math children, read and written as
 * MathArgument does.
 */
public class MathContainer extends MathArgument
{
	public MathContainer(XmlReader reader)
	{
		super(reader);
	}

	public MathContainer()
	{
	}
}
