/*
 * Exposes an XmlNodeInfo to scripts. typeName and typeNamespace are getters and isDerivedFrom is a
 * three-argument method; all three are resolved by the name's position in typeNames. Unknown names
 * raise a ScriptException, and this class keeps the inherited default type.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.XmlNodeInfo;

public class TypeInfoFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(XmlNodeInfo.class);
	private static final NameIndex typeNames = new NameIndex(
		"get_typeName",
		"get_typeNamespace",
		"isDerivedFrom"
	);

	@Override
	public void registerProperties() {
		addMethod("isDerivedFrom");
		defineProperty("typeName", 1);
		defineProperty("typeNamespace", 1);
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value self, com.aspose.javascript.Value[] arguments) {
		XmlNodeInfo ti = ((XmlNodeInfo) self.getObject());
		switch (typeNames.indexOf(name)) {
			case 0:
				// typeName reads getNamespaceName, while typeNamespace below reads
				// getLocalNameValue.
				return wrapString(ti.getNamespaceName());
			case 1:
				return wrapString(ti.getLocalNameValue());
			case 2:
				if (ArrayBase.wrap(arguments).getLength() != 3)
					throw new ScriptException("invalid arguments count.");
				// The third argument is narrowed to byte, so values outside -128 to 127 wrap
				// around: 200 becomes -56 and 256 becomes 0.
				return wrapBoolean(ti.isValidName(arguments[0].toString(), arguments[1].toString(), (byte) arguments[2].toInt()));
			default:
				throw new ScriptException("unknown function");
		}
	}
}
