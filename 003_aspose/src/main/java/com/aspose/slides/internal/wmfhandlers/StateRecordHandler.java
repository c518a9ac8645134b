package com.aspose.slides.internal.wmfhandlers;

import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.c3.TokenHandlers;
import com.aspose.slides.internal.colors.KeywordHandler;
import com.aspose.slides.internal.colors.WmfRenderState;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.wmfdata.WmfRecord;

/**
 * Replays a record that only changes the drawing state (mapping, attributes, objects, saved
 * states): the state changes as the bounds walk of TokenHandlers changes it, and the graphics then
 * draws with the state's mapping, so that text and shapes after the record land where it says.
 */
public abstract class StateRecordHandler extends KeywordHandler {
    @Override
    public void draw(WmfRecord record, Graphics context, WmfRenderState renderState) {
        TokenHandler handler = TokenHandlers.getHandler(record.getType());
        if (handler != null) {
            handler.layoutElement(record, context, renderState);
        }
        context.setTransform(renderState.composeTransform());
    }
}
