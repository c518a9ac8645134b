package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A speech element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class SpeechElement extends PreservedElement
{
	public SpeechElement()
	{
	}

	public SpeechElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new SpeechElement for its owner.
	 */
	public abstract static class ElementFactory extends MulticastDelegate
	{
		public abstract SpeechElement create();
	}

	/**
	 * Hands a SpeechElement to its owner.
	 */
	public abstract static class ElementAdder extends MulticastDelegate
	{
		public abstract void apply(SpeechElement value);
	}
}
