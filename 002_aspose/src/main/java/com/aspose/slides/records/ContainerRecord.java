/*
 * Base for records that hold an ordered list of child EscherRecords. readRecords fills the list
 * through RecordFactory until the header's length has been consumed. writeRecords and
 * getRecordSize walk the same list and both skip EscherEmptyContainer children that have no
 * children of their own, so the computed size matches what is written. The lookup helpers search
 * direct children by type or instance, and findAllByType searches recursively. insertChild places
 * a child in the order given by getChildSortKeys, which subclasses must override because the base
 * version throws.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.RecordVisitor;
import com.aspose.slides.ms.pbdb106a0.fileio.BinaryReader;
import com.aspose.slides.ms.pbdb106a0.fileio.CipherOutputStream;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.text.StringBuilder;
import com.aspose.slides.ms.lang.Operators;

import java.util.Iterator;

public abstract class ContainerRecord extends EscherRecord
{
    /**
     * Owned list of direct children, created with an initial capacity of 10.
     */
    private List<EscherRecord> children = new List<EscherRecord>(10);
    private boolean active = false;

    public boolean getActive()
    {
        return active;
    }

    /**
     * Only a change to false triggers the onDeactivated hook; setting true has no side effect
     * here.
     */
    public void setActive(boolean value)
    {
        active = value;
        if (value == false)
        {
            onDeactivated();
        }
    }

    /**
     * Hook for subclasses; it does nothing by default.
     */
    public void onDeactivated()
    {
    }

    public List<EscherRecord> getChildren()
    {
        return children;
    }

    public EscherRecord getChild(int index)
    {
        return children.get_Item(index);
    }

    /**
     * Returns null rather than an empty array when there are no children. Otherwise it returns a
     * fresh EscherRecord array holding the children in list order.
     */
    protected <T extends EscherRecord> T[] toArray()
    {
        T[] records = null;

        if (children.size() > 0)
        {
            EscherRecord[] temp = new EscherRecord[children.size()];
            for (int i = 0; i < children.size(); i++)
                temp[i] = children.get_Item(i);

            records = (T[]) temp;
        }
        return records;
    }

    /**
     * Nested containers print their own Start and End blocks, because each child is formatted
     * through its own toString.
     */
    public String toString()
    {
        StringBuilder builder = new StringBuilder();
        builder.appendFormat("{0} Start\n", TypeUtil.getType(this).getName());
        builder.appendFormat("Self: {0}\n", super.toString());

        for (int i = 0; i < getChildren().size(); i++)
        {
            builder.appendFormat("{0}\n", getChildren().get_Item(i));
        }

        builder.appendFormat("{0} End\n", TypeUtil.getType(this).getName());
        return builder.toString();
    }

    protected void readRecords(BinaryReader stm)
    {
        // The end position is taken from the current stream position, so the stream must sit at
        // the first child, directly after this record's header.
        long endPos = (stm.getBaseStream().getPosition() + getHeader().getLength());

        // Reading stops once the position reaches or passes the end, so a final child that
        // overruns the length still ends the loop.
        while (stm.getBaseStream().getPosition() < endPos)
        {
            EscherRecord record = RecordFactory.readRecord(stm, this);
            getChildren().addItem(record);
        }
    }

    public void writeRecords(CipherOutputStream stream)
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            EscherRecord record = getChildren().get_Item(i);
            // empty containers are not written
            if (record instanceof EscherEmptyContainer)
            {
                EscherEmptyContainer emptyContainer = (EscherEmptyContainer) record;
                if (emptyContainer.getChildren().size() == 0)
                {
                    continue;
                }
            }

            (getChildren().get_Item(i)).writeRecord(stream);
        }
    }

    /**
     * Sums each child's body size plus its 8-byte header; two children with bodies of 10 and 4
     * bytes give 30.
     */
    public int getRecordSize()
    {
        int size = 0;
        for (int i = 0; i < getChildren().size(); i++)
        {
            EscherRecord record = getChildren().get_Item(i);
            if (record instanceof EscherEmptyContainer)
            {
                EscherEmptyContainer emptyContainer = (EscherEmptyContainer) record;
                if (emptyContainer.getChildren().size() == 0)
                {
                    continue;
                }
            }

            // 8 bytes for the record header
            size += (record.getRecordSize() + 8);
        }
        return size;
    }

    /**
     * Only direct children are searched. The first one whose type matches is returned after
     * resolve(), not as the stored record, and null is returned when none matches.
     */
    public EscherRecord findChildByType(int type)
    {
        EscherRecord result = null;

        for (int i = 0; i < getChildren().size(); i++)
        {
            EscherRecord record = ((getChildren().get_Item(i) instanceof EscherRecord) ? getChildren().get_Item(i) : null);
            if (record.getRecordType() == type)
            {
                result = record.resolve();
                break;
            }
        }

        return result;
    }

    /**
     * Depth-first search that collects matches from every level below the given container; the
     * container itself is not tested.
     */
    public static List<EscherRecord> findAllByType(ContainerRecord container, int type)
    {
        List children = new List<EscherRecord>();
        collectByType(container.getChildren(), type, children);
        return children;
    }

    private static void collectByType(IGenericEnumerable<EscherRecord> records, int type, List<EscherRecord> children)
    {
        for (EscherRecord r : records)
        {
            if (r.getRecordType() == type)
            {
                // A record that matches is not searched further, so matches nested inside a
                // matching container are not collected.
                children.addItem(r);
            }
            else
            {
                ContainerRecord c = ((r instanceof ContainerRecord) ? (ContainerRecord) r : null);
                if (c != null)
                {
                    collectByType(c.getChildren(), type, children);
                }
            }
        }
    }

    /**
     * Only the children are passed to the visitor; this container itself is not visited, and a
     * null visitor does nothing.
     */
    public void accept(RecordVisitor visitor)
    {
        if (visitor != null)
        {
            for (Iterator iterator = getChildren().iterator(); iterator.hasNext(); )
            {
                EscherRecord ch = (EscherRecord) iterator.next();
                ch.accept(visitor);
            }
        }
    }

    /**
     * Inserts the child in the order given by the sort keys: pairs of record type and
     * instance, where Integer.MAX_VALUE matches any instance. Unlisted records are appended.
     */
    public void insertChild(EscherRecord child)
    {
        // Throws NotSupportedException unless the subclass overrides getChildSortKeys.
        int[] childSortKeys = getChildSortKeys();
        // The parent is set even when the child ends up appended at the end.
        child.setParent(this);

        int childSortIndex = 0;
        // Finds the key pair for the new child; childSortIndex ends at that pair's even index, or
        // past the array when no pair matches.
        for (childSortIndex = 0; childSortIndex + 1 < childSortKeys.length; childSortIndex += 2)
        {
            // Only the low 16 bits of the record type are compared.
            if (childSortKeys[childSortIndex] == (child.getRecordType() & 0xffff) && (childSortKeys[childSortIndex + 1] == Integer.MAX_VALUE || childSortKeys[childSortIndex + 1] == child.getHeader().getInstance()))
            {
                break;
            }
        }

        if (childSortIndex + 1 >= childSortKeys.length)
        {
            getChildren().addItem(child);
            return;
        }

        // i holds the key index of the last child that was ranked, so keys are searched only
        // forward from there.
        int i = 0;
        for (int childIndex = 0; childIndex < getChildren().size(); childIndex++)
        {
            EscherRecord ch = getChildren().get_Item(childIndex);

            // A child with the same key as the previous one keeps the current rank and is passed
            // over.
            if (childSortKeys[i] == (ch.getRecordType() & 0xffff) && (childSortKeys[i + 1] == Integer.MAX_VALUE || childSortKeys[i + 1] == ch.getHeader().getInstance()))
                continue;

            int chSortIndex = 0;
            for (chSortIndex = i + 2; chSortIndex + 1 < childSortKeys.length; chSortIndex += 2)
            {
                if (childSortKeys[chSortIndex] == (ch.getRecordType() & 0xffff) && (childSortKeys[chSortIndex + 1] == Integer.MAX_VALUE || childSortKeys[chSortIndex + 1] == ch.getHeader().getInstance()))
                {
                    break;
                }
            }

            // An existing child that has no key after the current rank is treated as out of order,
            // and the new child is inserted before it.
            if (chSortIndex + 1 >= childSortKeys.length)
            {
                getChildren().insertItem(childIndex, child);
                return;
            }
            // With DocumentContainer's keys and children 1044/1 and 1032/1, inserting 1031/1
            // (index 6) ranks 1044 at 2, then 1032 at 12. Since 12 > 6, the new child goes at
            // position 1. Equal ranks do not insert, so a new child goes after existing children
            // with the same key.
            if (chSortIndex > childSortIndex)
            {
                getChildren().insertItem(childIndex, child);
                return;
            }

            i = chSortIndex;
        }
        getChildren().addItem(child);
    }

    /**
     * Subclasses that call insertChild must return pairs of type and instance here.
     */
    protected int[] getChildSortKeys()
    {
        throw new com.aspose.slides.exceptions.NotSupportedException();
    }

    ContainerRecord()
    {
        // Version 0x0F is set on every container header; the type defaults to 0 unless given.
        getHeader().setVersion((byte) 0x0F);
        getHeader().setRecordType(0);
    }

    ContainerRecord(int typeId)
    {
        getHeader().setVersion((byte) 0x0F);
        getHeader().setRecordType(typeId);
    }

    /**
     * Unlike findChildByType, this also requires the header instance to match. The first match is
     * returned after resolve().
     */
    public EscherRecord findChildByTypeAndInstance(int recordType, short recordInstance)
    {
        EscherRecord result = null;

        for (int i = 0; i < getChildren().size(); i++)
        {
            EscherRecord record = ((getChildren().get_Item(i) instanceof EscherRecord) ? getChildren().get_Item(i) : null);
            if (Operators.castToInt32(record.getRecordType(), 8) == Operators.castToInt32(recordType, 8))
                if (record.getHeader().getInstance() == recordInstance)
                {
                    result = record.resolve();
                    break;
                }
        }

        return result;
    }

    /**
     * Returns the StringRecord itself, without resolve(), or null when no child has the instance.
     */
    protected StringRecord findChildByInstance(short instance)
    {
        StringRecord record = null;

        for (int i = 0; i < getChildren().size(); i++)
        {
            if ((getChildren().get_Item(i) instanceof StringRecord) && (getChildren().get_Item(i)).getHeader().getInstance() == instance)
            {
                record = (StringRecord) getChildren().get_Item(i);
                break;
            }
        }

        return record;
    }
}
