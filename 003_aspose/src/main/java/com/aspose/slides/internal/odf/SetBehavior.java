/*
 * Models an element with a "cBhvr" child, held as an AnimateBehavior, and an optional "to" child,
 * held as a ValueChoice. The default constructor creates an empty AnimateBehavior, while the
 * parsing constructor builds whichever of the two children appear. writeTo always emits cBhvr
 * first and then emits to only when it is present. createTo lets callers add the to value at most
 * once.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SetBehavior extends ElementReader
{
	private AnimateBehavior commonBehavior;
	private ValueChoice toValue;

	@Override
	public void writeTo(String nodeName, UriMappingXmlReader writer, String prefix)
	{
		writer.writeAttribute(nodeName, prefix, null);

		commonBehavior.writeTo("p", writer, "cBhvr");
		if (toValue != null)
			toValue.writeTo("p", writer, "to");

		writer.endElement();
	}

	public SetBehavior()
	{
		commonBehavior = new AnimateBehavior();
}

	public SetBehavior(XmlReader reader)
	{
		readChildren(reader, new ChildHandler2()
		{
			@Override
			public boolean handle(XmlReader child)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0: // "cBhvr"
						commonBehavior = new AnimateBehavior(reader);
						break;

					case 1: // "to"
						toValue = new ValueChoice(reader);
						break;

					default: 
						return false;
				}
				return true;
			}
		});
	}

	public final ValueChoice createTo()
	{
		// A second call throws instead of replacing the existing ValueChoice, so callers should
		// check getTo first when unsure.
		if (toValue != null)
			throw new Exception("Only one <to> element can be added.");

		toValue = new ValueChoice();
		return toValue;
	}

	public final AnimateBehavior getCommonBehavior()
	{
		return commonBehavior;
	}

	public final ValueChoice getTo()
	{
		return toValue;
	}

	private static final NameIndex elementNames = new NameIndex(		"cBhvr",		"to"	);
}
