/*
 * Tries a list of key expressions against an XML context in order and loads a node for the first
 * key that matches. For that key it creates a GroupNode through NodeFactory, parents it to the
 * fallback node, loads it from the first matching XmlNode, and appends it to the target
 * ObjectNode's children. deepClone makes a field-by-field copy and then replaces the matched node
 * with its own copy.
 */
package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.System.Xml.XmlNodeList;
import com.aspose.slides.ms.System.Xml.XmlNode;

public class FallbackValue implements IDeepCloneable, Cloneable  
{
	private String[] names;
	private GroupNode matched;

	private GroupNode fallback;

	public GroupNode getFallback() 
	{ 
		return fallback; 
	}

	public void setFallback(GroupNode value) 
	{
		fallback = value; 
	}

	public GroupNode getMatched() 
	{ 
		return matched; 
	}

	public void setMatched(GroupNode value) 
	{
		matched = value; 
	}

	public FallbackValue(String keys[], GroupNode node)
	{
		names = keys;

		fallback = node;
	}

	public void apply(XmlNodeReader reader, XmlNode context, ObjectNode node) 
	{
    	for (String key : names) 
    	{
			XmlNodeList r = reader.selectNodes(key, context);
			// A null or empty result moves on to the next key, so the order of names sets
			// priority.
			if (r == null || r.getCount() == 0) continue;

			matched = NodeFactory.getInstance().getNode(key);
			getMatched().setParent(fallback);
			getMatched().load(reader, r.item(0));
			
			// Only the first matching key is used, and only the first node it selected is loaded.
			break;
		}

		if (getMatched() != null) 
		{
			node.getChildren().add(getMatched());
		}
	}
	
	@Override
	public Object deepClone() 
	{
		// Object.clone copies fields, so the clone shares the names array and the fallback node
		// with this object.
		FallbackValue clone = (FallbackValue)this.copy();
		
    	if (clone.getMatched() != null) 
    	{
    		clone.setMatched((GroupNode) matched.copy());
    	}

    	return clone;
	}

	protected Object copy()
	{
		try 
		{
			return this.clone();
		} catch (CloneNotSupportedException e) 
		{
			// The class implements Cloneable, so this wrapping exception is not expected from
			// Object.clone.
			throw new IllegalStateException(e);
		}
	}
}
