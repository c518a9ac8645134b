/*
 * Builds one text run's summary. buildSummary gathers the subclass text plus a prefix, a suffix
 * and a properties string. Each of these is looked up in the ArrangeOptions maps under the index
 * one past the start index, and a lookup that finds no entry yields an empty string.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.text.StringAccumulator;

abstract class TextRunBase {
    private final Dictionary<Byte, DrawingNode> textRuns;
    private final int startIndex;
    private final int endIndex;
    private final ArrangeOptions context;

    protected TextRunBase(Dictionary<Byte, DrawingNode> textRuns, int startIndex, ArrangeOptions context) {
        if (textRuns == null) {
            throw new ArgumentNullException("textString");
        }

        this.textRuns = textRuns;
        this.startIndex = startIndex;
        // Lookups key on this index, so a run starting at 4 reads entries under 5.
        this.endIndex = startIndex + 1;
        this.context = context;
    }

    public final SlideTextSet buildSummary() {
        // The four parts are computed in argument order: text, suffix, prefix, then properties.
        return new SlideTextSet(getText(), getSuffix(), getPrefix(), getProperties());
    }

    protected final Dictionary<Byte, DrawingNode> getTextRuns() {
        return textRuns;
    }

    protected final ArrangeOptions getContext() {
        return context;
    }

    protected abstract String getText();

    protected String getPrefix() {
        FragmentAggregator pageText = findSection();
        if (pageText != null) {
            return pageText.getContent().getTextBuilder().toString();
        }

        return "";
    }

    protected String getSuffix() {
        FragmentAggregator paragraphIndex = findStyle();
        if (paragraphIndex != null) {
            return paragraphIndex.getContent().getTextBuilder().toString();
        }

        return "";
    }

    protected String getProperties() {
        StringAccumulator accumulator = new StringAccumulator();
        int index = getEndIndex();

        // With no run entry the result is empty, and with a run entry whose key is missing from
        // the style map it is also empty. Otherwise it is that single style entry's string.
        if (getContext().getRunMap().containsKey(index)) {
            RelationInfo info = getContext().getRunMap().get_Item(index);

            if (!getContext().getStyleMap().containsKey(info.getKey())) {
                return "";
            }

            accumulator.append(getContext().getStyleMap().get_Item(info.getKey()));
        }

        return accumulator.toString();
    }

    public final int getEndIndex() {
        return endIndex;
    }

    /**
     * Takes two hops: the section entry's key selects a relation entry, whose key then selects the
     * fragment. A gap at either step gives null.
     */
    protected final FragmentAggregator findStyle() {
        if (getContext().getSectionMap().containsKey(getEndIndex())) {
            int index = getContext().getSectionMap().get_Item(getEndIndex()).getKey();
            if (getContext().getRelationMap().containsKey(index)) {
                RelationInfo pageNumbers = getContext().getRelationMap().get_Item(index);

                if (!getContext().getFragmentMap().containsKey(pageNumbers.getKey())) {
                    return null;
                }

                return getContext().getFragmentMap().get_Item(pageNumbers.getKey());
            }
        }

        return null;
    }

    /**
     * Takes one hop: the same section entry's key selects the fragment directly, so both finders
     * depend on the section map holding the end index.
     */
    protected final FragmentAggregator findSection() {
        if (getContext().getSectionMap().containsKey(getEndIndex())) {
            RelationInfo index = getContext().getSectionMap().get_Item(getEndIndex());

            if (!getContext().getSectionFragmentMap().containsKey(index.getKey())) {
                return null;
            }

            return getContext().getSectionFragmentMap().get_Item(index.getKey());
        }

        return null;
    }
}
