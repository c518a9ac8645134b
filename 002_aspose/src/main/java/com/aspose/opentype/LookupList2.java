package com.aspose.opentype;

import com.aspose.slides.Collections.Generic.List;

import java.lang.reflect.Constructor;

/**
 * A list of layout subtables of one kind given by a count and offsets from the start of the list,
 * such as the rule sets of a context lookup (a rule set being a list of rules).
 *
 * @param <T> The kind of the items; it has a constructor taking the position of the item.
 */
class LookupList2<T extends OpenTypeTable> extends OpenTypeTable
{
    private final Class<T> itemClass;
    private final List<T> items = new List<T>();

    LookupList2(long offset, Class<T> itemClass)
    {
        super(offset);
        this.itemClass = itemClass;
    }

    /**
     * Gets the number of items.
     */
    public int getCount()
    {
        return items.size();
    }

    /**
     * Gets an item by index.
     */
    public T getItem(int index)
    {
        return items.get_Item(index);
    }

    @Override
    void read(BinaryReader reader, Class<?> type)
    {
        reader.seek(offset);
        List<Integer> offsets = readIntList(reader);
        for (int i = 0; i < offsets.size(); i++)
        {
            items.addItem(readTable(create(itemClass, offset + offsets.get_Item(i).intValue()), reader, itemClass));
        }
    }

    /**
     * Reads a count and that many offsets at the position of the reader, then the lists of items
     * at those offsets from parentOffset.
     *
     * @param allowNull Whether an offset of 0 stands for no list (a null entry) rather than an
     * error.
     */
    static <T extends OpenTypeTable> List<LookupList2<T>> loadItems(long parentOffset, BinaryReader reader,
        Class<T> itemClass, boolean allowNull)
    {
        List<Integer> offsets = readIntList(reader);
        List<LookupList2<T>> result = new List<LookupList2<T>>(offsets.size());
        for (int i = 0; i < offsets.size(); i++)
        {
            int listOffset = offsets.get_Item(i).intValue();
            if (listOffset == 0 && allowNull)
            {
                result.addItem(null);
                continue;
            }
            result.addItem(readTable(new LookupList2<T>((parentOffset & 0xFFFFFFFFL) + listOffset, itemClass), reader, itemClass));
        }
        return result;
    }

    private static <T> T create(Class<T> itemClass, long position)
    {
        try
        {
            Constructor<T> constructor = itemClass.getDeclaredConstructor(long.class);
            constructor.setAccessible(true);
            return constructor.newInstance(Long.valueOf(position));
        }
        catch (ReflectiveOperationException e)
        {
            throw new IllegalStateException("Cannot make a table of " + itemClass.getName(), e);
        }
    }
}
