package com.aspose.css.prefix.style;

import com.aspose.css.CssScope;
import com.aspose.pf4dd765c.css.StyleResolver;
import com.aspose.css.prefix.PropertyId;
import com.aspose.css.prefix.StyleRegistry;
import com.aspose.css.prefix.values.css.BrushValue;

/**
 * The main class that creates and stores a style.
 */
public class StyleAccessor extends StyleRegistry
{
    /**
     * The root resolver comes from the stream context and must be a StyleResolver, or the
     * constructor fails on the cast.
     */
    private CssScope source;
    private String name;
    private StyleResolver root;

    /**
     * Creates the root style.
     *
     * @param srcStreamContext The current source.
     */
    public StyleAccessor(CssScope srcStreamContext)
    {
        // A null name marks the root style.
        this(srcStreamContext, null);
    }

    /**
     * Creates a style.
     *
     * @param srcStreamContext The current source.
     * @param name The name of the style.
     */
    public StyleAccessor(CssScope srcStreamContext, String name)
    {
        this.source = srcStreamContext;
        this.name = name;
        this.root = (StyleResolver)srcStreamContext.getValues2();
    }

    /**
     * Gets the emphasis above.
     *
     * @return The emphasis.
     */
    public BrushValue getEmphasisAbove()
    {
        // Each call performs a fresh lookup and wraps the result in a new BrushValue, with no
        // caching.
        return new BrushValue(this.lookupEntry(PropertyId.EMPHASIS_ABOVE));
    }

    /**
     * Gets the emphasis left.
     *
     * @return The emphasis.
     */
    public BrushValue getEmphasisLeft()
    {
        return new BrushValue(this.lookupEntry(PropertyId.EMPHASIS_LEFT));
    }

    /**
     * Gets the emphasis under.
     *
     * @return The emphasis.
     */
    public BrushValue getEmphasisUnder()
    {
        return new BrushValue(this.lookupEntry(PropertyId.EMPHASIS_UNDER));
    }

    /**
     * Gets the emphasis right.
     *
     * @return The emphasis.
     */
    public BrushValue getEmphasisRight()
    {
        return new BrushValue(this.lookupEntry(PropertyId.EMPHASIS_RIGHT));
    }

    /**
     * Looks up a property.
     *
     * @param name The property id.
     * @return The token.
     */
    @Override
    public com.aspose.css.Token lookupEntry(PropertyId name)
    {
        // Maps the property to its index on the root, then computes the value for this style's
        // name.
        int index = this.root.getPropertyIndex(name);
        return this.root.computeDocumentValue(this.name, index);
    }

    /**
     * Looks up a named property.
     *
     * @param name The property id.
     * @param selector The name for referencing.
     * @return The token.
     */
    @Override
    public com.aspose.css.Token lookupNamedEntry(PropertyId name, String selector)
    {
        int index = this.root.getPropertyIndex(name);
        // Uses the given selector in place of this style's own name.
        return this.root.computeDocumentValue(selector, index);
    }
}
