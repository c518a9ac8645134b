package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * A math on/off property (CT_OnOff of the math schema, such as m:alnScr of sub-superscript
 * properties or m:degHide of radical properties) under the name those parents use. Reading and
 * writing are those of MathOnOffValue.
 */
public class FlagValue extends MathOnOffValue
{
	public FlagValue(XmlReader reader)
	{
		super(reader);
	}

	public FlagValue()
	{
	}
}
