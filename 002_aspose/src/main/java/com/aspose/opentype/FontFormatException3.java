/*
 * Exception subtype of FontException3 that passes a message, and optionally a wrapped
 * SystemException, straight to its base.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.SystemException;

class FontFormatException3 extends FontException3 {
	public FontFormatException3(String message) {
		super(message);
	}
	
	public FontFormatException3(String message, SystemException innerException) {
		super(message, innerException);
	}
}
