package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.odf.FloatValue;
import com.aspose.slides.internal.odf.TransitionFilterElement;
import com.aspose.slides.internal.records.EffectBehavior;
import com.aspose.slides.internal.records.EffectBehaviorNode;
import com.aspose.slides.internal.records.FloatValueRecord;
import com.aspose.slides.internal.records.ParentRecord;
import com.aspose.slides.internal.records.StringValue;
import com.aspose.slides.internal.records.TimeNodeElement;
import com.aspose.slides.internal.records.TransitionCondition;
import com.aspose.slides.ms.System.StringExtensions;

class AnimationEffectWriter {
    public static void writeEffect(final TransitionFilterElement element,
                                   final TransitionCondition condition, ConversionContext context) {
        if ((condition == null) || (condition.getTransition() == null)) {
            throw new InvalidOperationException();
        }

        CommonBehaviorSerializer.writeCommonTimeNodeFromCondition(element.getBehavior(), condition,
                condition.getTransition().getBehaviorNode(), context);
        element.setTransition(getTransitionType(condition.getTransition()));
        element.setFilter(getTransitionFilter(condition.getTransition()));
    }

    private static byte getTransitionType(final EffectBehaviorNode node) {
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

    private static String getTransitionFilter(final EffectBehaviorNode node) {
        if ((node.getFlags() != null) && node.getFlags().hasName()) {
            StringValue name = com.aspose.slides.internal.conversion.ValueConverter.castTo(node.getNameRef(), StringValue.class);
            if (name == null) {
                return null;
            }

            return name.getValue();
        }

        return null;
    }

    public static void writeEffectNode(TransitionFilterElement transition,
                                       ParentRecord parent, AudioRegistry registry) {
        if (transition == null) {
            return;
        }
        if (parent == null) {
            throw new InvalidOperationException();
        }
        final EffectBehaviorNode node = new EffectBehaviorNode();
        parent.getChildrenArray().addItem(node);
        writeEffectAttributes(transition, node, registry);
        if (!StringExtensions.isNullOrEmpty(transition.getFilter())) {
            final StringValue attr1 = new StringValue(transition.getFilter());
            attr1.getHeader().setHeaderType((short) 1);
            node.getChildrenArray().addItem(attr1);
        }

        if ((transition.getProgress() != null) && (transition.getProgress().getElement() != null) && ("fltVal".equals(transition.getProgress().getElement().getName()))) {
            FloatValue fltVal = (FloatValue) transition.getProgress().getElement().getContent();
            final FloatValueRecord fltValRecord = new FloatValueRecord(fltVal.getValue());
            node.getChildrenArray().addItem(fltValRecord);
        }

        final TimeNodeElement elementTree = new TimeNodeElement();
        node.getChildrenArray().addItem(elementTree);
        TimingTreeSerializer.writeTimingTree(transition.getBehavior(), elementTree, registry);
    }

    private static void writeEffectAttributes(final TransitionFilterElement element,
                                              final EffectBehaviorNode target, AudioRegistry registry) {
        if (element == null) {
            throw new ArgumentNullException();
        }
        if (target == null) {
            throw new ArgumentNullException();
        }
        final EffectBehavior recordBehavior = new EffectBehavior();
        target.getChildrenArray().addItem(recordBehavior);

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

        if ((element.getProgress() != null) && (element.getProgress().getElement() != null)) {
            if ("fltVal".equals(element.getProgress().getElement().getName())) {
                recordBehavior.setHasValue(true);
            } else {
                recordBehavior.setHasValue(false);
                registry.addAudioIndex("Writing of the animation effect behavior failed.", 1);
            }
        } else {
            recordBehavior.setHasValue(false);
        }

        recordBehavior.setHasProgress(false);
    }

}
