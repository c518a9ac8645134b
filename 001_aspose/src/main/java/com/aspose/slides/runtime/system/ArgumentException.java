/*
 * An argument-error exception that can carry the name of the offending parameter. The no-argument
 * form uses a fixed default message, and getMessage appends a parameter-name line whenever a
 * non-empty name was given.
 */
package com.aspose.slides.runtime.system;
import com.aspose.slides.ms.convert.StringHelper;

public class ArgumentException extends com.aspose.slides.ms.convert.SystemException
{
	private static final long serialVersionUID = 6998194733006622236L;
	private static final String defaultMessage = "Value does not fall within the expected range.";
	private static final String paramNameFormat = "Parameter name: {0}";
	private String paramName;

	public ArgumentException() {

		super(defaultMessage);
	}
	public ArgumentException(String message) {

		super((message));
	}
	public ArgumentException(String message, Throwable cause) {

		super((message), (cause));
	}
	public ArgumentException(String message, String paramName) {

		super((message));
		this.paramName = paramName;
	}
	public ArgumentException(String message, String paramName, Throwable cause) {

		super((message), (cause));
		this.paramName = paramName;
	}
	@Override
	public String getMessage() {

		String msg = super.getMessage();
		// A null or empty name leaves the message unchanged; otherwise message "Bad" with name
		// "mode" yields "Bad", a newline, then "Parameter name: mode".
		if ( (paramName != null && paramName.length() > 0) )
			msg = (msg + "\n") + StringHelper.format(paramNameFormat, paramName);

		return msg;
	}


	public String getParamName() {

		return paramName;
	}
}
