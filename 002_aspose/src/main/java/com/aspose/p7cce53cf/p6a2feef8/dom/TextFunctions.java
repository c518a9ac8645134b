/*
 * Bridges XmlTextNode to scripts through two methods and two getters. resolveHandler casts the
 * target to XmlTextNode, finds the name's position in textNames, and runs the matching node call.
 * splitText and replaceWholeText need exactly one argument and return the node they get back,
 * typed as XmlTextNode. getTypeInfo reports XmlTextNode, while getDefaultType reports TextValue.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.TextValue;
import com.aspose.p7cce53cf.dom.XmlTextNode;

public class TextFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(XmlTextNode.class);
	/**
	 * Case numbers in resolveHandler follow this order.
	 */
	private static final NameIndex textNames = new NameIndex(
		"splitText",
		"get_elementContentWhitespace",
		"get_wholeText",
		"replaceWholeText"
	);

	@Override
	public void registerProperties() {
		addMethod("splitText");
		addMethod("replaceWholeText");
		// Both properties have only getters, hence flag 1.
		defineProperty("elementContentWhitespace", 1);
		defineProperty("wholeText", 1);
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected Value resolveHandler(String name, Value self, Value[] arguments) {
		XmlTextNode node = (XmlTextNode) (self.getObject());
		switch (textNames.indexOf(name)) {
			case 0:
				if (ArrayBase.wrap(arguments).getLength() != 1)
					throw new ScriptException("invalid arguments count.");
				// The single argument is converted with toInt, and the node returned by splitText
				// is wrapped as XmlTextNode.
				return wrapObject(node.splitText(arguments[0].toInt()), TypeConverter.fromClass(XmlTextNode.class));
			case 1:
				return wrapBoolean(node.isWhitespace());
			case 2:
				// wholeText is read from getInnerContent.
				return wrapString(node.getInnerContent());
			case 3:
				if (ArrayBase.wrap(arguments).getLength() != 1)
					throw new ScriptException("invalid arguments count.");
				// The new text is passed to insertText, and its result is returned instead of
				// undefined.
				return wrapObject(node.insertText(arguments[0].toString()), TypeConverter.fromClass(XmlTextNode.class));
			default:
				throw new ScriptException("unknown function");
		}
	}

	@Override
	protected ParameterType getDefaultType() {
		return TypeConverter.fromClass(TextValue.class);
	}
}
