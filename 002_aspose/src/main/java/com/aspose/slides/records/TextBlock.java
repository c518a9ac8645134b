/*
 * Collects the child records of a text object into typed fields and lists, chosen by record type
 * in assignRecord. It records which kinds are present as bits in a flags word, and in
 * secondaryFlags for each meta-char record type. Records enter through addChild, which assigns a
 * record and then sets its owner and parent. The style, meta-char and interactive-info setters add
 * or detach records and adjust the bits. getChildren rebuilds the present records in a fixed
 * order, and both writeContent and getContentSize walk that list, so the computed size matches
 * what is written. clear, reached through setReset(true), detaches everything and zeroes flags.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

/**
 * Represents a text object.
 *
 */
public class TextBlock implements ColorProvider {
    /**
     * Initializes a new instance of the TextBlock class.
     *
     * @param record The text record factory.
     */
    public TextBlock(TextRecordFactory record) {
        this.record = record;
        // baseRecord is built once from the factory and is final. setRecord later replaces only
        // the factory, never baseRecord, which stays the parent given to every added child.
        baseRecord = this.record.create();
    }

    /**
     * Base Escher record.
     */
    private final EscherRecord baseRecord;

    private TextRecordFactory record;

    public EscherRecord getBaseRecord() {
        return baseRecord;
    }

    public TextRecordFactory getRecord() {
        return record;
    }

    public void setRecord(TextRecordFactory value) {
        record = value;
    }

    /**
     * Gets a value indicating whether this text is empty.
     */
    public boolean isEmpty() {
        // Only the low 16 bits count. Any assigned record sets one of them, and so does the
        // unsupported-content bit 0x800 that assignRecord sets just before throwing.
        return (flags & 65535) == 0;
    }

    /**
     * Call this to clear any previous content.
     */
    public void setReset(boolean value) {
        // Passing false does nothing. There is no way to undo a reset.
        if (value) {
            clear();
        }
    }

    private void clear() {
        // An already empty block returns at once, so getChildren is never built for it.
        if ((flags & 65535) == 0) {
            return;
        }

        // Children are detached while the fields and flags still describe them. If the fields were
        // nulled first, getChildren would hand back nulls for the flagged slots.
        for (Object stubbedRecord : getChildren()) {
            ((InteractiveInfo) stubbedRecord).setOwner(null);
        }

        documentAtom = null;
        textHeaderAtom = null;
        textAtom = null;
        styleTextProp = null;
        masterTextProp = null;
        textSpecialInfo = null;
        textRuler = null;
        textBookmarks.clear();
        metaCharAtoms.clear();
        interactiveInfo.clear();

        // Flags are zeroed last because the detach loop above relies on them through getChildren.
        flags = 0;
    }

    /**
     * Tells if a record is allowed inside text atom or not.
     *
     * @param recordType Record type.
     * @return True if record type is allowed inside TextAtom.
     */
    boolean isAllowed(int recordType) {
        // For example, 4000 arriving after a 3998 finds bit 8 inside textAtomFlags (12) and is
        // refused, so a block holds one text record. Unlisted types are always allowed here.
        switch (recordType) {
            case 1011:
                // The slide persist atom must be the first record.
                if ((flags & 65535) != 0) {
                    return false;
                }
                break;

            case 3998:
            case 4000:
            case 4008:
                if (hasFlag(TextAtomFlags.textAtomFlags)) {
                    return false;
                }
                break;

            case 3999:
                // A header is refused once a header or either text record is present, so it can
                // only come before the text.
                if (hasTextHeader() || hasFlag(TextAtomFlags.textAtomFlags)) {
                    return false;
                }
                break;
        }

        return true;
    }

