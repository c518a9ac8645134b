/*
 * Routes a record to a handler chosen by its opcode and, for most handlers, merges the context's
 * resulting position state into the current path surface as a new clip. Records rejected by the
 * applicability check are ignored, and unknown opcodes raise ArgumentException. Each process
 * helper runs its operation first and only then reads gfx.positionState(), so applyState sees the
 * state that operation left behind.
 */
package com.aspose.slides.internal.dispatch;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.internal.records.RecordHeader;
import com.aspose.slides.internal.operations.ForRecordOperation;
import com.aspose.slides.internal.operations.IntRecordOperation;
import com.aspose.slides.internal.operations.NewRecordOperation;
import com.aspose.slides.internal.clip.StateOperationRecord;
import com.aspose.slides.internal.operations.StateOperations;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.blend.TemplateOperation;
import com.aspose.slides.internal.compression.XmlSource;
import com.aspose.slides.internal.drawing2d.Matrix;
import com.aspose.slides.internal.imaging3.ImageState;
import com.aspose.slides.internal.path2.PathState;
import com.aspose.slides.internal.render2.RenderOperation;

/**
 * RecordDispatcher - Dispatches records by their type to the matching
 * operation and applies the resulting state to the graphics context.
 */
public class RecordDispatcher {

    public static void processRecord(RecordHeader record, GraphicsContext gfx) {
        // Records the template check rejects are dropped silently, before the opcode is even read,
        // so no handler or state change runs for them.
        if (!TemplateOperation.isApplicable(record, gfx)) {
            return;
        }

        long opcode = record.getOpcode();
        // The long opcode is narrowed to int for the switch; only 26, 28 (written 0x1C), 29, 30,
        // 67 and 75 are handled, and every other value throws.
        switch ((int) opcode) {
            case 26:
                processNewRecord(record, gfx);
                break;
            case 0x1C:
                // Opcode 28 only restores saved state and, unlike every other case, does not go on
                // to applyState.
                StateOperations.restoreState(gfx);
                break;
            case 29:
                processIfRecord(record, gfx);
                break;
            case 30:
                processIntRecord(record, gfx);
                break;
            case 67:
                processTryRecord(record, gfx);
                break;
            case 75:
                processForRecord(record, gfx);
                break;
            default:
                throw new ArgumentException();
        }
    }

    private static void processIfRecord(RecordHeader record, GraphicsContext gfx) {
        RenderOperation.execute(record, gfx);
        ImageState currentState = gfx.positionState();
        applyState(currentState, gfx);
    }

    private static void processForRecord(RecordHeader record, GraphicsContext gfx) {
        ForRecordOperation.applyOperation(record, gfx);
        ImageState currentState = gfx.positionState();
        applyState(currentState, gfx);
    }

    private static void processIntRecord(RecordHeader record, GraphicsContext gfx) {
        IntRecordOperation.applyOperation(record, gfx);
        ImageState currentState = gfx.positionState();
        applyState(currentState, gfx);
    }

    private static void processNewRecord(RecordHeader record, GraphicsContext gfx) {
        NewRecordOperation.applyOperation(record, gfx);
        ImageState currentState = gfx.positionState();
        applyState(currentState, gfx);
    }

    private static void processTryRecord(RecordHeader record, GraphicsContext gfx) {
        StateOperationRecord.applyOperation(record, gfx);
        // When the operation leaves no transform state, the clip update is skipped; the other
        // handlers always apply it.
        if (gfx.transformState() == null) {
            return;
        }
        applyState(gfx.positionState(), gfx);
    }

    /**
     * Applies the given state to the graphics context: the transformed context
     * becomes a new path state that is combined with the current one.
     */
    private static void applyState(ImageState shapeState, GraphicsContext gfx) {
        // The surface is cast to PathState, so a surface of any other type throws
        // ClassCastException here.
        PathState baseState = (PathState) gfx.getSurfaceAs();
        PathState target;
        // If the surface already carries a clip path, the overlay is combined into its base state
        // rather than into the clipped surface itself.
        if (baseState.getClipPath() != null) {
            target = (PathState) baseState.getBase();
        } else {
            target = baseState;
        }

        Matrix tempMatrix = gfx.createCurrentPen();
        // The pen matrix is reset so values it held from earlier use are cleared before the
        // context applies it.
        tempMatrix.reset();
        ImageState ctx = shapeState.getContext();
        ctx.applyMatrix(tempMatrix);

        PathState overlay = new PathState();
        // The context is serialized to XML and that text becomes the overlay's source; the same
        // overlay object is then both merged into the target and set as the new clip, so the two
        // share it.
        overlay.setSource(XmlSource.serialize(ctx));
        target.combineWith(overlay);
        gfx.clipPath(overlay);
    }
}
