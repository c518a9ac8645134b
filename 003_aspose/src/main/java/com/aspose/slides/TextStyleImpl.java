package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.ObjectEquality;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * Text style as ten paragraph formats: slot 0 holds the default format and slots 1 to 9 hold
 * outline levels 1 to 9. Its version is its own counter plus the versions of every non-null
 * format.
 */
class TextStyleImpl implements ITextStyle, IVersionedComponent {

    TextStyleImpl(ParentComponent parent, ParagraphFormat defaultParaFormat, TextStyle definiteObject) {
        this.immediateParent = parent;
        this.ownerStyle = definiteObject;

        sourceIds = new Nullable<Integer>();

        // Only the default slot is filled here; level slots stay null until reset, set, copied or
        // merged, so readers must allow for null levels.
        paragraphFormats = new ParagraphFormat[10];
        paragraphFormats[0] = defaultParaFormat;
    }

    /// <summary>
    /// Gets the paragraph format for the specified level.
    /// </summary>
    @Override
    public final IParagraphFormat getLevel(int index) {
        // The public level index is zero-based and shifted by one past the default slot, so index
        // 0 reads slot 1 and index 8 reads slot 9. Any index outside 0 to 8 throws
        // ArrayIndexOutOfBoundsException.
        return paragraphFormats[index + 1];
    }

    /// <summary>
    /// Gets the default paragraph format for this text style.
    /// </summary>
    @Override
    public final IParagraphFormat getDefaultParagraphFormat() {
        return paragraphFormats[0];
    }

    /**
     * Not supported by this class; always throws InvalidOperationException.
     */
    @Override
    public final ITextStyleEffectiveData getEffective() {
        throw new InvalidOperationException("Impl classes don't need GetEffective() method.");
    }

    final ParagraphFormat[] getParagraphFormats() {
        return paragraphFormats;
    }

    final Nullable<Integer> getSourceIds() {
        return sourceIds;
    }

    final void setSourceIds(Nullable<Integer> source) {
        // Copies into the existing holder rather than replacing it, so a reference from
        // getSourceIds keeps seeing the current value.
        source.copyTo(sourceIds);
    }

    /**
     * Takes a raw slot index, not a level index: 0 replaces the default format and n replaces
     * level n.
     */
    final void resetLevel(int outLvl) {
        TextStyle definiteObject = ownerStyle;
        paragraphFormats[outLvl] = new ParagraphFormat(ownerStyle);
        incrementVersion();
    }

    /**
     * Stores a new format built from perLvl, so later changes to perLvl do not reach this style.
     * levelIdx is a raw slot index.
     */
    final void setLevel(int levelIdx, ParagraphFormat perLvl) {
        TextStyle definiteObject = ownerStyle;
        paragraphFormats[levelIdx] = new ParagraphFormat(perLvl, ownerStyle);
        incrementVersion();
    }

    /**
     * Mirrors the source slot by slot: a null source slot clears the matching slot here, and an
     * existing format is reused and overwritten instead of replaced.
     */
    final void copyFrom(TextStyle slst) {
        TextStyle definiteObject = ownerStyle;
        for (int i = 0; i < slst.getParagraphFormats().length; i++) {
            if (slst.getParagraphFormats()[i] != null) {
                if (paragraphFormats[i] == null) {
                    paragraphFormats[i] = new ParagraphFormat(ownerStyle);
                }
                paragraphFormats[i].loadFrom(slst.getParagraphFormats()[i]);
            }
            else {
                paragraphFormats[i] = null;
            }
        }
        incrementVersion();
    }

    /**
     * Same slot handling as copyFrom, including clearing slots the source leaves null, but each
     * kept format uses updateFrom instead of copyFrom.
     */
    final void updateFrom(TextStyle slst) {
        for (int i = 0; i < slst.getParagraphFormats().length; i++) {
            if (slst.getParagraphFormats()[i] != null) {
                if (paragraphFormats[i] == null) {
                    paragraphFormats[i] = new ParagraphFormat(ownerStyle);
                }
                paragraphFormats[i].mergeFrom(slst.getParagraphFormats()[i]);
            }
            else {
                paragraphFormats[i] = null;
            }
        }
        incrementVersion();
    }

    /**
     * Merges TextStyle information contained in supplied TextStyle into this object.
     * If some paragraph format is specified in the supplied sourceStyle,
     * it will overwrite corresponding paragraph format of this textstyle.
     * If some paragraph format is not specified in the supplied sourceStyle,
     * it won't affect this textstyle.
     *
     * @param sourceStyle Source for style information which is to be merged into this object.
     */
    final void mergeFrom(TextStyle sourceStyle) {
        // Unlike copyFrom and updateFrom, a null source slot leaves this style's slot untouched.
        TextStyle definiteObject = ownerStyle;
        for (int i = 0; i < sourceStyle.getParagraphFormats().length; i++) {
            if (sourceStyle.getParagraphFormats()[i] != null) {
                if (paragraphFormats[i] != null) {
                    paragraphFormats[i].mergeFrom(sourceStyle.getParagraphFormats()[i]);
                }
                else {
                    paragraphFormats[i] = new ParagraphFormat(sourceStyle.getParagraphFormats()[i], ownerStyle);
                }
            }
        }
        incrementVersion();
    }

