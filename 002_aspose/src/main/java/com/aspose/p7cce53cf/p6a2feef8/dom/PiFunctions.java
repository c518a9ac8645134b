/*
 * Exposes the target and data of a NamedNode to scripts. The getters read getName and getValue,
 * and the data setter requires exactly one argument and writes it with setValue. Names resolve
 * through their position in piNames to switch cases, and unknown names raise a ScriptException.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.NamedNode;
import com.aspose.p7cce53cf.dom2.Node2;

public class PiFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(NamedNode.class);
	private static final NameIndex piNames = new NameIndex(
		"get_target",
		"get_data",
		"set_data"
	);

	@Override
	public void registerProperties() {
		// target has only get_target and so uses flag 1; data has a getter and a setter and so
		// uses 3.
		defineProperty("target", 1);
		defineProperty("data", 3);
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected Value resolveHandler(String name, Value self, Value[] arguments) {
		// Fails with a cast error if the script object is not a NamedNode.
		NamedNode node = (NamedNode) self.getObject();
		switch (piNames.indexOf(name)) {
			case 0:
				return wrapString(node.getName());
			case 1:
				return wrapString(node.getValue());
			case 2:
				// Any count other than one throws here, before arguments[0] is read.
				if (ArrayBase.wrap(arguments).getLength() != 1)
					throw new ScriptException("invalid arguments count.");
				node.setValue(arguments[0].toString());
				return undefinedValue();
			default:
				throw new ScriptException("unknown function");
		}
	}

	@Override
	protected ParameterType getDefaultType() {
		return TypeConverter.fromClass(Node2.class);
	}
}
