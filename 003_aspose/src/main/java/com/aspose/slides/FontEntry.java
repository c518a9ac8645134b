/*
 * Stores one font's name, bytes, path, type and relationship collection exactly as passed to the
 * constructor, and only the type can be changed afterwards.
 */
package com.aspose.slides;

final class FontEntry
{
    private String name;

    public final String getName()
    {
        return name;
    }

    private byte[] data;

    /**
     * Returns the stored array itself, so a caller's changes to it show up in this entry.
     */
    public final byte[] getData()
    {
        return data;
    }

    private String path;

    public final String getPath()
    {
        return path;
    }

    private String type;

    public final String getType()
    {
        return type;
    }

    public final void setType(String value)
    {
        type = value;
    }

    private com.aspose.slides.internal.packaging2.RelationshipCollection key;

    public final com.aspose.slides.internal.packaging2.RelationshipCollection getKey()
    {
        return key;
    }

    public FontEntry(String name, byte[] data, String path, String type, com.aspose.slides.internal.packaging2.RelationshipCollection key)
    {
        this.name = name;
        this.data = data;
        this.path = path;
        this.type = type;
        this.key = key;
    }
}
