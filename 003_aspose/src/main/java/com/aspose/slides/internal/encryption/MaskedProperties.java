package com.aspose.slides.internal.encryption;

import com.aspose.slides.internal.io.ByteBufferWriter;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;

import java.util.Arrays;

/**
 * Base of the text property exceptions: a 32-bit mask saying which properties follow, then the
 * properties in a fixed order. Each field slot is named by its mask bits; a slot that packs
 * several flags in one value keeps one flag per mask bit. Values are kept as the stored bytes.
 */
abstract class MaskedProperties {
    private final int[] slotMasks;
    private final int[] slotSizes;
    private final int[] slotShifts;
    private int mask;
    private final byte[][] fields;

    /**
     * slotMasks gives the mask bits of each slot in stream order; slotSizes its size in bytes, or
     * -1 for the tab stop list (16-bit count) or -2 for a list with a 32-bit count; slotShifts -1 for a plain value, or the mask bit that stands for
     * bit 0 of a packed flags value.
     */
    MaskedProperties(int[] slotMasks, int[] slotSizes, int[] slotShifts) {
        this.slotMasks = slotMasks;
        this.slotSizes = slotSizes;
        this.slotShifts = slotShifts;
        this.fields = new byte[slotMasks.length][];
    }

    final int getMask() {
        return mask;
    }

    /**
     * Reads the mask and the properties it names.
     */
    void readFrom(BinaryReader reader) {
        mask = reader.readInt32();
        for (int i = 0; i < slotMasks.length; i++) {
            fields[i] = null;
            if ((mask & slotMasks[i]) == 0) {
                continue;
            }
            if (slotSizes[i] >= 0) {
                fields[i] = reader.readBytes(slotSizes[i]);
            } else if (slotSizes[i] == -2) {
                // A 32-bit count, then four bytes per entry.
                byte[] countBytes = reader.readBytes(4);
                int entries = (countBytes[0] & 0xFF) | (countBytes[1] & 0xFF) << 8 | (countBytes[2] & 0xFF) << 16
                        | (countBytes[3] & 0xFF) << 24;
                byte[] entryBytes = reader.readBytes(entries * 4);
                fields[i] = new byte[4 + entryBytes.length];
                System.arraycopy(countBytes, 0, fields[i], 0, 4);
                System.arraycopy(entryBytes, 0, fields[i], 4, entryBytes.length);
            } else {
                // A 16-bit count, then four bytes (position and type) per tab stop.
                byte[] countBytes = reader.readBytes(2);
                int stops = (countBytes[0] & 0xFF) | (countBytes[1] & 0xFF) << 8;
                byte[] stopBytes = reader.readBytes(stops * 4);
                fields[i] = new byte[2 + stopBytes.length];
                System.arraycopy(countBytes, 0, fields[i], 0, 2);
                System.arraycopy(stopBytes, 0, fields[i], 2, stopBytes.length);
            }
        }
    }

    void writeTo(ByteBufferWriter writer) {
        writer.writeInt32(mask);
        for (int i = 0; i < slotMasks.length; i++) {
            if ((mask & slotMasks[i]) != 0) {
                writer.writeBytes(fieldOrEmpty(i));
            }
        }
    }

    /**
     * The number of bytes writeTo writes.
     */
    int getSize() {
        int size = 4;
        for (int i = 0; i < slotMasks.length; i++) {
            if ((mask & slotMasks[i]) != 0) {
                size += fieldOrEmpty(i).length;
            }
        }
        return size;
    }

    /**
     * Takes every property that other gives and this does not.
     */
    public final void mergeFrom(MaskedProperties other) {
        combine(other, false);
    }

    /**
     * Takes every property that other gives, replacing the value this has.
     */
    public final void overrideWith(MaskedProperties other) {
        combine(other, true);
    }