    /**
     * Assigns the record to its variable based on its type.
     *
     * @param en The record.
     */
    private void assignRecord(EscherRecord en) {
        // Single-record types overwrite their field and set one presence bit. Bookmarks, meta
        // chars and interactive info append to their lists instead.
        switch (en.getHeader().getRecordType()) {
            case 1011:
                documentAtom = (ShapeAtom) en;
                setFlag(TextAtomFlags.slidePersistFlag, true);
                break;

            case 3998:
                textAtom = (ParentRecord) en;
                setFlag(TextAtomFlags.outlineTextRefFlag, true);
                break;

            case 3999:
                textHeaderAtom = (TextHeaderAtom) en;
                setFlag(TextAtomFlags.textHeaderFlag, true);
                break;

            case 4000:
            case 4008:
                textAtom = (ParentRecord) en;
                setFlag(TextAtomFlags.textDataFlag, true);
                break;

            case 4001:
                styleTextProp = (StyleTextPropAtom) en;
                setFlag(TextAtomFlags.styleTextPropFlag, true);
                break;

            // 4002 is stored in textSpecialInfo but sets masterTextPropFlag (0x40), while 4010
            // stores masterTextProp under textSpecialInfoFlag (0x20). getChildren reads each field
            // back under the same bit it was set with.
            case 4002:
                textSpecialInfo = (EntryListRecord) en;
                setFlag(TextAtomFlags.masterTextPropFlag, true);
                break;

            case 4006:
                textRuler = (TextRulerRecord) en;
                setFlag(TextAtomFlags.textRulerFlag, true);
                break;

            case 4007:
                textBookmarks.addItem((TextBookmark) en);
                setFlag(TextAtomFlags.textBookmarkFlag, true);
                break;

            case 4010:
                masterTextProp = (ListRecord) en;
                setFlag(TextAtomFlags.textSpecialInfoFlag, true);
                break;

            case 4056:
            case 4087:
            case 4088:
            case 4089:
            case 4090:
            case 4117:
                metaCharAtoms.addItem((RecordBase) en);
                setFlag(TextAtomFlags.metaCharFlag, true);
                // Each meta-char type also sets its own bit in secondaryFlags. For example, 4089
                // maps to headerFlag and sets 0x8 there.
                setSecondaryFlag(getMetaCharFlag(en.getHeader().getRecordType()), true);
                break;

            case 4063:
            case 4082:
                interactiveInfo.addItem((InteractiveInfo) en);
                setFlag(TextAtomFlags.interactiveInfoFlag, true);
                break;

            default:
                // The 0x800 bit is set before the throw and stays set, so isEmpty turns false even
                // though nothing was stored.
                setFlag(TextAtomFlags.unsupportedContentFlag, true);
                throw new com.aspose.slides.ms.convert.UnsupportedOperation();
        }
    }

    private int getMetaCharFlag(int recordType) {
        switch (recordType) {
            case 4056:
                return MasterAtomFlags.slideNumberFlag;

            case 4087:
                return MasterAtomFlags.dateTimeFlag;

            case 4088:
                return MasterAtomFlags.genericDateFlag;

            case 4089:
                return MasterAtomFlags.headerFlag;

            case 4090:
                return MasterAtomFlags.footerFlag;

            case 4117:
                return MasterAtomFlags.rtfDateTimeFlag;
        }

        // Types not listed map to 0, which sets no secondary bit.
        return 0;
    }

    /**
     * Adds a child record to this text block.
     *
     * @param child The child record to be added.
     * @throws com.aspose.slides.ms.convert.UnsupportedOperation - The operation is not supported
     */
    public void addChild(InteractiveInfo child) {
        // Assigning first means an unsupported type throws before owner or parent change, leaving
        // the child untouched.
        assignRecord(child);

        child.setOwner(this);
        child.setParent(baseRecord);
    }

    /**
     * Tells if this block has a slide atom.
     */
    public boolean hasSlideAtom() {
        return hasFlag(1);
    }

    /**
     * Tells if this block has an outline text reference (3998).
     */
    public boolean hasTextRecord() {
        return hasFlag(8);
    }

    /**
     * Tells if this block has a header atom.
     */
    public boolean hasTextHeader() {
        return hasFlag(2);
    }

