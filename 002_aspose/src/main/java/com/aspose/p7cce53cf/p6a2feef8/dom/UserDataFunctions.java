/*
 * Lets scripts call handleEvent on a NodeEventHandler through one registered method, handle, which
 * takes exactly five arguments. The arguments are unwrapped to Java objects and cast to the types
 * handleEvent expects, so a mismatch fails with a cast error rather than a ScriptException.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.javascript.ScriptException;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom2.NodeEventHandler;

public class UserDataFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(NodeEventHandler.class);
	private static final NameIndex handleNames = new NameIndex("handle");

	@Override
	public void registerProperties() {
		addMethod("handle");
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected com.aspose.javascript.Value resolveHandler(String name, com.aspose.javascript.Value self, com.aspose.javascript.Value[] arguments) {
		NodeEventHandler handlerNode = (NodeEventHandler) self.getObject();
		switch (handleNames.indexOf(name)) {
			case 0:
				if (ArrayBase.wrap(arguments).getLength() != 5)
					throw new ScriptException("invalid arguments count.");
				// Argument order is a Byte, a string, any unwrapped object passed on unchanged,
				// and then two Node2 values; the casts throw if a script passes other types.
				handlerNode.handleEvent((Byte) arguments[0].unwrap(),
					arguments[1].toString(), arguments[2].unwrap(),
					(Node2) arguments[3].unwrap(),
					(Node2) arguments[4].unwrap());
				return undefinedValue();
			default:
				throw new ScriptException("unknown function");
		}
	}
}
