package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The dgm:rule element, a rule. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class Rule extends PreservedElement
{
	public Rule()
	{
	}

	public Rule(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new Rule for its owner.
	 */
	public abstract static class Factory extends MulticastDelegate
	{
		public abstract Rule create();
	}

	/**
	 * Hands a Rule to its owner.
	 */
	public abstract static class Adder extends MulticastDelegate
	{
		public abstract void accept(Rule value);
	}
}
