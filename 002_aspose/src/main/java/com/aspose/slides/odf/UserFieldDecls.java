package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A user field decls element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class UserFieldDecls extends PreservedElement
{
	public UserFieldDecls()
	{
	}

	public UserFieldDecls(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new UserFieldDecls for its owner.
	 */
	public abstract static class UserFieldDeclsFactory extends MulticastDelegate
	{
		public abstract UserFieldDecls create();
	}

	/**
	 * Hands a UserFieldDecls to its owner.
	 */
	public abstract static class UserFieldDeclsSetter extends MulticastDelegate
	{
		public abstract void apply(UserFieldDecls value);
	}

	/**
	 * Hands a UserFieldDecls to its owner.
	 */
	public abstract static class UserFieldDeclsConsumer extends MulticastDelegate
	{
		public abstract void apply(UserFieldDecls userFieldDecls);
	}
}
