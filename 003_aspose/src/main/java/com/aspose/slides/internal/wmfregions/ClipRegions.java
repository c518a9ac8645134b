package com.aspose.slides.internal.wmfregions;

import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Bitmap;

/**
 * Housekeeping for the clip mask a metafile playback builds for its region records.
 */
public final class ClipRegions {
    private ClipRegions() {
    }

    /**
     * Disposes the clip mask bitmap of the state, removes it from the state and clears the pending
     * recalculation, so that a later playback starts without a mask.
     */
    public static void release(WmfRenderState state) {
        Bitmap mask = state.getRegionClip();
        if (mask != null) {
            mask.dispose();
            state.setRegionClip(null);
        }
        state.setPendingRecalc(false);
    }
}
