/*
 * Byte constants 1 to 13 naming the kinds of node, the same type Node2.getNodeType returns; the
 * static block registers each name and value with EnumBase when the class initializes.
 */
package com.aspose.p7cce53cf.dom2;

import com.aspose.slides.ms.convert.EnumBase;

public final class NodeType extends EnumBase {

	public static final byte ELEMENT = 1;
	public static final byte ATTRIBUTE = 2;
	public static final byte TEXT = 3;
	public static final byte CDATA = 4;
	public static final byte ENTITY_REFERENCE = 5;
	public static final byte ENTITY = 6;
	public static final byte PROCESSING_INSTRUCTION = 7;
	public static final byte COMMENT = 8;
	public static final byte DOCUMENT = 9;
	public static final byte DOCUMENT_TYPE = 10;
	public static final byte DOCUMENT_FRAGMENT = 11;
	public static final byte NOTATION = 12;
	public static final byte DECLARATION = 13;

	/**
	 * Private so the class serves only as a holder of constants.
	 */
	private NodeType() {}

	static {
		// Each addConstant entry must pair the same number as its field above, so any new kind
		// needs both a field and an entry.
		EnumBase.register(new EnumBase.PlainEnumInfo(NodeType.class, Byte.class) {
			{
				addConstant("Element", 1L);
				addConstant("Attribute", 2L);
				addConstant("Text", 3L);
				addConstant("CDATA", 4L);
				addConstant("EntityReference", 5L);
				addConstant("Entity", 6L);
				addConstant("ProcessingInstruction", 7L);
				addConstant("Comment", 8L);
				addConstant("Document", 9L);
				addConstant("DocumentType", 10L);
				addConstant("DocumentFragment", 11L);
				addConstant("Notation", 12L);
				addConstant("Declaration", 13L);
			}
		});
	}

}