    /**
     * Whether both give the same properties with the same values.
     */
    final boolean sameAs(MaskedProperties other) {
        if (other == null || other.getClass() != getClass() || mask != other.mask) {
            return false;
        }
        for (int i = 0; i < slotMasks.length; i++) {
            if ((mask & slotMasks[i]) != 0 && !Arrays.equals(fieldOrEmpty(i), other.fieldOrEmpty(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * The value of the plain slot whose mask bit is given, as an unsigned little-endian number, or
     * null when it is not given.
     */
    final Integer getValue(int maskBit) {
        int slot = slotOf(maskBit);
        if ((mask & maskBit) == 0 || fields[slot] == null) {
            return null;
        }
        int value = 0;
        for (int i = fields[slot].length - 1; i >= 0; i--) {
            value = value << 8 | (fields[slot][i] & 0xFF);
        }
        return value;
    }

    /**
     * Sets the plain slot whose mask bit is given, little-endian; null removes it.
     */
    final void setValue(int maskBit, Integer value) {
        int slot = slotOf(maskBit);
        if (value == null) {
            mask &= ~maskBit;
            fields[slot] = null;
            return;
        }
        byte[] bytes = new byte[slotSizes[slot]];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) (value >>> (8 * i));
        }
        fields[slot] = bytes;
        mask |= maskBit;
    }

    /**
     * Sets one flag of a packed flags slot (the flag that the mask bit stands for) and marks it
     * given.
     */
    final void setFlag(int maskBit, boolean value) {
        int slot = slotOf(maskBit);
        byte[] target = fieldOrEmpty(slot);
        int flag = Integer.numberOfTrailingZeros(maskBit) - slotShifts[slot];
        int flagMask = 1 << (flag & 7);
        target[flag >> 3] = (byte) (value ? (target[flag >> 3] | flagMask) : (target[flag >> 3] & ~flagMask));
        mask |= maskBit;
    }

    /**
     * One flag of a packed flags slot (the flag that the mask bit stands for), or null when the
     * flag is not given.
     */
    final Boolean getFlag(int maskBit) {
        if ((mask & maskBit) == 0) {
            return null;
        }
        int slot = slotOf(maskBit);
        int flag = Integer.numberOfTrailingZeros(maskBit) - slotShifts[slot];
        return Boolean.valueOf((fieldOrEmpty(slot)[flag >> 3] & (1 << (flag & 7))) != 0);
    }

    /**
     * The stored bytes of the slot whose mask bit is given, or null when it is not given.
     */
    final byte[] getField(int maskBit) {
        int slot = slotOf(maskBit);
        return (mask & maskBit) == 0 ? null : fieldOrEmpty(slot);
    }

    private int slotOf(int maskBit) {
        for (int i = 0; i < slotMasks.length; i++) {
            if ((slotMasks[i] & maskBit) != 0) {
                return i;
            }
        }
        throw new com.aspose.slides.runtime.system.ArgumentException("maskBit");
    }

    private byte[] fieldOrEmpty(int slot) {
        if (fields[slot] == null) {
            fields[slot] = new byte[slotSizes[slot] >= 0 ? slotSizes[slot] : slotSizes[slot] == -2 ? 4 : 2];
        }
        return fields[slot];
    }

    private void combine(MaskedProperties other, boolean replace) {
        if (other == null || other.getClass() != getClass()) {
            return;
        }
        for (int i = 0; i < slotMasks.length; i++) {
            int given = other.mask & slotMasks[i];
            if (given == 0) {
                continue;
            }
            if (slotShifts[i] < 0) {
                if (replace || (mask & slotMasks[i]) == 0) {
                    fields[i] = other.fieldOrEmpty(i).clone();
                    mask |= given;
                }
                continue;
            }
            // A packed flags value: each mask bit carries one flag bit of the value.
            byte[] target = fieldOrEmpty(i);
            byte[] source = other.fieldOrEmpty(i);
            for (int bit = 0; bit < 32; bit++) {
                int maskBit = 1 << bit;
                if ((given & maskBit) == 0 || (!replace && (mask & maskBit) != 0)) {
                    continue;
                }
                int flag = bit - slotShifts[i];
                int index = flag >> 3;
                int flagMask = 1 << (flag & 7);
                target[index] = (byte) ((target[index] & ~flagMask) | (source[index] & flagMask));
                mask |= maskBit;
            }
        }
    }
}
