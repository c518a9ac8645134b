package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:header element, a revision header. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class RevisionHeader extends PreservedElement
{
	public RevisionHeader()
	{
	}

	public RevisionHeader(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new RevisionHeader for its owner.
	 */
	public abstract static class HeaderSupplier extends MulticastDelegate
	{
		public abstract RevisionHeader produce();
	}

	/**
	 * Hands a RevisionHeader to its owner.
	 */
	public abstract static class HeaderConsumer extends MulticastDelegate
	{
		public abstract void apply(RevisionHeader object);
	}
}
