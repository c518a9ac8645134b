/*
 * Works out a source rectangle and a target pixel rectangle for a metafile and returns them as a
 * BoundsContext. When the metafile's record carries a bounding box with no zero side, that box is
 * scaled to 96 pixels per inch. Otherwise computeBounds replays the record sequence on a scratch
 * bitmap of the default size taken from the render settings, asks a handler per record type for
 * the area it covers, and unions the clipped, transformed areas. One WmfRenderState carries the
 * coordinate state through the whole replay, so each handler sees the effects of the records
 * before it. When the metafile holds embedded images, their sizes decide the target instead of the
 * drawn union.
 */
package com.aspose.slides.internal.colors;

import com.aspose.slides.internal.render6.RenderSettings;
import com.aspose.slides.internal.wmfdata.WmfRecord;
import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.IntSize;
import com.aspose.slides.internal.imaging3.Rectangle2;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.Region;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.c3.TokenHandler;
import com.aspose.slides.internal.c3.TokenHandlers;
import com.aspose.slides.internal.metafile2.MetafileImage;
import com.aspose.slides.internal.wmf.WmfMetafileContext;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IndexMath;

import java.util.Iterator;

public class BoundsProvider
{
    /**
     * Metafile whose record, header, record sequence and embedded images are read; getBounds,
     * toPixels and computeBounds all assume it is set.
     */
    private WmfMetafileContext source;
    /**
     * Result of computeBounds, filled lazily by getBounds; it stays null until a call takes the
     * replay path.
     */
    private BoundsContext cachedBounds;
    /**
     * Default size taken from the render settings at construction; its width and height size the
     * scratch bitmap used for replay.
     */
    private IntSize listener;

    public BoundsProvider(WmfMetafileContext source, RenderSettings context)
    {
        this.cachedBounds = null;
        this.listener = new IntSize();
        this.source = source;
        context.getDefaultSize().copyTo(this.listener);
    }

    /**
     * Returns the bounds, trying the record's bounding box first. Example: a box of 2880 by 1440
     * units at 1440 units per inch gives a target of 192 by 96 pixels, with the box itself as the
     * source. A missing record, or a box with a zero side, falls through to the replay in
     * computeBounds.
     */
    public final BoundsContext getBounds()
    {
        if (this.cachedBounds == null)
        {
            if (this.source.getRecord() != null)
            {
                final Rectangle2 rectangle2 = this.source.getRecord().getBoundingBox().toRectangle();
                // A zero side would give a zero target side, so the records are replayed instead.
                if (rectangle2.getWidth() == 0 || rectangle2.getHeight() == 0)
                {
                    this.cachedBounds = computeBounds();
                }
                else
                {
                    final int n = ValueConverter.toInt32(IndexMath.roundToInt(this.toPixels(rectangle2.getWidth())), 14);
                    final int n2 = ValueConverter.toInt32(IndexMath.roundToInt(this.toPixels(rectangle2.getHeight())), 14);
                    return new BoundsContext(rectangle2.copy(), new Rectangle2(0, 0, n, n2));
                }
            }
            else
            {
                this.cachedBounds = this.computeBounds();
            }
        }
        return this.cachedBounds;
    }

    /**
     * Converts record units to pixels at 96 per inch using float division by the record's units
     * per inch; e.g. 720 units at 1440 per inch gives 48.0.
     */
    private float toPixels(final int n)
    {
        return n / (float) this.source.getRecord().getUnitsPerInch() * 96.0f;
    }

