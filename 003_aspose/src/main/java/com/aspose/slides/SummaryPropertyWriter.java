/*
 * Reads and writes document metadata kept in two property-set objects: summaryInfo for title,
 * subject, author, dates, template, revision and similar fields, and documentSummary for category,
 * format, manager, company, the hyperlink base and user-defined custom properties. Getters return
 * an empty string, 0 or an empty variant when their object or property set is absent, then look
 * values up by numeric ID through one-element out arrays. Setters first call ensureSummaryInfo or
 * ensureDocumentSummaryInfo, which throw PptException when the object is missing or has no
 * sections, then store a BinaryVariant under the same ID the getter reads. Custom properties pair
 * a value and a name sharing one ID in the user section.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;

/**
 * The only state is the two final property-set references, so every call reads or writes them
 * directly and nothing is cached between calls.
 */
class SummaryPropertyWriter
{
    /**
     * Returns "" when summaryInfo or its property set is absent, otherwise whatever tryGetString
     * leaves in a slot that starts as null; the other string getters follow this shape with their
     * own IDs.
     */
    public final String getTitle()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                2L,
                valueRef);
        return valueRef[0];
    }

    /**
     * ensureSummaryInfo throws before any write when the stream is missing; the value goes under
     * ID 2, the ID getTitle reads, so the pair round-trips.
     */
    public final void setTitle(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(2L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getSubject()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                3L,
                valueRef);
        return valueRef[0];
    }

    public final void setSubject(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(3L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getAuthor()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                4L,
                valueRef);
        return valueRef[0];
    }

    public final void setAuthor(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(4L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getKeywords()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                5L,
                valueRef);
        return valueRef[0];
    }

    public final void setKeywords(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(5L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getComments()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                6L,
                valueRef);
        return valueRef[0];
    }

    public final void setComments(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(6L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getLastSavedBy()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                8L,
                valueRef);

        return valueRef[0];
    }

    public final void setLastSavedBy(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(8L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    /**
     * Three outcomes: getEmpty() when the summary object or set is absent, NULL_VALUE when
     * hasProperty sees a zero long under ID 11, otherwise the variant stored under ID 11.
     */
    public final com.aspose.slides.ms.System.PropVariant getLastPrintedTime()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return com.aspose.slides.ms.System.PropVariant.getEmpty();

        // hasProperty is true for a zero long, and its slot starts at 0, so a lookup that leaves
        // the slot untouched also counts and yields NULL_VALUE.
        if(hasProperty(11L))
            return com.aspose.slides.ms.System.PropVariant.NULL_VALUE;

        // tmp is passed in as the slot's starting value and is the object returned, so the lookup
        // result reaches the caller through the copyFrom between slot and tmp below.
        com.aspose.slides.ms.System.PropVariant tmp = new com.aspose.slides.ms.System.PropVariant();
        com.aspose.slides.ms.System.PropVariant[] valueRef = new com.aspose.slides.ms.System.PropVariant[]{tmp};
        summaryInfo.getPropertySet().tryGetPropVariant(
                11L,
                valueRef);
        valueRef[0].copyFrom(tmp);

        return tmp;
    }

    /**
     * The name differs from getLastPrintedTime, but both use ID 11; the Date goes through
     * DateTime.fromDate before wrapping.
     */
    public final void setLastPrinted(java.util.Date value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(11L, new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.DateTime.fromDate(value)));
    }

    /**
     * Unlike the date getters, this one does not consult hasProperty before reading ID 10.
     */
    public final long getTotalEditingTime()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return 0;

        com.aspose.slides.ms.System.PropVariant tmp = new com.aspose.slides.ms.System.PropVariant();
        com.aspose.slides.ms.System.PropVariant[] valueRef = new com.aspose.slides.ms.System.PropVariant[] { tmp };
        boolean found = summaryInfo.getPropertySet().tryGetPropVariant(
                10L,
                valueRef);
        valueRef[0].copyFrom(tmp);

        // The stored variant's getId() becomes the editing time; when the ID is not found the result
        // is 0.
        if (found)
            return tmp.getId();

        return 0;
    }

    public final void setTotalEditingTime(long value)
    {
        this.ensureSummaryInfo();
        // The variant starts as the one built from 0, which is what gets stored unless the range
        // check below passes.
        com.aspose.slides.ms.System.PropVariant variant = com.aspose.slides.ms.System.PropVariant.fromLong(0).copy();

        // Only values strictly between 0 and MAX_TYPE's id take the fromLong(value) path; 0,
        // negatives and values at or above that bound skip it.
        if ((value > 0)
                && (value < com.aspose.slides.ms.System.PropVariant.MAX_TYPE.getId()))
        {
            com.aspose.slides.ms.System.PropVariant.fromLong(value).copyFrom(variant);
        }

        this.summaryInfo.getPropertySet().getProperties().set_Item(10L, new com.aspose.slides.internal.openxml.BinaryVariant(variant.copy()));
    }

    /**
     * Same three-way result as getLastPrintedTime, for ID 12; getLastSavedTime does the same for
     * ID 13.
     */
    public final com.aspose.slides.ms.System.PropVariant getCreatedTime()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return com.aspose.slides.ms.System.PropVariant.getEmpty();

        if(hasProperty(12L))
            return com.aspose.slides.ms.System.PropVariant.NULL_VALUE;

        com.aspose.slides.ms.System.PropVariant tmp = new com.aspose.slides.ms.System.PropVariant();
        com.aspose.slides.ms.System.PropVariant[] valueRef = new com.aspose.slides.ms.System.PropVariant[]{tmp};
        summaryInfo.getPropertySet().tryGetPropVariant(
                12L,
                valueRef);
        valueRef[0].copyFrom(tmp);

        return tmp;
    }

    public final void setCreatedTime(java.util.Date value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(12L, new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.DateTime.fromDate(value)));
    }

    public final com.aspose.slides.ms.System.PropVariant getLastSavedTime()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return com.aspose.slides.ms.System.PropVariant.getEmpty();

        if(hasProperty(13L))
            return com.aspose.slides.ms.System.PropVariant.NULL_VALUE;

        com.aspose.slides.ms.System.PropVariant tmp = new com.aspose.slides.ms.System.PropVariant();
        com.aspose.slides.ms.System.PropVariant[] valueRef = new com.aspose.slides.ms.System.PropVariant[]{tmp};
        summaryInfo.getPropertySet().tryGetPropVariant(
                13L,
                valueRef);
        valueRef[0].copyFrom(tmp);

        return tmp;
    }

    public final void setLastSavedTime(java.util.Date value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(13L, new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.DateTime.fromDate(value)));
    }

    /**
     * Reads documentSummary, not summaryInfo, so this ID 3 is a separate entry from the ID 3 that
     * getSubject reads; getCategory's ID 2 is likewise separate from getTitle's.
     */
    final String getPresentationFormat()
    {
        if ((this.documentSummary == null) || (this.documentSummary.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.documentSummary.getPropertySet().tryGetString(
                3L,
                valueRef);
        return valueRef[0];
    }

    final void setPresentationFormat(String value)
    {
        this.ensureDocumentSummaryInfo();
        this.documentSummary.getPropertySet().getProperties().set_Item(3L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getManager()
    {
        if ((this.documentSummary == null) || (this.documentSummary.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.documentSummary.getPropertySet().tryGetString(
                14L,
                valueRef);
        return valueRef[0];
    }

    public final void setManager(String value)
    {
        this.ensureDocumentSummaryInfo();
        this.documentSummary.getPropertySet().getProperties().set_Item(14L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getCompany()
    {
        if ((this.documentSummary == null) || (this.documentSummary.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.documentSummary.getPropertySet().tryGetString(
                15L,
                valueRef);
        return valueRef[0];
    }

    public final void setCompany(String value)
    {
        this.ensureDocumentSummaryInfo();
        this.documentSummary.getPropertySet().getProperties().set_Item(15L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    public final String getCategory()
    {
        if ((this.documentSummary == null) || (this.documentSummary.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.documentSummary.getPropertySet().tryGetString(
                2L,
                valueRef);
        return valueRef[0];
    }

    public final void setCategory(String value)
    {
        this.ensureDocumentSummaryInfo();
        this.documentSummary.getPropertySet().getProperties().set_Item(2L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    /**
     * Uses summaryInfo and ensureSummaryInfo, unlike the company and manager accessors around it.
     */
    public final String getNameOfApplication()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                18L,
                valueRef);
        return valueRef[0];
    }

    public final void setNameOfApplication(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(18L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    /**
     * Shares ID 7 with setTemplate despite the differing names.
     */
    public final String getApplicationTemplate()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return "";

        String[] valueRef = new String[]{null};
        this.summaryInfo.getPropertySet().tryGetString(
                7L,
                valueRef);
        return valueRef[0];
    }

    public final void setTemplate(String value)
    {
        this.ensureSummaryInfo();
        this.summaryInfo.getPropertySet().getProperties().set_Item(7L, new com.aspose.slides.internal.openxml.BinaryVariant(value));
    }

    /**
     * The revision is stored as text and parsed here: null or empty text gives 0, and "12" gives
     * 12.
     */
    public final int getRevisionNumber()
    {
        if ((this.summaryInfo == null) || (this.summaryInfo.getPropertySet() == null))
            return 0;

        try
        {
            String[] valueRef = new String[]{null};
            this.summaryInfo.getPropertySet().tryGetString(
                    9L,
                    valueRef);
            String codePage = valueRef[0];
            return com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(codePage) ? 0 : com.aspose.slides.ms.System.IntegerParser.parse(codePage);
        }
        catch (RuntimeException e)
        {
            com.aspose.slides.internal.openxml.ValueHelper.swallow(e);
            return 0;
        }
    }

    public final void setRevisionNumber(int value)
    {
        this.ensureSummaryInfo();
        // Uses invariant formatting so getRevisionNumber can parse the text back whatever the locale,
        // e.g. 1252 becomes "1252".
        this.summaryInfo.getPropertySet().getProperties().set_Item(9L, new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.IntegerParser.format(value, com.aspose.slides.ms.globalization.CultureInfo.getInvariant())));
    }

    /**
     * Counts user-section names other than "_PID_HLINKS" whose ID also has a stored property;
     * names {2:"A", 3:"_PID_HLINKS", 4:"B", 5:"C"} with properties for 2, 3 and 4 give 2.
     */
    public final int getCustomPropertyCount()
    {
        int count = 0;
        if ((this.documentSummary == null) || (this.documentSummary.getUserSection() == null))
            return count;

        if (this.documentSummary.getUserSection().getNames() != null)
        {
            java.util.Iterator iterator = this.documentSummary.getUserSection().getNames().getEntries().iterator();

            try
            {
                while (iterator.hasNext())
                {
                    com.aspose.slides.Collections.Generic.KeyValuePair<Long, String> name = (com.aspose.slides.Collections.Generic.KeyValuePair)iterator.next();
                    if (!com.aspose.slides.ms.System.StringExtensions.isEqual(name.getValue(), "_PID_HLINKS"))
                    {
                        long propId = name.getKey();
                        if (this.documentSummary.getUserSection().containsId(propId))
                            ++count;
                    }
                }
            }
            finally
            {
                // Disposed in finally only when the iterator implements IDisposable, so an
                // exception during the walk still releases it.
                if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
                {
                    ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
                }

            }
        }

        return count;
    }

    /**
     * Two lookups: the name "_PID_LINKBASE" yields a property ID as a long, then the blob under
     * that ID becomes the text; a missing section, name or blob gives an empty string.
     */
    public final String getHyperlinkBase()
    {
        if ((this.documentSummary == null) || (this.documentSummary.getUserSection() == null))
            return com.aspose.slides.ms.System.StringExtensions.EMPTY;

        long lPID = (long)0;
        long[] idRef = new long[]{lPID};
        boolean found = this.documentSummary.getUserSection().tryGetLong(
                "_PID_LINKBASE",
                idRef);
        lPID = idRef[0];
        if (found)
        {
            com.aspose.slides.internal.openxml.LengthPrefixedString[] blobRef = new com.aspose.slides.internal.openxml.LengthPrefixedString[]{null};

            this.documentSummary.getUserSection().tryGetBlob(
                    lPID,
                    blobRef);
            com.aspose.slides.internal.openxml.LengthPrefixedString lp = blobRef[0];
            return (lp != null) ? lp.toString() : com.aspose.slides.ms.System.StringExtensions.EMPTY;

        }

        return com.aspose.slides.ms.System.StringExtensions.EMPTY;

    }

    public final void setHyperlinkBase(String value)
    {
        // Null or empty input returns before anything is touched, so this setter cannot clear an
        // existing base.
        if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(value))
            return;

        this.ensureDocumentSummaryInfo();
        // The section count is compared as unsigned 32 bits; with fewer than two sections one is
        // added before getUserSection is used.
        if ((this.documentSummary.getSectionCount() & 0xFFFFFFFFL) < 2)
            this.documentSummary.addSection();

        // Written as a length-prefixed string, the same blob form getHyperlinkBase reads back
        // under "_PID_LINKBASE".
        com.aspose.slides.internal.openxml.LengthPrefixedString strVal = new com.aspose.slides.internal.openxml.LengthPrefixedString();
        strVal.writeString(value);

        com.aspose.slides.internal.openxml.BinaryVariant variant = new com.aspose.slides.internal.openxml.BinaryVariant(strVal);
        this.documentSummary.getUserSection().setValue("_PID_LINKBASE", variant);
    }

    /**
     * Returns the first user-section property value, in iteration order, that is a NameTable; null
     * when the section is missing or none matches.
     */
    public final com.aspose.slides.internal.openxml.NameTable getLinkPropertySet()
    {
        com.aspose.slides.internal.openxml.NameTable linkNames = null;
        if ((this.documentSummary == null) || (this.documentSummary.getUserSection() == null))
            return linkNames;

        java.util.Iterator iterator = this.documentSummary.getUserSection().getProperties().iterator();

        try
        {
            while (iterator.hasNext())
            {
                com.aspose.slides.Collections.Generic.KeyValuePair<Long, com.aspose.slides.internal.openxml.ByteSerializable> prop = (com.aspose.slides.Collections.Generic.KeyValuePair)iterator.next();
                if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(prop.getValue(),
                        com.aspose.slides.internal.openxml.NameTable.class))
                {
                    linkNames = (com.aspose.slides.internal.openxml.NameTable)prop.getValue();
                    break;
                }
            }
        }
        finally
        {
            if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator, com.aspose.slides.ms.System.IDisposable.class))
            {
                ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
            }

        }

        return linkNames;
    }

    /**
     * documentSummary must be non-null here; only a missing user section is handled, by writing 0
     * to value[0] and returning false. The other tryGet methods follow this shape with their own
     * default.
     */
    public final boolean tryGetInt(String name, int[] value)
    {
        if (this.documentSummary.getUserSection() != null)
            return this.documentSummary.getUserSection().tryGetInt(name, value);
        else
        {
            value[0] = 0;
            return false;
        }
    }

    public final boolean tryGetBoolean(String  name, boolean[] value)
    {
        if (this.documentSummary.getUserSection() != null)
            return this.documentSummary.getUserSection().tryGetBoolean(name, value);
        else
        {
            value[0] = false;
            return false;
        }
    }

    public final boolean tryGetFloat(String  name, float[] value)
    {
        if (this.documentSummary.getUserSection() != null)
            return this.documentSummary.getUserSection().tryGetFloat(name, value);
        else
        {
            value[0] = 0;
            return false;
        }
    }

    public final boolean tryGetDouble(String  name, double[] value)
    {
        if (this.documentSummary.getUserSection() != null)
            return this.documentSummary.getUserSection().tryGetDouble(name, value);
        else
        {
            value[0] = 0;
            return false;
        }
    }

    public final boolean tryGetDateTime(String  name, com.aspose.slides.ms.System.DateTime[] value)
    {
        if (this.documentSummary.getUserSection() != null)
            return this.documentSummary.getUserSection().tryGetPropVariant(name, value);
        else
        {
            com.aspose.slides.ms.System.PropVariant.fromLong(0).copyFrom(value[0]);
            return false;
        }
    }

    /**
     * Without a user section the slot gets the empty string rather than null.
     */
    public final boolean tryGetString(String  name, String[] value)
    {
        if (this.documentSummary.getUserSection() != null)
            return this.documentSummary.getUserSection().tryGetString(name, value);
        else
        {
            value[0] = com.aspose.slides.ms.System.StringExtensions.EMPTY;
            return false;
        }
    }

    /**
     * Prepares an ID for a named custom property: throws when documentSummary is missing, adds a
     * section when there is no user section, removes a property already stored under the same name
     * so re-adding replaces it, then takes the section's next ID.
     */
    private long ensurePropertyId(String name)
    {
        this.ensureDocumentSummaryInfo();
        if (this.documentSummary.getUserSection() == null)
            this.documentSummary.addSection();

        if (this.documentSummary.getUserSection().getNames().getEntries().containsValue(name))
            this.documentSummary.getUserSection().removeProperty(name);

        long propId = this.documentSummary.getUserSection().getNextId();
        // Compared as unsigned 32 bits, IDs below 3 are raised to 3: a next ID of 1 becomes 3,
        // while 7 stays 7.
        if ((propId & 0xFFFFFFFFL) < 3)
            propId = 3;

        return propId;
    }

    /**
     * The value and the name must be stored under the same ID. getCustomPropertyCount and
     * getCustomPropertyName count a name only while its ID also has a property.
     */
    public final void addIntegerProperty(String name, int value)
    {
        // ensurePropertyId runs before both writes, so an older property with this name is removed
        // first; the other add methods share this sequence.
        long id = this.ensurePropertyId(name);
        com.aspose.slides.internal.openxml.BinaryVariant variant = new com.aspose.slides.internal.openxml.BinaryVariant(value);
        this.documentSummary.getUserSection().getProperties().set_Item(id, variant);
        this.documentSummary.getUserSection().getNames().getEntries().set_Item(id, name);
    }

    public final void addBooleanProperty(String name, boolean value)
    {
        long id = this.ensurePropertyId(name);
        com.aspose.slides.internal.openxml.BinaryVariant variant = new com.aspose.slides.internal.openxml.BinaryVariant(value);
        this.documentSummary.getUserSection().getProperties().set_Item(id, variant);
        this.documentSummary.getUserSection().getNames().getEntries().set_Item(id, name);
    }

    public final void addFloatProperty(String name, float value)
    {
        long id = this.ensurePropertyId(name);

        com.aspose.slides.internal.openxml.BinaryVariant variant = new com.aspose.slides.internal.openxml.BinaryVariant(value);
        this.documentSummary.getUserSection().getProperties().set_Item(id, variant);
        this.documentSummary.getUserSection().getNames().getEntries().set_Item(id, name);
    }

    public final void addDoubleProperty(String name, double value)
    {
        long id = this.ensurePropertyId(name);
        com.aspose.slides.internal.openxml.BinaryVariant variant = new com.aspose.slides.internal.openxml.BinaryVariant(value);

        this.documentSummary.getUserSection().getProperties().set_Item(id, variant);
        this.documentSummary.getUserSection().getNames().getEntries().set_Item(id, name);
    }

    /**
     * The Date goes through DateTime.fromDate before wrapping, as in the summary date setters.
     */
    public final void addDateProperty(String name, java.util.Date value)
    {
        long id = this.ensurePropertyId(name);

        com.aspose.slides.internal.openxml.BinaryVariant variant = new com.aspose.slides.internal.openxml.BinaryVariant(com.aspose.slides.ms.System.DateTime.fromDate(value));
        this.documentSummary.getUserSection().getProperties().set_Item(id, variant);
        this.documentSummary.getUserSection().getNames().getEntries().set_Item(id, name);
    }

    public final void addStringProperty(String name, String value)
    {
        long id = this.ensurePropertyId(name);

        com.aspose.slides.internal.openxml.BinaryVariant variant = new com.aspose.slides.internal.openxml.BinaryVariant(value);
        this.documentSummary.getUserSection().getProperties().set_Item(id, variant);
        this.documentSummary.getUserSection().getNames().getEntries().set_Item(id, name);
    }

    /**
     * index must lie from 0 to getCustomPropertyCount() minus 1, or ArgumentOutOfRangeException is
     * thrown; the walk applies the count's filter, so with names A, _PID_HLINKS and B all having
     * properties, index 1 returns B.
     */
    public final String getCustomPropertyName(int index)
    {
        if (index >= 0 && index < this.getCustomPropertyCount())
        {
            int i = 0;
            if ((this.documentSummary.getUserSection() != null)
                    && (this.documentSummary.getUserSection().getNames() != null))
            {
                java.util.Iterator iterator = this.documentSummary.getUserSection().getNames().getEntries().iterator();

                try
                {
                    while (iterator.hasNext())
                    {
                        com.aspose.slides.Collections.Generic.KeyValuePair<Long, String> name = (com.aspose.slides.Collections.Generic.KeyValuePair)iterator.next();
                        String hyperlink = name.getValue();
                        if (!com.aspose.slides.ms.System.StringExtensions.isEqual(hyperlink, "_PID_HLINKS"))
                        {
                            long propId = name.getKey();
                            if (this.documentSummary.getUserSection().containsId(propId))
                            {
                                // i advances only for names that pass the filter, and the
                                // post-increment compares before stepping, so index 0 matches the
                                // first counted name.
                                if (i++ == index)
                                {
                                    return hyperlink;
                                }
                            }
                        }
                    }
                }
                finally
                {
                    if (com.aspose.slides.internal.conversion.ValueConverter.isDisposableIterator(iterator,
                            com.aspose.slides.ms.System.IDisposable.class))
                    {
                        ((com.aspose.slides.ms.System.IDisposable)iterator).dispose();
                    }

                }
            }

            // Reached only if the walk ends before reaching index.
            throw new ArgumentOutOfRangeException("index", (Object)index,
                    "Property index is out of range.");
        }
        else
            throw new ArgumentOutOfRangeException("index", (Object)index,
                    "Property index is out of range.");
    }

    /**
     * Guards every summaryInfo setter: a null object or zero sections throws PptException, so
     * writes never create the stream.
     */
    private void ensureSummaryInfo()
    {
        if ((this.summaryInfo == null) || ((this.summaryInfo.getSectionCount() & 0xFFFFFFFFL) == 0))
            throw (new PptException ("Presentation doesn't have SummaryInformation stream." ));
    }

    /**
     * True when the long read under the ID is 0; summaryInfo's property set is used without a null
     * check, so callers test it first as the date getters do.
     */
    private boolean hasProperty(long propertyId)
    {
        long [] valref =new long[]{ 0 };
        summaryInfo.getPropertySet().tryGetLong(propertyId, valref);
        return valref[0] == 0;
    }

    /**
     * Same guard for documentSummary; ensurePropertyId and setHyperlinkBase depend on it, so
     * adding custom properties throws when that stream is missing.
     */
    final void ensureDocumentSummaryInfo()
    {
        if ((this.documentSummary == null) || ((this.documentSummary.getSectionCount() & 0xFFFFFFFFL) == 0))
            throw (new PptException ("Presentation doesn't have DocumentSummaryInformation stream."));
    }

    /**
     * May be null after the two-argument constructor; read paths test for null, write paths throw
     * through ensureDocumentSummaryInfo.
     */
    final com.aspose.slides.internal.openxml.BinaryUtils documentSummary;

    final com.aspose.slides.internal.openxml.BinaryUtils getDocumentSummaryInformation()
    {
        return documentSummary;
    }

    /**
     * Same null handling as documentSummary, guarded on writes by ensureSummaryInfo.
     */
    final com.aspose.slides.internal.openxml.BinaryUtils summaryInfo;

    final com.aspose.slides.internal.openxml.BinaryUtils getSummaryInformation()
    {
        return summaryInfo;
    }

    /**
     * Stores the two objects as given; either may be null, which the getters treat as absent
     * metadata.
     */
    SummaryPropertyWriter(com.aspose.slides.internal.openxml.BinaryUtils dsi, com.aspose.slides.internal.openxml.BinaryUtils si)
    {
        this.documentSummary = dsi;
        this.summaryInfo = si;
    }

    /**
     * Builds each object from bytes read out of a static BinaryUtils stream wrapped in a
     * MemoryStream: documentSummary from summaryStream, summaryInfo from documentStream.
     */
    SummaryPropertyWriter()
    {
        this.documentSummary = new com.aspose.slides.internal.openxml.BinaryUtils(new com.aspose.slides.internal.io.MemoryStream(com.aspose.slides.internal.openxml.BinaryUtils.readStreamBytes(com.aspose.slides.internal.openxml.BinaryUtils.summaryStream.getStream())));
        this.summaryInfo = new com.aspose.slides.internal.openxml.BinaryUtils(new com.aspose.slides.internal.io.MemoryStream(com.aspose.slides.internal.openxml.BinaryUtils.readStreamBytes(com.aspose.slides.internal.openxml.BinaryUtils.documentStream.getStream())));
    }
}
