/*
 * Renders a video frame as HTML: an absolutely styled table holding a video element with controls
 * and one source. The position adds the template's origin offset to the frame's coordinates. The
 * source comes from VideoSourceResolver and the type from the embedded video's content type, so
 * the frame needs an embedded video.
 */
package com.aspose.slides;

import com.aspose.slides.internal.imaging3.PointF;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;

class VideoHtmlRenderer extends TemplateNodeRenderer<VideoFrame>
{
    public VideoHtmlRenderer(TemplateContext<VideoFrame> context, TemplateRegistry registry)
    {
        super(context, registry);
    }

    @Override
    public void render()
    {
        VideoFrame videoFrame = getContext().getObject();

        // The local "origin" entry must be a PointF; it is copied before use.
        PointF offsets = ((PointF)getContext().getLocal().get("origin")).copy();

        // Coordinates are converted to integers before the origin is added, so x converted to 100
        // with an origin x of 20 gives left: 120px. Width and height get no offset.
        String style = StringExtensions.format(
                "left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                ValueConverter.toInt32(videoFrame.getX(), 13) + offsets.getX(),
                ValueConverter.toInt32(videoFrame.getY(), 13) + offsets.getY(),
                ValueConverter.toInt32(videoFrame.getWidth(), 13),
                ValueConverter.toInt32(videoFrame.getHeight(), 13));

        ValueConverter.toInt32(videoFrame.getWidth(), 13);
        ValueConverter.toInt32(videoFrame.getHeight(), 13);


        String videoSrc = VideoSourceResolver.getVideoSrc(videoFrame, getContext());
        String type = videoFrame.getEmbeddedVideo().getContentType();

        // The id joins the slide id and the shape's unique id, for example slide-256-shape-3.
        String id = StringExtensions.concat("slide-", NumberFormatter.toString(videoFrame.getSlide().getSlideId()), "-shape-", NumberFormatter.toString(videoFrame.getUniqueId()));

        // Animation attributes are optional. An absent key writes an empty string, and a present
        // value is passed through raw() inside the table tag.
        String animationAttributes = "";
        if (getContext().getLocal().containsKey("animationAttributes"))
        {
            animationAttributes = (String)getContext().getLocal().get("animationAttributes");
        }

        writeLiteral("\r\n\r\n<table");
        writeLiteral(" class=\"table\"");
        writeAttribute("id", HtmlAttributeFormatter.fragment(" id=\"", 1078), HtmlAttributeFormatter.fragment("\"", 1086), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 1083), HtmlAttributeFormatter.fragment(id, 1083), false));
        writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 1087), HtmlAttributeFormatter.fragment("\"", 1109), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 1095), HtmlAttributeFormatter.fragment(style, 1095), false));
        writeLiteral(" ");
        write(raw(animationAttributes));
        writeLiteral(">\r\n    <tr>\r\n        <td>\r\n        <video");

        // The same style string goes on both the table and the video element, so they share
        // position and size.
        writeAttribute("style", HtmlAttributeFormatter.fragment(" style=\"", 1177), HtmlAttributeFormatter.fragment("\"", 1199), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 1185), HtmlAttributeFormatter.fragment(style, 1185), false));
        writeLiteral(" controls>\r\n            <source");
        writeAttribute("src", HtmlAttributeFormatter.fragment(" src=\"", 1231), HtmlAttributeFormatter.fragment("\"", 1246), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 1237), HtmlAttributeFormatter.fragment(videoSrc, 1237), false));
        writeAttribute("type", HtmlAttributeFormatter.fragment(" type=\"", 1247), HtmlAttributeFormatter.fragment("\"", 1266), HtmlAttributeFormatter.combine(HtmlAttributeFormatter.fragment("", 1254), HtmlAttributeFormatter.fragment(type, 1254), false));
        writeLiteral(StringExtensions.concat(">\r\n            Your browser does not support the video tag.\r\n        </video>\r\n  ", "      </td>\r\n    </tr>\r\n</table>\r\n"));
    }
}
