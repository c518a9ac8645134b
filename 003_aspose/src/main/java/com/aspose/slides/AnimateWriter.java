/*
 * Moves animate-behavior data between AnimationCommand objects and the time-node record tree, in
 * both directions. writeAnimateNode and writeAnimateNodeFromCondition read an existing
 * TimeAnimateValueAtom from a container and fill the AnimationCommand. The two differ only in
 * which TimeNodeAttributes routine applies the shared timing. writeAnimateEffect goes the other
 * way: it appends a new TimeAnimateValueAtom whose children are an attributes record, an optional
 * command text record and a time-node record, added in that sequence. On the AnimationCommand side
 * the byte -1 marks an unset type.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.TimeAnimateValueAtom;
import com.aspose.slides.internal.encryption.RecordType61762C;
import com.aspose.slides.internal.encryption.RecordType61738;
import com.aspose.slides.internal.odf.AnimationCommand;

class AnimateWriter {
    /**
     Writes the <see cref="AnimationCommand"/> object from <see cref="TimingSource"/> object.</summary>
     @param source Source <see cref="AnimationCommand"/> object.
     @param destination <see cref="TimingSource"/> object.*/
    public static void writeAnimateNode(AnimationCommand source, com.aspose.slides.internal.encryption.TimeNodeContainer destination, DeserializedSlide context) {
        {
            // Both the container and its animate data record must exist. If either is missing this
            // is treated as an invalid state and an exception is thrown, rather than the call
            // being skipped.
            if (destination == null || destination.getAnimateData() == null) {
                throw new com.aspose.slides.exceptions.InvalidOperationException();
            }

            TimeAnimateValueAtom animateData = destination.getAnimateData();
            // The shared common-time-node routine runs first and fills timing, target, attribute
            // names and additive from the atom's time node. The animate-specific type and command
            // are copied after it.
            TimeNodeAttributes.writeCommonTimeNode(source.getCommonBehavior(), destination, animateData.getTimeNode(), context);
            writeAnimateBehaviorProperties(source, animateData);
        }
    }

    /**
     Writes the <see cref="AnimationCommand"/> object from <see cref="EffectSource"/> object.</summary>
     @param source Source <see cref="AnimationCommand"/> object.
     @param destination <see cref="EffectSource"/> object.*/
    public static void writeAnimateNodeFromCondition(AnimationCommand source, com.aspose.slides.internal.encryption.TimeNodeContainer destination, DeserializedSlide context) {
        {
            if (destination == null || destination.getAnimateData() == null) {
                throw new com.aspose.slides.exceptions.InvalidOperationException();
            }

            TimeAnimateValueAtom animateData = destination.getAnimateData();
            // This is the same as writeAnimateNode, except that the timing goes through
            // writeCommonTimeNodeFromCondition.
            TimeNodeAttributes.writeCommonTimeNodeFromCondition(source.getCommonBehavior(), destination, animateData.getTimeNode(), context);
            writeAnimateBehaviorProperties(source, animateData);
        }
    }

    /**
     Writes the <see cref="AnimationCommand"/> object from <see cref="AnimateData"/> object.</summary>
     @param source Source <see cref="AnimationCommand"/> object.
     @param animateData <see cref="AnimateData"/> object.*/
    private static void writeAnimateBehaviorProperties(AnimationCommand source, TimeAnimateValueAtom animateData) {
        if (animateData == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }
        // The type is copied only when the record flags it as present, so an absent type leaves
        // the command's current type untouched.
        if (animateData.getAttributes().hasType()) {
            source.setType(convertAccumulateType(animateData.getAttributes().getTypeValue()));
        }
        // A missing command record yields a null command rather than an empty string.
        source.setCmd(animateData.getCommand() == null ? null : animateData.getCommand().getValue());
    }

    /**
     * Maps a stored code of 0, 1 or 2 to the same byte and anything else to -1, the unset marker.
     * The long is narrowed to int first, so 5 gives -1, while 4294967297 truncates to 1 and maps
     * to 1.
     */
    private static byte convertAccumulateType(long value) {
        switch ((int) (value)) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return -1;
        }
    }

    /**
     * This is the inverse of convertAccumulateType for the writing direction. Only 0, 1 and 2 are
     * accepted, and any other byte throws NotImplementedException. The caller skips -1 before
     * calling, so only a type outside 0..2 that is not -1 reaches the exception.
     */
    private static int convertAccumulateTypeToInt(byte value) {
        switch (value) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                throw new com.aspose.slides.exceptions.NotImplementedException();
        }
    }

    public static void writeAnimateEffect(AnimationCommand source, com.aspose.slides.internal.encryption.TimeNodeContainer destination, AudioRegistry audioContext) {
        // A null command writes nothing, while a null container with a non-null command is an
        // error.
        if (source == null) {
            return;
        }

        if (destination == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        TimeAnimateValueAtom animateData = new TimeAnimateValueAtom();
        destination.getChildren().addItem(animateData);
        // The attributes record goes in before the command text, and its command flag decides
        // whether the text record follows.
        writeAnimateBehaviorCore(source, animateData);
        if (animateData.getAttributes().hasCmd()) {
            RecordType61762C textRecord = new RecordType61762C(source.getCmd());
            // The command text record's header carries instance 1, the same tag SetBehaviorWriter
            // puts on its to-value text record.
            textRecord.getHeader().setInstance((short) 1);
            animateData.getChildren().addItem(textRecord);
        }

        // The time-node record is added last and then filled by the shared timing-tree writer from
        // the command's common behavior.
        RecordType61738 timeNode = new RecordType61738();
        animateData.getChildren().addItem(timeNode);

        TimeNodeConverter.writeTimingTree(source.getCommonBehavior(), timeNode, audioContext);
    }

    /**
     Writes the <see cref="AnimateAttributes"/> object from <see cref="AnimationCommand"/> object.</summary>
     @param source Source <see cref="AnimationCommand"/> object.
     @param animateData <see cref="AnimateData"/> object.*/
    private static void writeAnimateBehaviorCore(AnimationCommand source, TimeAnimateValueAtom animateData) {
        if (source == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        if (animateData == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        com.aspose.slides.internal.encryption.RecordType61755 animateAttributes = new com.aspose.slides.internal.encryption.RecordType61755();
        animateData.getChildren().addItem(animateAttributes);
        // A type of -1 clears the value flag and stores no value. Otherwise the code 0..2 is
        // stored with the flag set; for example, type 2 stores 2.
        if (source.getType() != -1) {
            animateAttributes.setHasValue(true);
            animateAttributes.setValue(convertAccumulateTypeToInt(source.getType()) & 0xffff);
        } else {
            animateAttributes.setHasValue(false);
        }

        // The command flag is set only for a non-null, non-empty command, so an empty string
        // produces no command text record.
        if (!com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(source.getCmd())) {
            animateAttributes.setHasCmd(true);
        } else {
            animateAttributes.setHasCmd(false);
        }
    }
}
