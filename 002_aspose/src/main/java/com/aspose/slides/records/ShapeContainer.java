/*
 * Type-1016 shape container that adds typed queries over its children. It finds text style atoms
 * by instance, builds filtered arrays of children by class, and reads and writes a title string
 * under key 2. It also keeps optional flag and link values in child atoms that are inserted when a
 * value is set and removed otherwise. SUPPORTED_TYPES is the table of type-and-instance pairs
 * returned as the child sort keys. getSubRecordByInstance reaches into the programmable-tag master
 * through getFillPlaceholder.
 */
package com.aspose.slides.records;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.gradientfill.Util;
import com.aspose.slides.ms.lang.Operators;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

public class ShapeContainer extends ShapeBase {
    public ShapeContainer()
    {
        getHeader().setType(Operators.convert(1016, 9));
    }

    /**
     * The instance is narrowed to short before the comparison, so for example 65536 matches
     * instance 0.
     */
    public com.aspose.slides.records.TextMasterStyleAtom getRecordByType(int instance)
    {
        for (int i = 0; i < getChildren().size(); i++)
        {
            // Children of other classes come back null from the cast and are skipped by the null
            // check.
            TextMasterStyleAtom styleAtom = Operators.cast(getChildren().get_Item(i), TextMasterStyleAtom.class);
            if (styleAtom != null && styleAtom.getHeader().getInstance() == (short) instance)
            {
                // Returns cloneRecord() of the first match rather than the stored child; null when
                // no child matches.
                return (TextMasterStyleAtom) styleAtom.cloneRecord();
            }
        }
        return null;
    }

    public ShapeAtomB getSubRecordByInstance(int instance)
    {
        // The path runs from the placeholder to its container, then to the first type-4013 child
        // with the given instance; a null at any step gives null.
        FillRecordPlaceholder placeholder = getFillPlaceholder();
        if (placeholder != null)
        {
            ContainerRecord container = placeholder.getContainer();
            if (container != null)
            {
                Iterator iterator = container.getChildren().iterator();
                try
                {
                    while (iterator.hasNext())
                    {
                        EscherRecord record = (EscherRecord) iterator.next();
                        // The record type is converted before it is compared with 4013; a matching
                        // record of another class makes the cast to ShapeAtomB throw.
                        if (Operators.convert(Integer.valueOf(record.getRecordType()), 8) == 4013
                                && record.getHeader().getInstance() == instance)
                        {
                            return (ShapeAtomB) record;
                        }
                    }
                }
                finally
                {
                    // The finally block disposes the iterator when it implements IDisposable,
                    // including after the early return inside the loop.
                    if (Operators.isInstanceOf(iterator, IDisposable.class))
                    {
                        ((IDisposable) iterator).dispose();
                    }
                }
            }
        }
        return null;
    }

    public static final int RECORD_TYPE = 1016;

    // Pairs of (record type, instance); Integer.MAX_VALUE matches any instance
    private static final int[] SUPPORTED_TYPES = new int[]{
            1007, Integer.MAX_VALUE,
            2032, 6,
            4003, Integer.MAX_VALUE,
            1059, Integer.MAX_VALUE,
            1017, 0,
            4057, Integer.MAX_VALUE,
            1036, Integer.MAX_VALUE,
            2032, 1,
            4026, 3,
            5000, Integer.MAX_VALUE,
            1052, Integer.MAX_VALUE,
            1038, Integer.MAX_VALUE,
            1039, Integer.MAX_VALUE,
            1054, Integer.MAX_VALUE,
            1059, Integer.MAX_VALUE,
            11021, Integer.MAX_VALUE,
            11019, Integer.MAX_VALUE,
            1053, Integer.MAX_VALUE,
            4026, 2,
    };

    @Override
    protected int[] getChildSortKeys() {
        return SUPPORTED_TYPES;
    }

    public String getTitle()
    {
        StringRecord w = findItem((short) (2));
        // A missing title reads as "", the same as an empty one.
        return (w != null) ? w.getText() : "";
    }
    public void setTitle(String value)
    {
        // Stored through setItem under key 2, the same key getTitle reads.
        setItem((short) (2), value);
    }

