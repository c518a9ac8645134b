package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:selection element, a selection. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class Selection extends PreservedElement
{
	public Selection()
	{
	}

	public Selection(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new Selection for its owner.
	 */
	public abstract static class SelectionFactory extends MulticastDelegate
	{
		public abstract Selection create();
	}

	/**
	 * Hands a Selection to its owner.
	 */
	public abstract static class SelectionAdder extends MulticastDelegate
	{
		public abstract void add(Selection value);
	}

	/**
	 * Hands a Selection to its owner.
	 */
	public abstract static class SelectionApplier extends MulticastDelegate
	{
		public abstract void apply(Selection selection);
	}
}
