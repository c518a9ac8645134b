/*
 * Runs an operation on one metafile record as a fixed sequence: a start hook, then apply only when
 * the static applicability test passes, then an end hook that runs whether or not apply ran.
 * Subclasses must supply apply and may override the two empty hooks.
 */
package com.aspose.slides.internal.blend;

import com.aspose.slides.internal.records.MetafileRecord;

public abstract class TemplateOperation {

    public final void execute(MetafileRecord record, GraphicsContext graphics) {
        onStart(record, graphics);
        if (isApplicable(record, graphics)) {
            apply(record, graphics);
        }

        onEnd(record, graphics);
    }

    protected void onStart(MetafileRecord record, GraphicsContext graphics) {
    }

    protected void onEnd(MetafileRecord record, GraphicsContext graphics) {
    }

    /**
    * Applies the operation to the record.
    * */
    protected abstract void apply(MetafileRecord record, GraphicsContext graphics);

    public static boolean isApplicable(MetafileRecord record, GraphicsContext context) {
        if (record.getState().getKind() != 5 && record.getState().getKind() != 4)
        {
            return true;
        }

        // Only records of state kind 4 or 5 reach this test, so for example kind 4 with type 2 and
        // a clean context returns false.
        if (record.getType() != 70L && record.getType() != 1L && !context.isDirty) {
            return false;
        }

        return true;
    }
}
