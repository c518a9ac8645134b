/*
 * Renders one slide as an HTML div whose data attributes carry the slide's transition type, speed,
 * direction and extra option. render opens the div, then passes shapes to writeShape in three
 * groups: master shapes without a placeholder, then layout shapes without a placeholder, then
 * every shape on the slide itself. writeShape picks a template by shape class and renders it
 * through TemplateFactory. Each render gets a sub-context holding the shape's origin and its
 * animation attributes. Both methods read the global context values "animateTransitions" and
 * "slideMargin".
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.imaging3.Point;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.FloatChecker;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.convert.EnumHelper;

import java.util.Iterator;

/** 
 Provides methods for writing HTML content for a slide.
 
*/
class SlideHtmlWriter extends TemplateNodeRenderer<Slide>
{
    /** 
     Writes handling for shape based on it's type.
     
     @param shape the shape of slide.
     @param slide the slide.
     @param blankSlide A value indicating whether slide transitions are animated.
     @param slideNumber The index of slide.
     @param animations The animation Effects.
    */
    public final void writeShape(IShape shape, Slide slide, boolean blankSlide, int slideNumber
            , Dictionary<IShape, Tuple7<String, String, Float, Float, String, String, Integer>> animations)
    {

        int _slideMargin = (Integer) getContext().getGlobal().get("slideMargin");
        // When blankSlide is set, every shape is placed as if on slide 1, so the slide number does
        // not shift it.
        int _slideShown = blankSlide ? 1 : slideNumber;
        // The vertical offset grows with the slide number: one margin per slide shown, plus (shown
        // − 1) times the slide height padded by half a margin. For example, with slideMargin 10,
        // blankSlide false and slideNumber 3, the padding is (10 + 1) / 2.0f = 5.5, so top is 30 +
        // toInt32(height + 5.5, 13) × 2. With blankSlide true, top is 0 + value × 0 = 0.
        int top = (blankSlide ? 0 : _slideShown * _slideMargin) + (ValueConverter.toInt32(((SlideSize) slide.getPresentation().getSlideSize()).getInternalSize().getHeight() + (_slideMargin + 1) / 2.0f, 13) * (_slideShown - 1));
        // x is the margin, or 0 when blankSlide is set, so the origin is (0, 0) in that case.
        Point coords = new Point(blankSlide ? 0 : _slideMargin, top);
        // Stays empty for shapes with no animation entry, so every template still receives a
        // string.
        String attributes = "";
        if (animations.containsKey(shape))
        {
            Tuple7<String, String, Float, Float, String, String, Integer> anim = animations.get_Item(shape);
            // Builds seven data-animation-* attributes in the tuple's order: type, subtype,
            // duration, delay, clickTarget, extra, index. Each ends with a space, so the result
            // can follow other attributes in the tag. The two floats go through
            // FloatChecker.format and the index through IntegerParser.format.
            attributes = StringExtensions.append(
                    StringExtensions.append(
                            StringExtensions.append(
                                    StringExtensions.append(
                                            StringExtensions.append(
                                                    StringExtensions.append(
                                                            StringExtensions.append(
                                                                    attributes, StringExtensions.concatThree("data-animation-type=\"", anim.getFirst(), "\" ")),
                                                            StringExtensions.concatThree("data-animation-subtype=\"", anim.getSecond(), "\" ")),
                                                    StringExtensions.concatThree("data-animation-duration=\"", FloatChecker.format(anim.getThird()), "\" ")),
                                            StringExtensions.concatThree("data-animation-delay=\"", FloatChecker.format(anim.getFourth()), "\" ")),
                                    StringExtensions.concatThree("data-animation-clickTarget=\"", anim.getFifth(), "\" ")),
                            StringExtensions.concatThree("data-animation-extra=\"", anim.getSixth(), "\" ")),
                    StringExtensions.concatThree("data-animation-index=\"", IntegerParser.format(anim.getSeventh()), "\" "));
        }

        // Checks run in this order and the first match wins. An AutoShape of any other shape type
        // falls through to the later branches, and a shape that matches none of them produces no
        // output.
        if (ValueConverter.isInstanceOf(shape, AutoShape.class)
                && (((AutoShape) shape).getShapeType() == ShapeType.Rectangle ||
                    ((AutoShape) shape).getShapeType() == ShapeType.NotDefined))
        {
            // Each branch gives its template a sub-context of the shape with two locals: "origin",
            // the point computed above, and "animationAttributes". The template name passed to
            // render selects the markup.
            TemplateContext submodel = getContext().subModel((AutoShape) shape);
            submodel.getLocal().put("origin", coords.toPointF());
            submodel.getLocal().put("animationAttributes", attributes);
            // The rendered text goes into this writer's output at the current position, inside the
            // slide div that render has opened.
            write(TemplateFactory.render(AutoShape.class, "autoshape", submodel, registry));
        }
        else if (ValueConverter.isInstanceOf(shape, VideoFrame.class))
        {
            TemplateContext submodel = getContext().subModel((VideoFrame) shape);
            submodel.getLocal().put("origin", coords.toPointF());
            submodel.getLocal().put("animationAttributes", attributes);
            write(TemplateFactory.render(VideoFrame.class, "videoframe", submodel, registry));
        }
        else if (ValueConverter.isInstanceOf(shape, PictureFrame.class))
        {
            TemplateContext submodel = getContext().subModel((PictureFrame) shape);
            submodel.getLocal().put("origin", coords.toPointF());
            submodel.getLocal().put("animationAttributes", attributes);
            write(TemplateFactory.render(PictureFrame.class, "pictureframe", submodel, registry));
        }
        else if (ValueConverter.isInstanceOf(shape, Table.class))
        {
            TemplateContext submodel = getContext().subModel((Table) shape);
            submodel.getLocal().put("origin", coords.toPointF());
            submodel.getLocal().put("animationAttributes", attributes);
            write(TemplateFactory.render(Table.class, "table", submodel, registry));
        }
        else if (ValueConverter.isInstanceOf(shape, Shape.class))
        {
            TemplateContext submodel = getContext().subModel((Shape) shape);
            submodel.getLocal().put("origin", coords.toPointF());
            submodel.getLocal().put("animationAttributes", attributes);
            write(TemplateFactory.render(Shape.class, "shape", submodel, registry));
        }
    }