    /**
     * Tells if this block has text (4000, 4008).
     */
    public boolean hasTextAtom() {
        return hasFlag(4);
    }

    /**
     * Tells if this block has style text properties.
     */
    public boolean hasStyleTextProps() {
        return hasFlag(16);
    }

    public void setStyleTextProps(boolean value) {
        // Turning the flag on adds a fresh StyleTextPropAtom through addChild, which sets bit 16.
        // Turning it off clears the bit and detaches the atom, but the styleTextProp field keeps
        // its reference.
        if (value != hasFlag(16)) {
            if (value) {
                // Create default Style
                addChild(new StyleTextPropAtom(this));

            } else {
                setFlag(16, false);
                styleTextProp.setOwner(null);
                styleTextProp.setParent(null);
            }
        }
    }

    public boolean hasMetaChars() {
        return hasFlag(1024);
    }

    public void setMetaChars(boolean value) {
        // Only a switch from set to false acts. Passing true is a no-op, because meta chars are
        // added only through addChild.
        if (value != hasFlag(1024) && !value) {
            for (int i = 0; i < metaCharAtoms.size(); i++) {
                metaCharAtoms.get_Item(i).setOwner(null);
                metaCharAtoms.get_Item(i).setParent(null);
            }

            setFlag(1024, false);
            // All secondary bits go at once, since only meta-char types ever set them.
            secondaryFlags = 0;
            metaCharAtoms.clear();
        }
    }

    public boolean hasBookmarks() {
        return hasFlag(256);
    }

    public boolean hasTextSpecialInfo() {
        return hasFlag(32);
    }

    public boolean hasInteractiveInfo() {
        return hasFlag(512);
    }

    public void setInteractiveInfo(boolean value) {
        // This works like setMetaChars: only turning off a set flag acts, detaching and dropping
        // every interactive-info record.
        if (value != hasFlag(512) && !value) {
            for (int i = 0; i < interactiveInfo.size(); i++) {
                interactiveInfo.get_Item(i).setOwner(null);
                interactiveInfo.get_Item(i).setParent(null);
            }

            setFlag(512, false);
            interactiveInfo.clear();
        }
    }

    public boolean hasTextRuler() {
        return hasFlag(128);
    }

    public boolean hasMasterTextProp() {
        return hasFlag(64);
    }

    // secondary flags
    public boolean hasSlidePersistAtom() {
        // Secondary bits 0x1 to 0x20 are set by meta-char types 4056, 4087, 4088, 4089, 4090 and
        // 4117 in that order. For example, this getter is true after a 4056 record is added.
        return hasSecondaryFlag(1);
    }

    public boolean hasTextHeaderAtom() {
        return hasSecondaryFlag(2);
    }

    public boolean hasTextDataAtom() {
        return hasSecondaryFlag(4);
    }

    public boolean hasOutlineTextRef() {
        return hasSecondaryFlag(8);
    }

    public boolean hasStyleTextPropAtom() {
        return hasSecondaryFlag(16);
    }

    public boolean hasTextSpecialInfoAtom() {
        return hasSecondaryFlag(32);
    }

    private ShapeAtom documentAtom;
    /**
     * Text header.
     */
    private TextHeaderAtom textHeaderAtom;
    /**
     * Text atom.
     */
    private ParentRecord textAtom;
    /**
     * Style text properties.
     */
    private StyleTextPropAtom styleTextProp;

    private ListRecord masterTextProp;

    private EntryListRecord textSpecialInfo;
    /**
     * Text ruler.
     */
    private TextRulerRecord textRuler;
    /**
     * A list of text bookmarks.
     */
    private final com.aspose.slides.Collections.Generic.List<TextBookmark> textBookmarks =
            new com.aspose.slides.Collections.Generic.List<TextBookmark>();
    /**
     * A list of meta char atoms.
     */
    private final com.aspose.slides.Collections.Generic.List<RecordBase> metaCharAtoms =
            new com.aspose.slides.Collections.Generic.List<RecordBase>();
    /**
     * A list of interactive info atoms.
     */
    private final com.aspose.slides.Collections.Generic.List<InteractiveInfo> interactiveInfo =
            new com.aspose.slides.Collections.Generic.List<InteractiveInfo>();

