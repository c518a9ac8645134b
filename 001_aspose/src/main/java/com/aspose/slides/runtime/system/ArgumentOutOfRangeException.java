package com.aspose.slides.runtime.system;

/**
 * Thrown when an argument is outside the range of values that the method allows; the name most
 * files use for the out-of-range failure that ArgumentOutOfRangeException2 implements.
 */
public class ArgumentOutOfRangeException extends ArgumentOutOfRangeException2
{
	public ArgumentOutOfRangeException() {

		super();
	}
	public ArgumentOutOfRangeException(String paramName) {

		super(paramName);
	}
	public ArgumentOutOfRangeException(String message, Throwable cause) {

		super(message, cause);
	}
	/**
	 * Takes the parameter name first, then the message.
	 */
	public ArgumentOutOfRangeException(String paramName, String message) {

		super(paramName, message);
	}
	public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {

		super(paramName, actualValue, message);
	}
}
