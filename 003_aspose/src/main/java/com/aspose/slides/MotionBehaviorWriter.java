/*
 * Converts rotation animation between a record of type 61743 and an AnimateRotationElement.
 * applyMotionBehavior copies timing and the by, from and to angles into the element.
 * writeMotionBehavior adds a new record holding a flags record, where NaN marks an absent angle,
 * followed by a timing record filled by TimeNodeConverter.
 */
package com.aspose.slides;

class MotionBehaviorWriter {

    /**
     * Throws InvalidOperationException unless the container has a rotation behavior. After common
     * timing is written, the three angles are copied as stored, without checking their presence
     * flags.
     */
    public static void applyMotionBehavior(
            com.aspose.slides.internal.odf.AnimateRotationElement rotation,
            com.aspose.slides.internal.encryption.TimeNodeContainer container,
            DeserializedSlide slideRecord) {
        if (container == null || container.getRotationBehavior() == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.RecordType61743 behavior = container.getRotationBehavior();

        TimeNodeAttributes.writeCommonTimeNodeFromCondition(rotation.getBehavior(),
                container,
                behavior.getTimingGroup(), slideRecord);

        rotation.setByValue(behavior.getFlags().getByValue());
        rotation.setFromValue(behavior.getFlags().getFromValue());
        rotation.setToValue(behavior.getFlags().getToValue());
    }

    /**
     * A null rotation is a no-op, but a null list throws. The flags record is added before the
     * timing record.
     */
    public static void writeMotionBehavior(
            com.aspose.slides.internal.odf.AnimateRotationElement rotation,
            com.aspose.slides.internal.encryption.TimeNodeContainer behaviorList,
            AudioRegistry audioLookup) {

        if (rotation == null) {
            return;
        }

        if (behaviorList == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.RecordType61743 motionBehavior = new com.aspose.slides.internal.encryption.RecordType61743();
        behaviorList.getItems().addItem(motionBehavior);

        writeMotionFlags(rotation, motionBehavior);

        com.aspose.slides.internal.encryption.RecordType61738 _opt = new com.aspose.slides.internal.encryption.RecordType61738();
        motionBehavior.getItems().addItem(_opt);
        TimeNodeConverter.writeTimingTree(rotation.getBehavior(), _opt, audioLookup);
    }

    /**
     * A NaN angle counts as absent. An absent by value is left unset, while an absent from value
     * still stores 0 and an absent to value stores 360, each with its flag false.
     */
    private static void writeMotionFlags(
            com.aspose.slides.internal.odf.AnimateRotationElement rotation,
            com.aspose.slides.internal.encryption.RecordType61743 motionBehavior) {
        if (rotation == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        if (motionBehavior == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        com.aspose.slides.internal.encryption.RecordType61752 flags = new com.aspose.slides.internal.encryption.RecordType61752();
        motionBehavior.getItems().addItem(flags);

        if (!Float.isNaN(rotation.getByValue())) {
            flags.setHasBy(true);
            flags.setBy(rotation.getByValue());
        } else {
            flags.setHasBy(false);
        }

        if (!Float.isNaN(rotation.getFromValue())) {
            flags.setHasFrom(true);
            flags.setFrom(rotation.getFromValue());
        } else {
            flags.setHasFrom(false);
            flags.setFrom(0);
        }

        if (!Float.isNaN(rotation.getToValue())) {
            flags.setHasTo(true);
            flags.setTo(rotation.getToValue());
        } else {
            flags.setHasTo(false);
            flags.setTo(360);
        }
    }
}
