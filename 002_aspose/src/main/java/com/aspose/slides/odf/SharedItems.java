package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A shared items element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class SharedItems extends PreservedElement
{
	public SharedItems()
	{
	}

	public SharedItems(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SharedItems for its owner.
	 */
	public abstract static class SharedItemsGetter extends MulticastDelegate
	{
		public abstract SharedItems produce();
	}

	/**
	 * Hands a SharedItems to its owner.
	 */
	public abstract static class SharedItemsSetter extends MulticastDelegate
	{
		public abstract void applyTo(SharedItems value);
	}
}
