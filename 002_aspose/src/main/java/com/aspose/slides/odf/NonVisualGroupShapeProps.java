package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A non visual group shape props element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class NonVisualGroupShapeProps extends PreservedElement
{
	public NonVisualGroupShapeProps()
	{
	}

	public NonVisualGroupShapeProps(XmlReader reader)
	{
		super(reader);
	}
}
