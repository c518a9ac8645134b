/*
 * Represents a page-sequence-wrapper node. It keeps two string attributes read from the attribute
 * set and hands child elements to the shared child parser, filtering out nested page sequences and
 * wrappers.
 */
package com.aspose.p6a2feef8.p2cbca448.layout;

import com.aspose.p6a2feef8.nodes.Attributes;
import com.aspose.p6a2feef8.nodes.Element2;
import com.aspose.p6a2feef8.nodes.Node2;
import com.aspose.fo.parsing.Context;
import com.aspose.slides.ms.convert.StringHelper;

public class PageSequenceWrapper extends Node2
{
    private String startAttr;
    private String endAttr;

    public PageSequenceWrapper(Element2 parent)
    {
        super(parent);
    }

    @Override
    public void readAttributes(Attributes attributes)
    {
        super.readAttributes(attributes);
        // The base attributes are read first, then the two strings come from attribute slots 124
        // and 125. Both fields stay null until readAttributes runs, so the getters return null
        // before then.
        startAttr = attributes.getAttr(124).getString();
        endAttr = attributes.getAttr(125).getString();
    }

    @Override
    public void processElement(Context context, String namespaceUri, String localname)
    {
        // Only elements in the XSL-FO namespace reach parseChild. Of those, a nested page-sequence
        // or page-sequence-wrapper is skipped, and anything else is ignored without error.
        if (StringHelper.stringEquals("http://www.w3.org/1999/XSL/Format", namespaceUri) && !StringHelper.stringEquals(localname, "page-sequence") && !StringHelper.stringEquals(localname, "page-sequence-wrapper"))
            parseChild(context, namespaceUri, localname);
    }

    public String getStartAttr()
    {
        return startAttr;
    }

    public String getEndAttr()
    {
        return endAttr;
    }

    @Override
    public String getNodeName()
    {
        return "page-sequence-wrapper";
    }

    @Override
    public int getNodeType()
    {
        return 55;
    }
}
