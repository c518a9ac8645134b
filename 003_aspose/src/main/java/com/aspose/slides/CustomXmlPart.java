package com.aspose.slides;

import com.aspose.slides.ms.System.Guid;

/**
 * A custom XML data part of a presentation: the XML bytes as stored in the package, the item id
 * of its properties part and the namespaces of the schemas it refers to.
 */
public class CustomXmlPart implements ICustomXmlPart
{
    private final Presentation presentation;
    private final byte[] xmlData;
    private final Guid itemId = new Guid();
    private String[] namespaceSchemas;

    CustomXmlPart(Presentation presentation, byte[] xmlData, String itemId, String[] namespaceSchemas)
    {
        this.presentation = presentation;
        this.xmlData = xmlData;
        new Guid(itemId).copyTo(this.itemId);
        this.namespaceSchemas = namespaceSchemas;
    }

    /**
     * The XML content, as read from the package or given when the part was made.
     */
    final byte[] getXmlData()
    {
        return xmlData;
    }

    final Guid getItemGuid()
    {
        return itemId;
    }

    /**
     * Copies the id into the part's own value.
     */
    final void setItemId(Guid value)
    {
        value.copyTo(itemId);
    }

    @Override
    public final String[] getNamespaceSchemas()
    {
        return namespaceSchemas;
    }

    final void setNamespaceSchemas(String[] value)
    {
        namespaceSchemas = value;
    }

    /**
     * Puts this part at the end of the collection.
     */
    final void addTo(CustomXmlPartCollection collection)
    {
        collection.add(this);
    }
}
