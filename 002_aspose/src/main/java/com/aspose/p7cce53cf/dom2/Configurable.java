/*
 * Declares a name-keyed parameter store: set, get, test whether a value may be set, and list the
 * recognised names.
 */
package com.aspose.p7cce53cf.dom2;

public interface Configurable {
	void setConfigParameter(String parameterName, Object value);
	Object getConfigParameter(String parameterName);
	boolean canSetConfigParameter(String parameterName, Object value);
	StringList getConfigParameterNames();
}