    /**
     * Gets the shape atom for this text block.
     */
    public ShapeAtom getDocumentAtomRef() {
        return documentAtom;
    }

    /**
     * Gets the text header atom.
     */
    public TextHeaderAtom getTextHeaderAtom() {
        return textHeaderAtom;
    }

    /**
     * Gets the text ruler.
     */
    public TextRulerRecord getTextRuler() {
        return textRuler;
    }

    /**
     * Gets the text.
     */
    public String getText() {
        String text = null;

        // The result is null unless bit 4 (record type 4000 or 4008) is set. Any text atom that is
        // not a TextCharsAtom is treated as a TextBytesAtom.
        if (hasTextAtom()) {
            TextCharsAtom atom =
                    textAtom instanceof TextCharsAtom ? (TextCharsAtom) textAtom : null;

            if (atom != null) {
                text = atom.getText();
            } else {
                text = ((TextBytesAtom) textAtom).getText();
            }
        }

        return text;
    }

    /**
     * Gets the length of the text.
     */
    public int getTextLength() {
        // Returns 0 when no text data record is present, and otherwise the length of the atom's
        // text.
        int length = 0;

        if (hasTextAtom()) {
            TextCharsAtom atom =
                    textAtom instanceof TextCharsAtom ? (TextCharsAtom) textAtom : null;

            if (atom != null) {
                length = atom.getText().length();
            } else {
                length = ((TextBytesAtom) textAtom).getText().length();
            }
        }

        return length;
    }

    public EscherRecord getTextAtom() {
        EscherRecord retVal = null;
        // A 3998 record is also kept in textAtom, but this returns it only when bit 4 is set, and
        // returns null otherwise.
        if (hasTextAtom()) {
            retVal = textAtom;
        }
        return retVal;
    }

    public int getTextIndex() {
        // Returns -1 unless bit 8 is set, meaning the stored textAtom came from a 3998 record read
        // as an IndexRecord.
        int i = -1;

        if (hasTextRecord()) {
            i = ((IndexRecord) textAtom).getIndex();
        }

        return i;
    }

    /**
     * Gets the style text properties.
     */
    public StyleTextPropAtom getStyleTextProp() {
        return styleTextProp;
    }

    public ListRecord getMasterTextProp() {
        return masterTextProp;
    }

    // meta chars
    public List<RecordBase> getTypedMetaChars() {
        // Returns null, not an empty list, when no 4117 atom is present.
        return filterMetaChars(4117);
    }

    /**
     * Gets the text bookmarks.
     */
    public com.aspose.slides.Collections.Generic.List<TextBookmark> getBookmarks() {
        // The internal list is returned, so adding to it directly sets no bookmark bit and
        // getChildren will skip it.
        return textBookmarks;
    }


    public com.aspose.slides.Collections.Generic.List<RecordBase> getMetaCharAtoms() {
        return metaCharAtoms;
    }

    /**
     * Gets the interactive information.
     */
    public com.aspose.slides.Collections.Generic.List<InteractiveInfo>
    getInteractiveInfos() {
        return interactiveInfo;
    }

    public EntryListRecord getTextSpecialInfo() {
        return textSpecialInfo;
    }