    public ColorSchemeAtom[] getImageRecords()
    {
        List<ColorSchemeAtom> list = new List<ColorSchemeAtom>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            ColorSchemeAtom w = Operators.cast(getChildren().get_Item(i), ColorSchemeAtom.class);
            // Only matching children whose header instance is 6 are collected.
            if (w != null && w.getHeader().getInstance() == 6)
            {
                list.addItem(w);
            }
        }
        // Each call builds a new array in child order; it is empty when nothing matches.
        return list.toArray(new ColorSchemeAtom[0]);
    }

    public TextMasterStyleAtom[] getPropertyRecords()
    {
        List<TextMasterStyleAtom> list = new List<TextMasterStyleAtom>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            TextMasterStyleAtom w = Operators.cast(getChildren().get_Item(i), TextMasterStyleAtom.class);
            if (w != null)
            {
                list.addItem(w);
            }
        }
        // Collects every TextMasterStyleAtom child whatever its instance, unlike getRecordByType,
        // and returns the stored children rather than clones.
        return list.toArray(new TextMasterStyleAtom[0]);
    }

    public Long getFlagValue()
    {
        // The value lives in the type-1052 child that getShapeIdRecord finds; null means that
        // child is absent.
        LongFlagAtom flag = getShapeIdRecord();
        if (flag != null)
        {
            return flag.getValue();
        }
        else
        {
            return null;
        }
    }

    public void setFlagValue(Long newVal)
    {
        LongFlagAtom flag = getShapeIdRecord();
        // When Util.isNonNullLong accepts newVal, a missing atom is created and inserted before
        // the value is set; otherwise any existing atom is removed rather than kept.
        if (Util.isNonNullLong(newVal))
        {
            if (flag == null)
            {
                flag = new LongFlagAtom();
                insertChild(flag);
            }
            flag.setValue(newVal);
        }
        else if (flag != null)
        {
            getChildren().removeItem(flag);
        }
    }

    public Long getLinkValue()
    {
        // The value lives in the type-1053 child that getAnchorRecord finds; null means that child
        // is absent.
        LongCountAtom anchor = getAnchorRecord();
        if (anchor != null)
        {
            return anchor.getCount();
        }
        else
        {
            return null;
        }
    }

    public void setLinkValue(Long newVal)
    {
        LongCountAtom anchor = getAnchorRecord();
        // Uses the same create-or-remove rule as setFlagValue, applied to the type-1053 count
        // atom.
        if (Util.isNonNullLong(newVal))
        {
            if (anchor == null)
            {
                anchor = new LongCountAtom();
                insertChild(anchor);
            }
            anchor.setCount(newVal);
        }
        else if (anchor != null)
        {
            getChildren().removeItem(anchor);
        }
    }

    public GeometryRecord getGeometry()
    {
        // Returns null when no type-1059 child exists.
        return (GeometryRecord) findChildByType(Operators.convert(1059, 9));
    }

    public DataSourceTypeHolder[] getTextRecords()
    {
        List<DataSourceTypeHolder> list = new List<DataSourceTypeHolder>();
        for (int i = 0; i < getChildren().size(); i++)
        {
            // Children whose cast gives null are skipped, so the array keeps only
            // DataSourceTypeHolder children, in child order.
            DataSourceTypeHolder w = Operators.cast(getChildren().get_Item(i), DataSourceTypeHolder.class);
            if (w != null)
            {
                list.addItem(w);
            }
        }
        return list.toArray(new DataSourceTypeHolder[0]);
    }

    /**
     * The programmable tags of this master seen as the holder of its 2000 extension, or null when
     * the master has no tags.
     */
    FillRecordPlaceholder getFillPlaceholder()
    {
        MasterContainer tags = getFill();
        // Each call wraps the result of getFill in a new FillRecordPlaceholder, so no placeholder
        // is shared between calls.
        return tags == null ? null : new FillRecordPlaceholder(tags);
    }
}
