package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

/**
 * A text special info exception: a 32-bit mask telling which fields follow, then the spelling
 * state, the language identifier, the alternate language identifier, the bidirectional flag, the
 * extension data and the smart tag indexes, each only when its mask bit is set.
 */
public class DefaultLanguageAtom {
    private static final int SPELL = 0x001;
    private static final int LANG = 0x002;
    private static final int ALT_LANG = 0x004;
    private static final int PP10_EXT = 0x020;
    private static final int BIDI = 0x040;
    private static final int SMART_TAG = 0x200;

    private int mask;
    private short spellInfo;
    private Nullable<Integer> languageId = new Nullable<Integer>();
    private Nullable<Integer> altLanguageId = new Nullable<Integer>();
    private short bidi;
    private int pp10Extension;
    private int[] smartTags = new int[0];

    /**
     * Sets which of the spelling state, language and alternate language are written; the other
     * mask bits are kept.
     */
    public final void setFlags(LanguageFlags flags) {
        mask = setBit(mask, SPELL, flags.hasSpellInfo());
        mask = setBit(mask, LANG, flags.hasLanguage());
        mask = setBit(mask, ALT_LANG, flags.hasAltLanguage());
    }

    /**
     * The language identifier, or no value when the exception gives none.
     */
    public final Nullable<Integer> getLanguage() {
        return (mask & LANG) != 0 ? languageId : new Nullable<Integer>();
    }

    public final void setLanguageId(Nullable<Integer> value) {
        languageId = value != null ? value : new Nullable<Integer>();
    }

    /**
     * The alternate (East Asian) language identifier, or no value when the exception gives none.
     */
    public final Nullable<Integer> getAltLanguage() {
        return (mask & ALT_LANG) != 0 ? altLanguageId : new Nullable<Integer>();
    }

    public final void setAltLanguageId(Nullable<Integer> value) {
        altLanguageId = value != null ? value : new Nullable<Integer>();
    }

    final void read(BinaryReader reader) {
        mask = reader.readInt32();
        if ((mask & SPELL) != 0) {
            spellInfo = reader.readInt16();
        }
        languageId = (mask & LANG) != 0 ? new Nullable<Integer>(reader.readUInt16()) : new Nullable<Integer>();
        altLanguageId = (mask & ALT_LANG) != 0 ? new Nullable<Integer>(reader.readUInt16()) : new Nullable<Integer>();
        if ((mask & BIDI) != 0) {
            bidi = reader.readInt16();
        }
        if ((mask & PP10_EXT) != 0) {
            pp10Extension = reader.readInt32();
        }
        if ((mask & SMART_TAG) != 0) {
            smartTags = new int[reader.readInt32()];
            for (int i = 0; i < smartTags.length; i++) {
                smartTags[i] = reader.readInt32();
            }
        }
    }

    final void write(ByteBufferWriter writer) {
        writer.writeInt32(mask);
        if ((mask & SPELL) != 0) {
            writer.writeInt16(spellInfo);
        }
        if ((mask & LANG) != 0) {
            writer.writeUInt16(languageId.hasValue() ? languageId.getValue() : 0);
        }
        if ((mask & ALT_LANG) != 0) {
            writer.writeUInt16(altLanguageId.hasValue() ? altLanguageId.getValue() : 0);
        }
        if ((mask & BIDI) != 0) {
            writer.writeInt16(bidi);
        }
        if ((mask & PP10_EXT) != 0) {
            writer.writeInt32(pp10Extension);
        }
        if ((mask & SMART_TAG) != 0) {
            writer.writeInt32(smartTags.length);
            for (int i = 0; i < smartTags.length; i++) {
                writer.writeInt32(smartTags[i]);
            }
        }
    }

    final int getSize() {
        int size = 4;
        size += (mask & SPELL) != 0 ? 2 : 0;
        size += (mask & LANG) != 0 ? 2 : 0;
        size += (mask & ALT_LANG) != 0 ? 2 : 0;
        size += (mask & BIDI) != 0 ? 2 : 0;
        size += (mask & PP10_EXT) != 0 ? 4 : 0;
        size += (mask & SMART_TAG) != 0 ? 4 + 4 * smartTags.length : 0;
        return size;
    }

    private static int setBit(int value, int bit, boolean on) {
        return on ? value | bit : value & ~bit;
    }
}
