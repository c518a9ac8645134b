package com.aspose.slides.internal.records;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.encryption.Record;
import com.aspose.slides.internal.encryption.RecordType3999;
import com.aspose.slides.internal.encryption.RecordType4001;
import com.aspose.slides.internal.encryption.RecordType4006;
import com.aspose.slides.internal.encryption.RecordType4012;
import com.aspose.slides.internal.encryption.TabStop;
import com.aspose.slides.internal.encryption.TextBytesAtom;
import com.aspose.slides.internal.encryption.TextCharsAtom;
import com.aspose.slides.ms.System.Nullable;

/**
 * The text group of one text of a binary presentation, read from the records that make it up (a
 * shape's client text box, or one text of a slide in the slide list): the text type its text
 * header gives, its characters, its StyleTextProp atom (the paragraph and character runs), the tab
 * stops of its ruler and its StyleTextProp9 atom (the bullet extensions of its runs). The first
 * record of each kind counts.
 */
public final class ParagraphFormatRecord {
    private RecordType3999 header;
    private String characters;
    private List<TabStop> tabStops;
    private com.aspose.slides.internal.encryption.TextRuler ruler;
    private Record bulletAtom;
    private RecordType4001 styleAtom;

    public ParagraphFormatRecord(IGenericList<Record> records) {
        for (int i = 0; i < records.size(); i++) {
            Record record = records.get_Item(i);
            if (record instanceof RecordType3999) {
                if (header == null) {
                    header = (RecordType3999) record;
                }
            } else if (record instanceof TextCharsAtom) {
                if (characters == null) {
                    characters = ((TextCharsAtom) record).getText();
                }
            } else if (record instanceof TextBytesAtom) {
                if (characters == null) {
                    characters = ((TextBytesAtom) record).getText();
                }
            } else if (record instanceof RecordType4001) {
                if (styleAtom == null) {
                    styleAtom = (RecordType4001) record;
                }
            } else if (record instanceof RecordType4006) {
                if (tabStops == null) {
                    ruler = ((RecordType4006) record).getRuler();
                    tabStops = ruler.getTabStops();
                }
            } else if (record instanceof RecordType4012) {
                if (bulletAtom == null) {
                    bulletAtom = record;
                }
            }
        }
    }

    /**
     * Whether the group has a text header that gives its text type.
     */
    public boolean hasIndentLevel() {
        return header != null && header.getKind() >= 0;
    }

    /**
     * The text type of the group (0 title, 1 body, 2 notes, 4 other, 5 center body, 6 center
     * title, 7 half body, 8 quarter body); no value without a text header.
     */
    public Nullable<Integer> getIndentLevel() {
        return hasIndentLevel() ? new Nullable<Integer>(Integer.valueOf(header.getKind())) : new Nullable<Integer>();
    }

    public boolean hasCharacters() {
        return characters != null;
    }

    /**
     * The text of the group, paragraphs ending in a carriage return; null without a text atom.
     */
    public String getCharacters() {
        return characters;
    }

    /**
     * The group's StyleTextProp atom (the paragraph and character runs of its text), or null.
     */
    public RecordType4001 getStyleAtom() {
        return styleAtom;
    }

    public boolean hasTabStops() {
        return tabStops != null;
    }

    /**
     * The tab stops of the group's ruler; null when it has no ruler or the ruler gives none.
     */
    public List<TabStop> getTabStops() {
        return tabStops;
    }

    /**
     * The group's ruler, which gives the left margin and indent of each level; null without one.
     */
    public com.aspose.slides.internal.encryption.TextRuler getRuler() {
        return ruler;
    }

    public boolean hasBulletAtom() {
        return bulletAtom != null;
    }

    /**
     * The group's StyleTextProp9 atom, or null.
     */
    public Record getBulletAtom() {
        return bulletAtom;
    }
}
