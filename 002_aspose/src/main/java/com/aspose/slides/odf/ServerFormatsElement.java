package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A server formats element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class ServerFormatsElement extends PreservedElement
{
	public ServerFormatsElement()
	{
	}

	public ServerFormatsElement(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new ServerFormatsElement for its owner.
	 */
	public abstract static class ServerFormatsSupplier extends MulticastDelegate
	{
		public abstract ServerFormatsElement produce();
	}

	/**
	 * Hands a ServerFormatsElement to its owner.
	 */
	public abstract static class ServerFormatsConsumer extends MulticastDelegate
	{
		public abstract void accept(ServerFormatsElement object);
	}
}
