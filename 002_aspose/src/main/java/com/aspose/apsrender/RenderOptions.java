package com.aspose.apsrender;

/// <summary>
/// Rendering options.
/// </summary>
public class RenderOptions
{
    /**
     * Defaults are scale 1.5 with keepLayout and splitPages on; every other option starts off or
     * zero.
     */
    private float scale = 1.5F;
    private boolean keepLayout = true;
    private int pageIndex = 0;
    private boolean compressed = false;
    private boolean splitPages = true;
    private ExceptionHandler fontCache = null;
    private boolean embedFonts = false;
    private boolean collapseSpaces = false;
    private boolean useImages = false;
    private int maxLines = 0;
    private boolean includeNotes = false;

    /// <summary>
    /// Gets or sets the page index. Default is 0.
    /// </summary>
    public int getPageIndex()
    {
        return this.pageIndex;
    }

    public void setPageIndex(int value)
    {
        this.pageIndex = value;
    }

    /// <summary>
    /// Gets the compression option value.
    /// </summary>
    public boolean isCompressed()
    {
        return this.compressed;
    }

    /// <summary>
    /// Specifies whether to compress. Default value is false.
    /// </summary>
    public void setCompressed(boolean value)
    {
        this.compressed = value;
    }

    public boolean isSplitPages()
    {
        return this.splitPages;
    }

    /**
     * PageExporter builds its own instance and sets this to true itself.
     */
    public void setSplitPages(boolean value)
    {
        this.splitPages = value;
    }

    /// <summary>
    /// Font cache.
    /// </summary>
    public Object getFontCache()
    {
        return this.fontCache;
    }

    /**
     * The value is cast on store, so anything that is not an ExceptionHandler throws
     * ClassCastException here; null is accepted.
     */
    public void setFontCache(Object value)
    {
        this.fontCache = (ExceptionHandler) value;
    }

    public boolean isEmbedFonts()
    {
        return this.embedFonts;
    }

    public void setEmbedFonts(boolean value)
    {
        this.embedFonts = value;
    }

    /// <summary>
    /// Gets or sets scale factor. Default is 1.5.
    /// </summary>
    public float getScale()
    {
        return this.scale;
    }

    /**
     * No range check; zero or a negative scale is stored as given.
     */
    public void setScale(float value)
    {
        this.scale = value;
    }

    /// <summary>
    /// Gets or sets the keep-layout option. Default is true.
    /// </summary>
    public boolean isKeepLayout()
    {
        return this.keepLayout;
    }

    public void setKeepLayout(boolean value)
    {
        this.keepLayout = value;
    }

    public boolean isCollapseSpaces()
    {
        return this.collapseSpaces;
    }

    public void setCollapseSpaces(boolean value)
    {
        this.collapseSpaces = value;
    }

    public boolean isUseImages()
    {
        return this.includeNotes;
    }

    public void setUseImages(boolean value)
    {
        this.includeNotes = value;
    }

    /// <summary>
    /// Gets or sets the maximum number of lines. Default is 0.
    /// </summary>
    public int getMaxLines()
    {
        return this.maxLines;
    }

    /**
     * No range check; any int is stored as given.
     */
    public void setMaxLines(int value)
    {
        this.maxLines = value;
    }

    public boolean isIncludeNotes()
    {
        return this.useImages;
    }

    public void setIncludeNotes(boolean value)
    {
        this.useImages = value;
    }
}
