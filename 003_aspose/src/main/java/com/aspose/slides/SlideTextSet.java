/*
 * Immutable holder for the slide, master, layout and notes text of one slide; arrange returns it
 * as its result.
 */
package com.aspose.slides;

class SlideTextSet implements ISlideText
{
    private final String text;
    private final String masterText;
    private final String layoutText;
    private final String notesText;


    /**
     * Values are stored as given, and a null argument is returned as null.
     */
    SlideTextSet(String slideText, String masterText, String layoutText, String notesText)
    {
        this.text = slideText;
        this.masterText = masterText;
        this.layoutText = layoutText;
        this.notesText = notesText;
    }


    @Override
    public final String getText()
    {
        return text;
    }


    @Override
    public final String getMasterText()
    {
        return masterText;
    }


    @Override
    public final String getLayoutText()
    {
        return layoutText;
    }


    @Override
    public final String getNotesText()
    {
        return notesText;
    }
}