    public void removeInteractiveInfo(InteractiveInfoAtom info) {
        if (!hasInteractiveInfo()) {
            return;
        }

        // Only the first EmfTransformObject whose info atom is the same reference as info is
        // removed. Other entries are skipped by the instanceof check.
        for (int i = 0; i < interactiveInfo.size(); i++) {
            if (interactiveInfo.get_Item(i) instanceof EmfTransformObject) {
                Object testObj = interactiveInfo.get_Item(i);
                if ((testObj instanceof EmfTransformObject ?
                        (EmfTransformObject) testObj : null).getInteractiveInfoAtom() == info) {
                    // A directly following InteractiveInfoTrailer is removed first, so index i
                    // still points at the match when it is removed next.
                    if ((i + 1) < interactiveInfo.size()
                            && interactiveInfo.get_Item(i + 1) instanceof InteractiveInfoTrailer) {
                        interactiveInfo.removeAt(i + 1);
                    }

                    interactiveInfo.removeAt(i);
                    return;
                }
            }
        }
    }

    private com.aspose.slides.Collections.Generic.List<RecordBase> filterMetaChars(int type) {
        com.aspose.slides.Collections.Generic.List<RecordBase> atoms =
                new com.aspose.slides.Collections.Generic.List<RecordBase>();

        for (int i = 0; i < metaCharAtoms.size(); i++) {
            // The record type is masked to its low 16 bits before being compared with type.
            if ((metaCharAtoms.get_Item(i).getHeader().getRecordType() & 65535) == type) {
                atoms.addItem(metaCharAtoms.get_Item(i));
            }
        }

        return atoms.size() > 0 ? atoms : null;
    }

    /**
     * Gets the children.
     */
    public List<EscherRecord> getChildren() {
        // A new list is built on every call, in a fixed order, and only for kinds whose presence
        // bit is set.
        List<EscherRecord> children = new com.aspose.slides.Collections.Generic.List<EscherRecord>();

        if (hasSlideAtom()) {
            children.addItem(documentAtom);
        }

        if (hasTextRecord()) {
            children.addItem(textAtom);
        }

        if (hasTextHeader()) {
            children.addItem(textHeaderAtom);
        }

        if (hasTextAtom()) {
            children.addItem(textAtom);
        }

        if (hasStyleTextProps()) {
            children.addItem(styleTextProp);
        }

        if (hasMetaChars()) {
            for (int i = 0; i < metaCharAtoms.size(); i++) {
                children.addItem(metaCharAtoms.get_Item(i));
            }
        }

        if (hasBookmarks()) {
            for (int i = 0; i < textBookmarks.size(); i++) {
                children.addItem(textBookmarks.get_Item(i));
            }
        }

        // masterTextProp is emitted under bit 0x20 and textSpecialInfo under 0x40, matching the
        // pairs assignRecord set.
        if (hasTextSpecialInfo()) {
            children.addItem(masterTextProp);
        }

        if (hasInteractiveInfo()) {
            for (int i = 0; i < interactiveInfo.size(); i++) {
                children.addItem(interactiveInfo.get_Item(i));
            }
        }

        if (hasTextRuler()) {
            children.addItem(textRuler);
        }

        if (hasMasterTextProp()) {
            children.addItem(textSpecialInfo);
        }

        return children;
    }

    /**
     * Each child writes itself in getChildren order, the same order getContentSize sums.
     */
    void writeContent(com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream stream) {
        List<EscherRecord> children = getChildren();
        for (int i = 0; i < children.size(); i++) {
            children.get_Item(i).writeRecord(stream);
        }
    }

    int getContentSize() {
        int size = 0;
        List<EscherRecord> children = getChildren();
        for (int i = 0; i < children.size(); i++) {
            // Each child counts an 8-byte header plus its record size. For example, bodies of 10
            // and 4 bytes give 18 + 12 = 30.
            size += 8 + children.get_Item(i).getRecordSize();
        }

        return size;
    }

    /**
     * Bits from MasterAtomFlags, one per meta-char record type present. Only assignRecord sets
     * them, and only setMetaChars(false) clears them.
     */
    private int secondaryFlags;

    /**
     * Presence bits from TextAtomFlags. Only the low 16 bits are ever read.
     */
    private int flags;

    private boolean hasFlag(int bit) {
        // For example, with flags 0x14, asking for bit 16 masks to 0x10, which is non-zero, so the
        // answer is true.
        return (flags & 65535 & (bit & 0xFFFFFFFFL)) != 0 ? true : false;
    }

