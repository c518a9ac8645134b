/*
 * Replays the EMF+ records embedded in a comment record, dispatching each one to the handler
 * registered for its record type. It reports through context.isDirty whether playback stopped on a
 * handler error or on record type 0x4004. Options mode 3 skips the comment entirely. In mode 5 a
 * handler exception becomes a trace line and a stop; in other modes the exception is swallowed and
 * playback continues.
 */
package com.aspose.slides.internal.playback;

import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.convert.Trace;
import com.aspose.slides.internal.emfplus.RecordBase;
import com.aspose.slides.internal.handlers.EmfPlusRecordHandler;
import com.aspose.slides.internal.records.CommentRecord;
import com.aspose.slides.internal.records.EmfPlusCommentRecord;
import com.aspose.slides.internal.render2.CommentRecordHandler;
import com.aspose.slides.internal.types.EmfPlusRecordType;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

public abstract class EmfPlusRecordProcessor extends CommentRecordHandler {

    protected EmfPlusRecordProcessor(PlaybackContext context) {
        super(context);
    }

    @Override
    public void processRecords(CommentRecord record, GraphicsContext context) {
        if (record.getOptions().getEmfPlusMode() == 3)
            return;

        EmfPlusCommentRecord multiFormatRecord = ValueConverter.tryCast(record, EmfPlusCommentRecord.class);
        // Comments that are not EMF+ comments, and EMF+ comments with a null or empty record list,
        // are ignored without touching isDirty.
        if (multiFormatRecord == null || multiFormatRecord.getRecords() == null || multiFormatRecord.getRecords().length <= 0)
            return;

        // isDirty starts false for each comment, so it reflects only what happens during this
        // call.
        context.isDirty = false;
        for (RecordBase emfRecord : multiFormatRecord.getRecords()) {
            // The flag is set again before every record, so a change made by one handler does not
            // carry into the next record.
            context.getEmfPlusState().enabled = true;
            EmfPlusRecordHandler recordHandler = getOwner().getHandlers().getHandler(emfRecord.getRecordType());
            try {
                recordHandler.apply(emfRecord, context.getEmfPlusState());
            } catch (RuntimeException runtimeException) {
                if (record.getOptions().getEmfPlusMode() == 5) {
                    Trace.writeLine(StringExtensions.concat("EmfPlusException (",
                            EnumHelper.getName(EmfPlusRecordType.class, emfRecord.getRecordType()), "): ", runtimeException.getMessage()));
                    context.isDirty = true;
                    return;
                }
            }
            
            // Type 0x4004 stops the loop and marks the context dirty, while 0x4002 stops it
            // without doing so. In both cases afterRecord is not called for that record.
            if (emfRecord.getRecordType() == 0x4004) {
                context.isDirty = true;
                return;
            }
            if (emfRecord.getRecordType() == 0x4002) {
                return;
            }            

            // afterRecord runs after each record that did not end playback, including one whose
            // handler threw outside mode 5.
            afterRecord(record, context);
        }
    }
}
