/*
 * Moves a chart workbook's shared strings between the `sst` XML part and the workbook's
 * `SharedStringTable`. `readSharedStrings` appends every parsed item and the extension list to the
 * table. `writeSharedStrings` builds a `SharedStrings` object from the table's entries, counters
 * and extensions and writes it as the `sst` element. Both wrap their work in the base class's
 * begin/end calls.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SharedStringItem;
import com.aspose.slides.internal.odf.SharedStrings;
import com.aspose.slides.internal.packaging2.Part;

class SharedStringsSerializer extends ChartXmlReaderBase
{

	final void readSharedStrings(ChartDataWorkbook workbook)
	{
		beginRead();

		while (getReader().read())
		{
			if (getReader().getNodeType() == 1) // element nodes only
			{
				if ("sst".equals(getReader().getLocalName()))
				{
					SharedStrings sst = new SharedStrings(getReader());
                    for (SharedStringItem ssi : sst.getSis())
                    {
						// Items are appended after any existing entries; nothing in this method
						// clears the table first.
						workbook.sharedStringTable.addEntry(ssi);
					}

					workbook.sharedStringTable.setExtensions(sst.getExtLst());
				}
			}
		}

		endRead();
	}

	final void writeSharedStrings(ChartDataWorkbook workbook)
	{
        beginWrite();

        SharedStrings sst = new SharedStrings();
        // `refCount` supplies the unique count and `totalCount` the count; neither is recomputed
        // from the entries here.
        sst.setUniqueCount(workbook.sharedStringTable.refCount);
        sst.setCount(workbook.sharedStringTable.totalCount);

        for (int i = 0; i < workbook.sharedStringTable.getCount(); ++i) {
            sst.addSi(workbook.sharedStringTable.getEntry(i));
        }

        sst.setExtLst(workbook.sharedStringTable.getExtensions());

        sst.writeTo(null, getWriter(), "sst");

        endWrite();
	}

    // constructors

    public SharedStringsSerializer(Part doc, WorkbookExportContext context )
    {
        super(doc, context);
    }

    public SharedStringsSerializer(Part doc, CellSaveContext context) {
        super(doc, context);
    }

}
