package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.drawing.drawing2d.AffineMatrix;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.Iterator;

/**
 * Renders text effects for text frames.
 * Handles inner shadow and reflection effects.
 * <p>
 * An instance draws the text of one frame on a render target with the effects of its portions:
 * the text is drawn into an off-screen image, an inner shadow is cut into the glyphs, and a
 * reflection is drawn mirrored below the text, fading from its start to its end opacity.
 */
class TextEffectRenderer implements IDisposable
{
    /**
     * The inner shadow color, as the effective data gives none: black at half opacity.
     */
    private static final int INNER_SHADOW_ARGB = 0x80000000;

    private Bitmap image;
    private final boolean ownsImage;

    /**
     * A renderer that draws the text into the given image (sized to the text box at the target's
     * scale), or into an image it makes for each call when null.
     */
    TextEffectRenderer(Bitmap image)
    {
        this.image = image;
        this.ownsImage = image == null;
    }

    /**
     * Draws the frame's text with its inner shadow and reflection on the target, through the
     * transform from text to page coordinates.
     */
    void render(ShapeComponent target, ShapeRenderContext context, AutoShape shape, TextFrame frame, AffineMatrix transform)
    {
        float width = Math.max(shape.getWidth(), 1);
        float height = Math.max(shape.getHeight(), 1);
        PointF scale = target.getScale();
        int pixelWidth = Math.max(1, (int) Math.ceil(width * scale.getX()));
        int pixelHeight = Math.max(1, (int) Math.ceil(height * scale.getY()));
        if (this.image == null || this.ownsImage)
        {
            if (this.image != null)
                this.image.dispose();
            this.image = new Bitmap(pixelWidth, pixelHeight);
        }
        ShapeBitmapCanvas canvas = new ShapeBitmapCanvas(this.image, width, height);
        try
        {
            frame.renderText(canvas, context);
        }
        finally
        {
            canvas.dispose();
        }

        BufferedImage text = (BufferedImage) this.image.getActiveFrame().getImage();
        IInnerShadowEffectiveData inner = null;
        IReflectionEffectiveData reflection = null;
        for (int i = 0; i < frame.getParagraphs().getCount(); i++)
        {
            IPortionCollection portions = frame.getParagraphs().get_Item(i).getPortions();
            for (int j = 0; j < portions.getCount(); j++)
            {
                IEffectFormatEffectiveData effect = portions.get_Item(j).getPortionFormat().getEffective().getEffectFormat();
                if (effect == null)
                    continue;
                if (inner == null)
                    inner = effect.getInnerShadowEffect();
                if (reflection == null && effect.getReflectionEffect() != null
                        && effect.getReflectionEffect().getScaleHorizontal() != 0
                        && effect.getReflectionEffect().getScaleVertical() != 0)
                    reflection = effect.getReflectionEffect();
            }
        }
        if (inner != null)
        {
            double angle = Math.toRadians(inner.getDirection());
            cutInnerShadow(text, (int) Math.round(inner.getDistance() * Math.cos(angle) * scale.getX()),
                    (int) Math.round(inner.getDistance() * Math.sin(angle) * scale.getY()));
        }

        target.pushTransform(transform);
        try
        {
            target.drawBitmap(this.image, new RectangleF(0, 0, width, height));
            if (reflection != null)
            {
                Bitmap mirrored = new Bitmap(text.getWidth(), text.getHeight());
                try
                {
                    drawReflection(text, (BufferedImage) mirrored.getActiveFrame().getImage(), reflection);
                    float mirroredHeight = height * (float) Math.abs(reflection.getScaleVertical()) / 100.0f;
                    target.drawBitmap(mirrored, new RectangleF(0, height + (float) reflection.getDistance(),
                            width * (float) Math.abs(reflection.getScaleHorizontal()) / 100.0f, mirroredHeight));
                }
                finally
                {
                    mirrored.dispose();
                }
            }
        }
        finally
        {
            target.popTransform();
        }
    }

