/*
 * Reads audio frames from presentation picture data and writes them back. The create methods add a
 * frame to a group shape from an audio CD time range, from an embedded blip reference, or from a
 * hyperlink together with a media element found in an extension part, resolving relationship ids
 * through the resource registry. writeAudioFrame goes the other way: it picks a link type, writes
 * the matching media element and relationships into the picture, keeps the extension media tag's
 * embed and link attributes in step, and for frames on a slide finds or creates the audio timing
 * node. A relationship target of the literal text NULL marks a frame without audio data.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.packaging2.Relationship;
import com.aspose.slides.internal.odf.BlipReference;
import com.aspose.slides.internal.odf.Extension;
import com.aspose.slides.internal.odf.ExtensionList;
import com.aspose.slides.internal.odf.ExtensionPart;
import com.aspose.slides.internal.odf.ExtensionXmlHelper;
import com.aspose.slides.internal.odf.HyperlinkRef;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.Picture;
import com.aspose.slides.internal.odf.PictureBase;
import com.aspose.slides.internal.odf.SlideTiming;
import com.aspose.slides.internal.odf.TimeNodeList;
import com.aspose.slides.internal.odf.TimeRange;
import com.aspose.slides.internal.odf.XmlFragment;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.Xml.XmlAttribute;
import com.aspose.slides.ms.System.Xml.XmlElement;

class XmlNodeLoader {
    static IAudioFrame applyAudioCdSettings(IGroupShape groupShape, TimeRange timeRangeValue) {
        IAudioFrame obj = ((ShapeCollection)groupShape.getShapes()).addAudioCdFrame();
        // Track numbers are masked with 0xff so the stored byte reads as 0 to 255, and the times
        // are narrowed from long to int.
        obj.setAudioCdStartTrack(timeRangeValue.getStartTrack().getTrack() & 0xff);
        obj.setAudioCdStartTrackTime((int)timeRangeValue.getStartTrack().getTime());
        obj.setAudioCdEndTrack(timeRangeValue.getEndTrack().getTrack() & 0xff);
        obj.setAudioCdEndTrackTime((int)timeRangeValue.getEndTrack().getTime());
        return obj;
    }

    static IAudioFrame createEmbeddedAudioFrame(IGroupShape groupShape, BlipReference embeddedBlipRef, ResourceRegistry resources) {
        Relationship relation;
        AudioFrame audioFrameObj = null;
        String embedId = embeddedBlipRef.getEmbedId();
        // With a null or empty embed id no frame is added, and null is returned.
        if (embedId != null && embedId.length() > 0) {
            relation = resources.getRelationships().getById(embedId);
            // A target of the text NULL adds a frame without audio; otherwise the audio is loaded
            // from the related part.
            if (StringExtensions.equals("NULL", relation.getTarget()))
                audioFrameObj = ((ShapeCollection)groupShape.getShapes()).addAudioFrame(null);
            else
                audioFrameObj = ((ShapeCollection)groupShape.getShapes()).addAudioFrame(resources.loadAudio(relation.getTargetPart()));
        }
        return audioFrameObj;
    }

    static IAudioFrame createAudioFrame(IGroupShape groupShape, PictureBase picture, HyperlinkRef audioFileHyperlinkRef,
            ResourceRegistry resources) {
        XmlElement mediaElement;
        AudioFrame audioFrameObj = null;
        String linkTarget = audioFileHyperlinkRef.getLinkTarget();
        ShapeCollection shapeCollectionObj = ((ShapeCollection)groupShape.getShapes());
        // The media element is searched for in the extension list of the non-visual properties.
        mediaElement = findMediaElement(picture.getNonVisualProps().getApplicationProps().getExtensionList());
        if (mediaElement != null) {
            // An embed attribute on the media element loads embedded audio and wins: the hyperlink
            // branch below runs only if no frame was created here.
            if (mediaElement.hasAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")) {
                String embedAttr = mediaElement.getAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                if (embedAttr != null && embedAttr.length() > 0) {
                    audioFrameObj = shapeCollectionObj.addAudioFrame(resources.loadAudio(resources.getRelationships()
                            .getById(embedAttr).getTargetPart()));
                    audioFrameObj.getAudioFrameFormat().setLinkType(0);
                }
            }

            // A link attribute on the media element replaces the hyperlink's own target id.
            if (mediaElement.hasAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"))
                linkTarget = mediaElement.getAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        if (audioFrameObj == null && linkTarget != null && linkTarget.length() > 0) {
            Relationship relation = resources.getRelationships().getById(linkTarget);
            if (StringExtensions.equals("NULL", relation.getTarget())) {
                audioFrameObj = shapeCollectionObj.addAudioFrame(null);
            } else if (relation.getTargetMode() == 1) {
                String linkPathLong;
                Uri uri;
                try {
                    uri = new Uri(relation.getTarget());
                    linkPathLong = "http".equals(uri.getScheme()) || "https".equals(uri.getScheme()) ? relation.getTarget() : uri.getLocalPath();
                } catch (RuntimeException e) {
                    linkPathLong = relation.getTarget();
                    ValueHelper.swallow(e);
                }
                audioFrameObj = shapeCollectionObj.addLinkedAudioFrame(linkPathLong);
            } else if (relation.getTargetPart() != null) {
                audioFrameObj = shapeCollectionObj.addAudioFrame(resources.loadAudio(relation.getTargetPart()));
                audioFrameObj.getAudioFrameFormat().setLinkType(0);
            }
        }

        return audioFrameObj;
    }

    static XmlElement findMediaElement(Extension ext) {
        // A null extension, or one with no entries, yields null without parsing anything.
        if (ext == null || ext.getExtensions().length == 0)
            return null;

        // Parses the extension part with this id and searches it for a media element in the
        // PowerPoint 2010 main namespace.
        XmlElement root = ExtensionXmlHelper.parse(ext, "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}").getDocumentElement();
        return root != null
                ? (XmlElement)XmlElementFinder.findChildElementInDocument(root, "media",
                        "http://schemas.microsoft.com/office/powerpoint/2010/main") : null;
    }

    static Extension getOrCreateMediaPart(ShapeNonVisualProps nonVisualProps) {
        Extension ext = nonVisualProps.getExtensionList();
        // A new list is built only when none exists, holding a part with a p14 media element and
        // an r:embed attribute whose value is not set here; an existing list is returned
        // unchanged.
        if (ext == null) {
            ext = new ExtensionList();
            XmlFragment part = ExtensionXmlHelper.createPart(ext,
                    "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
            XmlElement mediaTag = (XmlElement)XmlElementFinder.findOrCreateChildElementWithPrefix(part.getDocument()
                    .getDocumentElement(), "p14", "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");

            XmlAttribute attribute = part.getDocument().createAttribute("r", "embed",
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            mediaTag.getAttributes().append(attribute);
        }
        return ext;
    }

    static void writeAudioFrame(AudioFrame audioFrame, Picture picture, ChartLoadContext context) {
        AudioFrameFormat audioFrameState = audioFrame.getAudioFrameFormat();
        // An extension list must exist so that the media part can be looked up now and created in
        // the link type 0 branch.
        if (audioFrame.getMediaRelations().getExtensionList() == null)
            audioFrame.getMediaRelations().setExtensionList(new ExtensionList());

        ExtensionPart mediaExt = ExtensionXmlHelper.findPart(audioFrame.getMediaRelations().getExtensionList(), "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
        // mediaTag stays null when no media extension part exists yet.
        XmlElement mediaTag = mediaExt == null ? null
                : (com.aspose.slides.ms.System.Xml.XmlElement)XmlElementFinder.findChildElementInDocument(mediaExt.getDocument().getDocumentElement(),
                        "media", "http://schemas.microsoft.com/office/powerpoint/2010/main");

        VideoFrameUtil.applyStyleProperties(audioFrame, picture, context);
        // Unless the frame is an audio CD (link type 2), the link type is recomputed: 1 when
        // embedded audio exists, is audio/wav and there is no media tag, otherwise 0.
        if (audioFrameState.getLinkType() != 2)
            if (audioFrame.getEmbeddedAudio() != null && (audioFrame.getEmbeddedAudio() == null
                    || "audio/wav".equals(audioFrame.getEmbeddedAudio().getContentType()) && mediaTag == null))
                audioFrameState.setLinkType(1);
            else
                audioFrameState.setLinkType(0);

        // Any earlier media element is cleared before one of the three kinds is created.
        picture.getNonVisualProps().getApplicationProps().setMedia(null);
        switch (audioFrameState.getLinkType()) {
            case 0:
                // Link type 0 writes an audioFile hyperlink whose relationship points at the
                // embedded audio part, at a NULL target when there is neither audio nor a link
                // path, or at a file URI for the link path.
                HyperlinkRef audioHyperlinkRef = (HyperlinkRef)picture.getNonVisualProps().getApplicationProps().initMedia("audioFile")
                        .getElement();
                Relationship relationship;
                if (audioFrame.getEmbeddedAudio() != null) {
                    Part audioPart = context.getAudioHandle(audioFrame.getEmbeddedAudio());
                    // A part whose content type has no relationship type gets a generic media
                    // relationship by name; otherwise addRelationshipTo is used.
                    if (audioPart.getContentType().getRelationshipType() == null)
                        relationship = context.getRelationships().getOrCreateRelationship(
                                "http://schemas.microsoft.com/office/2007/relationships/media", audioPart.getName());
                    else
                        relationship = context.getRelationships().addRelationshipTo(audioPart);
                } else if (audioFrame.getLinkPathLong() == null || audioFrame.getLinkPathLong().length() == 0)
                    relationship = context.getRelationships()
                            .getOrCreateRelationship(com.aspose.slides.internal.packaging2.RelationshipTypes.MEDIA.getUri(), "NULL");
                else
                    relationship = context.getRelationships().findOrCreateRelationship(
                            com.aspose.slides.internal.packaging2.RelationshipTypes.MEDIA.getUri(),
                            ValueHelper.toFileUri(audioFrame.getLinkPathLong()), (byte)1);

                audioHyperlinkRef.setLinkTarget(relationship.getId());
                // Embedded audio also gets a p14 media element in the frame's extension list,
                // whose embed attribute refers to a media relationship to the same audio part.
                if (audioFrame.getEmbeddedAudio() != null) {
                    XmlFragment embeddedMediaTag = ExtensionXmlHelper.createPart(audioFrame.getMediaRelations().getExtensionList(),
                            "{DAA4B4D4-6D71-4841-9C94-3DE7FCFB9230}");
                    Relationship embeddedRel = context.getRelationships().findOrCreateRelationship(
                            "http://schemas.microsoft.com/office/2007/relationships/media",
                            context.getAudioHandle(audioFrame.getEmbeddedAudio()).getName(), (byte)0);

                    ((XmlElement)XmlElementFinder.findOrCreateChildElementWithPrefix(embeddedMediaTag.getDocument().getDocumentElement(), "p14",
                            "media", "http://schemas.microsoft.com/office/powerpoint/2010/main")).setAttribute(
                                    "embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                                    embeddedRel.getId());
                }

                // An existing media tag is kept in step: embed is removed when there is no
                // embedded audio, and link is set to a file URI relationship when a link path
                // exists and removed otherwise.
                if (mediaTag != null) {
                    if (audioFrame.getEmbeddedAudio() == null)
                        mediaTag.removeAttribute("embed", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                    if (audioFrame.getLinkPathLong() != null && audioFrame.getLinkPathLong().length() > 0)
                        mediaTag.setAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships",
                                context.getRelationships().findOrCreateRelationship(
                                        "http://schemas.microsoft.com/office/2007/relationships/media",
                                        ValueHelper.toFileUri(audioFrame.getLinkPathLong()), (byte)1).getId());
                    else
                        mediaTag.removeAttribute("link", "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
                }

                break;
            case 2:
                TimeRange timeRange = (com.aspose.slides.internal.odf.TimeRange)picture.getNonVisualProps().getApplicationProps()
                        .initMedia("audioCd").getElement();
                timeRange.getStartTrack().setTrack((byte)audioFrame.getAudioCdStartTrack());
                // Times are masked to an unsigned long, so a negative int time is written as its
                // unsigned value; for example, -1 becomes 4294967295.
                timeRange.getStartTrack().setTime(audioFrame.getAudioCdStartTrackTime() & 0xffffffffL);
                timeRange.getEndTrack().setTrack((byte)audioFrame.getAudioCdEndTrack());
                timeRange.getEndTrack().setTime(audioFrame.getAudioCdEndTrackTime() & 0xffffffffL);
                break;
            default:
                // Reached only with link type 1, which the recompute step sets only for embedded
                // wav audio; it writes a wavAudioFile blip reference to that audio part.
                BlipReference audioBlipRef = (BlipReference)picture.getNonVisualProps().getApplicationProps().initMedia("wavAudioFile").getElement();
                audioBlipRef.setEmbedId(
                        context.getRelationships().addRelationshipTo(context.getAudioHandle(audioFrame.getEmbeddedAudio())).getId());
        }

        // Only frames on an ISlide get timing, and the slide's timing and time node list are
        // created if they are missing.
        if (ValueConverter.isInstanceOf(audioFrame.getSlide(), ISlide.class)) {
            Slide slide = (Slide)audioFrame.getSlide();
            com.aspose.slides.internal.odf.NarrationMediaNode nMedia = null;
            // The new node id is one above the slide's current highest node id.
            long maxId = TimeLineLoader.getMaxNodeId(slide) + 1L;
            if (slide.getSlideData().getTiming() == null)
                slide.getSlideData().setTiming(new SlideTiming());

            TimeNodeList tnLst = slide.getSlideData().getTiming().getTimeNodeList();
            if (tnLst == null)
                tnLst = slide.getSlideData().getTiming().addTimeNodeList();

            // Reuses the first existing audio media node among the shape's behaviors, and only
            // creates a new audio node when there is none.
            for (NamedElement neObj : AnimationUtil.getShapeBehaviors(tnLst, audioFrame)) {
                if (ValueConverter.isInstanceOf(neObj.getElement(), com.aspose.slides.internal.odf.NarrationMediaNode.class)) {
                    nMedia = (com.aspose.slides.internal.odf.NarrationMediaNode)neObj.getElement();
                    break;
                }
            }

            if (nMedia == null)
                nMedia = (com.aspose.slides.internal.odf.NarrationMediaNode)tnLst.createNode("audio").getElement();

            // Playing across slides sets a slide count (numSld) of 999. When it is off, an existing count
            // is left as it is.
            if (audioFrame.getPlayAcrossSlides())
                nMedia.getCMediaNode().setNumSlide(999L);

            // Fills the node from the frame, using the next free id and the frame's shape id.
            ShapeAnimator.fillAudioNode(nMedia, audioFrame, (int)maxId, TimeLineLoader.getShapeId(audioFrame));
        }
    }

    public static final float[] offsets = new float[] {0, 20, 50, 80};
}
