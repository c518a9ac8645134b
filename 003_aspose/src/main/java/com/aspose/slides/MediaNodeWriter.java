/*
 * Converts a media time node from the record tree into an audio or video element and appends it to
 * a TimeNodeList. The container's TimeEndAtom decides the kind: a TargetSpec of kind 4 produces a
 * full-screen video node, and anything else a narration node. In both cases the inner media
 * behavior receives the shared timing plus the mute, volume, show-when-stopped, numSlide and
 * target values. The element is added only when a target was resolved, so a media node without one
 * is read but not added.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.TimeNodeContainer;
import com.aspose.slides.internal.encryption.TimeEndAtom;
import com.aspose.slides.internal.encryption.TimePropertyList;
import com.aspose.slides.internal.encryption.TargetSpec;
import com.aspose.slides.internal.odf.NamedElement;

class MediaNodeWriter {
    public static void writeMediaNode(com.aspose.slides.internal.odf.TimeNodeList source, TimeNodeContainer destination, DeserializedSlide context) {
        com.aspose.slides.internal.encryption.TimeEndAtom mediaData = destination.getTimeEndAtom();
        // Without a TimeEndAtom the container is not treated as media, and nothing is added.
        if (mediaData != null) {
            com.aspose.slides.internal.odf.AudioBehavior audio = null;
            com.aspose.slides.internal.odf.FullScreenMediaNode video = null;
            com.aspose.slides.internal.odf.NarrationMediaNode narration = null;
            // A null cast result, like any kind other than 4, leads to the narration branch.
            TargetSpec mediaTypeInfo = com.aspose.slides.internal.conversion.ValueConverter.castTo(mediaData.getAttributes(), TargetSpec.class);
            if (mediaTypeInfo != null && mediaTypeInfo.getKind() == 4) {
                video = new com.aspose.slides.internal.odf.FullScreenMediaNode();
                audio = video.getCMediaNode();
                // The full-screen flag is read from the container's behavior atom, not from the
                // media record.
                video.setFullScreen(TimeNodeConverter.readFalseFlag23(destination.getTimeBehaviorAtom()));
            } else {
                narration = new com.aspose.slides.internal.odf.NarrationMediaNode();
                audio = narration.getCMediaNode();
            }

            // The variable audio is assigned in two branches, so it is not effectively final. This
            // final copy lets the anonymous factories below capture it.
            final com.aspose.slides.internal.odf.AudioBehavior finalAudio = audio;
            // The two factories create the start and end condition lists on the common time node
            // only when invoked. Their identifiers join the node's identity hash with a fixed
            // name, so each node instance gets distinct identifiers.
            TimeNodeConverter.applyTimeNode(finalAudio.getCommonTimeNode(), new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(finalAudio.getCommonTimeNode()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddStCondLst()";
                }

                public com.aspose.slides.internal.odf.TimingConditionList getStartConditions() {
                    return finalAudio.getCommonTimeNode().addStartConditionList();
                }

                @Override
                public Object invoke() {
                    return getStartConditions();
                }

            }, new com.aspose.slides.internal.delegates.Func() {
                @Override
                public String getDelegateId() {
                    return System.identityHashCode(finalAudio.getCommonTimeNode()) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLCommonTimeNodeDataElementData.AddEndCondLst()";
                }

                public com.aspose.slides.internal.odf.TimingConditionList getEndConditions() {
                    return finalAudio.getCommonTimeNode().addEndConditionList();
                }

                @Override
                public Object invoke() {
                    return getEndConditions();
                }

            }, destination, context);
            writeMediaCommonAttributes(audio, mediaData, destination.getTimeBehaviorAtom(), context);
            // Exactly one of narration and video is non-null. It is added under "audio" or "video"
            // only if writeCondition gave it a target.
            if (narration != null && narration.getCMediaNode().getTargetElement().getTarget() != null) {
                NamedElement node = new NamedElement("audio", narration);
                source.addNode(node);
            } else if (video != null && video.getCMediaNode().getTargetElement().getTarget() != null) {
                NamedElement node = new NamedElement("video", video);
                source.addNode(node);
            }
        }
    }

    public static void writeMediaCommonAttributes(com.aspose.slides.internal.odf.AudioBehavior target, TimeEndAtom destination, TimePropertyList timing, DeserializedSlide context) {
        target.setMute(TimeNodeConverter.readFalseFlag26(timing));
        // The stored ratio is scaled to a percentage, so 0.5 becomes a volume of 50.
        target.setVolume(TimeNodeConverter.getDefaultRatio(timing) * 100.0F);
        // The flag read here is inverted, so a true flag means the media is hidden when stopped.
        target.setShowWhenStopped(!TimeNodeConverter.readDefaultTrueFlag(timing));
        // Masking with 0xFFFFFFFFL reads the value as unsigned 32-bit, so -1 becomes 4294967295
        // rather than a negative number.
        target.setNumSlide(TimeNodeConverter.getDefaultPriority(timing) & 0xFFFFFFFFL);
        // The target is written only when a media record is given; with null it is left as it was.
        if (destination != null) {
            ConditionWriter.writeCondition(target.getTargetElement(), destination.getAttributes(), context);
        }
    }
}
