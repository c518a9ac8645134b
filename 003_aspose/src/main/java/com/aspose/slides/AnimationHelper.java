/*
 * Links a slide's binary time condition records with a timing condition list in both directions,
 * one condition per record, handing each item to TimeNodeWriter.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.TimingCondition;

class AnimationHelper {
    public static void addAnimations(
            Func<com.aspose.slides.internal.odf.TimingConditionList> conditionListSupplier,
            com.aspose.slides.internal.encryption.TimeConditionContainer[] imSequence, DeserializedSlide context) {

        if (imSequence == null || imSequence.length == 0) {
            return;
        }

        // The supplier is called only after the empty check, so no empty condition list is
        // created; a null entry still adds a condition, which applyTimeNode then leaves blank.
        com.aspose.slides.internal.odf.TimingConditionList conditionList = conditionListSupplier.invoke();

        for (com.aspose.slides.internal.encryption.TimeConditionContainer item : imSequence) {
            TimingCondition timeCondition = conditionList.addCondition();
            TimeNodeWriter.applyTimeNode(timeCondition, item, context);
        }
    }

    public static void readConditions(com.aspose.slides.internal.odf.TimingConditionList odTimeConditionList,
            com.aspose.slides.internal.encryption.TimeNodeContainer timeNodeSequence, int pptSequenceIndex,
            AudioRegistry audioRegistry) {

        if (odTimeConditionList == null || odTimeConditionList.getConditions().length == 0) {
            return;
        }

        com.aspose.slides.internal.odf.TimingCondition[] arr = odTimeConditionList.getConditions();
        // Conditions are appended to timeNodeSequence in list order; addTimeNode skips null
        // entries.
        for (com.aspose.slides.internal.odf.TimingCondition item : arr) {
            TimeNodeWriter.addTimeNode(item, timeNodeSequence, pptSequenceIndex, audioRegistry);
        }

    }
}
