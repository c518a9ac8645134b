package com.aspose.slides.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.convert.MulticastDelegate;

/**
 * A variable declarations element. Its attributes and children are carried through unchanged (see
 * PreservedElement).
 */
public class VariableDeclarations extends PreservedElement
{
	public VariableDeclarations()
	{
	}

	public VariableDeclarations(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Makes a new VariableDeclarations for its owner.
	 */
	public abstract static class ProducerHandler extends MulticastDelegate
	{
		public abstract VariableDeclarations produce();
	}

	/**
	 * Hands a VariableDeclarations to its owner.
	 */
	public abstract static class ApplyHandler extends MulticastDelegate
	{
		public abstract void apply(VariableDeclarations value);
	}
}
