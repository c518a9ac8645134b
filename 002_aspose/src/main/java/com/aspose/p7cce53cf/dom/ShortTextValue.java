package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.TextNode;

/**
 * The short text value.
 */
public class ShortTextValue extends TextValue implements TextNode
{
	/**
	 * Initializes a new instance of the <see cref="ShortTextValue"></see> class.
	 *
	 * @param text     The text.
	 * @param document The owner document.
	 */
	ShortTextValue(String text, DocumentImpl document)
	{
		super(text, document);
	}

	@Override
	public String getLocalName()
	{
		// The name is read from the owner document on every call.
		return getOwnerDocument2().cdataSectionName;
	}

	/**
	 * Gets the node type.
	 */
	@Override
	public byte getNodeType()
	{
		// 4 is the DOM node type of a CDATA section, which matches the name returned by
		// getLocalName.
		return 4;
	}

	/**
	 * Clones itself.
	 *
	 * @param isDeep true to clone a subtree rooted at this node, false to clone only the node itself.
	 * @return The clone of the node.
	 */
	@Override
	public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean isDeep)
	{
		return getOwnerDocument2().getElementsByTagName(getData());
	}
}
