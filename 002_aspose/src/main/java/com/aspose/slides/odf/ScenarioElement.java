package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A scenario element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class ScenarioElement extends PreservedElement
{
	public ScenarioElement()
	{
	}

	public ScenarioElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new ScenarioElement for its owner.
	 */
	public abstract static class ScenarioFactory extends MulticastDelegate
	{
		public abstract ScenarioElement createResult();
	}

	/**
	 * Hands a ScenarioElement to its owner.
	 */
	public abstract static class ScenarioSetter extends MulticastDelegate
	{
		public abstract void apply(ScenarioElement item);
	}
}
