/*
 * Lays out the elements of a MathBlock side by side in one row. The constructor creates one child
 * layout per element, switching mode 0 to 1 for every element after the first. layoutBlocks then
 * places the children left to right, aligning each child's box against the union of all boxes.
 * Unless the mode is 2, it adds gaps around text that begins or ends with an operator character.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.text.CharUtils;
import com.aspose.slides.ms.System.CharExtensions;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

final class ParagraphLayout extends MathLayoutNode {
    public final LayoutState2 layoutState = new LayoutState2();

    ParagraphLayout(MathBlock block, FormatContext2 context, LayoutState2 state) {
        super(block, context);
        // The block's own state is kept for layoutBlocks. Each child gets a separate copy, so a
        // change to one child's state does not reach the others.
        layoutState.copyFrom(state);
        int pos = 0;
        Iterator iterator = block.iterator();
        try {
            while (iterator.hasNext()) {
                IMathElement ch = (IMathElement) iterator.next();
                LayoutState2 chState = state.copy();
                // Only the first child keeps mode 0; a child in any other mode keeps that mode.
                if (pos > 0 && chState.mode == 0) {
                    chState.mode = 1;
                }
                createChild(ch, chState.copy());
                pos++;
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    @Override
    protected LayoutBox computeBoxMetrics(FloatPoint vector) {
        return layoutBlocks(children, layoutState.copy());
    }

    public static LayoutBox layoutBlocks(IGenericList<MathLayoutNode> layouts, LayoutState2 state) {
        // An empty list gives an empty box. A single child returns its own box without any offset
        // being set.
        if (layouts.size() == 0) return new LayoutBox();
        if (layouts.size() == 1) {
            return layouts.get_Item(0).getBoxMetrics();
        }

        FloatBox totalSize = new FloatBox();
        for (int i = 0; i < layouts.size(); i++) {
            MathLayoutNode layout = layouts.get_Item(i);
            // The union of all child boxes gives the row's shared vertical extent.
            FloatBox.union(totalSize.copy(), layout.getBoxMetrics().transform.copy()).copyTo(totalSize);
        }

        LayoutBox result = new LayoutBox();
        totalSize.copyTo(result.transform);

        float offset = 0;
        for (int i = 0; i < layouts.size(); i++) {
            MathLayoutNode layout = layouts.get_Item(i);
            LayoutBox box = layout.getBoxMetrics().copy();

            // Text after the first child that starts with an operator gets a leading gap. If it
            // follows a ScriptLayout, a further 7/96 of the font size is added, for example 1.75
            // at size 24.
            if (state.mode != 2 && ValueConverter.isInstanceOf(layout, MathTextLayout.class) && i > 0) {
                float[] dummy = {offset};
                boolean scaleLeft = applyLeadingSpace((MathTextLayout) layout, dummy);
                offset = dummy[0];

                if (scaleLeft && ValueConverter.isInstanceOf(layouts.get_Item(i - 1), ScriptLayout.class)) {
                    offset += 7 * state.fontSize / 96;
                }
            }
            // The vertical offset lines up each child's box offset with the row's. result.width is
            // the x position reached after the last child.
            layout.setOffsetXY(offset, totalSize.offset - box.transform.offset);
            offset += box.width;
            result.width = offset;
            if (state.mode != 2 && ValueConverter.isInstanceOf(layout, MathTextLayout.class) && i + 1 < layouts.size()) {
                float[] dummy = {offset};
                applyTrailingSpace((MathTextLayout) layout, layouts.get_Item(i + 1), dummy);
                offset = dummy[0];
            }
        }

        return result;
    }

    /**
     * Returns true only when a gap was added, so that the caller can add the extra gap after a
     * script. The offset is passed in and out through a one-slot array.
     */
    private static boolean applyLeadingSpace(MathTextLayout layout, float[] offsetRef) {
        String ms = layout.processedText;
        if (ms.length() < 1) return false;
        if (CharUtils.isOperatorChar(ms.charAt(0))) {
            offsetRef[0] += ScriptMetrics.scaleByFactor(layout.fontSize);
            return true;
        }

        return false;
    }

    private static void applyTrailingSpace(MathTextLayout layout, MathLayoutNode next, float[] offsetRef) {
        String ms = layout.processedText;
        if (ms.length() < 1) return;
        char mch = ms.charAt(ms.length() - 1);

        // A trailing operator or comma adds a gap, unless the next child is text that starts with
        // punctuation.
        if (CharUtils.isOperatorChar(mch) || mch == ',') {
            if (ValueConverter.isInstanceOf(next, MathTextLayout.class)) {
                MathTextLayout mtl = (MathTextLayout) next;
                if (!StringExtensions.isNullOrEmpty(mtl.processedText) && CharExtensions.isPunctuation(mtl.processedText.charAt(0)))
                    return;
            }

            offsetRef[0] += ScriptMetrics.scaleByFactor(layout.fontSize);
        }
    }
}
