package com.aspose.p6a2feef8.nodes2;

import com.aspose.javascript.Value;
import com.aspose.p6a2feef8.pce5140df.xfa.ObjectNode;
import com.aspose.slides.Collections.Generic.Dictionary;

/**
 * Keeps the script value made for each form node, so that a node binds to the same script object
 * every time. One registry is shared; a layout run clears it when it ends.
 */
public class SchemaRegistry
{
	private static SchemaRegistry instance = null;

	private Dictionary<ObjectNode, Value> valueCache = new Dictionary<ObjectNode, Value>();

	public static SchemaRegistry getInstance()
	{
		// Created on first use; clear() empties the cache but keeps the instance.
		if (instance == null)
			instance = new SchemaRegistry();
		return instance;
	}

	public Dictionary<ObjectNode, Value> getValueCache()
	{
		return valueCache;
	}

	public void clear()
	{
		valueCache.clear();
	}
}
