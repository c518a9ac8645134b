/*
 * Gives scripts the character-data API of a TextValue: five methods plus the data and length
 * properties are registered, and resolveHandler maps each call name through charDataNames to a
 * switch case. Reads return wrapped values, while every mutating case breaks out to the shared
 * undefined return at the end. For the five methods the argument count must match exactly, so a
 * wrong count raises a ScriptException before any argument is read.
 */
package com.aspose.p7cce53cf.p6a2feef8.dom;

import com.aspose.javascript.ScriptException;
import com.aspose.javascript.Value;
import com.aspose.p2cbca448.propertybridge.PropertyHost;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.convert.ParameterType;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.p7cce53cf.dom2.Node2;
import com.aspose.p7cce53cf.dom.TextValue;

public class CharacterDataFunctions extends PropertyHost {
	private static final ParameterType resultType = TypeConverter.fromClass(TextValue.class);
	/**
	 * Order must match the case numbers in resolveHandler; for example, substringData is case 3
	 * and replaceData is case 7.
	 */
	private static final NameIndex charDataNames = new NameIndex(
		"get_data",
		"set_data",
		"get_length",
		"substringData",
		"appendData",
		"insertData",
		"deleteData",
		"replaceData"
	);

	@Override
	public void registerProperties() {
		addMethod("substringData");
		addMethod("appendData");
		addMethod("insertData");
		addMethod("deleteData");
		addMethod("replaceData");
		// data uses flag 3 because it has both get_data and set_data; length has only a getter and
		// uses 1.
		defineProperty("data", 3);
		defineProperty("length", 1);
	}

	@Override
	public ParameterType getTypeInfo() {
		return resultType;
	}

	@Override
	protected Value resolveHandler(String name, Value self, Value[] arguments) {
		TextValue text = (TextValue) self.getObject();
		switch (charDataNames.indexOf(name)) {
			case 0:
				return wrapString(text.getData());
			case 1:
				// This setter has no count check and uses only the first argument, converted with
				// toString.
				text.setData(arguments[0].toString());
				break;
			case 2:
				return wrapInt(text.getLength());
			case 3:
				// Required counts are substringData 2, appendData 1, insertData 2, deleteData 2
				// and replaceData 3; offsets and lengths are converted with toInt.
				if (ArrayBase.wrap(arguments).getLength() != 2)
					throw new ScriptException("invalid arguments count.");
				return wrapString(text.substringData(arguments[0].toInt(), arguments[1].toInt()));
			case 4:
				if (ArrayBase.wrap(arguments).getLength() != 1)
					throw new ScriptException("invalid arguments count.");
				text.appendData(arguments[0].toString());
				break;
			case 5:
				if (ArrayBase.wrap(arguments).getLength() != 2)
					throw new ScriptException("invalid arguments count.");
				text.insertData(arguments[0].toInt(), arguments[1].toString());
				break;
			case 6:
				if (ArrayBase.wrap(arguments).getLength() != 2)
					throw new ScriptException("invalid arguments count.");
				text.deleteData(arguments[0].toInt(), arguments[1].toInt());
				break;
			case 7:
				if (ArrayBase.wrap(arguments).getLength() != 3)
					throw new ScriptException("invalid arguments count.");
				text.replaceData(arguments[0].toInt(), arguments[1].toInt(), arguments[2].toString());
				break;
			default:
				throw new ScriptException("unknown function");
		}
		// Reached by set_data and by appendData, insertData, deleteData and replaceData.
		return undefinedValue();
	}

	@Override
	protected ParameterType getDefaultType() {
		return TypeConverter.fromClass(Node2.class);
	}
}
