package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom.DomImplementation;
import com.aspose.p7cce53cf.dom2.DocumentNode;

/**
 * Script bindings on a DomImplementation: hasFeature, createDocumentType, createDocument and
 * getFeature. The switch cases follow the order of implementationNames.
 */
public class DomFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(DomImplementation.class);
	private static final NameIndex implementationNames = new NameIndex(
		"hasFeature",
		"createDocumentType",
		"createDocument",
		"getFeature"
	);

	@Override
	public void registerProperties() {
		addMethod("hasFeature");
		addMethod("createDocumentType");
		addMethod("createDocument");
		addMethod("getFeature");
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected Value resolveHandler(String name, Value self, Value[] arguments) {
		DomImplementation implementation = (DomImplementation) (self.getObject());
		switch (implementationNames.indexOf(name)) {
			case 0:
				// The feature name and its version.
				if (ArrayBase.wrap(arguments).getLength() != 2)
					throw new ScriptException("invalid arguments count.");
				return wrapBoolean(implementation.supports(arguments[0].toString(), arguments[1].toString()));
			case 1:
				// The qualified name, public id and system id; the result is wrapped as its own class.
				if (ArrayBase.wrap(arguments).getLength() != 3)
					throw new ScriptException("invalid arguments count.");
				return toValue(implementation.loadDocument(arguments[0].toString(), arguments[1].toString(), arguments[2].toString()));
			case 2:
				// The namespace URI, the qualified name and the document type, which may be null.
				if (ArrayBase.wrap(arguments).getLength() != 3)
					throw new ScriptException("invalid arguments count.");
				return toValue(implementation.loadNode(arguments[0].toString(), arguments[1].toString(), (DocumentNode) arguments[2].getObject()));
			case 3:
				if (ArrayBase.wrap(arguments).getLength() != 2)
					throw new ScriptException("invalid arguments count.");
				return toValue(implementation.getProperty(arguments[0].toString(), arguments[1].toString()));
			default:
				throw new ScriptException("unknown function");
		}
	}
}
