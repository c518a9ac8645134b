/*
 * Moves slide animation timing between a binary slide record and a slide timing element.
 * applyEffect takes the time node from the context's record and writes it under a new timing
 * element's time node list. applyBuild goes the other way, reading a timing element with exactly
 * one root node into a binary time node record.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RecordType5000Sub;
import com.aspose.slides.internal.encryption.RecordType61764;
import com.aspose.slides.internal.odf.CommonTimeNodeWrapper;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.SlideTiming;

class AnimationEffectHelper {
    public static void applyEffect(com.aspose.slides.internal.odf.Slide slide, DeserializedSlide context) {
        RecordType5000Sub effectData = context.getDocumentStyleContext();

        // Any missing link in the record chain means the slide gets no timing at all.
        if (effectData == null || effectData.getPpt10Tag() == null
                || effectData.getPpt10Tag().getTimeNode() == null) {
            return;
        }

        // createTiming runs only after the checks, so a slide without a time node gets no empty
        // timing element; the root node is wrapped in a one-element array.
        TimeNodeWriter2.writeTimeNodes(slide.createTiming().addTimeNodeList(),
                new RecordType61764[] {effectData.getPpt10Tag().getTimeNode()}, true, context);
    }

    public static void applyBuild(SlideTiming slideTiming, RecordType61764 behaviour, AudioRegistry audioRegistry) {
        if (slideTiming != null && slideTiming.getTimeNodeList() != null) {
            // A null timing or null list is skipped quietly, but a list with null items or with
            // zero, two or more items throws.
            if (slideTiming.getTimeNodeList().getItems() != null
                    && slideTiming.getTimeNodeList().getItems().size() == 1) {
                CommonTimeNodeWrapper natw = ValueConverter.castTo(
                        slideTiming.getTimeNodeList().getItems().get_Item(0).getValue(),
                        CommonTimeNodeWrapper.class);
                if (natw == null) {
                    throw new InvalidOperationException();
                }
                if (natw.getCommonTimeNode().getNodeType() != (byte) 8) {
                    throw new InvalidOperationException();
                }

                // The root's atom and properties are read into behaviour before its children are
                // appended.
                TimeNodeConverter.readTimeNodeAtom(natw.getCommonTimeNode(), behaviour, 0);
                TimeNodeConverter.readTimeProperties(natw.getCommonTimeNode(), behaviour);
                TimeNodeWriter2.readTimeNodes(natw.getCommonTimeNode().getChildList(), behaviour,
                        audioRegistry);
            } else {
                throw new InvalidOperationException();
            }
        }
    }

}
