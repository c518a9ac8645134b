package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The p:tmpl element, a template item. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TemplateItem extends PreservedElement
{
	public TemplateItem()
	{
	}

	public TemplateItem(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new TemplateItem for its owner.
	 */
	public abstract static class Supplier extends MulticastDelegate
	{
		public abstract TemplateItem supply();
	}

	/**
	 * Hands a TemplateItem to its owner.
	 */
	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(TemplateItem item);
	}
}
