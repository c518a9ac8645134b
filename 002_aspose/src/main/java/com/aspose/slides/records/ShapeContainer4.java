/*
 * A container record whose accessors pick children out of its child list, by record type for
 * single children and by Java class for repeated ones. Single lookups call findChildByType and
 * then test with instanceof, so each returns null both when no child has the type and when the
 * child found is of another class. The list accessors scan every child from first to last and
 * return a fresh array, empty when nothing matches. CHILD_TYPES supplies getChildSortKeys with the
 * permitted type and instance pairs.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;

public class ShapeContainer4 extends ContainerRecord2 {

    // Allowed child records as (record type, instance) pairs.
    private static final int[] CHILD_TYPES =
        new int[]{2006, Integer.MAX_VALUE, 4018, Integer.MAX_VALUE, 4020, Integer.MAX_VALUE, 1037,
            Integer.MAX_VALUE, 12004, Integer.MAX_VALUE, 13000, Integer.MAX_VALUE, 4026, 1, 4026, 2, 14000,
            Integer.MAX_VALUE, 4019, Integer.MAX_VALUE, 14001, Integer.MAX_VALUE, 12017, Integer.MAX_VALUE, 12012,
            Integer.MAX_VALUE, 4026, 3, 14002, Integer.MAX_VALUE};

    public SlideAtom getSlideAtom() {
        EscherRecord r = findChildByType(2006);
        return r instanceof SlideAtom ? (SlideAtom) r : null;
    }

    /**
     * Keeps child order. The List is copied into an array sized from its count, so a container
     * with no ShapeRecord child yields a zero-length array, never null.
     */
    public ShapeRecord[] getShapes() {
        List<ShapeRecord> list = new List<ShapeRecord>();
        for (int i = 0; i < getChildren().size(); i++) {
            ShapeRecord shape = getChildren().get_Item(i) instanceof ShapeRecord ? (ShapeRecord) getChildren().get_Item(i) : null;
            if (shape != null) {
                list.addItem(shape);
            }
        }
        ShapeRecord[] arr = new ShapeRecord[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get_Item(i);
        }
        return arr;
    }

    public PlaceholderAtom getPlaceholderAtom() {
        EscherRecord r = findChildByType(4020);
        return r instanceof PlaceholderAtom ? (PlaceholderAtom) r : null;
    }

    public ScaleAtom getTextAtom() {
        EscherRecord r = findChildByType(1037);
        return r instanceof ScaleAtom ? (ScaleAtom) r : null;
    }

    /**
     * Same scan as getShapes, but List.toArray fills the result without the manual copy loop.
     */
    public CommentListContainer[] getPictures() {
        List<CommentListContainer> list = new List<CommentListContainer>();
        for (int i = 0; i < getChildren().size(); i++) {
            CommentListContainer typ =
                getChildren().get_Item(i) instanceof CommentListContainer ? (CommentListContainer) getChildren().get_Item(i) : null;
            if (typ != null) {
                list.addItem(typ);
            }
        }

        return list.toArray(new CommentListContainer[0]);
    }

    public NotesAtom getNotesAtom() {
        EscherRecord r = findChildByType(13000);
        return r instanceof NotesAtom ? (NotesAtom) r : null;
    }

    /**
     * The three rule accessors share type 4026 and differ only by instance: 1 here, 2 for
     * getRightRule and 3 for getThirdRule, matching the 4026 pairs in CHILD_TYPES.
     */
    public StringRecord getLeftRule() {
        return getStringByInstance((short) 1);
    }

    public StringRecord getRightRule() {
        return getStringByInstance((short) 2);
    }

    public ColorAtom getColorAtom() {
        EscherRecord r = findChildByType(14000);
        return r instanceof ColorAtom ? (ColorAtom) r : null;
    }

    public MacroAtom getMacroAtom() {
        EscherRecord r = findChildByType(4019);
        return r instanceof MacroAtom ? (MacroAtom) r : null;
    }

    public FontAtom getFontAtom() {
        EscherRecord r = findChildByType(14001);
        return r instanceof FontAtom ? (FontAtom) r : null;
    }

    public HeaderAtom getHeaderAtom() {
        EscherRecord r = findChildByType(12017);
        return r instanceof HeaderAtom ? (HeaderAtom) r : null;
    }

    /**
     * Only the class is tested, so a SoundRecord child is returned whatever record type its header
     * carries.
     */
    public SoundRecord[] getSounds() {
        List<SoundRecord> list = new List<SoundRecord>();
        for (int i = 0; i < getChildren().size(); i++) {
            SoundRecord typ = getChildren().get_Item(i) instanceof SoundRecord ? (SoundRecord) getChildren().get_Item(i) : null;
            if (typ != null) {
                list.addItem(typ);
            }
        }

        SoundRecord[] arr = new SoundRecord[list.size()];
        for (int i = 0; i < arr.length; i++) {
            arr[i] = list.get_Item(i);
        }
        return arr;
    }

    public StringRecord getThirdRule() {
        return getStringByInstance((short) 3);
    }

    public ExternalLinkAtom getExternalLink() {
        EscherRecord r = findChildByType(14002);
        return r instanceof ExternalLinkAtom ? (ExternalLinkAtom) r : null;
    }

    /**
     * Returns the shared static array itself, not a copy, so changing its contents would affect
     * every instance.
     */
    @Override
    protected int[] getChildSortKeys() {
        return CHILD_TYPES;
    }
}