    /**
     * Replays records up to and including the first one of type 0 and derives the bounds from what
     * the handlers report. Every return uses the window origin, with negative sides flipped, as
     * the source. The target is 2 by 2 when nothing was drawn, the largest image width and height
     * when images exist, and otherwise the viewport origin, with the drawn union added when that
     * union is not empty.
     */
    private BoundsContext computeBounds()
    {
        final WmfRenderState wmfRenderState = new WmfRenderState(this.source.getFormatId() == 2);
        LayoutResult partialBounds = new LayoutResult();
        // The bitmap backs the Graphics passed to handlers and to applyTransform; the nested
        // finally blocks dispose the Graphics before the bitmap, on a normal return or an
        // exception.
        final Bitmap bitmap = new Bitmap(this.listener.getWidth(), this.listener.getHeight());
        try
        {
            final Graphics forBitmap = Graphics.fromImage(bitmap);
            try
            {
                // The table is sized from the header's object count and set before the loop, so it
                // is already in place when the first handler runs.
                wmfRenderState.setObjectTable(new Object[this.source.getHeader2().getObjectCount()]);
                wmfRenderState.setMapMode(8);
                // Viewport and window both start as the full bitmap rectangle; the window origin
                // as it stands after the loop becomes the source rectangle.
                wmfRenderState.applyViewportOriginTo(new Rectangle2(0, 0, bitmap.getWidth(), bitmap.getHeight()));
                wmfRenderState.applyWindowOriginTo(wmfRenderState.getViewportOrigin().copy());
                final Iterator iterator = this.source.getState().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        final WmfRecord drawingElement = (WmfRecord) iterator.next();
                        final TokenHandler handler = TokenHandlers.getHandler(drawingElement.getType());
                        // A record type with no registered handler contributes an empty result and
                        // is otherwise skipped.
                        final LayoutResult apply = (handler == null) ? LayoutResult.empty() : handler.layoutElement(drawingElement, forBitmap, wmfRenderState);
                        if (apply.hasBounds())
                        {
                            final Rectangle2 rectangle2 = apply.getResult().copy();
                            // Each drawn rectangle is cut to the current clip rectangle
                            // before it is transformed and merged, so the union grows only by
                            // what the clip lets through.
                            rectangle2.intersectWith(wmfRenderState.getClipBounds());
                            // The first bounded result starts the union; each later one is
                            // transformed and merged into it.
                            if (partialBounds.hasBounds())
                            {
                                partialBounds.setResult(Rectangle2.union(this.applyTransform(rectangle2.copy(), forBitmap, wmfRenderState).copy(), partialBounds.getResult().copy()).copy());
                            }
                            else
                            {
                                partialBounds = new LayoutResult(this.applyTransform(rectangle2.copy(), forBitmap, wmfRenderState).copy());
                            }
                        }
                        // The loop stops after handling a type 0 record, so any records after it
                        // are ignored; without one, it runs to the end of the sequence.
                        if (drawingElement.getType() == 0)
                        {
                            break;
                        }
                    }
                }
                finally
                {
                    // The iterator is disposed only if it implements IDisposable.
                    if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
                    {
                        ((IDisposable) iterator).dispose();
                    }
                }
                // Image sizes are reduced to the largest width and the largest height separately;
                // e.g. images of 100 by 20 and 40 by 80 give 100 by 80.
                final MetafileImage[] assembleImageData = this.source.assembleImageData();
                boolean hasAscent = false;
                int maxWidth = 0;
                int maxHeight = 0;
                if (assembleImageData.length > 0)
                {
                    hasAscent = true;
                    for (final MetafileImage metafileImage : assembleImageData)
                    {
                        maxWidth = IndexMath.max(maxWidth, metafileImage.getWidth());
                        maxHeight = IndexMath.max(maxHeight, metafileImage.getHeight());
                    }
                }
                // A negative side is flipped by moving the origin to the far edge; e.g. x 100 with
                // width -40 becomes x 60 with width 40, which covers the same span.
                final Rectangle2 location = wmfRenderState.getWindowOrigin().copy();
                if (location.getWidth() < 0)
                {
                    location.setX(location.getX() + location.getWidth());
                    location.setWidth(-location.getWidth());
                }
                if (location.getHeight() < 0)
                {
                    location.setY(location.getY() + location.getHeight());
                    location.setHeight(-location.getHeight());
                }
                if (!partialBounds.hasBounds())
                {
                    return new BoundsContext(Rectangle2.roundOf(RectangleF.fromRectangle(location).copy()).copy(), new Rectangle2(0, 0, 2, 2));
                }
                // Once something was drawn, any image overrides the drawn union as the target
                // size.
                if (hasAscent)
                {
                    return new BoundsContext(Rectangle2.roundOf(RectangleF.fromRectangle(location).copy()).copy(), new Rectangle2(0, 0, maxWidth, maxHeight));
                }
                if (!partialBounds.getResult().isEmpty())
                {
                    return new BoundsContext(location.copy(), location.copy(), wmfRenderState.getViewportOrigin().copy(), partialBounds.getResult().copy());
                }
                return new BoundsContext(location.copy(), wmfRenderState.getViewportOrigin().copy());
            }
            finally
            {
                if (forBitmap != null)
                {
                    forBitmap.dispose();
                }
            }
        }
        finally
        {
            if (bitmap != null)
            {
                bitmap.dispose();
            }
        }
    }

    /**
     * Maps a rectangle through the state's current scale transform by wrapping it in a Region,
     * then rounds to integers the region's bounds as measured against gs.
     */
    private Rectangle2 applyTransform(final Rectangle2 rectangle2, final Graphics gs, final WmfRenderState wmfRenderState)
    {
        final Region transform = new Region(RectangleF.fromRectangle(rectangle2));
        transform.transform(wmfRenderState.computeScaleTransform());
        return Rectangle2.roundOf(transform.getBounds(gs));
    }
}