    /** 
     Initializes a new instance of the {@link SlideHtmlWriter} class.
     
     @param model The slide.
     @param sourceHtml The html content as stream.
    */
    public SlideHtmlWriter(TemplateContext<Slide> model, TemplateRegistry registry)
    {
        // The class declares no fields of its own; context and registry are handed to the base
        // renderer.
        super(model, registry);
    }

    /** 
     Writes the HTML content of the slide.
    */
    @Override
    public void render()
    {
        Slide slide = getContext().getObject();
        // When true, the div is hidden with display: none and shape positions ignore the slide
        // number.
        boolean blankSlide = (Boolean) getContext().getGlobal().get("animateTransitions");
        // This count serves as the slide's number, both in its id (e.g. "slide-4") and in
        // writeShape's vertical offset.
        int slideNumber = SlideAnimationUtils.getVisibleSlideCount(slide);
        // Looked up once per slide and shared by all three shape passes, so a shape's attributes
        // come from the same map whichever group it is in.
        Dictionary<IShape, Tuple7<String, String, Float, Float, String, String, Integer>> animations =
                SlideAnimationUtils.getAnimationEffects(slide);

        String slideName = StringExtensions.concat("slide-", IntegerParser.format(slideNumber));
        // Yields "display: none;" when blankSlide is set and "display: block;" otherwise.
        String visibility = StringExtensions.concatThree(
                "display: ", blankSlide ? "none" : "block", ";");
        writeLiteral("\r\n    \r\n");
        writeLiteral("    \r\n<div");
        // The numeric arguments are template positions passed to HtmlAttributeFormatter and do not
        // appear in the output.
        writeAttribute("id", HtmlAttributeFormatter.fragment(" id=\"", 3408), HtmlAttributeFormatter.fragment("\"", 3421),
                HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 3413),
                        HtmlAttributeFormatter.fragment(slideName, 3413), false));
        writeLiteral(" class=\"slide master-bg\"");
        writeLiteral(" \r\n     data-transition-type=\"");
        // Type and speed are written as their enum names; direction and extra option come from
        // SlideAnimationUtils as text.
        write(EnumHelper.getName(TransitionType.class, slide.getSlideShowTransition().getType()));
        writeLiteral("\"");
        writeLiteral("\r\n     data-transition-speed=\"");
        write(EnumHelper.getName(TransitionSpeed.class,
                slide.getSlideShowTransition().getSpeed()));
        writeLiteral("\"");
        writeLiteral("\r\n     data-transition-direction=\"");
        write(SlideAnimationUtils.getTransitionDirection(
                slide.getSlideShowTransition()));
        writeLiteral("\"");
        writeLiteral("\r\n     data-transition-extra=\"");
        write(SlideAnimationUtils.getTransitionOption(
                slide.getSlideShowTransition()));
        writeLiteral("\"");
        writeAttribute("style", HtmlAttributeFormatter.fragment("\r\n     style=\"", 3763),
                HtmlAttributeFormatter.fragment("\"", 3788),
                HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 3777),
                        HtmlAttributeFormatter.fragment(visibility, 3777), false));
        writeLiteral(">\r\n    \r\n");
        // Master shapes are written first, so layout and slide shapes follow them in the markup;
        // placeholders are skipped here.
        Iterator<IShape> masterShapes = slide.getLayoutSlide().getMasterSlide().getShapes().iterator();
        try
        {
            while (masterShapes.hasNext())
            {
                IShape shape = masterShapes.next();
                if (shape.getPlaceholder() == null)
                {
                    writeShape(shape, slide, blankSlide, slideNumber, animations);
                }
            }
        }
        finally
        {
            // The iterator is disposed only when it implements IDisposable, and the finally block
            // does this even if rendering a shape throws.
            if (ValueConverter.isInstanceOf(masterShapes, IDisposable.class))
            {
                ((IDisposable) masterShapes).dispose();
            }
        }
        writeLiteral("\r\n");
        // Same pass over the layout's own shapes, again skipping placeholders.
        Iterator<IShape> layoutShapes = slide.getLayoutSlide().getShapes().iterator();
        try
        {
            while (layoutShapes.hasNext())
            {
                IShape shape = layoutShapes.next();
                if (shape.getPlaceholder() == null)
                {
                    writeShape(shape, slide, blankSlide, slideNumber, animations);
                }
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(layoutShapes, IDisposable.class))
            {
                ((IDisposable) layoutShapes).dispose();
            }
        }
        writeLiteral("        \r\n");
        // Slide shapes are written unfiltered, placeholders included.
        Iterator<IShape> slideShapes = slide.getShapes().iterator();
        try
        {
            while (slideShapes.hasNext())
            {
                writeShape(slideShapes.next(), slide, blankSlide, slideNumber, animations);
            }
        }
        finally
        {
            if (ValueConverter.isInstanceOf(slideShapes, IDisposable.class))
            {
                ((IDisposable) slideShapes).dispose();
            }
        }
        // Closes the div opened before the shape passes.
        writeLiteral("\r\n</div>\r\n");
    }


}
