/*
 * Moves the drawing cursor back through a chain of PathShapes by a number of steps derived from
 * the command's distance and the context's saved-state count. Child links are cleared along the
 * way. The resulting shape becomes the clip target before the base mover runs.
 */
package com.aspose.slides.internal.text;

import com.aspose.slides.internal.commands.Command;
import com.aspose.slides.internal.commands.MoveCommand;
import com.aspose.slides.internal.blend.GraphicsContext;
import com.aspose.slides.internal.cursor.BaseCursorMover;
import com.aspose.slides.internal.path2.PathShape;

public class TextCursorMover extends BaseCursorMover {
    @Override
    protected void moveCursor(Command command, GraphicsContext context) {
        MoveCommand moveCommand = (MoveCommand) command;
        PathShape cursor = (PathShape) context.getSurfaceAs();
        PathShape next;
        int firstStep = moveCommand.getDistance();
        int count;
        // A negative distance is relative to the current state, a positive one is absolute.
        if (firstStep < 0) {
            count = -firstStep;
            // The relative step count is capped at the saved-state count; for example, distance -5
            // with 3 saved states gives 3 steps.
            if (count > context.getSavedStateCount()) {
                count = context.getSavedStateCount();
            }
        } else {
            // Example: 5 saved states and distance 2 give 3 steps; a distance above the count
            // gives a negative count, and the loop is skipped.
            count = context.getSavedStateCount() - firstStep;
        }

        // Each step moves past a shape that has a child, clears that child, and stops early when
        // no next shape exists.
        while (count > 0) {
            next = cursor;
            if (cursor.getChild() != null) {
                next = (PathShape) cursor.getNext();
            }

            if (next.getChild() != null) {
                next.setChild(null);
            }

            if (next.getNext() == null) {
                break;
            }

            cursor = (PathShape) next.getNext();
            --count;
        }

        // The cursor is bound with clipPath before the base call, so the base mover works on the
        // new position.
        context.clipPath(cursor);
        super.moveCursor(command, context);
    }
}
