/*
 * Forwards the current style state to a text target whenever an operator fires; the operator and
 * its operands are never read. Depending on how it was built, each call optionally resets the
 * target, then emits an indexed entry (background colour, cursor, display, position, transform),
 * then emits a text entry (border colour, spacing, weight, line height, dash pattern, transform).
 * Both emits also receive the parent state from the same source.
 */
package com.aspose.slides.internal.operators;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.System.Nullable;

public class PageDrawer implements OperatorHandler {

    private final com.aspose.slides.internal.layout4.StyleStateSource pageSource;
    private final com.aspose.slides.internal.rendering.TextTarget target;
    private final boolean includeDecorations;
    /**
     * Starts with no value and holds an index only if the constructor copies one in.
     */
    private final Nullable<Integer> indexHolder = new Nullable<Integer>();
    private final boolean resetFirst;

    public PageDrawer(com.aspose.slides.internal.layout4.StyleStateSource pageSource, com.aspose.slides.internal.rendering.TextTarget target, boolean includeDecorations, Nullable<Integer> indexSource, boolean resetFirst) {
        this.pageSource = pageSource;
        this.target = target;
        this.includeDecorations = includeDecorations;
        // A null indexSource leaves the index unset, which turns off the indexed emit for every
        // call.
        if (indexSource != null) {
            indexSource.copyTo(indexHolder);
        }
        this.resetFirst = resetFirst;
    }

    @Override
    public final void handle(Operator op, List<com.aspose.slides.internal.cos.CosObject> parameters) {
        // The reset comes before both emits on every call where resetFirst is set.
        if (this.resetFirst) {
            this.target.reset();
        }

        com.aspose.slides.internal.layout4.StyleState current = pageSource.getState();
        com.aspose.slides.internal.layout4.StyleState parent = pageSource.getParentState();

        if (!com.aspose.slides.ms.System.Nullable.areEqual(this.indexHolder, null)) {
            target.emitIndexed(
                    current.getBackgroundColor().toColor(),
                    indexHolder.getValue(),
                    current.getCursor(),
                    current.getDisplay(),
                    current.getPosition(),
                    current.getTransform(),
                    parent
            );
        }

        if (this.includeDecorations) {
            target.emitText(
                    current.getBorderColor().toColor(),
                    current.getLetterSpacing(),
                    current.getZIndex(),
                    current.getFontWeight(),
                    current.getLineHeight(),
                    current.getWordSpacing(),
                    current.getDashPattern(),
                    current.getTransform(),
                    parent
            );
        }
    }
}
