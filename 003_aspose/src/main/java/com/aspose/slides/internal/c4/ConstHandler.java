package com.aspose.slides.internal.c4;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Handles the exclude-clip-rect record (0x415): cuts the rectangle given as bottom, right,
 * top, left out of the clip. The clip is kept as a bounding rectangle, so it shrinks only
 * where the cut spans its whole width or height.
 */
public class ConstHandler extends TokenHandler {
    @Override
    public LayoutResult layoutElement(WmfRecord record, Graphics graphics, WmfRenderState state) {
        Rectangle2 cut = getBox(getWord(record, 3), getWord(record, 2), getWord(record, 1), getWord(record, 0));
        Rectangle2 clip = state.getClipBounds();
        int left = clip.getLeft();
        int top = clip.getTop();
        int right = clip.getRight();
        int bottom = clip.getBottom();
        if (cut.getLeft() <= left && cut.getRight() >= right) {
            if (cut.getTop() <= top && cut.getBottom() > top) {
                top = Math.min(cut.getBottom(), bottom);
            } else if (cut.getBottom() >= bottom && cut.getTop() < bottom) {
                bottom = Math.max(cut.getTop(), top);
            }
        }
        if (cut.getTop() <= top && cut.getBottom() >= bottom) {
            if (cut.getLeft() <= left && cut.getRight() > left) {
                left = Math.min(cut.getRight(), right);
            } else if (cut.getRight() >= right && cut.getLeft() < right) {
                right = Math.max(cut.getLeft(), left);
            }
        }
        state.applyClipBoundsTo(Rectangle2.fromLTRB(left, top, right, bottom));
        return LayoutResult.empty();
    }
}
