/*
 * Exposes a DomConfiguration host object to scripts. registerMembers declares three callable
 * methods and a read-only parameterNames property, and getHostType ties the binding to the
 * DomConfiguration runtime type. callMethod finds a name's position in configMethods and runs the
 * matching case. Each case checks the argument count, converts the arguments with toString or
 * toObject, and wraps the result back into a script value.
 */
package com.aspose.slides.internal.dom;

import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.p7cce53cf.dom2.StringList;
import com.aspose.p7cce53cf.dom2.DomConfiguration;
import com.aspose.slides.internal.scriptobj.ScriptObjectBase;
import com.aspose.slides.ms.System.RuntimeType;

/**
 * Script binding for the DOM configuration object.
 */
public class DOMConfigurationObject extends ScriptObjectBase
{
	/**
	 * Computed once per class load and returned by getHostType for every instance.
	 */
	private static final RuntimeType configType = ValueConverter.getTypeInfo(DomConfiguration.class);

	/**
	 * Positions matter here: callMethod's cases 0 to 3 follow this order, so inserting or moving a
	 * name shifts which branch runs. The get_parameterNames entry serves the parameterNames
	 * property.
	 */
	private static final NameIndex configMethods = new NameIndex("setParameter", "getParameter", "canSetParameter", "get_parameterNames");

	@Override
	public void registerMembers()
	{
		registerMethod("setParameter");
		registerMethod("getParameter");
		registerMethod("canSetParameter");

		registerProperty("parameterNames", 1);
	}

	@Override
	public com.aspose.slides.ms.System.RuntimeType getHostType()
	{
		return configType;
	}

    @Override
    protected com.aspose.slides.internal.jsfunction.ScriptValue callMethod(String methodName, 
            com.aspose.slides.internal.jsfunction.ScriptValue caller, com.aspose.slides.internal.jsfunction.ScriptValue[] parameters)
	{
        com.aspose.javascript.ScriptException exception;
		// The host is cast before the name is looked up, so every call, even one with an unknown
		// name, needs a DomConfiguration host or fails with ClassCastException.
		DomConfiguration config = (DomConfiguration)caller.getHostObject();
		switch (configMethods.indexOf(methodName))
		{
		case 0:
			{
				// setParameter takes exactly a name and a value; for example, a call with one
				// argument throws here and nothing is set.
				if (parameters.length != 2)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

                config.setConfigParameter(parameters[0].toString(), parameters[1].toObject());
			}
			return undefinedValue();
		case 1:
			{
				if (parameters.length != 1)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

				return wrapObject(config.getConfigParameter(parameters[0].toString()));
			}
		case 2:
			{
				if (parameters.length != 2)
				{
                    exception = new com.aspose.javascript.ScriptException("invalid arguments count.");
                    throw exception;
				}

				// The same two arguments as setParameter, but the configuration is only asked
				// whether the value would be accepted, and the answer comes back as a script
				// boolean.
				return wrapBoolean(config.canSetConfigParameter(parameters[0].toString(), parameters[1].toObject()));
			}
		case 3:
			{
				// No argument count is checked, so extra arguments are ignored; the name list is
				// wrapped as a StringList.
				return wrap(config.getConfigParameterNames(), ValueConverter.getTypeInfo(StringList.class));
			}
		default:
			exception = new com.aspose.javascript.ScriptException("unknown function");
			throw exception;
		}
	}

}
