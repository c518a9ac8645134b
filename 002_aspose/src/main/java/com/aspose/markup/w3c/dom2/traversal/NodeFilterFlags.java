package com.aspose.markup.w3c.dom2.traversal;

/**
 * The SHOW_ constants are single bits (1, 2, 4 … 2048) and combine with bitwise OR into a
 * whatToShow mask. For example, SHOW_ELEMENT | SHOW_TEXT gives 5. SHOW_ALL is built from
 * 4294967295, which has all 32 bits set. The FILTER_ values are results of acceptNode, not mask
 * bits.
 */
public class NodeFilterFlags
{
    /**
    * Accept the node.
    */
    public static final short FILTER_ACCEPT = 1;

    /**
    * Reject the node.
    */
    public static final short FILTER_REJECT = 2;

    /**
    * Skip this single node.
    */
    public static final short FILTER_SKIP = 3;

    /**
    * Show all nodes.
    */
    public static final int SHOW_ALL = com.aspose.slides.ms.lang.TypeConverter.toInt(4294967295L, 10);

    /**
    * Show element nodes.
    */
    public static final int SHOW_ELEMENT = 1;

    /**
    * Show attribute nodes.
    */
    public static final int SHOW_ATTRIBUTE = 2;

    /**
    * Show text nodes.
    */
    public static final int SHOW_TEXT = 4;

    /**
    * Show CDATA section nodes.
    */
    public static final int SHOW_CDATA_SECTION = 8;

    /**
    * Show entity reference nodes.
    */
    public static final int SHOW_ENTITY_REFERENCE = 16;

    /**
    * Show entity nodes.
    */
    public static final int SHOW_ENTITY = 32;

    /**
    * Show processing instruction nodes.
    */
    public static final int SHOW_PROCESSING_INSTRUCTION = 64;

    /**
    * Show comment nodes.
    */
    public static final int SHOW_COMMENT = 128;

    /**
    * Show document nodes.
    */
    public static final int SHOW_DOCUMENT = 256;

    /**
    * Show document type nodes.
    */
    public static final int SHOW_DOCUMENT_TYPE = 512;

    /**
    * Show document fragment nodes.
    */
    public static final int SHOW_DOCUMENT_FRAGMENT = 1024;

    /**
    * Show notation nodes.
    */
    public static final int SHOW_NOTATION = 2048;

}
