package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.zlib.Payload;
import com.aspose.slides.drawing.payloads.PayloadReader;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

/// <summary>
/// List of Payload items read from the bytes of a holder; ignored items are skipped.
/// </summary>
public class FilteredItemList extends List<Payload> {

    /**
     * Shared holder: getBytes and setBytes go straight to it, and setBytes does not call Refresh.
     * The items stay as they were until Refresh is called.
     */
    private ByteArrayHolder source;

    public byte[] getBytes()
    {
           return source.getBytes();
    }

    public void setBytes(byte[] value)
    {
           source.setBytes(value);
    }

    /// <summary>
    /// Initializes a new instance of the <see cref="FilteredItemList"/>class.
    /// </summary>
    ///
    /// <param name="source">Where to read data from.</param>
    public FilteredItemList(ByteArrayHolder source) {

        this.source = source;

        // The list is filled at once. A null source throws NullPointerException here.
        refresh();
    }

    public void refresh()
    {
        // Cleared first so that repeated calls do not add the same items twice.
        clear();

        for (Payload item : (Iterable<Payload>) (PayloadReader.readPayloads(new ByteStream(source.getBytes()))))
        {
            // Ignored payloads are dropped, and the rest keep their order in the bytes.
            if (!item.isIgnored())
            {
                addItem(item);
            }
        }
    }

}
