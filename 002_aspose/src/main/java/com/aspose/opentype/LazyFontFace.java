/*
 * Wraps a FontFace in a view that only yields glyphs whose ids are in its listener list. Names,
 * style, encoding and glyph names are read from the base face. The listener list notifies this
 * object on add, remove and clear, and each handler unfreezes the glyph name cache, applies the
 * change and freezes it again. findGlyph returns null for ids outside the list and otherwise
 * defers to FontFace.findGlyph.
 */
package com.aspose.opentype;

import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.lang.Locked;
import com.aspose.slides.ms.lang.TypeConverter;

public class LazyFontFace extends FontFace implements IReadable, ChangeListener, IStateful, ICloneable
{
    private FontFace baseFace;
    private ObservableList listeners;
    private StringSet glyphCache;
    private Object baseLock = new Object();
    private boolean baseAssigned;

    /**
     * super receives the base face's source. Calling setBaseFace here marks the base as assigned,
     * so getBaseFace never throws for objects built by this constructor.
     */
    LazyFontFace(FontFace baseFace)
    {
        super(baseFace.getSource());
        setBaseFace(baseFace);
        listeners = new ObservableList();
        // Registers this object for all three list events, so the glyph cache follows every change
        // to the list.
        listeners.addedHandlers.add(this);
        listeners.removedHandlers.add(this);
        listeners.clearedHandlers.add(this);
        glyphCache = new StringSet();
        // The cache starts frozen and is unfrozen only inside the three handlers below.
        glyphCache.freeze();
    }

    @Override
    public String getFullName()
    {
        return baseFace.getFullName();
    }

    @Override
    public String getStyleName()
    {
        return baseFace.getStyleName();
    }

    @Override
    public int getStyleFlags()
    {
        return baseFace.getStyleFlags();
    }

    @Override
    public String getFamilyName()
    {
        return baseFace.getFamilyName();
    }

    @Override
    public CharMap getEncoding()
    {
        return baseFace.getEncoding();
    }

    @Override
    public GlyphMap getGlyphNames()
    {
        return baseFace.getGlyphNames();
    }

    @Override
    public ObservableList getListeners()
    {
        return listeners;
    }

    StringSet getSynchronizer()
    {
        return glyphCache;
    }

    @Override
    public BaseFont getBaseFace()
    {
        return requireBaseFace();
    }

    @Override
    public GlyphLayout findGlyph(ValueBase id)
    {
        // An id that was never added to the listener list gives null.
        if (getListeners().contains(id))
        {
            return super.findGlyph(id);
        }
        return null;
    }

    /**
     * Throws UnsupportedOperation until setBaseFace has run. The inner check rereads the flag
     * under baseLock.
     */
    private BaseFont requireBaseFace()
    {
        if (!baseAssigned)
        {
            synchronized (baseLock)
            {
                if (!baseAssigned)
                {
                    throw new UnsupportedOperation();
                }
            }
        }
        return baseFace;
    }

    void setBaseFace(FontFace value)
    {
        baseFace = value;
        baseAssigned = true;
    }

    @Override
    @Locked
    public void onCleared(Object sender)
    {
        // The finally block refreezes the cache even if clear fails.
        try
        {
            glyphCache.unfreeze();
            glyphCache.clear();
        }
        finally
        {
            glyphCache.freeze();
        }
    }

    @Override
    @Locked
    public void onRemoved(Object sender, ValueWrapper item)
    {
        try
        {
            glyphCache.unfreeze();
            // Removes by resolved name. An IntValue with no GlyphName in the glyph map resolves to
            // null.
            glyphCache.remove(resolveGlyphName(item.value));
        }
        finally
        {
            glyphCache.freeze();
        }
    }

    @Override
    @Locked
    public void onAdded(Object sender, ValueWrapper item)
    {
        try
        {
            glyphCache.unfreeze();
            glyphCache.add(resolveGlyphName(item.value));
        }
        finally
        {
            glyphCache.freeze();
        }
    }

    /**
     * An IntValue is cast to char and looked up in the base face's glyph map, giving the name of
     * the GlyphName found there or null. A GlyphName gives its own name, and any other type maps
     * to NOTDEF's name.
     */
    String resolveGlyphName(ValueBase item)
    {
        IntValue glyphId;
        if ((((glyphId = TypeConverter.tryCast(item, IntValue.class))) != null))
        {
            GlyphName _name = TypeConverter.tryCast(getGlyphNames().lookup((char)glyphId.getValue()), GlyphName.class);
            if ((_name != null))
                return _name.getName();
            else
                return null;
        }
        GlyphName glyphName;
        if ((((glyphName = TypeConverter.tryCast(item, GlyphName.class))) != null))
            return glyphName.getName();
        else
            return GlyphName.NOTDEF.getName();
    }
}