    private void setFlag(int bit, boolean value) {
        // Clears the bit, and any bits above 15, before setting it again on true. For example,
        // flags 0x1C with setFlag(0x10, false) gives 0x0C.
        flags &= ~bit & 65535;
        if (value) {
            flags |= bit;
        }
    }

    private boolean hasSecondaryFlag(int bit) {
        return (secondaryFlags & 65535 & (bit & 0xFFFFFFFFL)) != 0 ? true : false;
    }

    private void setSecondaryFlag(int bit, boolean value) {
        secondaryFlags &= ~bit & 65535;
        if (value) {
            secondaryFlags |= bit;
        }
    }

    /**
     * Bit values kept in secondaryFlags, one per meta-char record type through getMetaCharFlag.
     */
    private static final class MasterAtomFlags extends com.aspose.slides.ms.convert.EnumBase {
        public final static int slideNumberFlag = 0x1;
        public final static int dateTimeFlag = 0x2;
        public final static int genericDateFlag = 0x4;
        public final static int headerFlag = 0x8;
        public final static int footerFlag = 0x10;
        public final static int rtfDateTimeFlag = 0x20;

        static {
            com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(
                    MasterAtomFlags.class, Integer.class) {
                {
                    addConstant("HaveSlideNumberMCAtom", 0x1L);
                    addConstant("HaveDateTimeMCAtom", 0x2L);
                    addConstant("HaveGenericDateMCAtom", 0x4L);
                    addConstant("HaveHeaderMCAtom", 0x8L);
                    addConstant("HaveFooterMCAtom", 0x10L);
                    addConstant("HaveRTFDateTimeMCAtom", 0x20L);
                }
            });
        }
    }

    /**
     * Bit values kept in flags. The registered names are what EnumBase reports for each value.
     */
    private static final class TextAtomFlags extends com.aspose.slides.ms.convert.EnumBase {
        public final static int slidePersistFlag = 0x1;
        public final static int textHeaderFlag = 0x2;
        public final static int textDataFlag = 0x4;
        public final static int outlineTextRefFlag = 0x8;
        public final static int styleTextPropFlag = 0x10;
        public final static int textSpecialInfoFlag = 0x20;
        public final static int masterTextPropFlag = 0x40;
        public final static int textRulerFlag = 0x80;
        public final static int textBookmarkFlag = 0x100;
        public final static int interactiveInfoFlag = 0x200;
        public final static int metaCharFlag = 0x400;
        public final static int unsupportedContentFlag = 0x800;
        /**
         * 8 + 4 = 12 (0xC), so a test on it is true when either the 3998 record or a 4000/4008
         * record is present.
         */
        public final static int textAtomFlags = outlineTextRefFlag + textDataFlag;

        static {
            com.aspose.slides.ms.convert.EnumBase.register(new com.aspose.slides.ms.convert.EnumBase.PlainEnumInfo(
                    TextAtomFlags.class, Integer.class) {
                {
                    addConstant("HaveSlidePersistAtom", 0x1L);
                    addConstant("HaveTextHeaderAtom", 0x2L);
                    addConstant("HaveTextDataAtom", 0x4L);
                    addConstant("HaveOutlineTextRef", 0x8L);
                    addConstant("HaveStyleTextPropAtom", 0x10L);
                    addConstant("HaveTextSpecialInfoAtom", 0x20L);
                    addConstant("HaveMasterTextPropAtom", 0x40L);
                    addConstant("HaveTextRulerAtom", 0x80L);
                    addConstant("HaveTextBookmarkAtoms", 0x100L);
                    addConstant("HaveInteractiveInfoContent", 0x200L);
                    addConstant("HaveMetaCharAtoms", 0x400L);
                    addConstant("HaveUnsupportedContent", 0x800L);
                    addConstant("HaveTextAtom", 0xCL);
                }
            });
        }
    }
}
