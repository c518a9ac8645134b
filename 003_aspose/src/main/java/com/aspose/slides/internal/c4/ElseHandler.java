package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.font.XmlSource;
import com.aspose.slides.internal.imaging3.ClipRegion;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the create-region record (0x6FF): builds the region from its scans and adds it to the
 * object table, where select-object, select-clip-region and the region records find it. A region
 * stored without scans is its bounding rectangle.
 */
public class ElseHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        // Words 5 to 10: scan count, largest scan, then the left, top, right and bottom bounds.
        int scanCount = getWord(record, 5) & 0xFFFF;
        ClipRegion region = new ClipRegion();
        if (scanCount == 0) {
            int left = getWord(record, 7);
            int top = getWord(record, 8);
            region.intersect(new RectangleF(left, top, getWord(record, 9) - left, getWord(record, 10) - top));
        } else {
            region.makeEmpty();
            // Each scan: the number of x coordinates, the top and bottom, the left and right ends
            // of each span, and the number of x coordinates again.
            int position = 11;
            for (int i = 0; i < scanCount; i++) {
                int count = getWord(record, position) & 0xFFFF;
                int top = getWord(record, position + 1);
                int bottom = getWord(record, position + 2);
                for (int j = 0; j + 1 < count; j += 2) {
                    int left = getWord(record, position + 3 + j);
                    int right = getWord(record, position + 4 + j);
                    region.union(new RectangleF(left, top, right - left, bottom - top));
                }
                position += count + 4;
            }
        }
        state.addObject(new XmlSource(region));
        return LayoutResult.empty();
    }
}
