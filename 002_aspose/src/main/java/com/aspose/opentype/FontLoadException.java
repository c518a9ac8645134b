/*
 * Exception subtype of FontException3 whose constructors pass an optional message and wrapped
 * RuntimeException on to the base.
 */
package com.aspose.opentype;

class FontLoadException extends FontException3 {
	public FontLoadException() {
	}
	
	public FontLoadException(String message) {
		super(message);
	}
	
	public FontLoadException(String message, RuntimeException innerException) {
		super(message, innerException);
	}
}
