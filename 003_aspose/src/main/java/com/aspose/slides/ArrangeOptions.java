/*
 * Collects per-key content for five kinds of slide element (text, image, shape, table, chart).
 * Each kind has one dictionary of RelationInfo and one dictionary of accumulated content, both
 * keyed by an integer. The RelationInfo dictionaries have no setters and are filled by callers
 * through the live references the getters return. The content dictionaries are filled through the
 * set methods, which store the first value for a key and merge every later value for that key into
 * it. addFrameParagraphs and addShapeParagraphs then attach row layouts to an aggregator stored
 * that way, so the matching set call must come first.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.text.StringAccumulator;

class ArrangeOptions
{
    private Dictionary<Integer, RelationInfo> textLayers = new Dictionary<Integer, RelationInfo>();
    private final Dictionary<Integer, StringAccumulator> textStyles = new Dictionary<>();
    private Dictionary<Integer, RelationInfo> imageLayers = new Dictionary<Integer, RelationInfo>();
    private final Dictionary<Integer, StringAccumulator> imageStyles = new Dictionary<>();
    private Dictionary<Integer, RelationInfo> shapeLayers = new Dictionary<Integer, RelationInfo>();
    private final Dictionary<Integer, FragmentAggregator> shapeStyles = new Dictionary<>();
    private Dictionary<Integer, RelationInfo> tableLayers = new Dictionary<Integer, RelationInfo>();
    private final Dictionary<Integer, FragmentAggregator> tableStyles = new Dictionary<>();
    private Dictionary<Integer, RelationInfo> chartLayers = new Dictionary<Integer, RelationInfo>();
    private final Dictionary<Integer, StringAccumulator> chartStyles = new Dictionary<>();

    /**
     * Returns the textLayers dictionary itself, so entries a caller adds are visible to every
     * other holder of this object; the getters below behave the same way for their own fields.
     */
    public final Dictionary<Integer, RelationInfo> getIndexMap()
    {
        return textLayers;
    }
    public final Dictionary<Integer, StringAccumulator> getTextMap()
    {
        return textStyles;
    }

    public final Dictionary<Integer, RelationInfo> getRunMap()
    {
        return imageLayers;
    }

    public final Dictionary<Integer, StringAccumulator> getStyleMap()
    {
        return imageStyles;
    }

    public final Dictionary<Integer, RelationInfo> getSectionMap()
    {
        return shapeLayers;
    }

    public final Dictionary<Integer, FragmentAggregator> getSectionFragmentMap()
    {
        return shapeStyles;
    }

    public final Dictionary<Integer, RelationInfo> getRelationMap()
    {
        return tableLayers;
    }

    public final Dictionary<Integer, FragmentAggregator> getFragmentMap()
    {
        return tableStyles;
    }

    /**
     * Expects lastTableIndex to have been stored earlier through setFrameFragments.
     */
    public final void addFrameParagraphs(int lastTableIndex, List<TableRowLayout> tableCollection)
    {
            // The rows go to the aggregator instance stored by the first setFrameFragments call
            // for this key, since later calls merge into that instance rather than replace it.
            tableStyles.get_Item(lastTableIndex).appendEntries(tableCollection);
    }

    /**
     * Expects lastSpIndex to have been stored earlier through setShapeFragments.
     */
    public final void addShapeParagraphs(int lastSpIndex, List<TableRowLayout> spCollection)
    {
            shapeStyles.get_Item(lastSpIndex).appendEntries(spCollection);
    }
    public final Dictionary<Integer, RelationInfo> getChartLayers()
    {
        return chartLayers;
    }

    public final Dictionary<Integer, StringAccumulator> getChartStyles()
    {
        return chartStyles;
    }

    /**
     * The first value is stored by reference, so later calls change that caller-supplied
     * accumulator: key 3 given A and then B leaves A in textStyles, now holding A's text followed
     * by B's.
     */
    public final void setHeaderContent(int key, StringAccumulator value)
    {
            if (!textStyles.containsKey(key))
                textStyles.addItem((key), value);
            else
                textStyles.get_Item(key).append(value);
    }

    public final void setTableRowContent(int key, StringAccumulator value)
    {
            if (!imageStyles.containsKey(key))
                imageStyles.addItem((key), value);
            else
                imageStyles.get_Item(key).append(value);
    }

   
    /**
     * A repeated key appends only the text builder of value's content to the stored aggregator;
     * the passed aggregator itself is not kept.
     */
    public final void setShapeFragments(int key, FragmentAggregator value)
    {
            if (!shapeStyles.containsKey(key))
                shapeStyles.addItem((key), value);
            else
                shapeStyles.get_Item(key).getContent().getTextBuilder().append(
                    value.getContent().getTextBuilder());
    }

    /**
     * Same merge rule as setShapeFragments: only the builder text of a later value is kept.
     */
    public final void setFrameFragments(int key, FragmentAggregator value)
    {
            if (!tableStyles.containsKey(key))
                tableStyles.addItem((key), value);
            else
                tableStyles.get_Item(key).getContent().getTextBuilder().append(
                    value.getContent().getTextBuilder());
    }

    public final void setBackgroundContent(int key, StringAccumulator value)
    {
            if (!chartStyles.containsKey(key))
                chartStyles.addItem((key), value);
            else
                chartStyles.get_Item(key).append(value);
    }
}
