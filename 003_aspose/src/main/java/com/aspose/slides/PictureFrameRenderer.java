/*
 * Renders a picture frame as one absolutely positioned HTML img element, using the image source
 * resolved for the current template context and an id built from the slide and shape ids.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.runtime.ConversionHelper;
import com.aspose.slides.ms.System.FormattableString;
import com.aspose.slides.ms.System.StringExtensions;

class PictureFrameRenderer extends TemplateNodeRenderer<PictureFrame> {
    public PictureFrameRenderer(TemplateContext<PictureFrame> nodeContext, TemplateRegistry registry) {
        super(nodeContext, registry);
    }

    @Override
    public void render() {
        PictureFrame picture = getContext().getObject();
        // The origin is read from the context's local values and offsets only left and top: for
        // origin (100, 50) and a frame at (20, 30) sized 200 by 80 the style reads left: 120px;
        // top: 80px; width: 200px; height: 80px;
        PointF baseOrigin = ((PointF) getContext().getLocal().get("origin")).copy();
        String strStyle = StringExtensions.format("left: {0}px; top: {1}px; width: {2}px; height: {3}px;", ConversionHelper.toInt32(picture.getX(), 13) + baseOrigin.getX(),
                ConversionHelper.toInt32(picture.getY(), 13) + baseOrigin.getY(),
                ConversionHelper.toInt32(picture.getWidth(), 13),
                ConversionHelper.toInt32(picture.getHeight(), 13));
        String source = ImageSourceResolver.resolve(picture.getPictureFormat().getPicture().getImage(), getContext());
        // For slide id 7 and shape unique id 12 the id is slide-7-shape-12.
        String uid = StringExtensions.concat4("slide-", FormattableString.format(picture.getSlide().getSlideId()), "-shape-", FormattableString.format(picture.getUniqueId()));
        String attributes = "";
        // Animation attributes are optional; when present they are written raw after the style
        // attribute, otherwise only a space precedes the closing />.
        if (getContext().getLocal().containsKey("animationAttributes")) {
            attributes = (String) getContext().getLocal().get("animationAttributes");
        }

        writeLiteral("\r\n\r\n<img");
        // Attributes come out in the order src, id, class, style, each written as prefix, value
        // and suffix fragments.
        writeAttribute("src", HtmlAttributeFormatter.fragment(" src=\"", 935), HtmlAttributeFormatter.fragment("\"", 948), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 941), HtmlAttributeFormatter.fragment(source, 941), false));
        writeAttribute("id", HtmlAttributeFormatter.fragment(" id=\"", 949), HtmlAttributeFormatter.fragment("\"", 957), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 954), HtmlAttributeFormatter.fragment(uid, 954), false));
        writeLiteral(" class=\"pictureframe\"");
        writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 979), HtmlAttributeFormatter.fragment("\"", 1001), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 987), HtmlAttributeFormatter.fragment(strStyle, 987), false));
        writeLiteral(" ");
        write(raw(attributes));
        writeLiteral("/>");
    }
}
