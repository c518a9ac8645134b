/*
 * Stores the tab stop array and a cached tab index for a text frame format. Each setter passes the
 * change on by invalidating the owner when the owner is a PVIObject.
 */
package com.aspose.slides;

import com.aspose.slides.records.TabStop;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Cache;

class TextFrameFormatTabs extends ComponentBase {

    private TabStop[] stops;
    private Cache<Integer> tabIndex = new Cache<Integer>();
    private ITextFrameFormat owner;

    TextFrameFormatTabs(ITextFrameFormat owner) {
        this.owner = owner;
    }

    public final TabStop[] getStops() {
        return stops;
    }

    public final void setStops(TabStop[] stops) {
        this.stops = stops;
        invalidate();
    }

    public final Cache<Integer> getTabIndex() {
        return tabIndex;
    }

    public final void setTabIndex(Cache<Integer> value) {
        // The value is copied into the held Cache, so the caller keeps no link to it.
        value.copyTo(tabIndex);
        invalidate();
    }

    private void invalidate() {
        if (ValueConverter.isInstanceOf(owner, PVIObject.class)) {
            ((PVIObject)owner).invalidate();
        }
    }
}
