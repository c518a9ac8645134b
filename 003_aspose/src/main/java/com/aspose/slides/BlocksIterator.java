/*
 * Splits a paragraph's portions into layout blocks, one block per call. Each nextBlock call
 * returns either a math renderer for a whole math portion, or a text line layouter for the rest of
 * the current text portion starting at charOffset. The constructor counts math portions and
 * text-bearing portions once, and that count decides whether math is laid out inline. currentIndex
 * and charOffset carry the position between calls. The text layouter can move charOffset through
 * its callback, so a text portion can be continued on the next call.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.ranges.Range;
import com.aspose.slides.ms.System.Action;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringExtensions;

import java.util.Iterator;

class BlocksIterator {
    private final BulletParameters paragraphs;
    private final MathFrameLayout layoutFactory;
    /**
     * Holds the number of math portions plus portions with non-empty raw text; a value above 1
     * means the math shares the paragraph with other content.
     */
    private int mathPortionCount;
    private int currentIndex;
    private int charOffset;

    public BlocksIterator(BulletParameters paragraphs, MathFrameLayout layoutFactory) {
        this.paragraphs = paragraphs;
        this.layoutFactory = layoutFactory;
        // -1 means no portion has been taken yet, so the first nextBlock moves to index 0.
        this.currentIndex = -1;

        this.mathPortionCount = 0;

        // Counts math portions together with portions that carry text.
        Iterator<PortionContext> iterator = paragraphs.getPortions().iterator();
        try {
            while (iterator.hasNext()) {
                Portion portion = iterator.next().portion;
                if (ValueConverter.isInstance(portion, MathPortion.class)) {
                    mathPortionCount++;
                } else if (portion != null &&
                        !StringExtensions.isNullOrEmpty(portion.getRawText())) {
                    mathPortionCount++;
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Writes the block to result[0] and returns true, or writes null and returns false once the
     * last portion is done; result needs at least one slot.
     */
    public final boolean nextBlock(Renderer[] result) {
        PortionContext item;
        // Move to the next portion when none is current yet, the index is out of range, the
        // current portion is math (emitted whole, once) or its text is used up; otherwise keep
        // laying out the same text portion.
        if (currentIndex < 0 ||
                currentIndex >= paragraphs.getPortions().size() ||
                ValueConverter.isInstance(paragraphs.getPortions().get_Item(currentIndex).portion, MathPortion.class) ||
                charOffset >= paragraphs.getPortions().get_Item(currentIndex).text.length()) {
            if (currentIndex + 1 >= paragraphs.getPortions().size()) {
                result[0] = null;
                return false;
            }

            currentIndex++;

            item = paragraphs.getPortions().get_Item(currentIndex);
            charOffset = 0;
        } else {
            item = paragraphs.getPortions().get_Item(currentIndex);
        }

        if (ValueConverter.isInstance(item.portion, MathPortion.class)) {
            MathPortion mathPortion = (MathPortion) item.portion;

            // For example, portions [math, "abc"] give a count of 2, so the math is inline with
            // justification 1. A lone math portion keeps its own justification and is not inline.
            boolean isInline = mathPortionCount > 1;
            int justify = mathPortion.getMathParagraph().getJustification();
            if (mathPortionCount > 1)
                justify = 1;


            // Becomes true if any non-math portion has non-empty text, as in [math, "abc"]; a
            // paragraph made only of math portions leaves it false.
            boolean appendEmptyLine = false;
            Iterator<PortionContext> iterator = paragraphs.getPortions().iterator();
            try {
                while (iterator.hasNext()) {
                    PortionContext portion = iterator.next();
                    if (ValueConverter.isInstance(portion.portion, MathPortion.class) ||
                            StringExtensions.isNullOrEmpty(portion.text))
                        continue;

                    appendEmptyLine = true;
                    break;
                }
            } finally {
                if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }

            MathParagraphLayouter mathLayouter = layoutFactory.createMathLayout(mathPortion, item, isInline);
            result[0] = new LineSpacingRenderer(mathLayouter, justify, appendEmptyLine);
        } else {
            TextRunStyle style = layoutFactory.createMathLayoutChild(paragraphs, currentIndex);

            // The block covers the rest of the portion, from charOffset to the end of its text.
            Range<Integer> str =
                    new Range<>(charOffset, item.text.length());

            result[0] = new LineLayouter(paragraphs, item, currentIndex, str,
                    style,
                    layoutFactory.mathContext,
                    new Action() {
                        @Override
                        public String getDelegateId() {
                            return "Aspose.Slides.Layout.MathMixed.BlocksIterator.OnChangeTextBlockEnd(int)";
                        }

                        public void onInvoke(Integer e) {
                            BlocksIterator.this.setCharOffset(e);
                        }

                        @Override
                        public void invoke(Object o) {
                            onInvoke((Integer) o);
                        }
                    });

            // Marks the portion as used so the next call moves on. If the callback passed above
            // sets charOffset to where its block ended, the next call resumes this portion from
            // that offset instead.
            this.charOffset = str.end;
        }

        return true;
    }

    private void setCharOffset(int value) {
        this.charOffset = value;
    }
}
