package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A picture element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class Picture2 extends PreservedElement
{
	public Picture2()
	{
	}

	public Picture2(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new Picture2 for its owner.
	 */
	public abstract static class PictureFactory extends MulticastDelegate
	{
		public abstract Picture2 produce();
	}

	/**
	 * Hands a Picture2 to its owner.
	 */
	public abstract static class PictureConsumer extends MulticastDelegate
	{
		public abstract void accept(Picture2 value);
	}

	/**
	 * The same as writeElement, under the name the worksheet writes this child with.
	 */
	public void writeElements(String prefix, XmlWriter writer, String name)
	{
		writeElement(prefix, writer, name);
	}
}
