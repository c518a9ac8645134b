/*
 * A text node that stores its content through the owner document's string table and returns it as
 * both local name and base URI; cloning ignores deep and creates a fresh text node.
 */
package com.aspose.p7cce53cf.dom;


public class TextNode extends Node2 implements com.aspose.p7cce53cf.dom2.NodeMarker {
	private String value;

	TextNode(String string, DocumentImpl ownerDocument) {
		super(ownerDocument);
		this.value = this.getOwnerDocument2().getStringTable().add(string);
	}

	@Override
	public String getLocalName() {
		return this.value;
	}

	@Override
	public String getBaseUri() {
		return this.value;
	}

	@Override
	public byte getNodeType() {
		return 5;
	}

	@Override
	public com.aspose.p7cce53cf.dom2.Node2 cloneDeep(boolean deep) {
		return this.getOwnerDocument2().createTextNode(this.value);
	}
}
