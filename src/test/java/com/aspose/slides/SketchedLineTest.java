/*
 * Renders a slide holding one unfilled, black-outlined shape and counts dark pixels by their
 * distance from the shape's edges. draw builds the deck, optionally sets a sketch type and returns
 * the slide's thumbnail. offEdge sorts each dark pixel as on the edge, near it or far from it. The
 * test needs no stray pixels for the plain outline, more than 20 near ones for the sketch and no
 * far ones.
 */
package com.aspose.slides;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.image.BufferedImage;
import org.junit.jupiter.api.Test;

/**
 * A line with a hand-drawn look is drawn along a sketch of the outline: jittered curves that
 * leave the straight edges but stay close to them.
 */
class SketchedLineTest
{
    /**
     * offEdge measures pixels against these same point values, so the test relies on the thumbnail
     * mapping one point to one pixel.
     */
    private static final int X = 100, Y = 100, W = 300, H = 200;

    /**
     * A negative sketchType leaves the line format untouched; any other value is set through the
     * concrete SketchFormat.
     */
    private static BufferedImage draw(int sketchType)
    {
        Presentation pres = new Presentation();
        IAutoShape box = pres.getSlides().get_Item(0).getShapes().addAutoShape(5, X, Y, W, H);
        box.getFillFormat().setFillType(FillType.NoFill);
        box.getLineFormat().getFillFormat().setFillType(FillType.Solid);
        box.getLineFormat().getFillFormat().getSolidFillColor().setColor(Color.BLACK);
        box.getLineFormat().setWidth(2);
        if (sketchType >= 0)
            ((SketchFormat) box.getLineFormat().getSketchFormat()).setSketchType(sketchType);
        // Slide numbers in the array are 1-based, so {1} selects the only slide; null passes no
        // rendering options.
        return pres.getThumbnails(null, new int[] {1})[0];
    }

    /** Dark pixels more than 2 pixels off the rectangle's edges, and any beyond 20 pixels. */
    private static int[] offEdge(BufferedImage image)
    {
        // Each dark pixel gets a distance to the nearest edge that lies beside it. For example,
        // (250, 105) lies inside both spans, dx = 150 and dy = 5, so d = 5 and it counts as near.
        // (50, 150) lies only inside the vertical span, so d = dx = 50 and it counts as far.
        int near = 0, far = 0;
        for (int y = 0; y < image.getHeight(); y++)
            for (int x = 0; x < image.getWidth(); x++)
            {
                Color c = new Color(image.getRGB(x, y));
                // A pixel whose channel sum exceeds 200 counts as light and is ignored, which
                // keeps the white slide and pale anti-aliased fringes out of both counts.
                if (c.getRed() + c.getGreen() + c.getBlue() > 200)
                    continue;
                int dx = Math.min(Math.abs(x - X), Math.abs(x - (X + W)));
                int dy = Math.min(Math.abs(y - Y), Math.abs(y - (Y + H)));
                // The 3-pixel margin lets a pixel just past a corner still measure against the
                // edge beside it.
                boolean inX = x > X - 3 && x < X + W + 3, inY = y > Y - 3 && y < Y + H + 3;
                // A pixel outside both widened spans gets Integer.MAX_VALUE and so counts as far.
                int d = Math.min(inY ? dx : Integer.MAX_VALUE, inX ? dy : Integer.MAX_VALUE);
                if (d > 20 && !(inX && inY && d == Integer.MAX_VALUE))
                    far++;
                else if (d > 2)
                    near++;
            }
        return new int[] {near, far};
    }

    @Test
    void scribbledOutlineLeavesTheStraightEdgesButStaysNearThem()
    {
        // Both the plain and the sketched shape are measured with offEdge, so the thresholds below
        // compare like with like.
        int[] plain = offEdge(draw(-1));
        assertEquals(0, plain[0], "a plain outline keeps to the edges");
        int[] scribble = offEdge(draw(3));
        assertTrue(scribble[0] > 20, "the sketch wanders off the edges: " + scribble[0]);
        assertEquals(0, scribble[1], "and stays within the jitter's reach");
    }
}
