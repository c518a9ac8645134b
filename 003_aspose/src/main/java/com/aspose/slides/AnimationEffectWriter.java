/*
 * Converts a transition-filter animation element to and from a RecordType61741 record tree.
 * writeEffect reads an existing record into the element: common timing first, then the transition
 * type and the filter name. writeEffectNode builds a new record under a parent. It appends a
 * behaviour record whose presence flags match the optional filter-string and float-value records
 * that follow it, and finally a timing-tree record. The transition codes are mapped through a pair
 * of switches that invert each other for the two known values.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.FloatValue;
import com.aspose.slides.internal.odf.TransitionFilterElement;
import com.aspose.slides.internal.encryption.RecordType61750;
import com.aspose.slides.internal.encryption.RecordType61741;
import com.aspose.slides.internal.encryption.RecordType61762B;
import com.aspose.slides.internal.encryption.TimeNodeContainer;
import com.aspose.slides.internal.encryption.RecordType61762C;
import com.aspose.slides.internal.encryption.RecordType61738;
import com.aspose.slides.ms.System.StringExtensions;

class AnimationEffectWriter {
    /**
     * Throws when the condition or its transition record is missing. Common timing is taken from
     * the transition's own behaviour node.
     */
    public static void writeEffect(final TransitionFilterElement element,
                                   final TimeNodeContainer condition, DeserializedSlide context) {
        if ((condition == null) || (condition.getTransition() == null)) {
            throw new InvalidOperationException();
        }

        TimeNodeAttributes.writeCommonTimeNodeFromCondition(element.getBehavior(), condition,
                condition.getTransition().getBehaviorNode(), context);
        element.setTransition(getTransitionType(condition.getTransition()));
        element.setFilter(getTransitionFilter(condition.getTransition()));
    }

    /**
     * Type code 0 maps to 1 and code 1 maps to 2. Missing flags, an unset type flag or any other
     * code all give -1, meaning no transition.
     */
    private static byte getTransitionType(final RecordType61741 node) {
        if ((node.getFlags() != null) && node.getFlags().hasType()) {
            switch ((int) node.getFlags().getTypeCode()) {
                case 0:
                    return 1;
                case 1:
                    return 2;
                default:
                    return -1;
            }
        }

        return -1;
    }

    /**
     * Inverts getTransitionType: 1 maps to 0 and 2 maps to 1. Any other value logs a warning and
     * returns 0, so the record still gets a value. Example: code 1 reads as 2 and writes back as
     * 1.
     */
    private static long toTransitionValue(byte transition, AudioRegistry registry) {
        switch (transition) {
            case 1:
                return (long) 0;
            case 2:
                return (long) 1;
            default:
                registry.addAudioIndex("Writing of the animation effect behavior transition failed.", 1);
                return (long) 0;
        }
    }

    /**
     * Returns null when the flags are missing, the name flag is unset, or the referenced record is
     * not a RecordType61762C.
     */
    private static String getTransitionFilter(final RecordType61741 node) {
        if ((node.getFlags() != null) && node.getFlags().hasName()) {
            RecordType61762C name = com.aspose.slides.internal.conversion.ValueConverter.castTo(node.getNameRef(), RecordType61762C.class);
            if (name == null) {
                return null;
            }

            return name.getValue();
        }

        return null;
    }

    public static void writeEffectNode(TransitionFilterElement transition,
                                       TimeNodeContainer parent, AudioRegistry registry) {
        if (transition == null) {
            return;
        }
        if (parent == null) {
            throw new InvalidOperationException();
        }
        // Child order is the behaviour record, then the optional filter string, then the optional
        // float value, then the timing tree.
        final RecordType61741 node = new RecordType61741();
        parent.getChildren().addItem(node);
        writeEffectAttributes(transition, node, registry);
        // The filter string record is tagged with instance 1. It is written under the same
        // non-empty test that sets hasFilter.
        if (!StringExtensions.isNullOrEmpty(transition.getFilter())) {
            final RecordType61762C attr1 = new RecordType61762C(transition.getFilter());
            attr1.getHeader().setInstance((short) 1);
            node.getChildren().addItem(attr1);
        }

        // The float record is written only for a fltVal progress choice, the same test that sets
        // hasValue in writeEffectAttributes.
        if ((transition.getProgress() != null) && (transition.getProgress().getChoice() != null) && ("fltVal".equals(transition.getProgress().getChoice().getName()))) {
            FloatValue fltVal = (FloatValue) transition.getProgress().getChoice().getContent();
            final RecordType61762B fltValRecord = new RecordType61762B(fltVal.getValue());
            node.getChildren().addItem(fltValRecord);
        }

        final RecordType61738 elementTree = new RecordType61738();
        node.getChildren().addItem(elementTree);
        TimeNodeConverter.writeTimingTree(transition.getBehavior(), elementTree, registry);
    }

    private static void writeEffectAttributes(final TransitionFilterElement element,
                                              final RecordType61741 target, AudioRegistry registry) {
        if (element == null) {
            throw new ArgumentNullException();
        }
        if (target == null) {
            throw new ArgumentNullException();
        }
        final RecordType61750 recordBehavior = new RecordType61750();
        target.getChildren().addItem(recordBehavior);

        // -1 marks an absent transition, in which case the flag is cleared and the stored value is
        // zeroed.
        if (element.getTransition() != -1) {
            recordBehavior.setHasTransition(true);
            recordBehavior.setTransition(toTransitionValue(element.getTransition(), registry));
        } else {
            recordBehavior.setHasTransition(false);
            recordBehavior.setTransition(0L);
        }

        if (!StringExtensions.isNullOrEmpty(element.getFilter())) {
            recordBehavior.setHasFilter(true);
        } else {
            recordBehavior.setHasFilter(false);
        }

        // A progress choice other than fltVal logs a warning and clears hasValue, and
        // writeEffectNode then writes no float record.
        if ((element.getProgress() != null) && (element.getProgress().getChoice() != null)) {
            if ("fltVal".equals(element.getProgress().getChoice().getName())) {
                recordBehavior.setHasValue(true);
            } else {
                recordBehavior.setHasValue(false);
                registry.addAudioIndex("Writing of the animation effect behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasValue(false);
        }

        // hasProgress is always cleared, whatever the element holds.
        recordBehavior.setHasProgress(false);
    }

}
