/*
 * Gathers label rows from the style, the section and a fragment part and prints them as a text
 * grid under a line of 80 underscores. Each row fills consecutive lines starting at its height
 * units, one label per line, at its width-units column. getText first drops rows that stay empty
 * after trying to fill them from a style or section row with a matching name or path, then builds
 * the grid, which pushes colliding or crowded rows to the right.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedDictionary;
import com.aspose.slides.internal.text.StringAccumulator;
import com.aspose.slides.ms.convert.StringHelper;

class TextArrangerTwo extends TextRunBase {
    private List<TableRowLayout> secondaryEntries = null;
    private List<TableRowLayout> primaryEntries = null;
    private final List<TableRowLayout> entries;
    /**
     * Highest line the grid builds; starting at 23 gives at least 24 lines, and since it only
     * grows, a larger value carries over to later calls.
     */
    private long maxColumn = 23;

    public TextArrangerTwo(Dictionary<Byte, DrawingNode> siblings, int index, ArrangeOptions options,
                           FragmentAggregator part) {
        super(siblings, index, options);
        entries = new List<TableRowLayout>();
        // Style and section rows with an empty value are kept out of entries, but the full lists
        // stay as sources for linkMatches.
        primaryEntries = findStyle().getEntries();
        if (primaryEntries != null) {
            for (TableRowLayout row : primaryEntries) {
                if (!row.hasEmptyValue())
                    entries.addItem(row);
            }
        }

        secondaryEntries = findSection().getEntries();
        if (secondaryEntries != null) {
            for (TableRowLayout row : secondaryEntries) {
                if (!row.hasEmptyValue())
                    entries.addItem(row);
            }
        }

        // Part rows are added without that filter.
        if (part.getEntries() != null)
            entries.addRange(part.getEntries());
    }

    @Override
    protected String getText() {
        // Runs before the grid, so only rows that linkMatches could fill are placed.
        removeUnmatched();
        SortedDictionary<Long, SortedDictionary<Long, TableRowLayout>> mark;
        mark = buildGrid();

        StringAccumulator builder = new StringAccumulator();
        builder.append('_', 80);
        builder.appendLine();
        // mark has keys 0 to maxColumn with no gaps, so looking up i reaches every line.
        for (int i = 0; i < mark.size(); i++) {
            SortedDictionary<Long, TableRowLayout> level = mark.get_Item((long) i);
            int position = 0;
            for (TableRowLayout row : level.getValues()) {
                // A row starting left of the text already written is moved two columns past it.
                if ((int) row.getWidthUnits() < position) row.setWidthUnits(position + 2L);

                builder.append(' ', (int) row.getWidthUnits() - position);
                if (i < (int) row.getHeightUnits()) row.setHeightUnits(i);

                builder.append(row.getLabels().get_Item(i - (int) row.getHeightUnits()));
                position = (int) (row.getWidthUnits() +
                        row.getLabels().get_Item(i - (int) row.getHeightUnits()).length());
            }
            builder.appendLine();
        }
        builder.appendLine();
        return builder.toString();
    }

    private SortedDictionary<Long, SortedDictionary<Long, TableRowLayout>> buildGrid() {
        SortedDictionary<Long, SortedDictionary<Long, TableRowLayout>> mark
                = new SortedDictionary<Long, SortedDictionary<Long, TableRowLayout>>();

        for (TableRowLayout row : entries) {
            // Grows maxColumn to the largest end line, height units plus label count, of any row.
            if (maxColumn < row.getHeightUnits() + row.getLabels().size())
                maxColumn = row.getHeightUnits() + row.getLabels().size();
        }
        for (int level = 0; level <= maxColumn; level++) {
            mark.addItem(Long.valueOf(level), new SortedDictionary<Long, TableRowLayout>());
            for (TableRowLayout row : entries) {
                if (level >= row.getHeightUnits() && level < row.getHeightUnits() + row.getLabels().size()) {
                    // A row whose column is taken on this line moves right one column at a time
                    // until free; the move stays on the row, so its later lines use the new
                    // column.
                    while (mark.get_Item((long) level).containsKey(row.getWidthUnits()))
                        row.setWidthUnits(row.getWidthUnits() + 1L);

                    mark.get_Item((long) level).addItem(Long.valueOf(row.getWidthUnits()), row);
                }
            }
        }
        for (int level = 0; level < mark.size(); level++) {
            SortedDictionary<Long, TableRowLayout> rows = mark.get_Item((long) level);
            int position = 0;
            for (TableRowLayout row : rows.getValues()) {
                // Within each line in column order, a row starting at or before the previous row's
                // end (width units plus depth) is moved two past it; e.g. a row at 0 with depth 10
                // pushes a row at 8 to 12.
                if ((int) row.getWidthUnits() <= position) row.setWidthUnits(position + 2L);
                position = (int) (row.getWidthUnits() + row.getDepth());
            }
        }
        return mark;
    }

    private void removeUnmatched() {
        // Keeps a row if linkMatches succeeds against the section rows, else against the style
        // rows; i-- after removeAt revisits the position the next row moved into.
        for (int i = 0; i < entries.size(); i++) {
            if (!linkMatches(entries.get_Item(i), this.secondaryEntries))
                if (!linkMatches(entries.get_Item(i), this.primaryEntries))
                    entries.removeAt(i--);
        }
    }

    /**
     * An empty link is filled from the first source row with an empty value whose name matches,
     * or, when the link has no name, whose path matches; rows already filled pass without a
     * lookup.
     */
    private boolean linkMatches(TableRowLayout link, List<TableRowLayout> rows) {
        if (link.isEmpty() && rows != null) {
            for (TableRowLayout row : rows) {
                if (row.hasEmptyValue())
                    if (link.getName() != null) {
                        if (StringHelper.areEqual(row.getName(), link.getName())) {
                            link.copyFrom(row);
                            break;
                        }
                    } else if (StringHelper.areEqual(row.getPath(), link.getPath())) {
                        link.copyFrom(row);
                        break;
                    }
            }
        }
        return !link.isEmpty();
    }
}
