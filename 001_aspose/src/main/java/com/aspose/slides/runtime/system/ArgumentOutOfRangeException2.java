/*
 * An out-of-range argument exception built on the parameter-name message of its base, which can
 * also report the rejected value on an extra line.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.convert.StringHelper;

public class ArgumentOutOfRangeException2 extends ArgumentException
{
	private static final String defaultMessage2 = "Specified argument was out of the range of valid values.";
	private static final String actualValueFormat = "Actual value was {0}.";
	private Object actualValue;

	public ArgumentOutOfRangeException2() {

		super(defaultMessage2);
	}
	/**
	 * The single string is taken as the parameter name, and the fixed out-of-range text becomes
	 * the message.
	 */
	public ArgumentOutOfRangeException2(String paramName) {

		super(defaultMessage2, paramName);
	}
	public ArgumentOutOfRangeException2(String message, Throwable cause) {

		super((message), (cause));
	}
	/**
	 * Arguments come in (paramName, message) order, the reverse of the base class, so they are
	 * swapped when passed up.
	 */
	public ArgumentOutOfRangeException2(String paramName, String message) {

		super((message), (paramName));
	}
	public ArgumentOutOfRangeException2(String paramName, Object actualValue, String message) {

		super((message), (paramName));
		this.actualValue = actualValue;
	}
	@Override
	public String getMessage() {

		// Without an actual value the base message, including any parameter line, is used as is;
		// otherwise an "Actual value was X." line follows it, or stands alone when the base
		// message is null.
		if (actualValue == null)
			return super.getMessage();

		String actual = StringHelper.format(actualValueFormat, actualValue);
		if (super.getMessage() == null)
			return actual;

		return (super.getMessage()+ "\n") + actual;
	}
}
