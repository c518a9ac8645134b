package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A measure groups element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class MeasureGroupsElement extends PreservedElement
{
	public MeasureGroupsElement()
	{
	}

	public MeasureGroupsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new MeasureGroupsElement for its owner.
	 */
	public abstract static class MeasureGroupsCreator extends MulticastDelegate
	{
		public abstract MeasureGroupsElement create();
	}

	/**
	 * Hands a MeasureGroupsElement to its owner.
	 */
	public abstract static class MeasureGroupsSetter extends MulticastDelegate
	{
		public abstract void accept(MeasureGroupsElement measureGroups);
	}
}
