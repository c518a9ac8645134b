package com.aspose.slides;

import com.aspose.slides.ms.System.StringExtensions;

/**
 * Setup shared by every behavior of an ODF animation effect: the behavior's target element, the
 * id of a shape or of a paragraph on the slide, becomes the effect's target shape; a paragraph
 * target also limits the effect to that one paragraph. An id the slide does not know is reported
 * as a warning and leaves the effect unchanged; an absent id does nothing.
 */
class AnimEffectCommon
{
    static void apply(Effect effect, String targetElement, AnimDeserializationContext context)
    {
        if (!CssValues.hasText(targetElement))
            return;

        SlideStyleCache styles = context.getSlideStyles();
        if (styles.getShapesByName().containsKey(targetElement))
        {
            effect.setTargetShape(styles.getShapesByName().get_Item(targetElement));
        }
        else if (styles.getParagraphsByName().containsKey(targetElement))
        {
            Paragraph paragraph = styles.getParagraphsByName().get_Item(targetElement);
            ParagraphCollection paragraphs = paragraph.getParentCollection();
            // A paragraph outside a shape's text frame (a table cell, say) gives no target.
            if (paragraphs != null && paragraphs.getTextFrame() != null
                    && paragraphs.getTextFrame().getShape() instanceof IShape)
            {
                effect.setTargetShape((IShape) paragraphs.getTextFrame().getShape());
                effect.startParagraphIndex = paragraph.getIndex();
                effect.endParagraphIndex = paragraph.getIndex();
            }
        }
        else
        {
            context.getReporter().addWarning(
                    StringExtensions.format("Unknown target element: {0}", targetElement), 1);
        }
    }
}
