/*
 * Record that wraps one TextRun, handing parsing, sizing and writing to it and drawing it on
 * render.
 */
package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.io.IOException;

final class TextRecord extends MetaRecordEntry {
    TextRun text;

    TextRecord() {
    }

    @Override
    public void readFrom(byte[] buffer, int offset, int length) throws MetafileException, IOException {
        // text is set only here within this class, so getSize and writeTo need a prior read or an
        // assigned run.
        this.text = new TextRun();
        this.text.readFrom(buffer, offset, length);
    }

    @Override
    public int getRecordType() {
        return 2610;
    }

    @Override
    public int getSize() {
        return this.text.getSize();
    }

    @Override
    public int writeTo(byte[] buffer, int offset) {
        return this.text.writeTo(buffer, offset);
    }

    @Override
    public void render(RenderContext context, Metafile player, int nestingDepth) throws MetafileException {
        context.drawText(player, this.text, 2, 0.0F, 0.0F);
        super.render(context, player, nestingDepth);
    }
}
