package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * Helpers that gather the text frames of chosen slides: the frames of auto shapes, table cells
 * and SmartArt nodes, looking inside group shapes.
 */
public final class SlideUtil {

    private SlideUtil() {
    }

    /**
     * Returns the text frames of the slides at the given 1-based positions, in slide order. With
     * withMasters set, the frames of each slide's layout slide and master slide follow those of
     * the slide; a layout or master shared by several chosen slides is visited once.
     */
    static ITextFrame[] getTextFrames(IPresentation presentation, int[] positions, boolean withMasters) {
        if (presentation == null) {
            throw new ArgumentNullException("presentation");
        }
        if (positions == null) {
            throw new ArgumentNullException("positions");
        }

        ArrayList<ITextFrame> result = new ArrayList<ITextFrame>();
        HashSet<IBaseSlide> visited = new HashSet<IBaseSlide>();
        for (int position : positions) {
            ISlide slide = presentation.getSlides().get_Item(position - 1);
            addSlide(slide, visited, result);
            if (withMasters) {
                ILayoutSlide layout = slide.getLayoutSlide();
                if (layout != null) {
                    addSlide(layout, visited, result);
                    if (layout.getMasterSlide() != null) {
                        addSlide(layout.getMasterSlide(), visited, result);
                    }
                }
            }
        }
        return result.toArray(new ITextFrame[0]);
    }

    private static void addSlide(IBaseSlide slide, HashSet<IBaseSlide> visited, ArrayList<ITextFrame> result) {
        if (visited.add(slide)) {
            addShapes(slide.getShapes(), result);
        }
    }

    private static void addShapes(IShapeCollection shapes, ArrayList<ITextFrame> result) {
        for (int i = 0; i < shapes.size(); i++) {
            IShape shape = shapes.get_Item(i);
            if (shape instanceof IGroupShape) {
                addShapes(((IGroupShape) shape).getShapes(), result);
            } else if (shape instanceof IAutoShape) {
                addFrame(((IAutoShape) shape).getTextFrame(), result);
            } else if (shape instanceof ITable) {
                IRowCollection rows = ((ITable) shape).getRows();
                for (int r = 0; r < rows.size(); r++) {
                    IRow row = rows.get_Item(r);
                    for (int c = 0; c < row.size(); c++) {
                        addFrame(row.get_Item(c).getTextFrame(), result);
                    }
                }
            } else if (shape instanceof ISmartArt) {
                addNodes(((ISmartArt) shape).getNodes(), result);
            }
        }
    }

    private static void addNodes(ISmartArtNodeCollection nodes, ArrayList<ITextFrame> result) {
        for (int i = 0; i < nodes.size(); i++) {
            ISmartArtNode node = nodes.get_Item(i);
            addFrame(node.getTextFrame(), result);
            addNodes(node.getChildNodes(), result);
        }
    }

    private static void addFrame(ITextFrame frame, ArrayList<ITextFrame> result) {
        if (frame != null) {
            result.add(frame);
        }
    }
}
