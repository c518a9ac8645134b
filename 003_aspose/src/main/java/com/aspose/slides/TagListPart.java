/*
 * Reads and writes a part that holds name/value tags. Reading adds the tags of every tagLst
 * element to an ITagCollection. Writing builds a TagList from the collection's tag names and their
 * values and writes it as tagLst.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.NameValueProperty;
import com.aspose.slides.internal.odf.TagList;
import com.aspose.slides.ms.System.Xml.XmlNodeType;

class TagListPart extends ChartElementBase
{
    public TagListPart(com.aspose.slides.internal.packaging2.Part part, ResourceRegistry registry) { super(part, registry); }

    public TagListPart(com.aspose.slides.internal.packaging2.Part tagsPart, ChartLoadContext chartLoaderContext) { super(tagsPart, chartLoaderContext); }

    final void readTagList(ITagCollection tagCollection)
    {
        beginRead();
        // The scan runs to the end of the part, and tags are added in document order.
        while (getReader().readNext())
            if (getReader().getNodeType() == XmlNodeType.Element && "tagLst".equals(getReader().getLocalName()))
                for (NameValueProperty property : new TagList(getReader()).getTags())
                    tagCollection.add(property.getName(), property.getValue());
        endRead();
    }

    final void writeTagList(ITagCollection tagCollection)
    {
        beginWrite();
        TagList tagList = new TagList();
        // Each value is looked up by name with get_Item while the list is being built.
        for (String name : tagCollection.getNamesOfTags()) {
            NameValueProperty prop = tagList.addTag();
            prop.setName(name);
            prop.setValue(tagCollection.get_Item(name));
        }
        tagList.writeTo(null, getWriter(), "tagLst");
        endWrite();
    }
}
