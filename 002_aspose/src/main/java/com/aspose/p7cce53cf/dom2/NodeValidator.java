/*
 * Declares a name check by test name, type name and name-type byte, plus namespace and local-name
 * accessors.
 */
package com.aspose.p7cce53cf.dom2;

public interface NodeValidator {
	boolean isValidName(String testName, String typeName, byte nameType);

	String getNamespaceName();

	String getLocalNameValue();
}
