/*
 * Converts timing conditions, one at a time, between their element form and a binary condition
 * container holding a condition atom. applyTimeNode reads the atom's trigger object, event and
 * delay into the element and picks a target named tgtEl, tn or rtn. addTimeNode appends a new
 * container to a time node sequence and fills its atom from the element. The two private maps
 * translate event codes, and delays move between milliseconds and seconds.
 */
package com.aspose.slides;

import com.aspose.slides.internal.encryption.TimeConditionAtom;
import com.aspose.slides.internal.encryption.TimeConditionContainer;
import com.aspose.slides.internal.encryption.TimeNodeContainer;
import com.aspose.slides.internal.odf.AnimationTarget;
import com.aspose.slides.internal.odf.IntValueElement3;
import com.aspose.slides.internal.odf.IntegerValue;
import com.aspose.slides.internal.odf.TimingCondition;

/**
 * Converts between timing condition elements and binary time condition records.
 */
class TimeNodeWriter {

    /**
     * Indexes the target names, so addCondition switches on 0 for tgtEl, 1 for tn and 2 for rtn;
     * any other index takes the default branch.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex targetNames =
            new com.aspose.slides.internal.conversion.NameIndex("tgtEl", "tn", "rtn");

    public static void applyTimeNode(TimingCondition toto, TimeConditionContainer animation, DeserializedSlide context) {
        if (animation == null) {
            return;
        }
        if (animation.getConditionAtom() == null) {
            return;
        }

        // A trigger object of 1 without a visual element, or any value other than 1, 2 or 3,
        // creates no target, but event and delay are still set.
        if (animation.getConditionAtom().getTriggerObject() == (byte) 1 && animation.getVisualElement() != null) {
            ConditionWriter.writeCondition((AnimationTarget) toto.createTarget("tgtEl").getValue(),
                    animation.getVisualElement().getAttributes(), context);
        } else if (animation.getConditionAtom().getTriggerObject() == (byte) 3) {
            ((IntegerValue) toto.createTarget("rtn").getValue()).setValue(3);
        } else if (animation.getConditionAtom().getTriggerObject() == (byte) 2) {
            ((IntValueElement3) toto.createTarget("tn").getValue())
                    .setValue((int) animation.getConditionAtom().getId());
        }

        toto.setEvent(mapLongToByte(animation.getConditionAtom().getTriggerEvent()));
        // The atom stores milliseconds and the element seconds, e.g. a delay of 500 becomes 0.5
        // before formatting.
        toto.setDelay(TimeNodeConverter
                .formatTimeValue(animation.getConditionAtom().getDelay() / 1000.0f));
    }

    private static byte mapLongToByte(long value) {
        // Each listed code maps to one less, so 5 gives 4; 0 and unlisted codes such as 2, 6 or 8
        // give -1.
        switch ((int) value) {
            case 0:
                return -1;
            case 1:
                return 0;
            case 3:
                return 2;
            case 4:
                return 3;
            case 5:
                return 4;
            case 7:
                return 6;
            case 9:
                return 8;
            case 10:
                return 9;
            case 11:
                return 10;
            default:
                return -1;
        }
    }

    private static long mapByteToLong(byte eventByte) {
        // Inverse of mapLongToByte for the listed codes; -1 and any unlisted byte give 0, so an
        // unlisted event code such as 2 comes back as 0 after a round trip.
        switch (eventByte) {
            case -1:
                return 0;
            case 0:
                return 1;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 6:
                return 7;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            default:
                return 0;
        }
    }

    public static void addTimeNode(TimingCondition tc, TimeNodeContainer sequence, int pptSequenceIndex,
            AudioRegistry audioRegistry) {

        if (tc == null) {
            return;
        }

        // The container joins the sequence before it is filled; a null tc adds nothing, while a
        // null sequence throws.
        TimeConditionContainer toto = new TimeConditionContainer(pptSequenceIndex);
        sequence.getChildren().addItem(toto);

        addCondition(tc, toto);

        if (tc.getTarget() != null && "tgtEl".equals(tc.getTarget().getName())) {
            // Optional behaviour data is written only for element targets, into the same container
            // after the atom.
            ConditionWriter.writeOptionalBehavior((AnimationTarget) tc.getTarget().getValue(), toto, audioRegistry);
        }
    }

    private static void addCondition(TimingCondition tc, TimeConditionContainer animation) {
        TimeConditionAtom toto = new TimeConditionAtom();
        animation.getChildren().addItem(toto);

        if (tc.getTarget() == null) {
            toto.setTriggerObject(0);
        } else {
            switch (targetNames.indexOf(tc.getTarget().getName())) {
                case 0:
                    toto.setTriggerObject(1);
                    break;
                case 1:
                    toto.setTriggerObject(2);
                    // The mask reads the int as unsigned, e.g. -1 becomes 4294967295.
                    toto.setId(((IntValueElement3) tc.getTarget().getValue()).getValue() & 0xffffffffL);
                    break;
                case 2:
                    toto.setTriggerObject(3);
                    toto.setId(2L);
                    break;
                default:
                    toto.setTriggerObject(0);
                    break;
            }
        }

        toto.setTriggerEvent(mapByteToLong(tc.getEvent()));
        // The element's delay string is parsed and converted to milliseconds for the atom.
        toto.setDelay(TimeNodeConverter.toMillis(ParamHelper.parseTimeValue(tc.getDelay())));
    }

}
