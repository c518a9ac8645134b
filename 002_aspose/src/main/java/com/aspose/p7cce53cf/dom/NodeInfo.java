/*
 * Carries one parsed value: its type code, name, prefix, object value, raw data and source
 * position. The fields are assigned only in the constructor. Each getter returns one field as is:
 * name through getStringValue, prefix through getDisplayName, value through getObjectValue, data
 * through getRawValue, and owner through getLocation.
 */
package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.NodeLocation;
import com.aspose.p7cce53cf.dom2.NodeValue;

public class NodeInfo implements NodeValue
{

	private byte valueType;

	private String name;

	private String prefix;

	private Object value;

	private Object data;

	private SourceRange owner;

	public NodeInfo(byte valueType, String name, String prefix, Object value, Object data, SourceRange owner) {
		this.valueType = valueType;
		this.name = name;
		this.prefix = prefix;
		this.value = value;
		this.data = data;
		this.owner = owner;

	}

	@Override
	public byte getValueType() {
		return valueType;
	}

	@Override
	public String getStringValue() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return prefix;
	}

	@Override
	public Object getObjectValue() {
		return value;}

	@Override
	public Object getRawValue() {
	 	return data;
	 }

	@Override
	public NodeLocation getLocation() {
		return owner;
	}
}
