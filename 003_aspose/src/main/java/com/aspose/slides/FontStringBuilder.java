/*
 * Builds a run's text from the run stored under key 1, then any mapped value, then the prefix and
 * then the suffix.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;

class FontStringBuilder extends TextRunBase
{
    public FontStringBuilder(Dictionary<Byte, DrawingNode> textRuns, int beginIndex, ArrangeOptions firstRunOption)
    {
        super(textRuns, beginIndex, firstRunOption);
    }

    @Override
    protected String getText()
    {
        com.aspose.slides.internal.text.StringAccumulator builder = new com.aspose.slides.internal.text.StringAccumulator();
        builder.append(getTextRuns().get_Item((byte)1).getTextBuilder());

        appendMappedValue(builder);
        appendPart(builder, getPrefix());
        appendPart(builder, getSuffix());

        return builder.toString();
    }

    /**
     * Skips null or empty parts and adds one space before a part only when text is already
     * present. For example, "Arial" plus prefix "Bold" and an empty suffix gives "Arial Bold".
     */
    private void appendPart(com.aspose.slides.internal.text.StringAccumulator builder, String part)
    {
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(part))
        {
            if (builder.getLength() != 0)
            {
                builder.append(" ");
            }

            builder.append(part);
        }
    }

    private void appendMappedValue(com.aspose.slides.internal.text.StringAccumulator builder)
    {
        // The end index is looked up in the index map, and that entry's key selects the text to
        // take from the text map. That text is appended with no space in front.
        if (getContext().getIndexMap().containsKey(getEndIndex()))
        {
        	builder.append(getContext().getTextMap().get_Item(getContext().getIndexMap().get_Item(getEndIndex()).getKey()));
        }
    }
}