    /**
     * levelIdx is zero-based like getLevel; an empty slot is first filled with a fresh format
     * bound to the owner style, so the result is never null.
     */
    final IParagraphFormat getOrCreateLevel(int levelIdx) {
        if (paragraphFormats[levelIdx + 1] == null) {
            resetLevel(levelIdx + 1);
        }

        return paragraphFormats[levelIdx + 1];
    }

    /**
     * Resolves ParagraphFormat information contained in default style against supplied ParagraphFormat object.
     *
     * @param sourceFormat Source for paragraph format properties which can be used to resolve default style's properties.
     * @return ParagraphFormat object with resolved properties.
     */
    final ParagraphFormat resolveDefaultFormat(IParagraphFormat sourceFormat) {
        // With no source format, a copy of slot 0 is returned: level -1 maps to slot 0 through the
        // +1 shift in getLevelCopy.
        if (sourceFormat == null) {
            return getLevelCopy(-1);
        }
        return paragraphFormats[0].resolve(sourceFormat);
    }

    /**
     * Resolves ParagraphFormat information contained in level style against supplied paragraph format object.
     *
     * @param level  Level which is to be resolved.
     * @param sourceFormat
     * @return ParagraphFormat object with resolved properties.
     */
    final IParagraphFormat resolveLevelFormat(int level, IParagraphFormat sourceFormat) {
        // With no source format, the result is a copy of the level, or null when that level is
        // unset.
        if (sourceFormat == null) {
            return getLevelCopy(level);
        }
        if (paragraphFormats[level + 1] != null) {
            return paragraphFormats[level + 1].resolve(sourceFormat);
        }
        // An unset level adds nothing to resolve, so the source format is returned as it is, not a
        // copy.
        return sourceFormat;
    }

    /**
     * Returns a new format, so callers may change it without touching this style. Level -1 gives
     * the default slot.
     */
    final ParagraphFormat getLevelCopy(int level) {
        if (paragraphFormats[level + 1] != null) {
            return new ParagraphFormat(paragraphFormats[level + 1], ownerStyle);
        }
        return null;
    }

    /**
     * Resets levels 1 - 9 (clears paragraph format for such levels).
     */
    final void clearLevels() {
        // Clears slots 1 to 9 and keeps slot 0. Unlike the other mutators, it does not bump the
        // version.
        for (int i = 0; i < 9; i++) {
            paragraphFormats[i + 1] = null;
        }
    }

    private void incrementVersion() {
        version++;
    }

    @Override
    public final ParentComponent getParent_Immediate() {
        return immediateParent;
    }

    @Override
    public final IPresentationComponent getParent_IPresentationComponent() {
        if (presentationParent == null) {
            IPresentationComponent[] found = {presentationParent};
            ComponentLookup.findAncestor(IPresentationComponent.class, immediateParent, found);
            presentationParent = found[0];
        }
        return presentationParent;
    }

    @Override
    public final long getVersion() {
        long v = version;
        for (ParagraphFormat pf : paragraphFormats) {
            if (pf != null) {
                // versions are summed as unsigned 32-bit values
                v = (v & 0xffffffffL) + (pf.getVersion() & 0xffffffffL) & 0xffffffffL;
            }
        }
        return v;
    }

    @Override
    public boolean equals(Object otherObject) {
        // Only TextStyle instances can compare equal; any other type, or null, gives false.
        TextStyle _slst = com.aspose.slides.internal.conversion.ValueConverter.<TextStyle>castTo(otherObject, TextStyle.class);

        if (_slst == null) {
            return false;
        }
        // Compares the ten slots pairwise with null-aware equality; the version and source ids are
        // ignored.
        for (int i = 0; i < paragraphFormats.length; i++) {
            if (!ObjectEquality.areEqual(paragraphFormats[i], _slst.getParagraphFormats()[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Identity hash while equals compares by value, so two equal styles can hash differently
        // in hash-based collections.
        return super.hashCode();
    }

    @Override
    public String toString() {
        return StringExtensions.concat("TextStyle: ", sourceIds.toString());
    }

    private final ParagraphFormat[] paragraphFormats;
    private Nullable<Integer> sourceIds = new Nullable<Integer>();

    private final ParentComponent immediateParent;
    private IPresentationComponent presentationParent;
    private final TextStyle ownerStyle;
    private long version;
}
