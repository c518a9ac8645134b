package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * The 3D settings of a table cell, a:cell3D (preset material, bevel, light rig and extensions).
 * Table cell properties keep it whole as raw XML and write it back verbatim, as AnyElement does;
 * reading leaves the reader on the node after the element.
 */
public class Cell3D extends AnyElement
{
	public Cell3D(XmlReader reader)
	{
		super(reader);
	}
}
