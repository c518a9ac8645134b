/*
 * Resizes by nearest-neighbour sampling. Each destination pixel affected by the source rectangle
 * takes the source pixel under its scaled centre. Results are written into a reusable buffer tile
 * by tile, and each tile is passed to the writer PixelLoader.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

class TileFilter extends ResizeMapping {

        public TileFilter(int srcW, int srcH, int destW, int destH,  PixelLoader writer)
        {
            super(srcW, srcH, destW, destH, writer);
        }

        @Override
public void loadPixels( Rectangle2 rc,  int[] argb,  Point2 point1,  Point2 point2)
        {
             // mapRectangle gives the destination pixels that rc affects. An empty result means
             // there is nothing to write.
             Rectangle2 effectiveDestPixels = mapRectangle(rc.copy()).copy();
            if ((effectiveDestPixels.getWidth() <= 0) || (effectiveDestPixels.getHeight() <= 0))
            {
                return;
            }
            // The inverse scales map destination coordinates back to the source. For example, with
            // dx 2.0, destination column 3 samples source column (int)(2.0 * 3.5) = 7.
            final double dx = getInverseScaleX();
            final double dy = getInverseScaleY();
             int dest_x0 = effectiveDestPixels.getLeft();
             int dest_y0 = effectiveDestPixels.getTop();
             PixelBuffer buffer = ColorUtil.createBuffer(effectiveDestPixels.copy());
             int count = 0;
             // The total number of destination pixels. The loop ends once count reaches it.
             int num8 = effectiveDestPixels.getWidth() * effectiveDestPixels.getHeight();
             int num9 = rc.getWidth();
             int num10 = buffer.getBounds().getWidth();
             int num11 = buffer.getBounds().getHeight();
            int x = 0;
            int y = 0;
             PixelLoader writer = getWriter();
             int destW = getDestWidth();
            while (count < num8)
            {
                // Clips the tile width at the right edge. For example, with a buffer width of 64,
                // a start of 100 and a right edge of 130, the sum 164 exceeds 130, so the width
                // shrinks by 34 to 30.
                int num16 = (dest_x0 + x) + num10;
                if (num16 > effectiveDestPixels.getRight())
                {
                    num10 -= num16 - effectiveDestPixels.getRight();
                }
                int num17 = (dest_y0 + y) + num11;
                if (num17 > effectiveDestPixels.getBottom())
                {
                    num11 -= num17 - effectiveDestPixels.getBottom();
                }
                for (int i = 0; i < num11; i++)
                {
                    for (int j = 0; j < num10; j++)
                    {
                         int num22 = (int) (dx * ((x + dest_x0) + j + 0.5));
                         int num23 = (int) (dy * ((y + dest_y0) + i + 0.5));
                         // argb starts at rc's left and top with a row stride of rc.getWidth(), so
                         // the source coordinates are shifted by rc's origin.
                         int num24 = argb[(num22 - rc.getLeft()) + ((num23 - rc.getTop()) * num9)];
                        int[] bits = buffer.getPixels();
                         // The tile is packed using the possibly clipped width num10 as its
                         // stride, not the buffer's full width.
                         int index = j + (i * num10);
                        bits[index] = num24;
                    }
                }
                Rectangle2 rectangle = new Rectangle2(dest_x0 + x, dest_y0 + y, num10, num11);
                writer.loadPixels(rectangle.copy(), buffer.getPixels(), rectangle.getLocation().copy(), new Point2(rectangle.getRight(), rectangle.getBottom()));
                count += num10 * num11;
                // Tiles taller than one row advance downward. Single-row tiles walk across, then
                // wrap to the next row and restore the full buffer width.
                if (num11 > 1)
                {
                    y += num11;
                }
                else
                {
                    x += num10;
                    if (x >= effectiveDestPixels.getWidth())
                    {
                        x = 0;
                        y++;
                        num10 = buffer.getBounds().getWidth();
                    }
                }
            }
        }


}
