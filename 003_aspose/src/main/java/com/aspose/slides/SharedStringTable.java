/*
 * Holds the shared string entries of a chart data workbook as an index-addressed list. Entries
 * come in through `addString` or `addEntry`, each returning its new index. `getString` turns an
 * entry back into text. The two counters and the extension list are kept beside the entries for
 * the serializer, which writes them into the `sst` element.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.odf.ExtensionList2;
import com.aspose.slides.internal.odf.SharedStringItem;
import com.aspose.slides.internal.odf.TextRun;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;

final class SharedStringTable {
    private List<SharedStringItem> entries = new List<SharedStringItem>();

    private ChartDataWorkbook workbook;

    /**
     * Written out as the `sst` count by the serializer.
     */
    long totalCount;

    /**
     * Written out as the `sst` unique count.
     */
    long refCount;

    private ExtensionList2 extensions;

    SharedStringTable(ChartDataWorkbook workbook) {
        this.workbook = workbook;
    }

    /**
     * Clears entries and both counters; the extension list is kept.
     */
    public void reset() {
        totalCount = 0;
        refCount = 0;
        entries.clear();
    }

    public int getCount() {
        return entries.size();
    }

    /**
     * Plain text wins. Only an entry without text is built from its runs, joined in order.
     */
    public String getString(int index) {
        String result;
        SharedStringItem ssi = entries.get_Item(index);
        result = ssi.getText();
        if (result != null) {
            return result;
        }

        if (ssi.getRuns().length > 0) {
            for (TextRun tr : ssi.getRuns()) {
                result = StringExtensions.concat(result, tr.getText());
            }

            return result;
        }

        // Reached when an entry has neither text nor any runs.
        throw new NotImplementedException(StringExtensions.concat("SharedString with index ", (IntegerParser.toString((index))), " has unknown type"));
    }

    ExtensionList2 getExtensions() {
        return extensions;
    }

    void setExtensions(ExtensionList2 list) {
        extensions = list;
    }

    /**
     * No duplicate check is made, so adding the same string twice yields two indices.
     */
    int addString(String value) {
        SharedStringItem sharedStringItem = new SharedStringItem();
        sharedStringItem.setText(value);
        entries.addItem(sharedStringItem);
        return entries.size() - 1;
    }

    int addEntry(SharedStringItem item) {
        entries.addItem(item);
        return entries.size() - 1;
    }

    SharedStringItem getEntry(int i) {
        return entries.get_Item(i);
    }
}
