/*
 * Collects per-paragraph text arrangers in slots keyed from 1 and builds the presentation text
 * from them. One shared ArrangeOptions is passed to every arrange call.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;

class TextSlotBuilder {
    private final Dictionary<Integer, TextArrangerFactory> textSlots;
    private final ArrangeOptions context = new ArrangeOptions();
    private final PresentationLoader owner;

    public TextSlotBuilder(PresentationLoader page, int paragraphCount) {
        this.owner = page;
        textSlots = new Dictionary<Integer, TextArrangerFactory>(paragraphCount);
        // A count of 0 or less leaves the dictionary empty.
        for (int paragraphIndex = 1; paragraphIndex <= paragraphCount; ++paragraphIndex) {
            textSlots.addItem(paragraphIndex, new TextArrangerFactory());
        }
    }

    public final ArrangeOptions getContext() {
        return context;
    }

    public final void addParagraphs(int engine, List<TableRowLayout> fragments) {
        textSlots.get_Item(engine).addFragments(fragments);
    }

    public final void addRun(int state, byte style, DrawingNode run) {
        TextArrangerFactory factory = textSlots.get_Item(state);
        factory.setArranger(style, run);
    }

    public final PresentationText buildText(int options) {
        // Exactly two slots are produced when the owner needs conversion, however many exist;
        // otherwise there is one per slot. With one slot and conversion, slot 2 is created empty
        // below.
        int targetCount = owner.requiresConversion() ? 2 : textSlots.size();
        ISlideText[] paragraphTexts = new ISlideText[targetCount];

        for (int x = 0; x < targetCount; x++) {
            if (!textSlots.containsKey(x + 1)) {
                textSlots.set_Item(x + 1, new TextArrangerFactory());
            }

            TextArrangerFactory factory = textSlots.get_Item(x + 1);
            // Slots are keyed from 1, but each arranger receives the 0-based position x.
            paragraphTexts[x] = factory.arrange(x, getContext(), options);
        }

        return new PresentationText(paragraphTexts);
    }
}
