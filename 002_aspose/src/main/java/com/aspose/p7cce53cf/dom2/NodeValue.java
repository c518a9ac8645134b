/*
 * Declares a typed value with string, object and raw forms, a display name and a NodeLocation;
 * NodeFilter tests these.
 */
package com.aspose.p7cce53cf.dom2;

public interface NodeValue {
	byte getValueType();
	String getStringValue();
	String getDisplayName();
	Object getObjectValue();
	Object getRawValue();
	NodeLocation getLocation();
}
