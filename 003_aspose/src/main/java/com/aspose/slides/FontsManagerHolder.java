/*
 * Provides font tables: a per-holder table built on a shared default table, and a lookup that
 * finds the font table of the presentation a component belongs to.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

class FontsManagerHolder
{
    /**
     * Each holder gets its own table, constructed from the shared static default.
     */
    private final FontTable fontsManager = new FontTable(getDefaultFontsManager());
    
    public final FontTable getFontsManager()
    {
        return fontsManager;
    }
    
    private static final FontTable defaultFontsManager = new FontTable();
    
    public static FontTable getDefaultFontsManager()
    {
        return defaultFontsManager;
    }
    
    /**
     * getFontsManagerFor returns this same shared instance whenever no presentation can be
     * resolved.
     */
    private static final FontTable emptyFontsManager = new FontTable();
    
    public static FontTable getEmptyFontsManager()
    {
        return emptyFontsManager;
    }
    
    public FontsManagerHolder()
    {
    }
    
    public static FontTable getFontsManagerFor(IPresentationComponent slideShow)
    {
        Presentation pres = null;
        // A component that is itself a Presentation is used directly. Otherwise its owning
        // presentation is cast. A null component or a null owner leaves pres null.
        if (ValueConverter.isInstanceOf(slideShow, Presentation.class))
        {
            pres = (Presentation) slideShow;
        }
        else if (slideShow != null && slideShow.getPresentation() != null)
        {
            pres = ValueConverter.castTo(slideShow.getPresentation(), Presentation.class);
        }
        
        if (pres != null)
        {
            return pres.getFontsManager().getFontTable();
        }
        else
        {
            return getEmptyFontsManager();
        }
    }
}
