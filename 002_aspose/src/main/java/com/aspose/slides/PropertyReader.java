package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.compoundfile.ByteStreamBuffer;
import com.aspose.slides.compoundfile.CompoundFile;
import com.aspose.slides.compoundfile.DirectoryEntry;
import com.aspose.slides.gradientfill.BinarySerializable;
import com.aspose.slides.gradientfill.NameIndex;
import com.aspose.slides.gradientfill.PropertyObject;
import com.aspose.slides.gradientfill.PropertySection;
import com.aspose.slides.gradientfill.PropertySetStream;
import com.aspose.slides.gradientfill.Variant;
import com.aspose.slides.gradientfill.VariantType;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The document properties of a binary presentation, read from its two property set streams
 * ([MS-OLEPS]): the summary information (title, subject, author, keywords, comments, template,
 * last author, revision, application name) and the document summary information, whose first
 * section holds category, manager, company, heading pairs, document parts and the links-dirty
 * flag, and whose second section holds the user-defined properties by name, the hyperlink base
 * and the hyperlink list. Either stream may be missing; its properties then read as empty.
 */
class PropertyReader {
    static final String SUMMARY_STREAM = "\u0005SummaryInformation";
    static final String DOC_SUMMARY_STREAM = "\u0005DocumentSummaryInformation";

    // Summary information property ids.
    private static final long PID_CODEPAGE = 0x01;
    private static final long PIDSI_TITLE = 0x02;
    private static final long PIDSI_SUBJECT = 0x03;
    private static final long PIDSI_AUTHOR = 0x04;
    private static final long PIDSI_KEYWORDS = 0x05;
    private static final long PIDSI_COMMENTS = 0x06;
    private static final long PIDSI_TEMPLATE = 0x07;
    private static final long PIDSI_LASTAUTHOR = 0x08;
    private static final long PIDSI_REVNUMBER = 0x09;
    private static final long PIDSI_APPNAME = 0x12;

    // Document summary information property ids.
    private static final long PIDDSI_CATEGORY = 0x02;
    private static final long PIDDSI_HEADINGPAIR = 0x0C;
    private static final long PIDDSI_DOCPARTS = 0x0D;
    private static final long PIDDSI_MANAGER = 0x0E;
    private static final long PIDDSI_COMPANY = 0x0F;
    private static final long PIDDSI_LINKSDIRTY = 0x10;

    private static final String HYPERLINKS_NAME = "_PID_HLINKS";
    private static final String RESERVED_PREFIX = "_PID_";

    private final PropertySection summary;
    private final PropertySection docSummary;
    private final PropertySection userDefined;
    private final ArrayList<String> customNames = new ArrayList<String>();

    /**
     * Reads the properties from the parsed streams; either may be null.
     */
    PropertyReader(PropertySetStream docSummaryStream, PropertySetStream summaryStream) {
        summary = summaryStream == null ? null : summaryStream.getFirstSection();
        docSummary = docSummaryStream == null ? null : docSummaryStream.getFirstSection();
        userDefined = docSummaryStream == null ? null : docSummaryStream.getSecondSection();
        collectCustomNames();
    }

    /**
     * Reads the two property set streams of a compound file. With tolerateDamage a stream that
     * cannot be parsed is taken as missing; without it the read error is passed on.
     */
    PropertyReader(CompoundFile compound, boolean tolerateDamage) {
        this(readStream(compound, DOC_SUMMARY_STREAM, tolerateDamage),
                readStream(compound, SUMMARY_STREAM, tolerateDamage));
    }

    private static PropertySetStream readStream(CompoundFile compound, String name, boolean tolerateDamage) {
        DirectoryEntry entry = compound.getRoot().getEntry(name);
        if (!(entry instanceof ByteStreamBuffer)) {
            return null;
        }
        ByteStream stream = new ByteStream(((ByteStreamBuffer) entry).toArray());
        try {
            return new PropertySetStream(stream);
        } catch (RuntimeException ex) {
            if (tolerateDamage) {
                return null;
            }
            throw ex;
        } finally {
            stream.close();
        }
    }

    private void collectCustomNames() {
        if (userDefined == null || userDefined.getDictionary() == null) {
            return;
        }
        Iterator<KeyValuePair<Long, String>> iterator = userDefined.getDictionary().getNames().iterator();
        while (iterator.hasNext()) {
            KeyValuePair<Long, String> entry = iterator.next();
            String name = entry.getValue();
            if (entry.getKey() > 1 && name != null && !name.startsWith(RESERVED_PREFIX)
                    && userDefined.getProperty(entry.getKey()) != null) {
                customNames.add(name);
            }
        }
    }

    String getTitle() {
        return getString(summary, PIDSI_TITLE);
    }

    String getSubject() {
        return getString(summary, PIDSI_SUBJECT);
    }

    String getAuthor() {
        return getString(summary, PIDSI_AUTHOR);
    }

    String getKeywords() {
        return getString(summary, PIDSI_KEYWORDS);
    }

    String getComments() {
        return getString(summary, PIDSI_COMMENTS);
    }

    String getTemplate() {
        return getString(summary, PIDSI_TEMPLATE);
    }

