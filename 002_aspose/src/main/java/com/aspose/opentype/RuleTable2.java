package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.FormatException;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Checks of the rules of context and chained context lookups.
 */
final class RuleTable2
{
    private RuleTable2()
    {
    }

    /**
     * Checks that every lookup record of a rule applies at a position of its input sequence.
     *
     * @param records The lookup records (sequence index, lookup index).
     * @param inputCount The number of glyphs of the input sequence.
     * @throws FormatException When a sequence index lies past the input sequence.
     */
    static void validateSequenceIndices(List<IndexRange> records, int inputCount)
    {
        for (int i = 0; i < records.size(); i++)
        {
            int sequenceIndex = records.get_Item(i).getStart();
            if (sequenceIndex < 0 || sequenceIndex >= inputCount)
            {
                throw new FormatException(StringHelper.format(
                    "Sequence index {0} of lookup record {1} is out of the input sequence of {2} glyphs",
                    Integer.valueOf(sequenceIndex), Integer.valueOf(i), Integer.valueOf(inputCount)));
            }
        }
    }
}
