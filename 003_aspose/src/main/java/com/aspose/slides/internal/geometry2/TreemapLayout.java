/*
 * Lays out treemap text by giving each pair of path geometries one group of items. buildRectangles
 * copies the items, splits them into consecutive runs by the counts from distribute, and merges
 * each run into one group Item. It pairs each group with the average length of its two paths.
 * scaleRectangles brings the groups' bounds to a common height and width-to-length ratio.
 * buildGlyphRuns then turns each group's weight, box and path pair into glyph runs, which are
 * joined in group order.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.ArrayBase;

public abstract class TreemapLayout extends Shape2 {
    @Override
    GlyphRun2[] buildRectangles(List<Item> items) {
        PathGeometry[] pathGeometries = this.getGeometries();
        // Geometries are used in pairs, so an odd count leaves the last one unused; five
        // geometries give two chunks.
        int chunks = pathGeometries.length / 2;
        List<Item> copiedAndSorted = Item.copyItems(items);
        int[] sizes = distribute(copiedAndSorted.size(), chunks);

        Item[] groups = new Item[chunks];
        double[] lengths = new double[chunks];

        int index = 0;
        for (int i = 0; i < chunks; i++) {
            int size = sizes[i];
            Item[] curGroup = new Item[size];
            // index runs on across groups, so the groups take consecutive slices of the copied
            // list in order.
            for (int j = 0; j < size; j++, index++) {
                curGroup[j] = copiedAndSorted.get_Item(index);
            }

            groups[i] = Item.group(ArrayBase.asGenericList(curGroup));
            // Averaging the pair's lengths gives one reference length per group; lengths 8 and 12
            // give 10.
            lengths[i] = (pathGeometries[i * 2].getLength() + pathGeometries[i * 2 + 1].getLength()) / 2;
        }

        // groups and lengths are index-aligned, and scaleRectangles returns one box per group in
        // the same order.
        CellBox[] rectangles = this.scaleRectangles(groups, lengths);

        List<GlyphRun2> glyphRuns = new List<>();
        for (int i = 0; i < chunks; i++) {
            glyphRuns.addRange(ArrayBase.asGenericList(buildGlyphRuns(groups[i].getWeight(),
                    rectangles[i],
                    pathGeometries[2 * i],
                    pathGeometries[2 * i + 1])));
        }

        return glyphRuns.toArray(new GlyphRun2[0]);
    }

    private CellBox[] scaleRectangles(Item[] squarify, double[] lengths) {
        // Each group's node bounds are copied into a separate array, so the adjustments below
        // never touch the nodes' own boxes.
        BoundingBox[] bounds = (BoundingBox[]) ArrayBase.unwrap(
                ArrayBase.createArray(ValueConverter.typeOf(BoundingBox.class), squarify.length));
        for (int i = 0; i < bounds.length; i++)
            squarify[i].getNode().getBounds().copyTo(bounds[i]);

        // With a single group its box is returned unchanged, since there is nothing to match it
        // against.
        if (squarify.length > 1) {
            // Despite its name, this ends up holding the largest height, because the loop keeps
            // any taller one.
            double minHeight = bounds[0].getHeight();
            double maxRatio = bounds[0].getWidth() / lengths[0];

            for (int i = 1; i < bounds.length; i++) {
                BoundingBox box = bounds[i].copy();
                if (box.getHeight() > minHeight) {
                    minHeight = box.getHeight();
                }

                double ratio = box.getWidth() / lengths[i];
                if (ratio > maxRatio) {
                    maxRatio = ratio;
                }
            }

            // Every box grows to the largest height, centred vertically, and to width maxRatio
            // times its length. For widths 10 and 30 over lengths 5 and 10, maxRatio is 3, so box
            // 0 grows by 5 to width 15.
            for (int i = 0; i < bounds.length; i++) {
                BoundingBox box = bounds[i].copy();
                double dY = minHeight - box.getHeight();
                double dX = maxRatio * lengths[i] - box.getWidth();

                // Alignment 1 spreads the extra width evenly on both sides, 2 adds it all on the
                // left, and any other value adds it on the right.
                if (squarify[i].getAlignment() == 1) {
                    bounds[i] = new BoundingBox(box.getX1() - dX / 2,
                            box.getY1() - dY / 2,
                            box.getX2() + dX / 2,
                            box.getY2() + dY / 2);
                } else if (squarify[i].getAlignment() == 2) {
                    bounds[i] = new BoundingBox(box.getX1() - dX,
                            box.getY1() - dY / 2,
                            box.getX2(),
                            box.getY2() + dY / 2);
                } else {
                    bounds[i] = new BoundingBox(box.getX1(),
                            box.getY1() - dY / 2,
                            box.getX2() + dX,
                            box.getY2() + dY / 2);
                }
            }
        }

        CellBox[] rectangles = new CellBox[bounds.length];
        for (int i = 0; i < bounds.length; i++) {
            rectangles[i] = new CellBox(bounds[i].copy());
        }

        return rectangles;
    }
}
