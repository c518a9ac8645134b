/*
 * Shared static helpers that copy or remove placeholder shapes of one placeholder type on a slide,
 * plus the non-null parent link for concrete managers. copyPlaceholders walks a master slide and
 * passes each shape of the requested type to copyPlaceholder. copyPlaceholder reuses a matching
 * shape on the target slide, or creates a new one and copies text and formatting into it.
 * removePlaceholders deletes every shape of a type. copyPlaceholder and removePlaceholders finish
 * by calling refreshSlide on the slide's shapes.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
    
     * Represents the manager of header, footer, date-time and slide number placeholders for different types of slides.
    
*/
public abstract class BaseHeaderFooterManager implements com.aspose.slides.IBaseHeaderFooterManager, ParentComponent 
{
    
    private final ParentComponent parent;

    @Override
    public final ParentComponent getParent_Immediate() {
        return parent;
    }

    BaseHeaderFooterManager(ParentComponent parentImmediate) {
        // A null parent is rejected here, so getParent_Immediate never returns null.
        if(parentImmediate == null) throw (new ArgumentNullException("parentImmediate"));
        parent = parentImmediate;
    }

    static void refreshSlide(BaseSlide slide)
    {
        slide.shapes.refreshSlide(slide);
    }

    static void copyPlaceholder(BaseSlide slide, Shape sourceShape) {
        if(slide == null) return;
        if (sourceShape != null) {
            // flag records whether a target shape was found, and shape holds the shape that will
            // receive the copy.
            boolean flag = false;
            Shape shape = null;
            byte num = sourceShape.getPlaceholder().getType();
            Iterator iterator = slide.getShapes().iterator();
            try {
                while (iterator.hasNext()) {
                    Shape shape2 = (Shape) iterator.next();
                    if (shape2.getPlaceholder() == null) continue;
                    // A shape with the same placeholder type and the same index is reused as it
                    // is.
                    if (shape2.getPlaceholder().getType() == num && shape2.getPlaceholder().getIndex() == sourceShape.getPlaceholder().getIndex()) {
                        flag = true;
                        shape = shape2;
                        break;
                    }
                    // Otherwise a shape of the same type whose index is 0xffffffffL is taken over:
                    // it is removed from slide.shapes and given the source placeholder. Shapes are
                    // checked in order and whichever case matches first wins, so an unindexed
                    // shape that comes before an exact match is the one used.
                    if (shape2.getPlaceholder().getType() != num || shape2.getPlaceholder().getIndex() != 0xffffffffL) continue;
                    slide.shapes.removeShape(shape2);
                    shape2.addPlaceholder(sourceShape.getPlaceholder());
                    flag = true;
                    shape = shape2;
                    break;
                }
            } finally {
                if (Operators.is(iterator, IDisposable.class)) {
                    ((IDisposable) iterator).dispose();
                }
            }
            // With no reusable shape, a new empty shape gets a fresh id, the source's name and
            // placeholder, and then the text of the source's first paragraph.
            if (!flag) {
                shape = ((ShapeCollection)slide.getShapes()).addEmptyShape();
                shape.allocateShapeId();
                shape.setName(sourceShape.getName());
                shape.addPlaceholder(sourceShape.getPlaceholder());
                AutoShape autoShape = (AutoShape)((shape instanceof AutoShape) ? shape : null);
                AutoShape autoShape2 = (AutoShape)((sourceShape instanceof AutoShape) ? sourceShape : null);
                if (autoShape != null && autoShape2 != null && autoShape2.getTextFrame() != null && autoShape2.getTextFrame().getParagraphs().getCount() > 0) {
                    IParagraphCollection paragraphs = autoShape2.getTextFrame().getParagraphs();
                    // The target's first-paragraph portions are cleared only when the source's
                    // first paragraph has portions; otherwise the target keeps its own.
                    if (paragraphs.get_Item(0).getPortions().getCount() > 0) {
                        autoShape.getTextFrame().getParagraphs().get_Item(0).getPortions().clear();
                    }
                    Iterator portionIterator = paragraphs.get_Item(0).getPortions().iterator();
                    try {
                        while (portionIterator.hasNext()) {
                            Portion portion = (Portion) portionIterator.next();
                            // Each portion is rebuilt from its text and format, a field is
                            // recreated from its type only, and the paragraph format is reloaded
                            // after every added portion.
                            Portion portion2 = new Portion(portion.getText());
                            portion2.copyFormatFrom(portion);
                            if (portion.hasField()) {
                                portion2.addField(portion.getField().getType());
                            }
                            autoShape.getTextFrame().getParagraphs().get_Item(0).getPortions().add(portion2);
                            ((ParagraphFormat)autoShape.getTextFrame().getParagraphs().get_Item(0).getParagraphFormat()).loadFrom((ParagraphFormat)paragraphs.get_Item(0).getParagraphFormat());
                        }
                    } finally {
                        if (Operators.is(portionIterator, IDisposable.class)) {
                            ((IDisposable) portionIterator).dispose();
                        }
                    }
                }
                // Throws NullReferenceException when either shape is not an AutoShape or has no
                // text frame; this check runs after the new shape has been created and named.
                if (autoShape2 == null || autoShape2 != null && autoShape2.getTextFrame() == null || autoShape == null || autoShape != null && autoShape.getTextFrame() == null) {
                    throw new NullReferenceException("AutoShape couldn't be empty.");
                }
                ((TextFrameFormat)autoShape.getTextFrame().getTextFrameFormat()).copyFrom((TextFrameFormat)autoShape2.getTextFrame().getTextFrameFormat());
            }
            // For placeholder types 4 and 6 the whole paragraph list is replaced with copies of
            // the source's paragraphs, whether the shape was reused or newly created.
            if (shape != null && (num == 4 || num == 6)) {
                copyParagraphs((AutoShape)((sourceShape instanceof AutoShape) ? sourceShape : null), (AutoShape)((shape instanceof AutoShape) ? shape : null));
            }
            refreshSlide(slide);
        }
    }

