package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * An ocx property element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class OcxProperty extends PreservedElement
{
	public OcxProperty()
	{
	}

	public OcxProperty(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new OcxProperty for its owner.
	 */
	public abstract static class Factory extends MulticastDelegate
	{
		public abstract OcxProperty create();
	}

	/**
	 * Hands a OcxProperty to its owner.
	 */
	public abstract static class Setter extends MulticastDelegate
	{
		public abstract void set(OcxProperty value);
	}
}
