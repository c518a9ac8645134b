/*
 * Holds one font-table entry and decides which font it resolves to: a substitute, a linked font or
 * the default font given at construction. getFont checks them in that order, and the font mode
 * together with the table's fonts manager decides whether the substitute applies. An enabled flag
 * and an index reference travel with the entry for callers.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.StringUtils;
import com.aspose.slides.ms.System.ValueHolder;

class FontDataHolder
{
    private final FontTable fontTable;
    
    private final int index;
    
    private final IFontData defaultFont;
    
    private final ValueHolder<Integer> indexRef = new ValueHolder<>();
    
    private IFontData linkedFont;
    
    private boolean enabled;
    
    public final int getIndex()
    {
        return index;
    }
    
    /**
     * Mode 1 returns any substitute unconditionally. Mode 0 returns it only when a fonts manager
     * exists and reports the default font as not valid. Any other mode, or a mode 0 check that
     * passes, falls through to the linked font and then to the default.
     */
    public final IFontData getFont()
    {
        if (hasSubstituteFont())
        {
            if (fontMode == 1)
            {
                return substituteFont;
            }
            if (fontMode == 0)
            {
                if (fontTable.getFontsManager() != null)
                {
                    // The cast requires the default font to be a FontData instance.
                    FontStyleResult valid = fontTable.getFontsManager().checkFont((FontData) defaultFont);
                    
                    if (!valid.isValid())
                    {
                        return substituteFont;
                    }
                }
            }
        }
        
        if (hasLinkedFont())
        {
            return linkedFont;
        }
        
        return defaultFont;
    }
    
    public final ValueHolder<Integer> getIndexRef()
    {
        return indexRef;
    }
    
    public final boolean hasLinkedFont()
    {
        return linkedFont != null;
    }
    
    public final boolean hasSubstituteFont()
    {
        return substituteFont != null;
    }
    
    public final void setLinkedFont(IFontData value)
    {
        linkedFont = value;
    }
    
    private IFontData substituteFont;
    
    public final void setSubstituteFont(IFontData value)
    {
        substituteFont = value;
    }
    
    /**
     * Starts at 1, so a substitute set without changing the mode always wins in getFont.
     */
    private int fontMode = 1;
    
    public final void setFontMode(int value)
    {
        fontMode = value;
    }
    
    public FontDataHolder(FontTable fontTable, int index, IFontData defaultFont, ValueHolder<Integer> sourceIndex, boolean enabled)
    {
        this.fontTable = fontTable;
        this.index = index;
        this.defaultFont = defaultFont;
        // Hands this holder's own indexRef to the caller's sourceIndex through set.
        sourceIndex.set(this.indexRef);
        this.enabled = enabled;
    }
    
    public final void clearLinkedFont()
    {
        linkedFont = null;
    }
    
    /**
     * True when the default font's name starts with "+m".
     */
    public final boolean isSymbolFont()
    {
        return StringUtils.startsWith(defaultFont.getFontName(), "+m");
    }
    
    public final boolean isEnabled()
    {
        return enabled;
    }
    
    public final void setEnabled(boolean value)
    {
        enabled = value;
    }
}
