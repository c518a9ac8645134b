/*
 * Reads the four POST_ properties from a NodeCursor, which BaseReader takes as its StyleRegistry.
 * The version comes back as a CssLength through readValue and the angles as a decoded keyword,
 * while the names and size are raw tokens wrapped in new value objects.
 */
package com.aspose.css.prefix;

public class PostReader extends BaseReader
{
    public PostReader(NodeCursor reader)
    {
        super(reader);
    }
    
    public com.aspose.css.prefix.values.css.CssLength readVersion()
    {
        return readValue(PropertyId.POST_VERSION);
    }
    
    public OpenClosedKeyword readAngles()
    {
        return readObject(PropertyId.POST_ANGLES, OpenClosedKeyword.class);
    }
    
    public com.aspose.css.prefix.values.css.StringValue readNames()
    {
        return new com.aspose.css.prefix.values.css.StringValue(readString(PropertyId.POST_NAMES));
    }
    
    public com.aspose.css.prefix.values.css.ContentList readSize()
    {
        return new com.aspose.css.prefix.values.css.ContentList(readString(PropertyId.POST_SIZE));
    }
}
