package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * An xlink element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class XLinkElement extends PreservedElement
{
	public XLinkElement()
	{
	}

	public XLinkElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new XLinkElement for its owner.
	 */
	public abstract static class XLinkElementFactory extends MulticastDelegate
	{
		public abstract XLinkElement run();
	}

	/**
	 * Hands a XLinkElement to its owner.
	 */
	public abstract static class XLinkElementAction extends MulticastDelegate
	{
		public abstract void run(XLinkElement value);
	}
}
