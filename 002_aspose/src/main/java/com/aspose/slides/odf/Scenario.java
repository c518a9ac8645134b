package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:scenario element, a scenario. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class Scenario extends PreservedElement
{
	public Scenario()
	{
	}

	public Scenario(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new Scenario for its owner.
	 */
	public abstract static class Producer extends MulticastDelegate
	{
		public abstract Scenario create();
	}

	/**
	 * Hands a Scenario to its owner.
	 */
	public abstract static class Applier extends MulticastDelegate
	{
		public abstract void apply(Scenario scenario);
	}
}
