/*
 * Exposes attribute-style properties of an ElementNode to scripts: registerProperties declares the
 * names, and resolveHandler serves each get_/set_ call by finding the name's position in attrNames
 * and switching on it. getTypeInfo reports ElementNode and getDefaultType reports Node2.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.ElementNode;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom.XmlNodeInfo;
import com.aspose.p7cce53cf.dom2.NodeEditor;

public class AttrFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(ElementNode.class);
	/**
	 * Positions here are the case labels in resolveHandler, so inserting or reordering a name
	 * shifts every case after it.
	 */
	private static final NameIndex attrNames = new NameIndex(
		"get_name",
		"get_specified",
		"get_value",
		"set_value",
		"get_ownerElement",
		"get_schemaTypeInfo",
		"get_isId"
	);

	@Override
	public void registerProperties() {
		// Flag 3 is given only to value, the one name with both a get_ and a set_ entry; the
		// others use 1.
		defineProperty("name", 1);
		defineProperty("specified", 1);
		defineProperty("value", 3);
		defineProperty("ownerElement", 1);
		defineProperty("schemaTypeInfo", 1);
		defineProperty("isId", 1);
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected Value resolveHandler(String name, Value self, Value[] arguments) {
		// The script object must hold an ElementNode; any other type fails this cast.
		ElementNode node = (ElementNode) self.getObject();
		switch (attrNames.indexOf(name)) {
			case 0:
				return wrapString(node.getName());
			case 1:
				return wrapBoolean(node.isModified());
			case 2:
				return wrapString(node.getValue());
			case 3:
				// Only the first argument is read, as a string; extra arguments are ignored.
				node.setValue(arguments[0].toString());
				return undefinedValue();
			case 4:
				NodeEditor document = node.getDocument();
				// A node without a document yields undefined rather than a wrapped null.
				if (document == null)
					return undefinedValue();
				return wrapObject(document, TypeUtil.getType(document));
			case 5:
				// Wrapped as XmlNodeInfo, the same type that TypeInfoFunctions reports from
				// getTypeInfo.
				return wrapObject(node.createView(), TypeConverter.fromClass(XmlNodeInfo.class));
			case 6:
				return wrapBoolean(node.isReadOnly());
			default:
				throw new ScriptException("unknown function");
		}
	}

	@Override
	protected ParameterType getDefaultType() {
		return TypeConverter.fromClass(Node2.class);
	}
}
