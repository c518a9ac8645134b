/*
 * Reacts to brush records during saving by sending a "cannot be rendered" warning through the save
 * options' warning callback for each brush data record, and returns true for every record.
 */
package com.aspose.slides;

import com.aspose.slides.internal.brushes.BrushDataRecord;
import com.aspose.slides.internal.brushes.BrushRecord;
import com.aspose.slides.internal.brushes.BrushRecordHandler;
import com.aspose.slides.internal.warnings.WarningMessage;

class BrushWarningHandler implements BrushRecordHandler {
    private final ISaveOptions saveOptions;

    public BrushWarningHandler(ISaveOptions saveOptions) {
        this.saveOptions = saveOptions;
    }

    @Override
    public boolean handle(BrushRecord record) {
        // Nothing is sent when the options or their callback are null.
        if (record instanceof BrushDataRecord && this.saveOptions != null && this.saveOptions.getWarningCallback() != null) {
            (new WarningMessage("Brush data cannot be rendered", 1)).sendWarning(this.saveOptions.getWarningCallback());
        }

        return true;
    }
}
