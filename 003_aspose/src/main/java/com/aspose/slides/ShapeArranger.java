/*
 * Aligns or evenly spaces a list of shapes that sit on one slide by rewriting their X or Y
 * positions. `align` is the only entry point. It rejects shapes from different slides and finds
 * the reference bounds: either the whole slide or the box around all shapes. It also sums widths
 * and heights, then dispatches on an integer code to one helper. The six align helpers place every
 * shape against one edge or the centre line of those bounds. The two distribute helpers sort the
 * list by shape centre and hand out equal gaps.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.InvalidOperationException;

class ShapeArranger {

    /**
     * Codes 0 to 5 align left, right, horizontal centre, top, vertical centre and bottom. Code 6
     * distributes horizontally and code 7 vertically.
     */
    static void align(int alignment, boolean relativeToSlide, List<IShape> shapes) {
        // An empty list returns here before `get_Item(0)` is read, so no slide lookup or exception
        // happens.
        if (shapes.size() == 0)
            return;

        // The first shape's slide is the reference. The loop below compares every shape against
        // this exact object.
        IBaseSlide parentSlide = shapes.get_Item(0).getSlide();
        if (parentSlide == null)
            throw new InvalidOperationException("Parent slide for the shape is not defined.");

        // When `relativeToSlide` is true, the bounds are the slide rectangle from (0,0) to (width,
        // height). Otherwise they start as the first shape's box and grow in the loop. For shapes
        // at x=10 w=40 and x=100 w=20, minX ends at 10 and maxX at 120.
        float minX = relativeToSlide ? 0 : shapes.get_Item(0).getX();
        float minY = relativeToSlide ? 0 : shapes.get_Item(0).getY();
        float maxX = relativeToSlide ? ((SlideSize) parentSlide.getPresentation().getSlideSize()).getSizeF().getWidth() : shapes.get_Item(0).getX() + shapes.get_Item(0).getWidth();
        float maxY = relativeToSlide ? ((SlideSize) parentSlide.getPresentation().getSlideSize()).getSizeF().getHeight() : shapes.get_Item(0).getY() + shapes.get_Item(0).getHeight();
        float totalWidth = 0;
        float totalHeight = 0;

        // The same-slide check and the width/height totals run in both modes. Only the distribute
        // helpers read the totals.
        for (IShape shape : shapes) {
            if (shape.getSlide() != parentSlide)
                throw new InvalidOperationException("Shapes must be placed on the same slide.");

            if (!relativeToSlide) {
                if (shape.getX() < minX)
                    minX = shape.getX();
                if (shape.getY() < minY)
                    minY = shape.getY();
                if ((shape.getX() + shape.getWidth()) > maxX)
                    maxX = shape.getX() + shape.getWidth();
                if ((shape.getY() + shape.getHeight()) > maxY)
                    maxY = shape.getY() + shape.getHeight();
            }

            totalHeight += shape.getHeight();
            totalWidth += shape.getWidth();
        }

        // Any code outside 0–7 matches no case and changes nothing, though the same-slide check
        // has already run.
        switch (alignment) {
            case 0:
                alignLeft(shapes, minX);
                break;
            case 1:
                alignRight(shapes, maxX);
                break;
            case 2:
                alignCenterHorizontal(shapes, minX, maxX);
                break;
            case 3:
                alignTop(shapes, minY);
                break;
            case 4:
                alignCenterVertical(shapes, minY, maxY);
                break;
            case 5:
                alignBottom(shapes, maxY);
                break;
            case 6:
                distributeHorizontally(shapes, relativeToSlide, totalWidth);
                break;
            case 7:
                distributeVertically(shapes, relativeToSlide, totalHeight);
                break;
        }
    }

    private static void alignLeft(List<IShape> shapes, float minX) {
        for (IShape shape : shapes) {
            shape.setX(minX);
        }
    }

    private static void alignRight(List<IShape> shapes, float maxX) {
        for (IShape shape : shapes) {
            // This puts each shape's right edge on maxX. With maxX 200 and width 50, x becomes
            // 150.
            shape.setX(maxX - shape.getWidth());
        }
    }

    private static void alignCenterHorizontal(List<IShape> shapes, float minX, float maxX) {
        // With minX 10 and maxX 110, centerX is 60, so a shape 20 wide gets x = 50.
        float centerX = minX + (maxX - minX) / 2;

        for (IShape shape : shapes) {
            shape.setX(centerX - shape.getWidth() / 2);
        }
    }

    private static void alignTop(List<IShape> shapes, float minY) {
        for (IShape shape : shapes) {
            shape.setY(minY);
        }
    }

    private static void alignCenterVertical(List<IShape> shapes, float minY, float maxY) {
        float centerY = minY + (maxY - minY) / 2;

        for (IShape shape : shapes) {
            shape.setY(centerY - shape.getHeight() / 2);
        }
    }

    private static void alignBottom(List<IShape> shapes, float maxY) {
        for (IShape shape : shapes) {
            shape.setY(maxY - shape.getHeight());
        }
    }

    private static void distributeHorizontally(List<IShape> shapes, boolean relativeToSlide, float totalWidth) {
        // Sorting by horizontal middle makes positions go out left to right in visual order. The
        // caller's list is left in this sorted order.
        shapes.sort(new com.aspose.slides.ms.System.Comparison<IShape>() {
            @Override
            public int compare(IShape a, IShape b) {
                float aMiddle = a.getX() + a.getWidth() / 2;
                float bMiddle = b.getX() + b.getWidth() / 2;
                if (aMiddle < bMiddle)
                    return -1;
                else if (aMiddle > bMiddle)
                    return 1;
                else
                    return 0;
            }
        });
        if (relativeToSlide) {
            // The slide width minus all shape widths is split into n+1 equal gaps, counting both
            // slide edges. With width 720 and two shapes 100 wide, space is 520/3 ≈ 173.3, so the
            // x values are 173.3 and 446.7. If the shapes are wider than the slide, space goes
            // negative and the shapes overlap.
            float space = (((SlideSize) shapes.get_Item(0).getSlide().getPresentation().getSlideSize()).getSizeF().getWidth() - totalWidth) / (shapes.size() + 1);
            float currentPosition = space;

            for (IShape shape : shapes) {
                shape.setX(currentPosition);
                currentPosition += space + shape.getWidth();
            }
        } else {
            // The leftmost and rightmost shapes stay where they are, so with two or fewer shapes
            // there is nothing between them to move.
            if (shapes.size() <= 2)
                return;

            float currentPosition = shapes.get_Item(0).getX() + shapes.get_Item(0).getWidth();
            // The free span between the first shape's right edge and the last shape's x, minus the
            // inner shapes' widths, is split into n−1 gaps. For x=0 w=10, w=10, x=50 w=10: (50 −
            // 10 − 10) / 2 = 15, so the middle shape goes to x=25.
            float shiftPosition = (shapes.get_Item(shapes.size() - 1).getX() - currentPosition - (totalWidth - shapes.get_Item(0).getWidth() - shapes.get_Item(shapes.size() - 1).getWidth())) / (shapes.size() - 1);
            currentPosition += shiftPosition;

            // Only the inner shapes move; the first and last keep their sorted positions.
            for (int i = 1; i < shapes.size() - 1; ++i) {
                shapes.get_Item(i).setX(currentPosition);
                currentPosition += shiftPosition + shapes.get_Item(i).getWidth();
            }
        }
    }

    private static void distributeVertically(List<IShape> shapes, boolean relativeToSlide, float totalHeight) {
        // Same scheme as the horizontal case, using vertical middles, heights and Y.
        shapes.sort( new com.aspose.slides.ms.System.Comparison<IShape>() {
            @Override
            public int compare(IShape a, IShape b) {
                float aMiddle = a.getY() + a.getHeight() / 2;
                float bMiddle = b.getY() + b.getHeight() / 2;
                if (aMiddle < bMiddle)
                    return -1;
                else if (aMiddle > bMiddle)
                    return 1;
                else
                    return 0;
            }
        });
        if (relativeToSlide) {
            // With slide height 540 and three shapes 100 tall, space is (540 − 300) / 4 = 60,
            // giving y values 60, 220 and 380.
            float space = (((SlideSize) shapes.get_Item(0).getSlide().getPresentation().getSlideSize()).getSizeF().getHeight() - totalHeight) / (shapes.size() + 1);
            float currentPosition = space;

            for (IShape shape : shapes) {
                shape.setY(currentPosition);
                currentPosition += space + shape.getHeight();
            }
        } else {
            // The topmost and bottommost shapes stay fixed, so two or fewer shapes need no change.
            if (shapes.size() <= 2)
                return;

            float currentPosition = shapes.get_Item(0).getY() + shapes.get_Item(0).getHeight();
            float shiftPosition = (shapes.get_Item(shapes.size() - 1).getY() - currentPosition - (totalHeight - shapes.get_Item(0).getHeight() - shapes.get_Item(shapes.size() - 1).getHeight())) / (shapes.size() - 1);
            currentPosition += shiftPosition;

            for (int i = 1; i < shapes.size() - 1; ++i) {
                shapes.get_Item(i).setY(currentPosition);
                currentPosition += shiftPosition + shapes.get_Item(i).getHeight();
            }
        }
    }
}
