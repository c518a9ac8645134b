/*
 * Wraps one StyleRegistry and exposes four typed reads keyed by PropertyId, each a single
 * delegation to a registry method. Subclasses build their accessors on these reads and pass the
 * same registry to any reader they create.
 */
package com.aspose.css.prefix;

public class BaseReader
{
    /**
     * This is an assignment, not a copy, so every reader built over one registry sees the same
     * values.
     */
    final StyleRegistry reader;
    
    public BaseReader(StyleRegistry reader)
    {
        this.reader = reader;
    }
    
    protected StyleRegistry getReader()
    {
        return this.reader;
    }
    
    public com.aspose.css.Token readString(PropertyId name)
    {
        return this.reader.lookupEntry(name);
    }
    
    public <T extends com.aspose.slides.ms.enums.BitState<T>> T readObject(PropertyId name, Class<T> type)
    {
        return this.reader.<T>getTypedValue(name, type);
    }
    
    public com.aspose.slides.ms.convert.drawing.ColorValue readBytes(PropertyId name)
    {
        return this.reader.getNumber(name);
    }
    
    public com.aspose.css.prefix.values.css.CssLength readValue(PropertyId name)
    {
        return this.reader.getKeyName(name);
    }
}
