package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A user field decls element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class UserFieldDeclsElement extends PreservedElement
{
	public UserFieldDeclsElement()
	{
	}

	public UserFieldDeclsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new UserFieldDeclsElement for its owner.
	 */
	public abstract static class UserFieldDeclsFactory extends MulticastDelegate
	{
		public abstract UserFieldDeclsElement create();
	}

	/**
	 * Hands a UserFieldDeclsElement to its owner.
	 */
	public abstract static class UserFieldDeclsConsumer extends MulticastDelegate
	{
		public abstract void apply(UserFieldDeclsElement obj);
	}
}
