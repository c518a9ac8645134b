/*
 * Argument checks that throw at once: ArgumentNullException for null values and for null or empty
 * strings, and ArgumentException when a condition fails.
 */
package com.aspose.css.util;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;

public class Preconditions
{

	public static void throwIfNull(Object argument, String argumentName)
	{
		if (TypeUtil.referenceEquals(null, argument))
		{
			throw new ArgumentNullException(argumentName);
		}
	}

	public static void throwIfNullOrEmpty(String argument, String argumentName)
	{
		// An empty string is reported as a null argument too.
		if (StringHelper.isNullOrEmpty(argument))
		{
			throw new ArgumentNullException(argumentName);
		}
	}

	/**
	 * Fails with the given message when the condition on an argument does not hold.
	 */
	public static void checkArgument(boolean condition, String message)
	{
		if (!condition)
		{
			throw new com.aspose.slides.runtime.system.ArgumentException(message);
		}
	}

}
