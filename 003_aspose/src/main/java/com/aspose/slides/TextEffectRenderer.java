package com.aspose.slides;

import com.aspose.slides.internal.imaging3.Bitmap;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.imaging3.Graphics;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

/**
 * Renders text effects for text frames.
 * Handles inner shadow and reflection effects.
 */
class TextEffectRenderer
{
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

            // Scan every portion for inner shadow and reflection effects. Once an inner shadow has
            // been found, later paragraphs are skipped, and the scan ends as soon as both effects
            // are found.
            Iterator paragraphIterator = frame.getParagraphs().iterator();
            try
            {
                paragraphLoop:
                while(paragraphIterator.hasNext())
                {
                    IParagraph paragraph = (IParagraph)paragraphIterator.next();
                    if (hasInnerShadow)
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
                        frame.textRenderer.render(g2, renderContext);
                    }
                    finally
                    {
                        if (g2 != null)
                        {
                           g2.dispose();
                        }
                    }

                    // Apply the text frame transform before drawing the rendered text effect.
                    graphics.multiplyTransform(TextTransforms.getRenderTransform(frame.textRenderer, renderContext));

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
