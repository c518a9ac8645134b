package com.aspose.p7cce53cf.p2cbca448.pf4dd765c.html;

/**
 * Contains the current format state of the writer.
 */
public class FormatState
{
    /**
     * Bold and italic start false, visible starts true, and the font size starts at 0.
     */
    private boolean bold;
    private boolean italic;
    private boolean visible = true;
    private int fontSize;

    /**
     * Restates the defaults for bold and fontSize; italic keeps Java's default of false.
     */
    public FormatState()
    {
        bold = false;

        fontSize = 0;
    }

    /**
     * Gets value indicating whether the text should have
     * the bold format.
     * 
     * @return value indicating whether the text should have
     * the bold format.
     */
    public boolean getBold()
    {
        return bold;
    }

    /**
     * Sets value indicating whether the text should have
     * the bold format.
     * 
     * @param bold value indicating whether the text should 
     * have the bold format.
     */
    public void setBold(boolean bold)
    {
        this.bold = bold;
    }

    /**
     * Gets the font size of the text.
     * 
     * @return font size of the text.
     */
    public int getFontSize()
    {
        return fontSize;
    }

    /**
     * Sets the font size of the text.
     * @param fontSize the font size of the text.
     */
    public void setFontSize(int fontSize)
    {
        // Stored as given, with no unit or range check; negative values are accepted.
        this.fontSize = fontSize;
    }

    /**
     * Gets a value indicating whether the text is visible.
     * 
     * @return a value indicating whether the text is visible.
     */
    public boolean getVisible()
    {
        return visible;
    }

    /**
     * Sets a value indicating whether the text is visible.
     * 
     * @param visible a value indicating whether the text is visible.
     */
    public void setVisible(boolean visible)
    {
        // Text starts visible, so this must be called explicitly to hide it.
        this.visible = visible;
    }

    /**
     * Gets a value indicating whether the text should have
     * the italic format.
     * 
     * @return a value indicating whether the text should have
     * the italic format.
     */
    public boolean getItalic()
    {
        return italic;
    }

    /**
     * Sets a value indicating whether the text should have
     * the italic format.
     * 
     * @param italic a value indicating whether the text should have
     * the italic format.
     */
    public void setItalic(boolean italic)
    {
        this.italic = italic;
    }
}
