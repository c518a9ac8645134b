/*
 * Holds a table of DrawingNode arrangers keyed by a type byte, plus a fragment aggregator. Each
 * arrange call builds a fresh arranger of the requested mode, which produces a SlideTextSet for
 * one slide. Every arranger created gets the same table, so nodes set through setArranger reach
 * later calls. Fragments added through addFragments reach mode 1 arrangers.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.EnumHelper;

class TextArrangerFactory
{
    private final Dictionary<Byte, DrawingNode> arrangers;
    private final FragmentAggregator layoutHelper = new FragmentAggregator();


    public final void setArranger(byte type, DrawingNode arranger)
    {
        // type 6 shares the arranger stored under type 1
        if (type == 6)
        {
            arrangers.set_Item((byte) 1, arranger);
        }
        else
        {
            arrangers.set_Item(type, arranger);
        }
    }


    public final SlideTextSet arrange(int slideIndex, ArrangeOptions arrangeOptions,
                                      int arrangingMode)
    {
        TextRunBase arranger = createArranger(arrangingMode, slideIndex, arrangeOptions);
        return arranger.buildSummary();
    }


    public final void addFragments(List<TableRowLayout> fragments)
    {
        layoutHelper.appendEntries(fragments);
    }


    private TextRunBase createArranger(int arrangerType, int slideIndex, ArrangeOptions
                                                                               arrangeOptions)
    {
        // Mode 0 and mode 1 select the two arranger classes; any other mode throws
        // ArgumentOutOfRangeException naming the "mode" parameter.
        switch (arrangerType)
        {
            case 0:
                return new FontStringBuilder(arrangers, slideIndex, arrangeOptions);
            case 1:
                return new TextArrangerTwo(arrangers, slideIndex, arrangeOptions,
                        layoutHelper);
            default:
                throw new ArgumentOutOfRangeException("mode",
                        EnumHelper.getName(TextExtractionArrangingMode.class,
                                arrangerType));
        }
    }

    public TextArrangerFactory()
    {
        // Keys 1, 3, 4 and 5 start with fresh DrawingNode instances; other keys, such as 2, exist
        // only once setArranger adds them.
        Dictionary<Byte, DrawingNode> tempArrangers = new Dictionary<Byte, DrawingNode>();
        tempArrangers.addItem((byte) 1, new DrawingNode());
        tempArrangers.addItem((byte) 3, new DrawingNode());
        tempArrangers.addItem((byte) 4, new DrawingNode());
        tempArrangers.addItem((byte) 5, new DrawingNode());


        arrangers = new Dictionary<Byte, DrawingNode>(tempArrangers);
    }
}
