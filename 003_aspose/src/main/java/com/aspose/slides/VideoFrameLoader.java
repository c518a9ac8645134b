/*
 * Reads and writes video frames in the XML package format. findOrCreateVideoFrame adds a frame to
 * the group's shapes, preferring an embed relationship on the media extension and otherwise
 * resolving a link relationship id; external targets get a frame holding only a path.
 * writeVideoFrame goes the other way: it writes the video relationship on the picture and records
 * embed and link ids in a media extension. It then gives the slide timing a full-screen video node
 * for the frame. Of the two private helpers, the embedded one creates the extension part, while
 * the linked one only edits a part that already exists.
 */
package com.aspose.slides;

import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ExtensionXmlHelper;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.FullScreenMediaNode;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.PictureBase;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.XmlFragment;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.VideoFileMedia;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.packaging2.RelationshipTypes;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.XmlElementNode;
import com.aspose.slides.ms.System.Xml.XmlDocumentFragment;

class VideoFrameLoader
{
    static IVideoFrame findOrCreateVideoFrame(IGroupShape groupShape, PictureBase pictureBase, VideoFileMedia lnx,ResourceRegistry registry)
    {
        IVideoFrame videoFrmNew = null;
        // The picture's own link id is the fallback; a link attribute on the media extension
        // element replaces it below.
        String filePath = lnx.getRLink();
        com.aspose.slides.ms.System.Xml.XmlElement root = XmlNodeLoader.findMediaElement(pictureBase.getNonVisualProps().getApplicationProps().getExtensionList());
        if (root != null)
        {
            // When the embed id yields a frame, the link id is not used to build a second one.
            if (root.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
            {
                String rId = root.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (!StringExtensions.isNullOrEmpty(rId))
                {
                    Relationship rel = registry.getRelationships().getById(rId);
                    // Loads the relationship's target part as video data and adds a frame holding
                    // it.
                    videoFrmNew = ((ShapeCollection)groupShape.getShapes()).addVideoFrame(registry.loadVideo(rel.getTargetPart()));
                }
            }
            if (root.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
            {
                String rId = root.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                // The attribute holds a relationship id, not a path, and it is resolved through
                // the registry below just like the picture's own link.
                filePath = rId;
            }
        }
        // Reached only without an embedded frame; a null or empty id leaves the result null, so
        // callers must handle a missing frame.
        if (videoFrmNew == null && !StringExtensions.isNullOrEmpty(filePath))
        {
            Relationship rel = registry.getRelationships().getById(filePath);
            // Mode 1 is the mode writeVideoFrame uses for external links, so the frame keeps only
            // a path and no video data. Any other mode with a non-null target is loaded as
            // embedded video.
            if (rel.getTargetMode() == 1)
            {
                String path = "";
                try
                {
                    Uri tempURI = new Uri(rel.getTarget());
                    // Web URIs keep the full target; other schemes use the local path.
                    if ("http".equals(tempURI.getScheme()) || "https".equals(tempURI.getScheme()))
                    {
                        path = rel.getTarget();
                    }
                    else
                    {
                        path = tempURI.getLocalPath();
                    }
                }
                catch (RuntimeException ex)
                {
                    // If the target can't be parsed as a URI, the raw target string is kept as the
                    // path.
                    path = rel.getTarget();
                    ValueHelper.swallow(ex);
                }
                // Creates the frame without video data and stores the resolved path as its link.
                videoFrmNew = ((ShapeCollection)groupShape.getShapes()).createVideoFrame();
                videoFrmNew.setLinkPathLong(path);
            }
            else if (rel.getTarget() != null)
            {
                videoFrmNew = ((ShapeCollection)groupShape.getShapes()).addVideoFrame(registry.loadVideo(rel.getTargetPart()));
            }
        }
        return videoFrmNew;
    }

    static void writeVideoFrame(VideoFrame videoFrame, Picture pic, ChartLoadContext context)
    {
        MediaRelationHolder mediaRelation = videoFrame.getMediaRelations();
        // Style properties are always written; the media steps below run only when the frame has a
        // link path or embedded video.
        VideoFrameUtil.applyStyleProperties(videoFrame, pic, context);

        // A non-empty link path marks the frame as external, and this flag picks both the
        // relationship target and its target mode.
        boolean external = !StringExtensions.isNullOrEmpty(videoFrame.getLinkPathLong());
        if (external || videoFrame.getEmbeddedVideo() != null)
        {
            // a link path carrying inline data is turned into an embedded video
            if (videoFrame.getEmbeddedVideo() == null && InternalUriResolver.isDataUri(videoFrame.getLinkPathLong()))
            {
                // The data URI payload is stored in the presentation's video collection and
                // becomes the frame's embedded video. external is cleared, so the relationship
                // below points at that video's handle name.
                videoFrame.setEmbeddedVideo(context.getPresentation().getVideos().addVideoData(InternalUriResolver.getData(videoFrame.getLinkPathLong()), null, null));
                external = false;
            }
            VideoFileMedia fileMedia = (VideoFileMedia)pic.getNonVisualProps().getApplicationProps().initMedia("videoFile").getElement();
            // External frames relate to the link path converted to a file URI with mode 1, while
            // embedded frames relate to the video handle's name with mode -1. The resulting id is
            // stored as the picture's link.
            fileMedia.setRLink(context.getRelationships().findOrCreateRelationship(RelationshipTypes.VIDEO.getUri(), external ? ValueHelper.toFileUri(videoFrame.getLinkPathLong()) : context.getVideoHandle(videoFrame.getEmbeddedVideo()).getName(), external ? (byte)1 : (byte)-1).getId());
            // A frame with embedded video gets a media extension that carries an embed id and,
            // when external, a link id; a link-only frame just updates an existing extension.
            if (videoFrame.getEmbeddedVideo() != null)
            {
                writeEmbeddedMediaRelation(videoFrame, mediaRelation, pic, external, context);
            }
            else
            {
                writeLinkedMediaRelation(videoFrame, mediaRelation, external, context);
            }
        }
        // Timing is written only when the frame's slide is an ISlide.
        if (ValueConverter.isInstanceOf(videoFrame.getSlide(), ISlide.class))
        {
            Slide slide = (Slide)videoFrame.getSlide();
            // The video node gets one past the slide's largest node id, so 12 when the highest id
            // in use is 11.
            long nodeId = TimeLineLoader.getMaxNodeId(slide);
            if (slide.getSlideData().getTiming() == null)
            {
                slide.getSlideData().setTiming(new SlideTiming());
            }

            TimeNodeList timeNode = slide.getSlideData().getTiming().getTimeNodeList();
            if(timeNode==null)
            {
                timeNode=slide.getSlideData().getTiming().addTimeNodeList();
            }
            FullScreenMediaNode fsMediaNode = null;
            // Reuses the first full-screen media node among the frame's behaviors, so writing the
            // same frame again fills that node instead of adding another.
            for (NamedElement f : AnimationUtil.getShapeBehaviors(timeNode, videoFrame))
            {
                if (ValueConverter.isInstanceOf(f.getValue(), FullScreenMediaNode.class))
                {
                    fsMediaNode = (FullScreenMediaNode)f.getValue();
                    break;
                }
            }
            if(fsMediaNode == null)
            {
                fsMediaNode = (FullScreenMediaNode)timeNode.createNode("video").getValue();
            }
            ShapeAnimator.fillVideoNode(fsMediaNode, videoFrame, (int)(nodeId + 1), TimeLineLoader.getShapeId(videoFrame));
        }
    }

    private static void writeEmbeddedMediaRelation(VideoFrame videoFrame, MediaRelationHolder mediaRelation, Picture pic, boolean external, ChartLoadContext context)
    {
        // Both helpers create the extension list on demand, so the frame carries one after either
        // runs.
        if (mediaRelation.getExtensionList() == null)
        {
            mediaRelation.setExtensionList(new ExtensionList());
        }
        // The part is looked up by this fixed identifier and created if absent. Its content is
        // parsed into a fragment so the media element can be edited as XML and serialized back.
        XmlFragment pptxExtension = ExtensionXmlHelper.createPart(mediaRelation.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        XmlDocumentFragment fragment = (new XmlDocument()).createDocumentFragment();
        fragment.setInnerXml(pptxExtension.getContent());
        com.aspose.slides.ms.System.Xml.XmlElement media = (com.aspose.slides.ms.System.Xml.XmlElement)XmlElementFinder.findOrCreateChildElement(fragment.getChildNodes().get_Item(0), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
        // The embed attribute points at a media relationship to the embedded video's handle name,
        // with target mode -1.
        media.setAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", context.getRelationships().findOrCreateRelationship("http://schemas.microsoft.com/office/2007/relationships/media", context.getVideoHandle(videoFrame.getEmbeddedVideo()).getName(), (byte)-1).getId());
        // An external frame that also has embedded video keeps both ids; otherwise any earlier
        // link attribute is removed.
        if (external)
        {
            media.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", context.getRelationships().findOrCreateRelationship("http://schemas.microsoft.com/office/2007/relationships/media", ValueHelper.toFileUri(videoFrame.getLinkPathLong()), (byte)1).getId());
        }
        else
        {
            media.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        // The edited XML is written back into the frame's own extension part and then copied to
        // the picture.
        pptxExtension.setContent(fragment.getOuterXml());

        Extension del;
        // The same XML replaces the content of the picture's first extension; the list or the
        // extension is created when missing.
        if (pic.getNonVisualProps().getApplicationProps().getExtensionList() != null)
        {
            del = pic.getNonVisualProps().getApplicationProps().getExtensionList();
        }
        else
        {
            del = pic.getNonVisualProps().getApplicationProps().addExtensionList();
        }
        (del.getExtensions().length > 0 ? del.getExtensions()[0] : del.addExtension()).setContent(fragment.getOuterXml());
    }

    private static void writeLinkedMediaRelation(VideoFrame videoFrame, MediaRelationHolder mediaRelation, boolean external, ChartLoadContext context)
    {
        if (mediaRelation.getExtensionList() == null)
        {
            mediaRelation.setExtensionList(new ExtensionList());
        }
        // Unlike the embedded path, nothing is created here; when the part or its media element is
        // absent, the link attribute is left as it was.
        XmlFragment pptxExtension = ExtensionXmlHelper.findPart(mediaRelation.getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        if (pptxExtension != null)
        {
            com.aspose.slides.ms.System.Xml.XmlElement media = (com.aspose.slides.ms.System.Xml.XmlElement)XmlElementFinder.findChildElementInDocument(pptxExtension.getDocument().getDocumentElement(), "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");
            if (media != null)
            {
                // The link attribute is set or removed by the same rule as for embedded video.
                if (external)
                {
                    media.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships", context.getRelationships().findOrCreateRelationship("http://schemas.microsoft.com/office/2007/relationships/media", ValueHelper.toFileUri(videoFrame.getLinkPathLong()), (byte)1).getId());
                }
                else
                {
                    media.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                }
            }
        }
    }
}
