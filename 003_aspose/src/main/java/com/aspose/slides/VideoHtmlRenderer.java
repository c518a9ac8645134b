package com.aspose.slides;

import com.aspose.slides.internal.drawing.OffsetPoint;
import com.aspose.slides.internal.export.ShapeFormatter;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.NumberFormatter;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Renders a video frame as a table holding an HTML5 video element with controls.
 */
class VideoHtmlRenderer extends TemplateNodeRenderer<VideoFrame>
{
    public VideoHtmlRenderer(TemplateContext<VideoFrame> context, ShapeFormatter shapeFormatter)
    {
        super(context, shapeFormatter);
    }

    @Override
    public void renderBody()
    {
        VideoFrame videoFrame = getContext().getObject();

        // The "origin" local must be present; its offsets shift only the position, never the size.
        OffsetPoint offsets = ((OffsetPoint)getContext().getLocal().get("origin")).getOffset();

        // The same style string is used for both the table and the video element, so both share
        // the frame's box.
        String style = StringExtensions.format(
                "left: {0}px; top: {1}px; width: {2}px; height: {3}px;",
                ValueConverter.toInt32(videoFrame.getX(), 13) + offsets.getLeft(),
                ValueConverter.toInt32(videoFrame.getY(), 13) + offsets.getTop(),
                ValueConverter.toInt32(videoFrame.getWidth(), 13),
                ValueConverter.toInt32(videoFrame.getHeight(), 13));

        ValueConverter.toInt32(videoFrame.getWidth(), 13);
        ValueConverter.toInt32(videoFrame.getHeight(), 13);


        String videoSrc = VideoSourceResolver.getVideoSrc(videoFrame, getContext());
        // Needs an embedded video; the source resolver also reads it.
        String type = videoFrame.getEmbeddedVideo().getContentType();

        // Slide id plus the shape's unique id gives an element id unique across the document.
        String id = StringExtensions.concat("slide-", NumberFormatter.toString(videoFrame.getSlide().getSlideId()), "-shape-", NumberFormatter.toString(videoFrame.getUniqueId()));

        String animationAttributes = "";
        // Animation attributes are optional; without them an empty raw text is written.
        if (getContext().getLocal().containsKey("animationAttributes"))
        {
            animationAttributes = (String)getContext().getLocal().get("animationAttributes");
        }

        writeRaw("\r\n\r\n<table");
        writeRaw(" class=\"table\"");
        writeAttribute("id", TemplateToken.of(" id=\"", 1078), TemplateToken.of("\"", 1086), TemplateToken.join(TemplateToken.of("", 1083), TemplateToken.of(id, 1083), false));
        writeAttribute("style", TemplateToken.of(" style=\"", 1087), TemplateToken.of("\"", 1109), TemplateToken.join(TemplateToken.of("", 1095), TemplateToken.of(style, 1095), false));
        writeRaw(" ");
        renderAnimation(asRawText(animationAttributes));
        writeRaw(">\r\n    <tr>\r\n        <td>\r\n        <video");

        writeAttribute("style", TemplateToken.of(" style=\"", 1177), TemplateToken.of("\"", 1199), TemplateToken.join(TemplateToken.of("", 1185), TemplateToken.of(style, 1185), false));
        writeRaw(" controls>\r\n            <source");
        writeAttribute("src", TemplateToken.of(" src=\"", 1231), TemplateToken.of("\"", 1246), TemplateToken.join(TemplateToken.of("", 1237), TemplateToken.of(videoSrc, 1237), false));
        writeAttribute("type", TemplateToken.of(" type=\"", 1247), TemplateToken.of("\"", 1266), TemplateToken.join(TemplateToken.of("", 1254), TemplateToken.of(type, 1254), false));
        writeRaw(StringExtensions.concat(">\r\n            Your browser does not support the video tag.\r\n        </video>\r\n  ", "      </td>\r\n    </tr>\r\n</table>\r\n"));
    }
}
