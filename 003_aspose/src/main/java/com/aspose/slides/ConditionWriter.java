/*
 * Converts animation targets between a binary record form and an element tree, in both directions.
 * writeCondition reads a behavior record and, through applyCommandTarget or applySetBehavior,
 * creates sldTgt, sndTgt or spTgt children on an AnimationTarget. The three public write methods
 * do the reverse: they pass an AnimationTarget to writeTargetElement, which fills a TargetHolder
 * with CommandTarget, SlideIdTarget, CharRangeTarget or OleChartTarget records, using
 * writeTargetSpec for spTgt. Shape ids are resolved on the way out through the imports map of the
 * AudioRegistry. The switches use the positions in targetTagNames, so both directions rely on that
 * shared table.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ConditionWriter {

    /**
     * Dispatches on the record header type only. A null behavior leaves the transition untouched,
     * and any type other than the two handled ones throws NotImplementedException.
     */
    public static void writeCondition(
            com.aspose.slides.internal.odf.AnimationTarget transition,
            com.aspose.slides.internal.encryption.BehaviorElement behavior,
            DeserializedSlide slideRecord) {
        if (behavior == null) {
            return;
        }

        // record type ids: 11009 is the slide target, 11003 the shape/sound target spec
        switch (behavior.getHeader().getType()) {
            case 11009:
                applyCommandTarget(transition, behavior);
                break;

            case 11003:
                applySetBehavior(transition, behavior, slideRecord);
                break;

            default:
                throw new com.aspose.slides.exceptions.NotImplementedException();
        }
    }

    /**
     * The holder is appended to the group before it is filled. If writeTargetElement writes
     * nothing, for example for an spTgt whose shape id is not among the imports, an empty holder
     * stays in the group. If it throws, the holder has already been added.
     */
    public static void writeBehavior(com.aspose.slides.internal.odf.AnimationTarget transition,
            com.aspose.slides.internal.encryption.RecordList behaviorGroup,
            AudioRegistry audioLookup) {
        if (transition != null) {
            com.aspose.slides.internal.encryption.TargetHolder target = new com.aspose.slides.internal.encryption.TargetHolder();
            behaviorGroup.getItems().addItem(target);
            writeTargetElement(transition, target, audioLookup);
        }
    }

    /**
     * Unlike writeBehavior, this fills the holder first and appends it only if at least one record
     * was written, so a target that produces nothing leaves the group unchanged.
     */
    public static void writeOptionalBehavior(com.aspose.slides.internal.odf.AnimationTarget transition,
            com.aspose.slides.internal.encryption.RecordList behaviorGroup,
            AudioRegistry audioLookup) {
        if (transition != null) {
            com.aspose.slides.internal.encryption.TargetHolder target = new com.aspose.slides.internal.encryption.TargetHolder();
            writeTargetElement(transition, target, audioLookup);
            if (target.getItems().size() > 0) {
                behaviorGroup.getItems().addItem(target);
            }
        }
    }

    /**
     * Behaves like writeBehavior, but the holder goes into a behavior list. It is added before
     * filling, so it remains even when empty.
     */
    public static void writeBehaviorList(com.aspose.slides.internal.odf.AnimationTarget transition,
            com.aspose.slides.internal.encryption.RecordList behaviorList,
            AudioRegistry audioLookup) {
        if (transition != null) {
            com.aspose.slides.internal.encryption.TargetHolder target = new com.aspose.slides.internal.encryption.TargetHolder();
            behaviorList.getItems().addItem(target);
            writeTargetElement(transition, target, audioLookup);
        }
    }

    /**
     * The switches compare against positions in this table: 0 to 2 are the top-level targets, 3 to
     * 6 the children of spTgt, and 7 and 8 the text ranges. Reordering the names would change
     * which branch runs. A name found at a position a switch does not list, such as bg at the top
     * level, falls to that switch's default branch.
     */
    private static final com.aspose.slides.internal.conversion.NameIndex targetTagNames = new com.aspose.slides.internal.conversion.NameIndex(
            "sldTgt",
            "sndTgt",
            "spTgt",
            "bg",
            "txEl",
            "graphicEl",
            "oleChartEl",
            "charRg",
            "pRg");

    /**
     * The cast only checks that the record really is a CommandTarget and throws
     * InvalidOperationException if it is not. No data is copied: the result is an empty sldTgt
     * child.
     */
    private static void applyCommandTarget(
            com.aspose.slides.internal.odf.AnimationTarget animationTarget,
            com.aspose.slides.internal.encryption.BehaviorElement element) {
        com.aspose.slides.internal.encryption.CommandTarget target = com.aspose.slides.internal.conversion.ValueConverter
                .castTo(element, com.aspose.slides.internal.encryption.CommandTarget.class);
        if (target == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        animationTarget.createTarget("sldTgt");
    }

    /**
     * Each of the three appliers casts the spec to its own subtype and returns false at once when
     * that cast fails, so the runtime type of the spec decides which one writes. The boolean
     * results are ignored, so a spec matching none of them adds nothing.
     */
    private static void applySetBehavior(
            com.aspose.slides.internal.odf.AnimationTarget transition,
            com.aspose.slides.internal.encryption.BehaviorElement element,
            DeserializedSlide slideRecord) {
        com.aspose.slides.internal.encryption.TargetSpec targetSpec = com.aspose.slides.internal.conversion.ValueConverter
                .castTo(element, com.aspose.slides.internal.encryption.TargetSpec.class);
        if (targetSpec == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        applyTargetElement(transition, targetSpec, slideRecord);
        applyOleChartTarget(transition, targetSpec, slideRecord);
        applyTextTarget(transition, targetSpec, slideRecord);
    }

    /**
     * If there is no format option table, this returns false and creates nothing. Otherwise sndTgt
     * is created before the per-slide lookup. If that lookup yields no list or no numeric item,
     * the sndTgt is left without an embed id and true is still returned.
     */
    private static boolean applyTargetElement(
            com.aspose.slides.internal.odf.AnimationTarget transition,
            com.aspose.slides.internal.encryption.TargetSpec target,
            DeserializedSlide slideRecord) {
        com.aspose.slides.internal.encryption.SlideIdTarget slideIdTarget = com.aspose.slides.internal.conversion.ValueConverter
                .castTo(target, com.aspose.slides.internal.encryption.SlideIdTarget.class);
        if (slideIdTarget == null) {
            return false;
        }

        ConversionContext context = slideRecord.getDeserializationContext();

        com.aspose.slides.internal.encryption.FormatOptionTable audioTable = context.getDocumentRecord()
                .getFormatOptionTable();

        if (audioTable == null) {
            return false;
        }

        com.aspose.slides.internal.odf.BlipReference blipRef = (com.aspose.slides.internal.odf.BlipReference) transition
                .createTarget("sndTgt").getValue();

        com.aspose.slides.internal.encryption.FormatOptionList slideItems = audioTable
                .getFormatOptions((int) slideIdTarget.getSlideIndex());

        if (slideItems == null || slideItems.getNumericItem() == null) {
            return true;
        }

        // The numeric item's text becomes the embed id. A default item adds a name, and a custom
        // item is also registered with the conversion context through getOrAddAudio.
        blipRef.setEmbedId(slideItems.getNumericItem().getText());
        if (slideItems.getDefaultItem() != null) {
            blipRef.setName(slideItems.getDefaultItem().getText());
        }

        if (slideItems.getCustomItem() != null) {
            context.getOrAddAudio(slideItems);
        }

        return true;
    }

    /**
     * Reads a chart-element target into spTgt/oleChartEl. It is the reverse of the oleChartEl case
     * in writeTargetSpec.
     */
    private static boolean applyOleChartTarget(
            com.aspose.slides.internal.odf.AnimationTarget animationTarget,
            com.aspose.slides.internal.encryption.TargetSpec target,
            DeserializedSlide slideRecord) {
        com.aspose.slides.internal.encryption.OleChartTarget oleChartTarget = com.aspose.slides.internal.conversion.ValueConverter
                .castTo(target, com.aspose.slides.internal.encryption.OleChartTarget.class);
        if (oleChartTarget == null) {
            return false;
        }

        com.aspose.slides.internal.odf.TargetShapeElement targetShape = (com.aspose.slides.internal.odf.TargetShapeElement) animationTarget
                .createTarget("spTgt").getValue();
        // The shape id is set only when it is a key of getLinksById. Otherwise spTgt has
        // no id, but its oleChartEl child is still created.
        if (slideRecord.getLinksById().containsKey(oleChartTarget.getShapeId())) {
            targetShape.setShapeId(com.aspose.slides.ms.convert.formula.XmlValueConverter.toStringValue(oleChartTarget.getShapeId()));
        }

        com.aspose.slides.internal.odf.TypeLevelInfo typeLevel = (com.aspose.slides.internal.odf.TypeLevelInfo) targetShape
                .createTarget("oleChartEl").getValue();
        // toNodeType passes values 0 to 4 through unchanged and throws NotImplementedException for
        // anything else.
        typeLevel.setType(toNodeType(oleChartTarget.getType()));
        // A negative level leaves the level unset. A non-negative int is unchanged by the mask, so
        // level 3 becomes 3L.
        if (oleChartTarget.getLevel() >= 0) {
            typeLevel.setLevel(oleChartTarget.getLevel() & 0xFFFFFFFFL);
        }

        return true;
    }

    /**
     * Range type 0, and any type other than 6 or 2, leaves spTgt with no child element, which
     * addresses the whole shape. The same spTgt form is read back by the no-child path of
     * writeTargetSpec.
     */
    private static boolean applyTextTarget(
            com.aspose.slides.internal.odf.AnimationTarget animationTarget,
            com.aspose.slides.internal.encryption.TargetSpec target,
            DeserializedSlide slideRecord) {
        com.aspose.slides.internal.encryption.CharRangeTarget charRangeTarget = com.aspose.slides.internal.conversion.ValueConverter
                .castTo(target, com.aspose.slides.internal.encryption.CharRangeTarget.class);
        if (charRangeTarget == null) {
            return false;
        }

        com.aspose.slides.internal.odf.TargetShapeElement targetShape = (com.aspose.slides.internal.odf.TargetShapeElement) animationTarget
                .createTarget("spTgt").getValue();

        if (slideRecord.getLinksById().containsKey(charRangeTarget.getShapeId())) {
            targetShape.setShapeId(com.aspose.slides.ms.convert.formula.XmlValueConverter.toStringValue(charRangeTarget.getShapeId()));
        }

        // range type 6 targets the background, 2 a character range of the text
        if (charRangeTarget.getRangeType() != 0) {
            if (charRangeTarget.getRangeType() == 6) {
                targetShape.createTarget("bg");
            } else if (charRangeTarget.getRangeType() == 2) {
                com.aspose.slides.internal.odf.TextRangeTarget textRangeTarget = (com.aspose.slides.internal.odf.TextRangeTarget) targetShape
                        .createTarget("txEl").getValue();

                com.aspose.slides.internal.odf.SlideRange range = (com.aspose.slides.internal.odf.SlideRange) textRangeTarget
                        .createRange("charRg").getValue();
                // The mask reads the int as unsigned: a start of 5 stays 5, while -1 would become
                // 4294967295.
                range.setStart(charRangeTarget.getRangeStart() & 0xFFFFFFFFL);
                range.setEnd(charRangeTarget.getRangeEnd() & 0xFFFFFFFFL);
            }
        }

        return true;
    }

    /**
     * An identity mapping for 0 to 4. Unlike toTargetType, it rejects other values instead of
     * defaulting.
     */
    private static byte toNodeType(int value) {
        switch (value) {
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 4;

            default:
                throw new com.aspose.slides.exceptions.NotImplementedException();
        }
    }

    /**
     * Requires both a target on the transition and a holder, and throws InvalidOperationException
     * otherwise. sldTgt becomes an empty CommandTarget, sndTgt a SlideIdTarget of kind 3, and
     * spTgt is handed to writeTargetSpec.
     */
    private static void writeTargetElement(
            com.aspose.slides.internal.odf.AnimationTarget transition,
            com.aspose.slides.internal.encryption.TargetHolder holder,
            AudioRegistry audioLookup) {
        if (transition == null || transition.getTarget() == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        if (holder == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        com.aspose.slides.internal.odf.NamedElement namedTarget = transition.getTarget();

        switch (targetTagNames.indexOf(namedTarget.getName())) {
            case 0: {
                com.aspose.slides.internal.encryption.CommandTarget target = new com.aspose.slides.internal.encryption.CommandTarget();
                holder.getItems().addItem(target);

                break;
            }

            case 1: {
                com.aspose.slides.internal.encryption.SlideIdTarget target = new com.aspose.slides.internal.encryption.SlideIdTarget();
                holder.getItems().addItem(target);

                com.aspose.slides.internal.odf.BlipReference ref = (com.aspose.slides.internal.odf.BlipReference) namedTarget
                        .getValue();
                target.setKind(3);

                // A one-element array serves as the out parameter of tryParse. An embed id "12"
                // gives slide id 12. An id such as "rId4" fails to parse and is resolved by name
                // through audioLookup, masked to unsigned. Anything else throws, after the target
                // has already been added to the holder.
                long[] parsedId = {0L};
                boolean converted = com.aspose.slides.ms.convert.Int64Converter.tryParse(ref.getEmbedId(), parsedId);
                long id = parsedId[0];
                if (converted) {
                    target.setSlideId(id);
                } else if (!com.aspose.slides.ms.convert.StringHelper.isNullOrEmpty(ref.getEmbedId())
                        && com.aspose.slides.ms.convert.StringHelper.startsWith(ref.getEmbedId(), "rId")) {

                    target.setSlideId(audioLookup.getAudioIndexByName(ref.getEmbedId()) & 0xFFFFFFFFL);
                } else {
                    throw new com.aspose.slides.exceptions.InvalidOperationException();
                }

                break;
            }

            case 2: {
                com.aspose.slides.internal.odf.TargetShapeElement targetShape = (com.aspose.slides.internal.odf.TargetShapeElement) namedTarget
                        .getValue();
                writeTargetSpec(targetShape, holder, audioLookup);

                break;
            }

            default:
                // An unhandled target name is reported through addAudioIndex with this message,
                // and nothing is added to the holder.
                audioLookup.addAudioIndex("Writing of the animation target failed.", 1);
                break;
        }
    }

    /**
     * Scans the shape-id pairs linearly, comparing the string form of each Long value with
     * shapeId. It returns the key shape of the first match, or null when nothing matches. The
     * finally block disposes the iterator if it is IDisposable, including on the early return.
     */
    private static IShape findShapeById(AudioRegistry audioLookup, String shapeId) {
        Iterator iterator = audioLookup.getShapeIds().iterator();
        try {
            while (iterator.hasNext()) {
                KeyValuePair pair = (KeyValuePair) iterator.next();
                if (com.aspose.slides.ms.convert.StringHelper.equals(
                        com.aspose.slides.ms.convert.formula.XmlValueConverter.toStringValue((Long) pair.getValue()),
                        shapeId)) {
                    return (IShape) pair.getKey();
                }
            }

            return null;
        } finally {
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * Turns an spTgt element into one CharRangeTarget or OleChartTarget record in the holder. The
     * kind code records which child was present: 6 for bg, 2 for text ranges, 0 for graphicEl or a
     * plain shape, and 5 for chart elements.
     */
    private static void writeTargetSpec(
            com.aspose.slides.internal.odf.TargetShapeElement shapeElement,
            com.aspose.slides.internal.encryption.TargetHolder holder,
            AudioRegistry audioLookup) {
        if (shapeElement == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        if (holder == null) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        // With no child element the whole shape is targeted. If the shape id is null or not a key
        // of the imports, the method returns without adding any record.
        if (shapeElement.getTarget() == null) {
            if (!containsShapeId(shapeElement.getShapeId(), audioLookup)) {
                return;
            }

            com.aspose.slides.internal.encryption.CharRangeTarget target = new com.aspose.slides.internal.encryption.CharRangeTarget();
            holder.getItems().addItem(target);

            // kind 3 for audio frames, 4 for video frames, 0 for any other shape
            IShape shape = findShapeById(audioLookup, shapeElement.getShapeId());
            if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IAudioFrame.class)) {
                target.setKind(3);
            } else if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(shape, IVideoFrame.class)) {
                target.setKind(4);
            } else {
                target.setKind(0);
            }

            // containsShapeId was checked above, so getShapeId will not throw here. The start and
            // end of -1 match what the bg and graphicEl cases write.
            target.setTargetId(getShapeId(shapeElement.getShapeId(), audioLookup));
            target.setStart(-1);
            target.setEnd(-1);

            return;
        }

        switch (targetTagNames.indexOf(shapeElement.getTarget().getName())) {
            // From here on, getShapeId is called without a containsShapeId check. An id missing
            // from the imports therefore throws InvalidOperationException after the record has
            // already been added to the holder.
            case 3: {
                com.aspose.slides.internal.encryption.CharRangeTarget target = new com.aspose.slides.internal.encryption.CharRangeTarget();
                holder.getItems().addItem(target);
                target.setKind(6);
                target.setTargetId(getShapeId(shapeElement.getShapeId(), audioLookup));

                target.setStart(-1);
                target.setEnd(-1);

                break;
            }

            case 4: {
                com.aspose.slides.internal.odf.TextRangeTarget textRangeTarget = (com.aspose.slides.internal.odf.TextRangeTarget) shapeElement
                        .getTarget()
                        .getValue();
                // A txEl without a range returns early and adds no record.
                if (textRangeTarget.getRange() == null) {
                    return;
                }

                com.aspose.slides.internal.odf.SlideRange range = (com.aspose.slides.internal.odf.SlideRange) textRangeTarget
                        .getRange().getValue();

                switch (targetTagNames.indexOf(textRangeTarget.getRange().getName())) {
                    case 7: {
                        com.aspose.slides.internal.encryption.CharRangeTarget target = new com.aspose.slides.internal.encryption.CharRangeTarget();
                        holder.getItems().addItem(target);
                        target.setKind(2);
                        target.setTargetId(getShapeId(shapeElement.getShapeId(), audioLookup));

                        // charRg positions are narrowed from long to int directly, so they are
                        // written as the element holds them.
                        target.setStart((int) range.getStart());
                        target.setEnd((int) range.getEnd());

                        break;
                    }

                    // pRg carries paragraph numbers, which setCharRange converts to character
                    // positions in the shape's text.
                    case 8: {
                        com.aspose.slides.internal.encryption.CharRangeTarget target = new com.aspose.slides.internal.encryption.CharRangeTarget();
                        holder.getItems().addItem(target);
                        target.setKind(2);
                        target.setTargetId(getShapeId(shapeElement.getShapeId(), audioLookup));

                        setCharRange(target, (IAutoShape) findShapeById(audioLookup, shapeElement.getShapeId()), range.getStart(),
                                range.getEnd());

                        break;
                    }

                    default:
                        audioLookup.addAudioIndex("Writing of the animation target failed.", 1);
                        break;
                }

                break;
            }

            // graphicEl produces the same record as the whole-shape path for an ordinary shape:
            // kind 0 with start and end of -1.
            case 5: {
                com.aspose.slides.internal.encryption.CharRangeTarget target = new com.aspose.slides.internal.encryption.CharRangeTarget();
                holder.getItems().addItem(target);
                target.setKind(0);
                target.setTargetId(getShapeId(shapeElement.getShapeId(), audioLookup));

                target.setStart(-1);
                target.setEnd(-1);

                break;
            }

            // The type goes through toTargetType and the level is narrowed to int. This is the
            // reverse of applyOleChartTarget.
            case 6: {
                com.aspose.slides.internal.odf.TypeLevelInfo typeLevel = com.aspose.slides.internal.conversion.ValueConverter
                        .castTo(shapeElement.getTarget().getValue(), com.aspose.slides.internal.odf.TypeLevelInfo.class);

                com.aspose.slides.internal.encryption.OleChartTarget target = new com.aspose.slides.internal.encryption.OleChartTarget();
                holder.getItems().addItem(target);
                target.setKind(5);
                target.setTargetId(getShapeId(shapeElement.getShapeId(), audioLookup));

                target.setType(toTargetType(typeLevel.getType()));
                target.setLevel((int) typeLevel.getLevel());

                break;
            }

            default:
                audioLookup.addAudioIndex("Writing of the animation target failed.", 1);
                break;
        }
    }

    /**
     * Both lookups must succeed, since -1 means a paragraph was not found. Otherwise the record's
     * start and end are left as they were. For paragraphs 1 to 2, start is the first character
     * index of paragraph 1 and end is the index just after paragraph 2.
     */
    private static void setCharRange(
            com.aspose.slides.internal.encryption.CharRangeTarget charRangeTarget,
            IAutoShape shape,
            long paragraphStart,
            long paragraphEnd) {
        int startIndex = TimeLineLoader.getCharIndexOfParagraph(shape, paragraphStart);
        int endIndex = TimeLineLoader.getCharIndexAfterParagraph(shape, paragraphEnd);

        if (startIndex == -1 || endIndex == -1) {
            return;
        }

        charRangeTarget.setStart(startIndex);
        charRangeTarget.setEnd(endIndex);
    }

    /**
     * An identity mapping for 0 to 4. Any other value maps to 0 instead of throwing.
     */
    private static int toTargetType(byte nodeType) {
        switch (nodeType) {
            case 0:
                return 0;

            case 1:
                return 1;

            case 2:
                return 2;

            case 3:
                return 3;

            case 4:
                return 4;
        }

        return 0;
    }

    /**
     * Returns false for a null id. Otherwise the id string is parsed to a long, and the result
     * says whether that value is a key of the imports map.
     */
    public static boolean containsShapeId(String shapeId, AudioRegistry audioLookup) {
        if (shapeId == null) {
            return false;
        }

        long shapeIndex = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseLong(shapeId);
        return audioLookup.getImports().containsKey(shapeIndex);
    }

    /**
     * The id string is only a key: "5" looks up import key 5, and the returned value is the shape
     * id stored in that container's shape atom, which need not be 5. A key missing from the
     * imports throws InvalidOperationException.
     */
    public static long getShapeId(String shapeId, AudioRegistry audioLookup) {
        long intShapeId = com.aspose.slides.ms.convert.formula.XmlValueConverter.parseLong(shapeId);

        if (!audioLookup.getImports().containsKey(intShapeId)) {
            throw new com.aspose.slides.exceptions.InvalidOperationException();
        }

        Container container = audioLookup.getImports().get_Item(intShapeId);

        return container.getShapeAtom().getShapeId();
    }
}