    static void copyPlaceholders(BaseSlide slide, BaseSlide masterSlide, byte placeholderType)
    {
        // Nothing happens if either slide is null.
        if (slide == null || masterSlide == null) return;
        Iterator iterator = masterSlide.getShapes().iterator();
        try {
            while (iterator.hasNext()) {
                Shape shape = (Shape) iterator.next();
                if(shape.getPlaceholder() == null)
                    continue;
                // Each matching master shape goes through copyPlaceholder on its own, so a master
                // with several shapes of this type calls refreshSlide once per shape.
                if(shape.getPlaceholder().getType() == placeholderType)
                    copyPlaceholder(slide, shape);
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    static void removePlaceholders(BaseSlide slide, byte placeholderType)
    {
        if(slide == null) return;
        // The loop runs from the end so that removeAt does not shift shapes not yet visited; with
        // matches at 1 and 3, removing 3 first leaves 1 where it was.
        for (int i = slide.getShapes().size() - 1; i >= 0; i--)
        {
            IShape shape = slide.getShapes().get_Item(i);
            if (shape.getPlaceholder() != null && shape.getPlaceholder().getType() == placeholderType)
            {
                slide.getShapes().removeAt(i);
                // The shape is taken out of the IShape list and also out of slide.shapes.
                slide.shapes.removeShape((Shape) shape);
            }
        }
        BaseHeaderFooterManager.refreshSlide(slide);
    }

    private static void copyParagraphs(AutoShape sourceShape, AutoShape destShape) {
        // If either shape is null this does nothing, which covers callers that pass null in place
        // of a non-AutoShape.
        if (sourceShape == null || destShape == null) {
            return;
        }
        IParagraphCollection paragraphs = destShape.getTextFrame().getParagraphs();
        // The destination's paragraphs are cleared first, then each source paragraph is added
        // through the Paragraph copy constructor, and the text frame format is copied last.
        paragraphs.clear();
        Iterator iterator = sourceShape.getTextFrame().getParagraphs().iterator();
        try {
            while (iterator.hasNext()) {
                IParagraph paragraph = (IParagraph) iterator.next();
                paragraphs.add(new Paragraph((Paragraph)paragraph));
            }
        } finally {
            if (Operators.is(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
        ((TextFrameFormat)destShape.getTextFrame().getTextFrameFormat()).copyFrom((TextFrameFormat)sourceShape.getTextFrame().getTextFrameFormat());
    }


}
