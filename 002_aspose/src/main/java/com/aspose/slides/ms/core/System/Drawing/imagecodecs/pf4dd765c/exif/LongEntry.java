package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif;

import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.SRationalValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffAsciiValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffByteValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffLongValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffRationalValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.UndefinedValue;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A store of TIFF directory entries kept in numbered IFD slots, with typed reads and writes of
 * single entries addressed by tag number. A read looks in the selected slot first, then in the
 * others; a write with slot -1 replaces the entry where the tag already is, else goes to the
 * selected slot (-1 until selectIfd picks another).
 */
public abstract class LongEntry {
    private final Map<Integer, List<TiffTag>> ifds = new LinkedHashMap<Integer, List<TiffTag>>();
    private int selectedIfd = -1;

    /**
     * The entries of one slot, in the order they were stored; an empty array for an unused slot.
     */
    public TiffTag[] getIfdEntries(int ifd) {
        List<TiffTag> entries = ifds.get(ifd);
        if (entries == null) {
            return new TiffTag[0];
        }
        return entries.toArray(new TiffTag[0]);
    }

    /**
     * Replaces the entries of one slot; null empties it.
     */
    public void setIfdEntries(int ifd, TiffTag[] entries) {
        List<TiffTag> list = new ArrayList<TiffTag>();
        if (entries != null) {
            for (TiffTag entry : entries) {
                list.add(entry);
            }
        }
        ifds.put(ifd, list);
    }

    /**
     * Makes the slot the one searched first and written to for new tags.
     */
    public void selectIfd(int ifd) {
        selectedIfd = ifd;
    }

    /**
     * The entry with the tag number, or null.
     */
    protected TiffTag findEntry(int tag) {
        TiffTag entry = findIn(ifds.get(selectedIfd), tag);
        if (entry != null) {
            return entry;
        }
        for (Map.Entry<Integer, List<TiffTag>> ifd : ifds.entrySet()) {
            if (ifd.getKey() != selectedIfd) {
                entry = findIn(ifd.getValue(), tag);
                if (entry != null) {
                    return entry;
                }
            }
        }
        return null;
    }

    protected boolean hasEntry(int tag) {
        return findEntry(tag) != null;
    }

    /**
     * Stores the entry, replacing an entry with the same tag number in the target slot. With
     * ifd -1 the target is the slot that holds the tag, else the selected slot.
     */
    protected void putEntry(TiffTag entry, int ifd) {
        int target = ifd;
        if (target == -1) {
            target = selectedIfd;
            for (Map.Entry<Integer, List<TiffTag>> slot : ifds.entrySet()) {
                if (findIn(slot.getValue(), entry.getTag()) != null) {
                    target = slot.getKey();
                    break;
                }
            }
        }
        List<TiffTag> entries = ifds.get(target);
        if (entries == null) {
            entries = new ArrayList<TiffTag>();
            ifds.put(target, entries);
        }
        for (int i = 0; i < entries.size(); i++) {
            if (entries.get(i).getTag() == entry.getTag()) {
                entries.set(i, entry);
                return;
            }
        }
        entries.add(entry);
    }

    public String getString(int tag) {
        TiffTag entry = findEntry(tag);
        return entry instanceof TiffAsciiValue ? ((TiffAsciiValue) entry).getData() : null;
    }

    public void setString(int tag, String value, int ifd) {
        TiffAsciiValue entry = new TiffAsciiValue(tag);
        entry.setData(value);
        putEntry(entry, ifd);
    }

    /**
     * The first value of a SHORT entry, or defaultValue when there is none.
     */
    public int getShort(int tag, int defaultValue) {
        int[] values = getShorts(tag);
        return values != null && values.length > 0 ? values[0] : defaultValue;
    }

    public void setShort(int tag, int value, int ifd) {
        setShorts(tag, new int[]{value}, ifd);
    }

    public int[] getShorts(int tag) {
        TiffTag entry = findEntry(tag);
        return entry instanceof ShortValue ? ((ShortValue) entry).getData() : null;
    }

    public void setShorts(int tag, int[] value, int ifd) {
        ShortValue entry = new ShortValue(tag);
        entry.setData(value);
        putEntry(entry, ifd);
    }

    /**
     * The first value of a LONG entry, or defaultValue when there is none.
     */
    public long getLong(int tag, long defaultValue) {
        TiffTag entry = findEntry(tag);
        if (entry instanceof TiffLongValue) {
            long[] values = ((TiffLongValue) entry).getData();
            if (values != null && values.length > 0) {
                return values[0];
            }
        }
        return defaultValue;
    }

    public void setLong(int tag, long value, int ifd) {
        TiffLongValue entry = new TiffLongValue(tag);
        entry.setData(new long[]{value});
        putEntry(entry, ifd);
    }

    /**
     * The first value of a RATIONAL entry, or null.
     */
    public Rational getRational(int tag) {
        Rational[] values = getRationals(tag);
        return values != null && values.length > 0 ? values[0] : null;
    }

    public void setRational(int tag, Rational value, int ifd) {
        setRationals(tag, new Rational[]{value}, ifd);
    }

    public Rational[] getRationals(int tag) {
        TiffTag entry = findEntry(tag);
        return entry instanceof TiffRationalValue ? ((TiffRationalValue) entry).getData() : null;
    }

    public void setRationals(int tag, Rational[] value, int ifd) {
        TiffRationalValue entry = new TiffRationalValue(tag);
        entry.setData(value);
        putEntry(entry, ifd);
    }

    /**
     * The first value of an SRATIONAL entry, or null.
     */
    public Rational2 getSignedRational(int tag) {
        TiffTag entry = findEntry(tag);
        if (entry instanceof SRationalValue) {
            Rational2[] values = ((SRationalValue) entry).getRationals();
            if (values != null && values.length > 0) {
                return values[0];
            }
        }
        return null;
    }

    public void setSignedRational(int tag, Rational2 value, int ifd) {
        SRationalValue entry = new SRationalValue(tag);
        entry.setRationals(new Rational2[]{value});
        putEntry(entry, ifd);
    }

    public byte[] getUndefined(int tag) {
        TiffTag entry = findEntry(tag);
        return entry instanceof UndefinedValue ? ((UndefinedValue) entry).getData() : null;
    }

    public void setUndefined(int tag, byte[] value, int ifd) {
        UndefinedValue entry = new UndefinedValue(tag);
        entry.setData(value);
        putEntry(entry, ifd);
    }

    public byte[] getBytes(int tag) {
        TiffTag entry = findEntry(tag);
        return entry instanceof TiffByteValue ? ((TiffByteValue) entry).getData() : null;
    }

    public void setBytes(int tag, byte[] value, int ifd) {
        TiffByteValue entry = new TiffByteValue(tag);
        entry.setData(value);
        putEntry(entry, ifd);
    }

    private static TiffTag findIn(List<TiffTag> entries, int tag) {
        if (entries != null) {
            for (TiffTag entry : entries) {
                if (entry.getTag() == tag) {
                    return entry;
                }
            }
        }
        return null;
    }
}