    String getLastSavedBy() {
        return getString(summary, PIDSI_LASTAUTHOR);
    }

    String getAppName() {
        return getString(summary, PIDSI_APPNAME);
    }

    /**
     * The revision number, stored as text; its leading digits are taken, 0 when there are none.
     */
    int getRevision() {
        String text = getString(summary, PIDSI_REVNUMBER).trim();
        int value = 0;
        for (int i = 0; i < text.length() && Character.isDigit(text.charAt(i)); i++) {
            int next = value * 10 + (text.charAt(i) - '0');
            if (next < value) {
                break;
            }
            value = next;
        }
        return value;
    }

    String getCategory() {
        return getString(docSummary, PIDDSI_CATEGORY);
    }

    String getManager() {
        return getString(docSummary, PIDDSI_MANAGER);
    }

    String getCompany() {
        return getString(docSummary, PIDDSI_COMPANY);
    }

    /**
     * The hyperlink base, stored in the user-defined section under "_PID_LINKBASE" as a blob of
     * null-terminated UTF-16 text (or as plain text); no value when it is missing.
     */
    Value<String> getHyperlinkBase() {
        if (userDefined == null) {
            return new Value<String>(null);
        }
        PropertyObject[] blob = {null};
        if (userDefined.getObject(PropertySection.LinkBaseKey, blob) && blob[0] != null) {
            byte[] data = blob[0].getData();
            int length = (int) Math.min(readUInt32(data, 0), Math.max(0, data.length - 4));
            String text = EncodingHolder.getEncoding(1200).getString(data, 4, length - length % 2);
            int zero = text.indexOf('\0');
            return new Value<String>(zero >= 0 ? text.substring(0, zero) : text);
        }
        String[] text = {null};
        if (userDefined.getString(PropertySection.LinkBaseKey, text)) {
            return new Value<String>(text[0]);
        }
        return new Value<String>(null);
    }

    /**
     * The hyperlink list of the user-defined section ("_PID_HLINKS"), or null when there is none.
     */
    NameIndex getNames() {
        if (userDefined == null) {
            return null;
        }
        long[] key = {0};
        if (!userDefined.findKey(HYPERLINKS_NAME, key)) {
            return null;
        }
        BinarySerializable value = userDefined.getProperty(key[0]);
        return value instanceof NameIndex ? (NameIndex) value : null;
    }

    /**
     * The number of user-defined properties; names reserved for the application ("_PID_...") do
     * not count.
     */
    int getCustomPropertyCount() {
        return customNames.size();
    }

    /**
     * The name of the user-defined property at the index, in ascending property id order.
     */
    String getCustomPropertyName(int index) {
        return customNames.get(index);
    }

    boolean tryGetBoolean(String name, boolean[] value) {
        if (userDefined == null) {
            value[0] = false;
            return false;
        }
        return userDefined.getBoolean(name, value);
    }

    boolean tryGetInt(String name, int[] value) {
        if (userDefined == null) {
            value[0] = 0;
            return false;
        }
        return userDefined.getInt(name, value);
    }

    /**
     * A date property; value[0] must hold a DateTime, which receives the date.
     */
    boolean tryGetObject(String name, DateTime[] value) {
        if (userDefined == null) {
            return false;
        }
        return userDefined.getFileTime(name, value);
    }

    boolean tryGetString(String name, String[] value) {
        if (userDefined == null) {
            value[0] = "";
            return false;
        }
        return userDefined.getString(name, value);
    }

    boolean tryGetFloat(String name, float[] value) {
        if (userDefined == null) {
            value[0] = 0f;
            return false;
        }
        return userDefined.getFloat(name, value);
    }

    boolean tryGetDouble(String name, double[] value) {
        if (userDefined == null) {
            value[0] = 0d;
            return false;
        }
        return userDefined.getDouble(name, value);
    }

    private static String getString(PropertySection section, long id) {
        String[] value = {""};
        if (section == null || !section.getString(id, value) || value[0] == null) {
            return "";
        }
        return value[0];
    }

    /**
     * The section's code page (property 1, unsigned), 1252 when it is missing.
     */
    private static int getCodePage(PropertySection section) {
        short[] value = {0};
        if (section != null && section.getShort(PID_CODEPAGE, value)) {
            return value[0] & 0xFFFF;
        }
        return 1252;
    }

    private static long readUInt32(byte[] data, int at) {
        if (at < 0 || at + 4 > data.length) {
            return 0;
        }
        return ((data[at] & 0xFF) | (data[at + 1] & 0xFF) << 8 | (data[at + 2] & 0xFF) << 16
                | (long) (data[at + 3] & 0xFF) << 24) & 0xFFFFFFFFL;
    }

    /**
     * A property value that may be missing; getValue gives null then.
     */
    static final class Value<T> {
        private final T value;

        Value(T value) {
            this.value = value;
        }

        T getValue() {
            return value;
        }
    }

    /**
     * A boolean property value.
     */
    static final class Flag {
        private final boolean value;

        Flag(boolean value) {
            this.value = value;
        }

        boolean getFlagValue() {
            return value;
        }
    }
}
