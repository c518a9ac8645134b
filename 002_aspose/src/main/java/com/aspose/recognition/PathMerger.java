/*
 * Combines raster pictures that lie within a small margin of each other into one PNG picture.
 * mergeOverlaps starts a group from each picture and grows it by repeatedly selecting items inside
 * the group's bounds inflated by minSize. Every group of two or more items is then replaced by a
 * single picture drawn from their images at their offsets.
 */
package com.aspose.recognition;

import com.aspose.layout.text.LinePosition;
import com.aspose.layout.text.PictureNode;
import com.aspose.layout.text.StreamContext;
import com.aspose.layout.text.TextLayoutBuilder;
import com.aspose.slides.drawing.elements.ImageElement;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.drawing.Bounds;
import com.aspose.slides.ms.convert.drawing.Dimension2;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.ms.convert.drawing.Point2;
import com.aspose.slides.internal.imaging.ImageFormat;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;
import com.aspose.slides.ms.lang.TypeConverter;

import java.util.Iterator;

/** Overlapped raster paths cleaner */
public class PathMerger {

    /**
     * Margin added on every side of a group's bounds when looking for neighbours.
     */
    private static final float minSize = 2.0f;

    public static void mergeOverlaps(TextLayoutBuilder builder) {
        TextLayoutBuilder newLayout = new TextLayoutBuilder();
        for (Iterator<LinePosition> iterator = builder.iterator(); iterator
                .hasNext();) {
            LinePosition run = iterator.next();
            if (run.getItem().getTransform().isEmpty())
                continue;
            StreamContext set = buildGroup(run, builder);
            if (set.runCount() <= 1)
                continue;
            newLayout.addElement(mergeGroup(set));
            set.clearFlags();
        }
        // Emptied entries are trimmed after the loop, and merged pictures are appended at the end
        // rather than in their original place.
        builder.trimEmpty();
        builder.mergeFrom(newLayout);
    }

    /**
     * Only a picture starts a group; any other item gives an empty context, which mergeOverlaps
     * skips.
     */
    public static StreamContext buildGroup(LinePosition run, TextLayoutBuilder layout) {
        StreamContext result = new StreamContext();
        PictureNode bLine = TypeConverter.asType(run.getItem(),
                PictureNode.class);
        if (bLine != null) {
            result.addRun(run);
            expandGroup(result, layout);
        }
        return result;
    }

    /**
     * Grows the group to a fixed point. Each round inflates the union bounds by minSize, clamps
     * negative sizes to zero and adds newly hit runs, recursing until a round adds none, so a
     * chain of nearby pictures ends up in one group.
     */
    private static void expandGroup(StreamContext result, TextLayoutBuilder layout) {
        Bounds bounds = Bounds.inflate(result.buildBounds().copy(), minSize, minSize).copy();
        if (bounds.getWidth() < 0.0F)
            bounds.setWidth(0.0F);
        if (bounds.getHeight() < 0.0F)
            bounds.setHeight(0.0F);

        boolean added = result.addMissingRuns(layout.selectAt(bounds.copy(), false));
        if (added) {
            expandGroup(result, layout);
        }
    }

    /**
     * Draws each picture of the group onto a new bitmap at its offset from the group's top-left
     * point, encodes the bitmap as PNG and gives the new picture the size of the group's bounds.
     */
    private static PictureNode mergeGroup(StreamContext group) {
        Bounds anchor = group.buildBounds().copy();
        Point2 point = computeBounds(group).copy();
        Bitmap dimension = new Bitmap(
                MathHelper.roundUp(
                        (int) anchor.getWidth() * 1, 10),
                MathHelper.roundUp((int) anchor.getHeight() * 1, 10));
        dimension.setResolution(1f, 1f);
        Graphics g = Graphics.fromImage(dimension);
        for (Iterator<LinePosition> iterator = group.iterator(); iterator
                .hasNext();) {
            LinePosition run = iterator.next();
            PictureNode bLine = TypeConverter.asType(run.getItem(), PictureNode.class);
            if (bLine != null) {
                Bitmap bitmap = new Bitmap(new ByteStream(bLine.getImageData()));
                bitmap.setResolution(1f, 1f);
                g.drawImage(bitmap,
                        MathHelper.abs(bLine.getSize().getX() - point.getX()) * 1.0f,
                        MathHelper.abs(bLine.getSize().getY() - point.getY()) * 1.0f);
            }
        }
        ByteStream stream = new ByteStream();
        dimension.save(stream, ImageFormat.getPng());
        ImageElement path = new ImageElement(point.copy(),
                new Dimension2((anchor.getSize().getWidth()) * 1.0f,
                		(anchor.getSize().getHeight()) * 1.0f),
                stream.toArray());
        return new PictureNode(path);
    }

    /**
     * Returns the smallest x and the smallest y over the items' positions; for example, (5, 8) and
     * (3, 10) give (3, 8). The group must not be empty, since its first run seeds the result.
     */
    private static Point2 computeBounds(StreamContext group) {
        group.setSortKey(0);
        LinePosition ln = group.runAt(0);
        Point2 anchor = ln.getItem().getSize().copy();
        for (Iterator<LinePosition> it = group.iterator(); it
                .hasNext();) {
            LinePosition run = it.next();

            if (anchor.getX() > run.getItem().getSize().getX())
                anchor.setX(run.getItem().getSize().getX());
            if (anchor.getY() > run.getItem().getSize().getY())
                anchor.setY(run.getItem().getSize().getY());
        }
        return anchor;
    }
}
