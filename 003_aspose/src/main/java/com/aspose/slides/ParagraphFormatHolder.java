/*
 * Pairs a paragraph format reference with a LinkedState of its own, which bindTo attaches to
 * another, already existing state.
 */
package com.aspose.slides;

class ParagraphFormatHolder extends BaseElement
{
    private IParagraphFormat paragraphFormat;
    /**
     * Assigned only here, so getLinkedState returns the same instance for the holder's whole life.
     */
    private com.aspose.slides.ms.System.LinkedState linkedState = new com.aspose.slides.ms.System.LinkedState();

    public final IParagraphFormat getParagraphFormat()
    {
        return paragraphFormat;
    }

    public final void setParagraphFormat(IParagraphFormat value)
    {
        paragraphFormat = value;
    }

    public final com.aspose.slides.ms.System.LinkedState getLinkedState()
    {
        return linkedState;
    }

    public final void bindTo(com.aspose.slides.ms.System.LinkedState existingState)
    {
        existingState.attach(linkedState);
    }
}