    /**
     * Darkens the glyph pixels that the glyphs moved by (dx, dy) do not cover: the edge the light
     * falls away from.
     */
    private static void cutInnerShadow(BufferedImage text, int dx, int dy)
    {
        int width = text.getWidth();
        int height = text.getHeight();
        int[] pixels = text.getRGB(0, 0, width, height, null, 0, width);
        int[] result = pixels.clone();
        int shadowAlpha = INNER_SHADOW_ARGB >>> 24;
        for (int y = 0; y < height; y++)
        {
            for (int x = 0; x < width; x++)
            {
                int alpha = pixels[y * width + x] >>> 24;
                if (alpha == 0)
                    continue;
                int sx = x - dx;
                int sy = y - dy;
                int covered = sx >= 0 && sy >= 0 && sx < width && sy < height ? pixels[sy * width + sx] >>> 24 : 0;
                int amount = (255 - covered) * shadowAlpha / 255;
                if (amount == 0)
                    continue;
                int p = pixels[y * width + x];
                int r = ((p >> 16) & 0xff) * (255 - amount) / 255;
                int g = ((p >> 8) & 0xff) * (255 - amount) / 255;
                int b = (p & 0xff) * (255 - amount) / 255;
                result[y * width + x] = (alpha << 24) | (r << 16) | (g << 8) | b;
            }
        }
        text.setRGB(0, 0, width, height, result, 0, width);
    }

    /**
     * Draws the text upside down into the target image, its opacity fading from the start opacity
     * at the start position to the end opacity at the end position (percentages of the height).
     */
    private static void drawReflection(BufferedImage text, BufferedImage target, IReflectionEffectiveData reflection)
    {
        int width = text.getWidth();
        int height = text.getHeight();
        Graphics2D g = target.createGraphics();
        try
        {
            g.setComposite(AlphaComposite.Src);
            g.drawImage(text, 0, height, width, -height, null);
        }
        finally
        {
            g.dispose();
        }
        float startOpacity = reflection.getStartReflectionOpacity() / 100.0f;
        float endOpacity = reflection.getEndReflectionOpacity() / 100.0f;
        float startPosition = reflection.getStartPosAlpha() / 100.0f;
        float endPosition = Math.max(reflection.getEndPosAlpha() / 100.0f, startPosition + 1e-3f);
        for (int y = 0; y < height; y++)
        {
            float position = (y + 0.5f) / height;
            float t = Math.min(1, Math.max(0, (position - startPosition) / (endPosition - startPosition)));
            float opacity = position > endPosition ? 0 : startOpacity + (endOpacity - startOpacity) * t;
            for (int x = 0; x < width; x++)
            {
                int p = target.getRGB(x, y);
                int alpha = Math.round((p >>> 24) * Math.min(1, Math.max(0, opacity)));
                target.setRGB(x, y, (alpha << 24) | (p & 0xffffff));
            }
        }
    }

    /**
     * Frees the image made for the text.
     */
    public void dispose()
    {
        if (this.image != null && this.ownsImage)
            this.image.dispose();
        this.image = null;
    }

    /**
     * Renders text effects for a text frame if applicable.
     *
     * @param graphics     The graphics renderer
     * @param renderContext The slide render context
     * @param shape The geometry shape being rendered
     * @param frame The text frame to render effects for
     * @return true if text effects were rendered, false otherwise
     */
    public static boolean renderTextEffects(GraphicsRenderer graphics, SlideRenderContext renderContext,
                                            GeometryShape shape, TextFrame frame)
    {
        // The frame is drawn further down into a GraphicsRenderer2. This check keeps that inner
        // pass from entering effect rendering again, and an empty frame has nothing to draw.
        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(graphics, GraphicsRenderer2.class) || frame.isEmpty())
        {
            return false;
        }

