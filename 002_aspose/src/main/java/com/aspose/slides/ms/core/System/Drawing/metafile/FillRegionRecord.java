/*
 * Record that fills a stored region while another object is temporarily selected; it carries the
 * region's object index and the index selected during the fill.
 */
package com.aspose.slides.ms.core.System.Drawing.metafile;

import java.io.IOException;

public final class FillRegionRecord extends MetaRecordEntry {
    short objectIndex;
    short mode;

    FillRegionRecord() {
    }

    /**
     * Both arguments are truncated to short; MetafileRecorder.fillRegion passes the region's
     * object index and a brush index.
     */
    public FillRegionRecord(int shapeIndex, int mode_) {
        this.objectIndex = (short) shapeIndex;
        this.mode = (short) mode_;
    }

    @Override
    public void readFrom(byte[] buffer, int offset, int length) throws MetafileException, IOException {
        // In the bytes the selected index comes first and the region index second, the reverse of
        // the constructor's argument order.
        this.mode = RecordBytes.readShort(buffer, offset);
        offset += 2;
        this.objectIndex = RecordBytes.readShort(buffer, offset);
        offset += 2;
    }

    @Override
    public int getRecordType() {
        return 552;
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public int writeTo(byte[] buffer, int offset) {
        RecordBytes.writeShort(buffer, offset, this.mode);
        offset += 2;
        RecordBytes.writeShort(buffer, offset, this.objectIndex);
        offset += 2;
        return offset;
    }

    @Override
    public void render(RenderContext context, Metafile player, int nestingDepth) throws MetafileException {
        ShapeGeometry region = context.getRegion(this.objectIndex);
        if (region == null) {
            throw new MetafileException("MetafileImage broken.");
        } else {
            // The selection is wrapped in saveState and restoreState so it does not outlast this
            // record.
            context.saveState();
            context.selectObject(this.mode);
            context.fillShape(region);
            context.restoreState(-1);
            super.render(context, player, nestingDepth);
        }
    }
}
