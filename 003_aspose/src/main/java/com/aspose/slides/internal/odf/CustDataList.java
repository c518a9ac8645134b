/*
 * Holds the custom data references of an element, plus at most one tags reference, read from XML
 * or built in code and written back out. The reading constructor dispatches each child by name:
 * custData children append CustomDataRef entries in document order, and a tags child sets tagList,
 * with a later tags child replacing an earlier one. Building code calls addCustomData and
 * createTagList. writeTo emits every custData entry before the optional tags element, all under
 * the "p" prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.conversion.NameIndex;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.internal.openxml.UriMappingXmlReader;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * List of custom data parts including optional tags
 * */

public class CustDataList extends ElementReader
{
    /**
     * Kept in insertion order, which both writeTo and getCustomDataArray follow.
     */
    private List<CustomDataRef> customDatas;
    /**
     * Null until a tags child is read or createTagList is called; writeTo leaves the tags element
     * out while it is null.
     */
    private RelIdElement2 tagList;
    /**
     * Index 0 maps to custData and index 1 to tags, matching the cases of the child handler.
     */
    private static final NameIndex childKeys = new NameIndex("custData", "tags");

    public CustDataList(XmlReader reader)
    {
        initList();
        readChildren(reader, new ChildHandler2()
        {
            public boolean handle(XmlReader childReader)
            {
                switch (childKeys.indexOf(reader.getName()))
                {
                    case 0:
                        CustomDataRef customData;
                        customData = new CustomDataRef(reader);
                        customDatas.addItem(customData);
                        break;
                    case 1:
                        // A second tags child overwrites the first without raising, unlike
                        // createTagList.
                        tagList = new RelIdElement2(reader);
                        break;
                    default:
                        return false;
                }
                return true;
            }
        });
    }

    public CustDataList()
    {
        initList();
    }

    private void initList()
    {
        customDatas = new List<CustomDataRef>();
    }

    public void writeTo(String prefix, UriMappingXmlReader writer, String name)
    {
        writer.writeAttribute(prefix, name, null);
        Iterator iterator = customDatas.iterator();
        try
        {
            while (iterator.hasNext())
            {
                ((CustomDataRef)iterator.next()).writeTo("p", writer, "custData");
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // runs even if writing an entry throws.
            if (TypeCheck.isInstanceOf(iterator, IDisposable.class))
                ((IDisposable)iterator).dispose();
        }
        if (tagList != null)
            tagList.writeTo("p", writer, "tags");
        writer.writeEndElement();
    }

    public final CustomDataRef addCustomData()
    {
        CustomDataRef customData = new CustomDataRef();
        customDatas.addItem(customData);
        return customData;
    }

    public final RelIdElement2 createTagList()
    {
        // Refuses a second tags element so the list never holds more than one; a tags child read
        // from XML already counts, so calling this after reading one throws.
        if (tagList != null)
            throw new Exception("Only one <tags> element can be added.");

        tagList = new RelIdElement2();
        return tagList;
    }

    /**
     * Takes over copies of the source's custData entries and of its tags element.
     */
    public final void copyFrom(CustDataList source)
    {
        // Each copied entry is a new CustomDataRef holding only the source's relationship id,
        // appended after any entries this list already has.
        for (CustomDataRef entry : source.getCustomDataArray())
        {
            addCustomData().setRelationshipId(entry.getRelationshipId());
        }
        // Replaces any existing tagList without the one-element check of createTagList; when the
        // source has no tags, the current tagList is kept.
        if (source.tagList != null)
        {
            tagList = new RelIdElement2();
            tagList.setRelId(source.tagList.getRelId());
        }
    }

    public final CustomDataRef[] getCustomDataArray()
    {
        // Entries come back in the order they were read or added.
        return customDatas.toArray(new CustomDataRef[0]);
    }

    public final RelIdElement2 getTagList()
    {
        return tagList;
    }
}
