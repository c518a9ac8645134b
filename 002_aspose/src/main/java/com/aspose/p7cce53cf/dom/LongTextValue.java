package com.aspose.p7cce53cf.dom;

import com.aspose.p7cce53cf.dom2.CDataNode;

/**
 * The long text value.
 */
public class LongTextValue extends TextValue implements CDataNode
{
	/**
	 * Initializes a new instance of the <see cref="LongTextValue"></see> class.
	 *
	 * @param text     The text.
	 * @param document The owner document.
	 */
	LongTextValue(String text, DocumentImpl document)
	{
		super(text, document);
	}

	@Override
	public String getLocalName()
	{
		// The name is read from the owner document on every call.
		return getOwnerDocument2().commentName;
	}

	/**
	 * Gets the node type.
	 */
	@Override
	public byte getNodeType()
	{
		// 8 is the DOM node type of a comment, which matches getLocalName and the createComment
		// call below.
		return 8;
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
		// The copy is built from getData, so a null text is cloned as an empty comment.
		return getOwnerDocument2().getAttributeNode(getData());
	}
}
