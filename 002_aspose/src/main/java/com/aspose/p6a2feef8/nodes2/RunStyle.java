package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;
import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * The style of one run of text: properties keyed by number, such as 0 font name, 1 font size,
 * 2 posture, 3 weight, 16 text and 17/18 horizontal/vertical alignment. A style made from a
 * parent starts with a copy of the parent's properties, so a child run inherits them and changes
 * to either afterwards do not reach the other.
 */
public class RunStyle
{
	private final Dictionary<Integer, Object> properties = new Dictionary<Integer, Object>();

	public RunStyle()
	{
	}

	public RunStyle(RunStyle parent)
	{
		if (parent != null)
		{
			for (Integer key : parent.properties.getKeys())
			{
				properties.set_Item(key, parent.properties.get_Item(key));
			}
		}
	}

	public void setProperty(int key, Object value)
	{
		properties.set_Item(key, value);
	}

	public boolean has(int key)
	{
		return properties.containsKey(key);
	}

	/**
	 * The value of the property, or null when it is not set.
	 */
	public Object getObject(int key)
	{
		return properties.containsKey(key) ? properties.get_Item(key) : null;
	}

	/**
	 * Stores the property as a float in value[0] and returns true when it is set; otherwise
	 * value[0] is left as it is.
	 */
	public boolean tryGetFloat(int key, float[] value)
	{
		Object v = getObject(key);
		if (!(v instanceof Number)) return false;
		value[0] = ((Number) v).floatValue();
		return true;
	}

	public boolean tryGetInt(int key, int[] value)
	{
		Object v = getObject(key);
		if (!(v instanceof Number)) return false;
		value[0] = ((Number) v).intValue();
		return true;
	}

	public boolean tryGetString(int key, String[] value)
	{
		Object v = getObject(key);
		if (v == null) return false;
		value[0] = v.toString();
		return true;
	}

	public boolean tryGetVerticalAlignment(int key, ElementType2.VerticalAlignment[] value)
	{
		Object v = getObject(key);
		if (!(v instanceof ElementType2.VerticalAlignment)) return false;
		value[0] = (ElementType2.VerticalAlignment) v;
		return true;
	}

	public boolean tryGetHorizontalAlignment(int key, ElementType2.HorizontalAlignment[] value)
	{
		Object v = getObject(key);
		if (!(v instanceof ElementType2.HorizontalAlignment)) return false;
		value[0] = (ElementType2.HorizontalAlignment) v;
		return true;
	}
}
