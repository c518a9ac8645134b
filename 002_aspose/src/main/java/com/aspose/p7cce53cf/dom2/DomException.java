/*
 * Carries a byte error code beside the message, chosen from the constants 1 to 17 declared here;
 * DomConfiguration throws it with NOT_SUPPORTED_ERR and NOT_FOUND_ERR.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.ms.convert.SystemException;

public class DomException extends SystemException {
	/**
	 * Fixed at construction and read back by getCode, so callers can branch on the kind of
	 * failure.
	 */
	private final byte code;

	public static final byte INDEX_SIZE_ERR = 1;
	public static final byte DOMSTRING_SIZE_ERR = 2;
	public static final byte HIERARCHY_REQUEST_ERR = 3;
	public static final byte WRONG_DOCUMENT_ERR = 4;
	public static final byte INVALID_CHARACTER_ERR = 5;
	public static final byte NO_DATA_ALLOWED_ERR = 6;
	public static final byte NO_MODIFICATION_ALLOWED_ERR = 7;
	public static final byte NOT_FOUND_ERR = 8;
	public static final byte NOT_SUPPORTED_ERR = 9;
	public static final byte INUSE_ATTRIBUTE_ERR = 10;
	public static final byte INVALID_STATE_ERR = 11;
	public static final byte SYNTAX_ERR = 12;
	public static final byte INVALID_MODIFICATION_ERR = 13;
	public static final byte NAMESPACE_ERR = 14;
	public static final byte INVALID_ACCESS_ERR = 15;
	public static final byte VALIDATION_ERR = 16;
	public static final byte TYPE_MISMATCH_ERR = 17;

	public DomException(byte code) {
		super();
		this.code = code;
	}
	
	/**
	 * Same as the code-only constructor but also passes a message to the base exception.
	 */
	public DomException(byte code, String s) {
		super (s);
		this.code = code;
	}
	
	public byte getCode() {
		return code;
	}
	
}
