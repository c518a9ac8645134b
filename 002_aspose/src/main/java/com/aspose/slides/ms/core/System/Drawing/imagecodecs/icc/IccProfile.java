/*
 * Reads an ICC profile from a stream: load parses the fixed header and the tag table, and
 * getElement reads individual tags later, on demand. The reader stays open between these calls
 * because each element is read by seeking to its offset the first time it is requested. close
 * drops the reader, after which only elements already loaded can be returned. Transform tags get
 * their input and output colour spaces from the header as they load.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;
import java.util.Iterator;

public class IccProfile {
    private TagReader reader;
    private IccProfileHeader header = new IccProfileHeader();
    /**
     * Tag table entries in file order; each entry caches its element once it has been read.
     */
    private ArrayList tags;
    // 'acsp' profile file signature
    public static final long expectedSignature = 1633907568L;

    public IccProfile() {
        this.reader = null;
        this.header = new IccProfileHeader();
        this.tags = new ArrayList();
    }

    /**
     * Replaces any earlier reader and tag list, and throws ColorTransformException when the
     * signature or the tag count fails the checks in readHeader.
     */
    public void load(FontSource stream) {
        this.reader = new TagReader(stream);
        this.readHeader();
    }

    public void close() {
        this.reader = null;
    }

    private void readHeader() {
        // Fields are read in strict file order, so these reads must not be reordered or skipped.
        this.header.size = this.reader.readUInt32();
        this.header.cmmId = this.reader.readUInt32();
        this.header.version = this.reader.readUInt32();
        this.header.deviceClass = TypeConverter.toInt32(this.reader.readUInt32(), 10);
        this.header.colorSpace = TypeConverter.toInt32(this.reader.readUInt32(), 10);
        this.header.pcs = TypeConverter.toInt32(this.reader.readUInt32(), 10);
        this.header.date.year = this.reader.readUInt16();
        this.header.date.month = this.reader.readUInt16();
        this.header.date.day = this.reader.readUInt16();
        this.header.date.hours = this.reader.readUInt16();
        this.header.date.minutes = this.reader.readUInt16();
        this.header.date.seconds = this.reader.readUInt16();
        this.header.magic = this.reader.readUInt32();
        this.header.platform = TypeConverter.toInt64(this.reader.readUInt32(), 10);
        this.header.flags = TypeConverter.toInt64(this.reader.readUInt32(), 10);
        this.header.manufacturer = this.reader.readUInt32();
        this.header.model = this.reader.readUInt32();
        this.header.attributes = this.reader.readUInt32Value();
        this.header.renderingIntent = TypeConverter.toInt32(this.reader.readUInt32(), 10);
        // Illuminant is stored as s15Fixed16 numbers
        this.header.illuminant.x = TypeConverter.toInt(this.reader.readUInt32(), 10) / 65536.0F;
        // For example, a raw value of 63190 gives about 0.96420.
        this.header.illuminant.y = TypeConverter.toInt(this.reader.readUInt32(), 10) / 65536.0F;
        this.header.illuminant.z = TypeConverter.toInt(this.reader.readUInt32(), 10) / 65536.0F;
        this.header.creator = this.reader.readUInt32();
        this.header.profileId = this.reader.readBytes(16);
        this.header.reserved = this.reader.readBytes(28);
        // The signature is checked only after the whole header has been read, so a bad file
        // consumes its header bytes before the exception.
        if (TypeConverter.toInt64(this.header.magic, 10) != TypeConverter.toInt64(1633907568L, 10)) {
            throw new ColorTransformException();
        } else {
            // Clearing lets a second load replace the tag list rather than extend it.
            this.tags.clear();
            // One scratch record is reused for every row, so each entry stores its own copy.
            TagEntry2 info = new TagEntry2();
            long tagCount = this.reader.readUInt32();
            // Each tag table entry takes 12 bytes after the 128-byte header and the 4-byte count
            long maxTagCount = (TypeConverter.toInt64(this.header.size, 10) - 132L) / 12L;
            // For example, a declared size of 1000 allows (1000-132)/12 = 72 tags, so 73 throws; a
            // size under 144 allows none, and a count of zero passes while the loop below does
            // nothing.
            if (TypeConverter.toInt64(tagCount, 10) > 0L && TypeConverter.toInt64(tagCount, 10) > maxTagCount) {
                throw new ColorTransformException();
            }

            for (int i = 0; i < TypeConverter.toInt64(tagCount, 10); ++i) {
                info.tagSignature = TypeConverter.toInt32(this.reader.readUInt32(), 10);
                info.offset = this.reader.readUInt32();
                info.size = this.reader.readUInt32();
                this.tags.addItem(new TagEntry(info.copy()));
            }

        }
    }

    /**
     * Returns the first entry whose signature matches, so later duplicates are never reached;
     * returns null when nothing matches.
     */
    public CurveBase getElement(int signature) {
        TagEntry found = null;
        Iterator iterator = this.tags.iterator();

        while (iterator.hasNext()) {
            TagEntry entry = (TagEntry) iterator.next();
            if (entry.getInfo().tagSignature == signature) {
                found = entry;
                break;
            }
        }

        if (found == null) {
            return null;
        } else {
            // Elements are read lazily on first request
            if (found.getElement() == null) {
                this.loadElement(found);
            }

            return found.getElement();
        }
    }

    private void loadElement(TagEntry entry) {
        // The first read only peeks at the type signature to choose the element class; seeking
        // back lets element.read see the tag from its start, signature included.
        this.reader.setPosition2(TypeConverter.toLong(entry.getInfo().offset, 10));
        CurveBase element = CurveBase.create(TypeConverter.toInt32(this.reader.readUInt32(), 10));
        this.reader.setPosition2(TypeConverter.toLong(entry.getInfo().offset, 10));
        element.read(this.reader);
        // Only transform tags that load as ColorSpace2 get bounds; other tags and other element
        // types get none.
        switch(entry.getInfo().tagSignature) {
            // 'A2B0', 'A2B1', 'A2B2' tags
            case 1093812784:
            case 1093812785:
            case 1093812786:
                if (TypeConverter.isInstanceOf(element, ColorSpace2.class)) {
                    ((ColorSpace2)element).setBounds(this.getHeader().colorSpace, this.getHeader().pcs);
                }
                break;
            // 'B2A0', 'B2A1', 'B2A2' tags
            case 1110589744:
            case 1110589745:
            case 1110589746:
                if (TypeConverter.isInstanceOf(element, ColorSpace2.class)) {
                    ((ColorSpace2)element).setBounds(this.getHeader().pcs, this.getHeader().colorSpace);
                }
        }

        // Cached so that later requests skip the stream.
        entry.setElement(element);
    }

    public IccProfileHeader getHeader() {
        return this.header;
    }
}
