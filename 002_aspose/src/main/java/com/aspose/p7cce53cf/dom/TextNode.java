package com.aspose.p7cce53cf.dom;

import com.aspose.xml.dom.dom2.DomNode;

public class TextNode extends Node2 implements com.aspose.p7cce53cf.dom2.NodeMarker {
	private String value;

	TextNode(String string, DocumentImpl ownerDocument) {
		super(ownerDocument);
		// Interned at construction, so equal texts share one string.
		this.value = this.getOwnerDocument2().getStringTable().intern(string);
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
	public DomNode cloneDeep(boolean deep) {
		// deep is ignored. The copy is a new node from the owner document carrying the same
		// string.
		return this.getOwnerDocument2().createTextNode(this.value);
	}
}
