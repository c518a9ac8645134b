/*
 * Moves custom tags between a package part's XML and a tag collection. readTags scans the whole
 * reader stream and adds every tag from every tagLst element found. writeTags builds one tagLst
 * from the collection's names and values and writes it. Each operation is framed by the handler's
 * begin and end calls, and the constructor chosen selects a read or write context.
 */
package com.aspose.slides;

import com.aspose.slides.chartsettings.TagElement;
import com.aspose.slides.chartsettings.TagListElement;
import com.aspose.slides.ooxmlparts.PackagePart;

class TagListSerializer extends ElementHandler {
    void readTags(ITagCollection tagCollection) {
        beginRead();
        while (getReader().read()) {
            // Node type 1 is an element node, so only opening tagLst elements start a read, and
            // each one met adds its tags in document order.
            if (getReader().getNodeType() == 1 && getReader().getLocalName().equals("tagLst")) {
                for (TagElement tagItem : new TagListElement(getReader()).getTags()) {
                    tagCollection.add(tagItem.getName(), tagItem.getValue());
                }
            }
        }

        endRead();
    }

    void writeTags(ITagCollection tagCollection) {
        beginWrite();
        TagListElement tagList = new TagListElement();

        // Tags are written in the order getNamesOfTags returns them, and each value is looked up
        // again by its name.
        for (String tagName : tagCollection.getNamesOfTags()) {
            TagElement tagItem = tagList.tagItems.addNew();

            tagItem.setName(tagName);
            tagItem.setValue(tagCollection.get_Item(tagName));
        }

        // null is passed as the first write argument, and the element is written under the local
        // name tagLst.
        tagList.write(null, getWriter(), "tagLst");
        endWrite();
    }

    public TagListSerializer(PackagePart part, ReadContext readContext) {
        super(part, readContext);
    }

    public TagListSerializer(PackagePart part, WriteContext writeContext) {
        super(part, writeContext);
    }
}
