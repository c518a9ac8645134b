/*
 * Crops a source image to a destination-sized window anchored at a corner or the centre, and
 * passes the window's pixels on to the writer without scaling. The constructor computes the crop
 * rectangle in source coordinates from the resize type. `loadPixels` is then called repeatedly
 * with successive source rectangles. It copies whatever overlaps the current tile into a buffer,
 * and hands each finished tile to the writer in crop-relative coordinates. The tile position
 * (`tileX`, `tileY`), the current tile and the buffer persist between calls. Calls are therefore
 * expected to deliver the source in top-to-bottom order until the last row is received.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.pixels.PixelLoader;

class OffsetResize extends ResizeMapping {

    /**
     * Source-space window that ends up in the output. For example, `centerToCenter` on a 10x8
     * source and 6x4 destination gives (2, 2, 6, 4).
     */
    private Rectangle2 cropRect = new Rectangle2();
    /**
     * Buffer that holds the pixels of the tile being assembled; it is set to null once every crop
     * row has been delivered, after which `loadPixels` does nothing.
     */
    private PixelBuffer sourceCursor;
    /**
     * Empty between tiles; an empty value tells `loadPixels` to compute a new tile from
     * `tileX`/`tileY` and the buffer size.
     */
    private Rectangle2 currentTile = new Rectangle2();
    /**
     * The current tile expressed relative to `cropRect`'s top-left corner, which is the coordinate
     * space the writer receives.
     */
    private Rectangle2 localRect = new Rectangle2();
    private int tileX;
    private int tileY;

    public OffsetResize(int resizeType, int srcHeight, int srcWidth, int destHeight, int destWidth, PixelLoader writer) {
        super(srcHeight, srcWidth, destHeight, destWidth, writer);

        // The first buffer is the full destination size, so the first tile can span the whole crop
        // rectangle at once.
        sourceCursor = ColorUtil.createBuffer(new Rectangle2(0, 0, this.getDestWidth(), this.getDestHeight()));

        switch (resizeType) {
            case ResizeType.leftTopToLeftTop:
                cropRect = new Rectangle2(0, 0, this.getDestWidth(), this.getDestHeight());
                break;
            case ResizeType.rightTopToRightTop:
                cropRect = new Rectangle2(this.getSrcWidth() - this.getDestWidth(), 0, this.getDestWidth(), this.getDestHeight());
                break;
            case ResizeType.rightBottomToRightBottom:
                cropRect = new Rectangle2(this.getSrcWidth() - this.getDestWidth(), this.getSrcHeight() - this.getDestHeight(), this.getDestWidth(), this.getDestHeight());
                break;
            case ResizeType.leftBottomToLeftBottom:
                cropRect = new Rectangle2(0, this.getSrcHeight() - this.getDestHeight(), this.getDestWidth(), this.getDestHeight());
                break;
            case ResizeType.centerToCenter:
                cropRect = new Rectangle2((this.getSrcWidth() - this.getDestWidth()) / 2, (this.getSrcHeight() - this.getDestHeight()) / 2, this.getDestWidth(), this.getDestHeight());
                break;
            default:
                // Any scaling type reaching here is rejected; only the five anchor types define a
                // crop window.
                throw new ArgumentOutOfRangeException("resizeType",
                        "The resize type is not supported.");
        }

        // Tiling starts at the crop rectangle's top-left corner in source coordinates.
        tileX = cropRect.getLeft();
        tileY = cropRect.getTop();
    }

    @Override
    public void loadPixels(Rectangle2 rect, int[] pixels, Point2 offset, Point2 stride) {
        if (sourceCursor != null) {
            while (true) {
                // At the crop's left edge with a buffer as wide as the crop, the tile is a
                // full-width band of rows clipped to the crop bottom. Otherwise it is a one-row
                // strip from `tileX` to the crop's right edge, clipped there.
                if (currentTile.isEmpty()) {
                    int tx = tileX + sourceCursor.getBounds().getWidth();
                    if (tileX == cropRect.getLeft() && tx == cropRect.getRight()) {
                        int ty = tileY + sourceCursor.getBounds().getHeight();
                        if (ty > cropRect.getBottom()) {
                            ty = cropRect.getBottom();
                        }
                        currentTile = new Rectangle2(tileX, tileY, sourceCursor.getBounds().getWidth(), ty - tileY);
                    } else {
                        if (tx > cropRect.getRight()) {
                            tx = cropRect.getRight();
                        }
                        currentTile = new Rectangle2(tileX, tileY, tx - tileX, 1);
                    }
                    localRect = new Rectangle2(
                            currentTile.getLeft() - cropRect.getLeft(),
                            currentTile.getTop() - cropRect.getTop(),
                            currentTile.getWidth(),
                            currentTile.getHeight());
                }

                // Only the part of the incoming rectangle that falls inside the current tile is
                // copied; the rest is ignored for this tile.
                Rectangle2 mapped = Rectangle2.intersect(rect.copy(), currentTile.copy()).copy();
                if (mapped.getWidth() > 0 && mapped.getHeight() > 0) {
                    Point2 p = mapped.getLocation().copy();

                    // (`x0`, `y0`) is where the overlap starts inside the incoming `pixels` array,
                    // whose rows are `rect.getWidth()` wide.
                    int x0 = p.getX() - rect.getLeft();
                    int y0 = p.getY() - rect.getTop();

                    // Shifts the overlap into tile-local coordinates, so it can index the buffer,
                    // whose row width is `localRect.getWidth()`.
                    mapped.offset(-currentTile.getLeft(), -currentTile.getTop());

                    int[] destination = sourceCursor.getPixels();
                    for (int y = mapped.getTop(); y < mapped.getBottom(); y++) {
                        int index = x0 + (y0 + y - mapped.getTop()) * rect.getWidth();
                        for (int x = mapped.getLeft(); x < mapped.getRight(); x++) {
                            int pixel = pixels[index++];
                            destination[x + y * localRect.getWidth()] = pixel;
                        }
                    }
                }

                // The tile counts as complete when its in-source part is empty or ends within the
                // incoming rectangle's right and bottom edges. Complete tiles are flushed to the
                // writer and the position advances; otherwise the method returns and waits for
                // more data.
                Rectangle2.intersect(new Rectangle2(0, 0, this.getSrcWidth(), this.getSrcHeight()), currentTile.copy()).copyTo(mapped);
                if (mapped.getWidth() == 0 || mapped.getHeight() == 0 || (mapped.getRight() <= rect.getRight()
                        && mapped.getBottom() <= rect.getBottom())) {
                    getWriter().loadPixels(localRect.copy(), sourceCursor.getPixels(), localRect.getLocation().copy(), new Point2(localRect.getRight(), localRect.getBottom()));
                    tileX += currentTile.getWidth();
                    if (tileX == cropRect.getRight()) {
                        // Finishing the last tile in a row band moves down by the tile height and
                        // back to the crop's left edge.
                        tileY += currentTile.getHeight();
                        tileX = cropRect.getLeft();
                    }

                    Rectangle2.getEmpty().copyTo(currentTile);

                    Rectangle2 nextBlockRect = new Rectangle2();
                    // The next buffer covers all remaining crop rows when starting a row at the
                    // left edge, or just the rest of the current row otherwise. Zero remaining
                    // area means the crop is finished.
                    if (tileX == cropRect.getLeft()) {
                        nextBlockRect = new Rectangle2(0, 0, cropRect.getWidth(), cropRect.getBottom() - tileY);
                    } else {
                        nextBlockRect = new Rectangle2(0, 0, cropRect.getRight() - tileX, 1);
                    }

                    if (nextBlockRect.getWidth() > 0 && nextBlockRect.getHeight() > 0)
                    {
                        sourceCursor = ColorUtil.createBuffer(nextBlockRect.copy());
                        // Keeps processing within this call when the next tile already starts
                        // inside the incoming rectangle. It also keeps going when the incoming
                        // rectangle reaches the source's bottom-right corner, since no later call
                        // will supply more data.
                        if (tileY < rect.getBottom() && tileX < rect.getRight() ||
                                rect.getBottom() == this.getSrcHeight() && rect.getRight() == this.getSrcWidth())
                        {
                            continue;
                        }
                    } else
                    {
                        sourceCursor = null;
                    }
                }

                break;
            }
        }
    }
}
