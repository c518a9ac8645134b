package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A tracked changes element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class TrackedChanges2 extends PreservedElement
{
	public TrackedChanges2()
	{
	}

	public TrackedChanges2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new TrackedChanges2 for its owner.
	 */
	public abstract static class Factory extends MulticastDelegate
	{
		public abstract TrackedChanges2 create();
	}

	/**
	 * Hands a TrackedChanges2 to its owner.
	 */
	public abstract static class Setter extends MulticastDelegate
	{
		public abstract void apply(TrackedChanges2 changes);
	}
}