        // Any RuntimeException below is swallowed and the method reports false, so the caller can
        // draw the frame its usual way.
        try
        {
            boolean hasInnerShadow = false;
            boolean hasReflection = false;
            boolean hasOuterShadow = false;
            boolean hasGlow = false;
            boolean hasSoftEdge = false;
            float reflectionDistance = 0;

            // Scan every portion for inner shadow and reflection effects. The scan ends as soon as
            // both effects are found.
            Iterator paragraphIterator = frame.getParagraphs().iterator();
            try
            {
                paragraphLoop:
                while(paragraphIterator.hasNext())
                {
                    IParagraph paragraph = (IParagraph)paragraphIterator.next();
                    if (hasInnerShadow && hasReflection)
                    {
                        break;
                    }

                    Iterator portionIterator = paragraph.getPortions().iterator();
                    try
                    {
                        while(true)
                        {
                            // When the portions run out, move to the next paragraph instead of
                            // leaving the outer loop.
                            if (!portionIterator.hasNext())
                            {
                                continue paragraphLoop;
                            }

                            IPortion portion = (IPortion)portionIterator.next();
                            IPortionFormat format = portion.getPortionFormat();
                            IEffectFormatEffectiveData effect = format.getEffective().getEffectFormat();
                            hasInnerShadow = hasInnerShadow || effect.getInnerShadowEffect() != null;
                            // A reflection counts only when both of its scales are non-zero. The
                            // largest distance over all such portions sizes the image.
                            if (effect.getReflectionEffect() != null && effect.getReflectionEffect().getScaleHorizontal() != 0
                                    && effect.getReflectionEffect().getScaleVertical() != 0)
                            {
                                hasReflection = true;
                                reflectionDistance = com.aspose.slides.ms.convert.MathHelper.max(reflectionDistance, (float)effect.getReflectionEffect().getDistance());
                            }

                            if (hasInnerShadow && hasReflection)
                            {
                                break paragraphLoop;
                            }
                        }
                    }
                    finally
                    {
                        // Iterators are disposed only when they implement IDisposable. This runs
                        // on both normal and early exits.
                        if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(portionIterator, IDisposable.class))
                           ((IDisposable)portionIterator).dispose();
                    }
                }
            }
            finally
            {
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(paragraphIterator, IDisposable.class))
                   ((IDisposable)paragraphIterator).dispose();
            }

            // A bitmap is built only when an effect was found. Otherwise control falls through and
            // the method returns false.
            if (hasInnerShadow || hasReflection || hasOuterShadow || hasGlow)
            {
                int imageWidth = com.aspose.slides.internal.conversion.ValueConverter.toInt32(shape.getWidth(), 13);
                int imageHeight = com.aspose.slides.internal.conversion.ValueConverter.toInt32(shape.getHeight(), 13);
                if (hasReflection)
                {
                    // The image must hold the text, its mirror and the gap. For example, a height
                    // of 100 with a distance of 10 gives 2*100 + 30 = 230.
                    imageHeight = 2 * imageHeight + com.aspose.slides.internal.conversion.ValueConverter.toInt32(3 * reflectionDistance, 13);
                }

                if (hasGlow)
                {
                    imageHeight += com.aspose.slides.internal.conversion.ValueConverter.toInt32(3 * reflectionDistance, 13);
                }

                Bitmap image = new Bitmap(imageWidth, imageHeight, 2498570);

                try
                {
                    // Resolution is fixed at 96 dpi, whatever the output scale is.
                    image.setResolution(96.0F, 96.0F);
                    Graphics g2g = Graphics.fromImage(image);

                    try
                    {
                        // Clearing to transparent means only the drawn text covers the target when
                        // the image is composited.
                        g2g.clear(CaseOption.getTransparent().copy());
                    }
                    finally
                    {
                        if (g2g != null)
                        {
                           g2g.dispose();
                        }
                    }

                    // The text renderer draws into the off-screen image, and the image is then
                    // drawn through the frame transform.
                    GraphicsRenderer2 g2 = new GraphicsRenderer2(image, image.getWidth(), image.getHeight());

                    try
                    {
                        frame.layout.render(g2, renderContext);
                    }
                    finally
                    {
                        if (g2 != null)
                        {
                           g2.dispose();
                        }
                    }

                    // Apply the text frame transform before drawing the rendered text effect.
                    graphics.multiplyTransform(ShapeRefresher.createShapeSource(frame.layout, renderContext));

                    // Every multiplyTransform above must be matched by this popTransform, even
                    // when drawing throws.
                    try
                    {
                        graphics.drawImageRegion(image, 0, 0, imageWidth, imageHeight);
                    }
                    finally
                    {
                        graphics.popTransform();
                    }
                }
                finally
                {
                    if (image != null)
                    {
                       image.dispose();
                    }
                }

                // True is returned only after the image has actually been drawn.
                return true;
            }
        }
        catch (RuntimeException ex)
        {
            ValueHelper.swallow(ex);
        }

        return false;
    }
}
