/*
 * Moves set-behavior data between SetBehavior objects and a TimeEffectAtom in a time-node
 * container. The two reading methods take an existing atom, apply shared timing through
 * TimeNodeAttributes and copy a stored to-value as a strVal choice; they differ only in which
 * timing routine runs. writeSetBehaviorEffect builds a new atom whose children are a target
 * attributes record, an optional to-value text record and a time-node record, added in that
 * sequence. Only the strVal choice is carried across, in either direction.
 */
package com.aspose.slides;

import com.aspose.slides.internal.odf.SetBehavior;

class SetBehaviorWriter {
    /**
     Writes the <see cref="SetBehavior"/> object from <see cref="TimingSource"/> object.</summary>
     @param setBehavior Target <see cref="SetBehavior"/> object.
     @param timingSource <see cref="TimingSource"/> object.*/
    public static void writeSetBehaviorNode(SetBehavior setBehavior, com.aspose.slides.internal.encryption.TimeNodeContainer timingSource, DeserializedSlide context) {
        // Both the container and its set-behavior atom are required; if either is missing, an
        // exception is thrown.
        if (timingSource == null || timingSource.getSetBehaviorData() == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.TimeEffectAtom animateData = timingSource.getSetBehaviorData();
        TimeNodeAttributes.writeCommonTimeNode(setBehavior.getCommonBehavior(), timingSource, animateData.getTimeNode(), context);
        writeSetBehaviorAttributes(setBehavior, animateData);
    }

    /**
     Writes the <see cref="SetBehavior"/> object from <see cref="EffectSource"/> object.</summary>
     @param setBehavior Target <see cref="SetBehavior"/> object.
     @param effectSource <see cref="EffectSource"/> object.*/
    public static void writeSetBehaviorNodeFromCondition(SetBehavior setBehavior, com.aspose.slides.internal.encryption.TimeNodeContainer effectSource, DeserializedSlide context) {
        if (effectSource == null || effectSource.getSetBehaviorData() == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.TimeEffectAtom animateData = effectSource.getSetBehaviorData();
        // This is identical to writeSetBehaviorNode apart from using the condition-based timing
        // routine.
        TimeNodeAttributes.writeCommonTimeNodeFromCondition(setBehavior.getCommonBehavior(), effectSource, animateData.getTimeNode(), context);
        writeSetBehaviorAttributes(setBehavior, animateData);
    }

    /**
     Writes the <see cref="SetBehavior"/> object from <see cref="SetBehaviorData"/> object.</summary>
     @param behavior Target <see cref="SetBehavior"/> object.
     @param data <see cref="SetBehaviorData"/> object.*/
    private static void writeSetBehaviorAttributes(SetBehavior behavior, com.aspose.slides.internal.encryption.TimeEffectAtom data) {
        if (data == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }
        // A stored to-value is written as a new to element with a strVal choice. Without one, the
        // behavior gets no to element.
        if (data.getToValue() != null) {
            ((com.aspose.slides.internal.odf.StringValue2)behavior.createTo().createChoice("strVal").getElement()).setValue(data.getToValue().getValue());
        }
    }

    public static void writeSetBehaviorEffect(SetBehavior source, com.aspose.slides.internal.encryption.TimeNodeContainer destination, AudioRegistry audioContext) {
        // A null behavior writes nothing, while a null container with a non-null behavior throws.
        if (source == null) {
            return;
        }

        if (destination == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.TimeEffectAtom setBehaviorData = new com.aspose.slides.internal.encryption.TimeEffectAtom();
        destination.getChildren().addItem(setBehaviorData);
        // The target record is added first. Its writer also reports a non-strVal to-choice to the
        // audio context.
        writeSetBehaviorTarget(source, setBehaviorData, audioContext);

        // Only a strVal choice produces a text record; for any other choice no to-value is
        // written.
        if (source.getTo() != null && source.getTo().getChoice() != null && "strVal".equals(source.getTo().getChoice().getName())) {
            com.aspose.slides.internal.odf.StringValue2 stringValue = (com.aspose.slides.internal.odf.StringValue2)source.getTo().getChoice().getElement();
            com.aspose.slides.internal.encryption.RecordType61762C textRecord = new com.aspose.slides.internal.encryption.RecordType61762C(stringValue.getValue());
            textRecord.getHeader().setInstance((short)1);
            setBehaviorData.getChildren().addItem(textRecord);
        }
        // The time-node record is added last and filled from the behavior's common timing.
        com.aspose.slides.internal.encryption.RecordType61738 timeNode = new com.aspose.slides.internal.encryption.RecordType61738();
        setBehaviorData.getChildren().addItem(timeNode);
        TimeNodeConverter.writeTimingTree(source.getCommonBehavior(), timeNode, audioContext);
    }

    /**
     Write set behavior target object from <see cref="SetBehavior"/> object.</summary>
     @param source Source <see cref="SetBehavior"/> object.
     @param setBehaviorData <see cref="SetBehaviorData"/> object.*/
    private static void writeSetBehaviorTarget(SetBehavior source, com.aspose.slides.internal.encryption.TimeEffectAtom setBehaviorData, AudioRegistry audioContext) {
        if (source == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        if (setBehaviorData == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        com.aspose.slides.internal.encryption.RecordType61754 targetAttributes = new com.aspose.slides.internal.encryption.RecordType61754();
        setBehaviorData.getChildren().addItem(targetAttributes);
        // There are three cases. A strVal choice sets the target flag with type 1. Any other
        // choice sets neither field and instead passes a message with 1 to addAudioIndex. No
        // to-value, or no choice, clears the flag but still stores type 1.
        if (source.getTo() != null && source.getTo().getChoice() != null) {
            if ("strVal".equals(source.getTo().getChoice().getName())) {
                targetAttributes.setHasTarget(true);
                targetAttributes.setTargetType(1);
            } else {
                audioContext.addAudioIndex("Writing of the animation set behavior failed.", 1);
            }
        } else {
            targetAttributes.setHasTarget(false);
            targetAttributes.setTargetType(1);
        }
    }
}
