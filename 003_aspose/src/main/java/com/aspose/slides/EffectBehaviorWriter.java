/*
 * Converts motion-path animation between a record of type 61742 and an AnimateMotionElement.
 * applyEffectBehavior reads the record's flags, path and timing into the element.
 * writeEffectBehavior builds a record in a fixed order: a flags record with presence bits and
 * coordinates, an optional path record, then a timing record filled by TimeNodeConverter. toOrigin
 * and toLongValue translate origin codes between the two forms.
 */
package com.aspose.slides;


class EffectBehaviorWriter {

    /**
     * Throws InvalidOperationException unless the container holds a motion behavior. Common timing
     * is copied first. Each of by, from and to is added only when its flag is set, while origin
     * and path are always assigned.
     */
    public static void applyEffectBehavior(
            com.aspose.slides.internal.odf.AnimateMotionElement motion,
            com.aspose.slides.internal.encryption.TimeNodeContainer container,
            DeserializedSlide slideRecord) {

        if (container == null || container.getMotionBehavior() == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.RecordType61742 behavior = container.getMotionBehavior();

        TimeNodeAttributes.writeCommonTimeNodeFromCondition(motion.getBehavior(),
                container,
                behavior.getTimingGroup(), slideRecord);

        if (behavior.getFlags().hasBy()) {
            com.aspose.slides.internal.odf.PointOffset value = motion.addBy();
            value.setX(behavior.getFlags().getByX());
            value.setY(behavior.getFlags().getByY());
        }

        if (behavior.getFlags().hasFrom()) {
            com.aspose.slides.internal.odf.PointOffset value = motion.addFrom();
            value.setX(behavior.getFlags().getFromX());
            value.setY(behavior.getFlags().getFromY());
        }

        if (behavior.getFlags().hasTo()) {
            com.aspose.slides.internal.odf.PointOffset value = motion.addTo();
            value.setX(behavior.getFlags().getToX());
            value.setY(behavior.getFlags().getToY());
        }

        // toOrigin runs whether or not an origin flag is set, so an unknown stored code ends up as
        // -1.
        motion.setOrigin(toOrigin(behavior.getFlags().getOrigin()));
        // The stored path is normalized before use. A missing path record leaves the element's
        // path null.
        motion.setPath(behavior.getPathData() == null
                ? null
                : normalizeNumericString(behavior.getPathData().getValue()));
    }

    // Separates path commands and numbers with spaces; an unsupported command letter
    // is dropped together with the values that follow it.
    private static String normalizeNumericString(String numericString) {

        // Every exact " -7 " is collapsed to a single space before scanning, so that token never
        // reaches the output.
        numericString = com.aspose.slides.ms.convert.StringHelper.replace(numericString, " -7 ", " ");
        com.aspose.slides.internal.text.StringAccumulator sb = new com.aspose.slides.internal.text.StringAccumulator();
        // E and e count as allowed letters so that exponents survive: no space is inserted before
        // them, and none before a minus sign that follows them, so "1e-5" is kept whole.
        String processingLetters = "MLCZEmlcze";
        boolean prevLetterFound = false;
        char curChar = ' ';

        // Example: "M0 0L1-2" becomes "M0 0 L1 -2". A space goes in before L because the previous
        // character was 0, and before the minus because the previous character was 1.
        for (int i = 0; i < numericString.length(); i++) {
            // After an unsupported letter, every non-letter is skipped until the next letter,
            // which is then checked again.
            if (prevLetterFound && !com.aspose.slides.ms.System.CharHelper.isLetter(numericString.charAt(i))) {
                continue;
            }

            if (com.aspose.slides.ms.System.CharHelper.isLetter(numericString.charAt(i))) {
                if (com.aspose.slides.ms.convert.StringHelper.indexOf(processingLetters,
                        numericString.charAt(i)) == -1) {
                    prevLetterFound = true;
                    continue;
                }

                prevLetterFound = false;
                // Checking curChar against a space avoids doubling an existing space and prevents
                // a leading space at the start, where curChar begins as a space.
                if (curChar != ' '
                        && (numericString.charAt(i) != 'E' && numericString.charAt(i) != 'e')) {
                    sb.append(' ');
                }
            } else if (numericString.charAt(i) == '-'
                    && curChar != ' '
                    && (curChar != 'E' && curChar != 'e')) {
                sb.append(' ');
            }

            sb.append(numericString.charAt(i));
            curChar = numericString.charAt(i);
        }

        return sb.toString();
    }

    /**
     * Stored codes 0 and 1 both map to 0, 2 maps to 1, and anything else maps to -1. Because
     * toLongValue maps 0 back to 0, a stored 1 is written back as 0.
     */
    private static byte toOrigin(long accumulate) {
        switch ((int) accumulate) {
            case 0:
            case 1:
                return 0;

            case 2:
                return 1;
        }

        return -1;
    }

    /**
     * Accepts only 0 and 1 and throws otherwise. writeBehaviorFlags calls it only when the origin
     * is not -1.
     */
    private static long toLongValue(byte origin) {
        switch (origin) {
            case 0:
                return 0;

            case 1:
                return 2;
        }

        throw new com.aspose.slides.exceptions.NotImplementedException();
    }

    /**
     * A null motion writes nothing, but a null list throws. The flags record is added first, then
     * the path record with id 1 only when a path is present, and the timing record last. The path
     * is stored exactly as the element holds it.
     */
    public static void writeEffectBehavior(
            com.aspose.slides.internal.odf.AnimateMotionElement motion,
            com.aspose.slides.internal.encryption.TimeNodeContainer behaviorList,
            AudioRegistry audioLookup) {
        if (motion == null) {
            return;
        }

        if (behaviorList == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.encryption.RecordType61742 effectBehavior = new com.aspose.slides.internal.encryption.RecordType61742();
        behaviorList.getItems().addItem(effectBehavior);

        writeBehaviorFlags(motion, effectBehavior);

        if (!com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(motion.getPath())) {
            com.aspose.slides.internal.encryption.RecordType61762C b = new com.aspose.slides.internal.encryption.RecordType61762C(
                    motion.getPath());
            b.setId((short) 1);
            effectBehavior.getItems().addItem(b);
        }

        com.aspose.slides.internal.encryption.RecordType61738 opt = new com.aspose.slides.internal.encryption.RecordType61738();
        effectBehavior.getItems().addItem(opt);
        TimeNodeConverter.writeTimingTree(motion.getBehavior(), opt, audioLookup);
    }

    /**
     * For each of by, from and to, the flag and coordinates are written only when the point
     * exists. Origin is written when it is not -1. For path, path edit mode and point types, only
     * presence bits are set here.
     */
    private static void writeBehaviorFlags(
            com.aspose.slides.internal.odf.AnimateMotionElement motion,
            com.aspose.slides.internal.encryption.RecordType61742 effectBehavior) {
        if (motion == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        if (effectBehavior == null) {
            throw new com.aspose.slides.exceptions.ArgumentNullException();
        }

        com.aspose.slides.internal.encryption.RecordType61751 flags = new com.aspose.slides.internal.encryption.RecordType61751();
        effectBehavior.getItems().addItem(flags);

        if (motion.getBy() != null) {
            flags.setHasBy(true);
            flags.setByX(motion.getBy().getX());
            flags.setByY(motion.getBy().getY());
        } else {
            flags.setHasBy(false);
        }

        if (motion.getFrom() != null) {
            flags.setHasFrom(true);
            flags.setFromX(motion.getFrom().getX());
            flags.setFromY(motion.getFrom().getY());
        } else {
            flags.setHasFrom(false);
        }

        if (motion.getTo() != null) {
            flags.setHasTo(true);
            flags.setToX(motion.getTo().getX());
            flags.setToY(motion.getTo().getY());
        } else {
            flags.setHasTo(false);
        }

        if (motion.getOrigin() != -1) {
            flags.setHasOrigin(true);
            flags.setOrigin(toLongValue(motion.getOrigin()));
        } else {
            flags.setHasOrigin(false);
        }

        if (!com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(motion.getPath())) {
            flags.setHasPath(true);
        } else {
            flags.setHasPath(false);
        }

        if (motion.getPathEditMode() != -1) {
            flags.setHasPathEditMode(true);
        } else {
            flags.setHasPathEditMode(false);
        }

        if (!com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(motion.getPointTypes())) {
            flags.setHasPointTypes(true);
        } else {
            flags.setHasPointTypes(false);
        }
    }
}
