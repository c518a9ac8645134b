package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * The ssml:textField element, a text field. Its attributes and children are carried through unchanged
 * (see PreservedElement).
 */
public class TextField2 extends PreservedElement
{
	public TextField2()
	{
	}

	public TextField2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new TextField2 for its owner.
	 */
	public abstract static class TextFieldFactory extends MulticastDelegate
	{
		public abstract TextField2 create();
	}

	/**
	 * Hands a TextField2 to its owner.
	 */
	public abstract static class TextFieldSink extends MulticastDelegate
	{
		public abstract void add(TextField2 item);
	}
}
