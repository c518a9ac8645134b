/*
 * Returns the source for a frame's embedded video: either an inline base64 data URI or a resource
 * path joined with the global slides path, chosen by the embedImages flag.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.BinaryConverter;
import com.aspose.slides.ms.System.StringExtensions;

class VideoSourceResolver
{
    public static <T> String getVideoSrc(VideoFrame videoFrame, TemplateContext<T> context)
    {
        if (videoFrame == null)
        {
            throw new InvalidOperationException("Parameter videoFrame can't be null");
        }

        // The global embedImages entry must be a Boolean, and inline data is always labelled
        // video/mp4.
        if ((Boolean)context.getGlobal().get("embedImages"))
        {
            return StringExtensions.concat("data:video/mp4;base64, ", BinaryConverter.toBase64(videoFrame.getEmbeddedVideo().getBinaryData()));
        }
        else
        {
            return ShapeImageResolver.buildResourcePath(context.getOutput().getResourcePath(videoFrame.getEmbeddedVideo()), (String)context.getGlobal().get("slidesPath"));
        }
    }
}
