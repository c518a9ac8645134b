package com.aspose.slides.internal.c3;

import com.aspose.slides.internal.colors.LayoutResult;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.cz.LayoutNode;
import com.aspose.slides.internal.imaging3.GraphicsContext;

/**
 * Works out the bounds one kind of metafile record covers; TokenHandlers keeps one instance per
 * record code.
 */
public abstract class TokenHandler {
    /**
     * The bounds the record covers when drawn on the graphics in the given state; an empty result
     * when it draws nothing.
     */
    public abstract LayoutResult layoutElement(LayoutNode layoutNode, GraphicsContext graphics, WmfRenderState state);
}
