package com.aspose.html.elements;

import com.aspose.p7cce53cf.dom.DocumentImpl;
import com.aspose.p7cce53cf.dom.QualifiedName;
import com.aspose.p7cce53cf.html.HtmlElement;
import com.aspose.p7cce53cf.html.StyleVisitor;

////////////////////////////////////////////////////////////////////////////////////////////////////
// <summary>
// Represents the common HTML Definition list element.
//  </summary>
////////////////////////////////////////////////////////////////////////////////////////////////////
public class DefinitionListElement extends HtmlElement {
	/**
	 * Initializes a new instance of the DefinitionListElement class.
	 *
	 * @param qname    The associated QualifiedName object.
	 * @param document The owning document.
	 */
	public DefinitionListElement(QualifiedName qname, DocumentImpl document) {
		super(qname, document);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// <summary>
	// Gets or sets a flag indicating if the list uses less space than usual.
	//  </summary>
	////////////////////////////////////////////////////////////////////////////////////////////////////

	public boolean isCompact() {
		// Read through the boolean helper, so a missing compact attribute reads as false.
		return getAttribute("compact", false);
	}

	////////////////////////////////////////////////////////////////////////////////////////////////////
	// <summary>
	// Gets or sets a flag indicating if the list uses less space than usual.
	//  </summary>
	////////////////////////////////////////////////////////////////////////////////////////////////////

	public void setCompact(boolean value) {
		// Writes through the same boolean helper that isCompact reads.
		toggleAttribute("compact", value);
	}

	/**
	 * Invokes the visitor.
	 *
	 * @param visitor The StyleVisitor object.
	 */
	@Override
	public void accept(StyleVisitor visitor) {
		// Start and end wrap the children, so the visitor sees every child between
		// visitDefinitionListStart and visitDefinitionListEnd.
		visitor.visitDefinitionListStart(this);
		acceptChildren(visitor);
		visitor.visitDefinitionListEnd(this);
	}
}
