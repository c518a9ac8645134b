/*
 * Keeps one fill effective-data entry per fill of a FillFormatCollection. Each entry is set to
 * fixed defaults (solid fill type, rotate-with-shape on, default fore and back colors, gradient
 * shape 0) and then merged with the source FillFormat at the same index. Indexing, enumeration,
 * size and copyTo all delegate to that list. copyFrom refreshes the list in place by mirroring
 * another instance's entries and then re-deriving them from a reduced collection, so the final
 * length equals that collection's size; applyToSlide and isEqualTo walk the entries in index
 * order.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.drawing.ColorExtension;
import com.aspose.slides.internal.conversion.TypeCheck;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class FillFormatCollectionEffectiveData extends EffectStyleBase<FillFormatCollection, FillFormatCollectionEffectiveData> implements IFillFormatCollectionEffectiveData
{
    List<IFillFormatEffectiveData> items;

    FillFormatCollectionEffectiveData()
    {
        this.items = new List<IFillFormatEffectiveData>();
    }

    FillFormatCollectionEffectiveData(FillFormatCollection collection)
    {
        // Null and empty input both yield an empty list, the same state the no-argument
        // constructor leaves.
        if (collection == null || collection.size() <= 0)
            this.items = new List<IFillFormatEffectiveData>();
        else
        {
            items = new List<IFillFormatEffectiveData>();
            for (int i = 0; i < collection.size(); i++)
            {
                // Entries start with a null FillFormat and are configured by hand; this block of
                // defaults is repeated in updateFrom.
                FillFormatData2 effData = new FillFormatData2((FillFormat) null);
                effData.fillType = FillType.Solid;
                effData.rotateWithShape = NullableBool.True;
                effData.getSolidFill().attachListeners(ColorExtension.getDefaultForeColor());
                effData.getPatternFormat2().foreColor.attachListeners(ColorExtension.getDefaultForeColor());
                effData.getPatternFormat2().backColor.attachListeners(ColorExtension.getDefaultBackColor());
                effData.getGradientFormat2().gradientShape = 0;
                effData.getPictureFillFormat2();
                // The merge runs after the defaults so it acts on the defaulted entry; entry i
                // always comes from source index i.
                effData.mergeFormat((FillFormat) collection.get_Item(i));
                items.addItem(effData);
            }
        }
    }

    @Override
    public final IFillFormatEffectiveData get_Item(int index)
    {
        return items.get_Item(index);
    }

    @Override
    public final IGenericEnumerator<IFillFormatEffectiveData> iterator()
    {
        return items.iterator();
    }

    @Override
    public final IGenericEnumerator<IFillFormatEffectiveData> iteratorJava()
    {
        return items.iteratorJava();
    }

    @Override
    public final int size()
    {
        return items.size();
    }

    @Override
    public final void copyTo(ArrayBase array, int index)
    {
        items.copyTo(array, index);
    }

    @Override
    public final boolean isSynchronized()
    {
        return false;
    }

    @Override
    public final Object getSyncRoot()
    {
        return this;
    }

    /**
     * Makes this list mirror the source: a null source is ignored, a longer list is trimmed and a
     * shorter one grows. Example: with 5 entries here and 3 in the source, removeRange(3, 2)
     * leaves 3; with 1 here, iterations i=1 and i=2 each find i equal to the size and append.
     */
    final void assignFrom(BackgroundDataSource backgroundDataSource)
    {
        if (backgroundDataSource == null)
            return;

        // The parameter is cast, so anything other than a FillFormatCollectionEffectiveData throws
        // ClassCastException.
        FillFormatCollectionEffectiveData sourceroundData = (FillFormatCollectionEffectiveData) backgroundDataSource;
        if (this.items.size() > sourceroundData.items.size())
            this.items.removeRange(sourceroundData.items.size(), this.items.size() - sourceroundData.items.size());

        for (int i = 0; i < sourceroundData.items.size(); i++)
        {
            // Appending one entry per step keeps i equal to the size while growing; existing
            // entries get hasThemeChanged before being overwritten.
            if (i == this.items.size()) this.items.addItem(new FillFormatData2((FillFormat) null));
            else((FillFormatData2)this.items.get_Item(i)).hasThemeChanged();

            ((FillFormatData2)this.items.get_Item(i)).copyFrom((FillFormatData2)sourceroundData.items.get_Item(i));
        }
    }

    @Override
    void copyFrom(BackgroundDataSource backgroundDataSource, FillFormatCollection reducedData)
    {
        assignFrom(backgroundDataSource);
        updateFrom(reducedData);
    }


    /**
     * roundDataReduced must not be null, since its size is read first; resizing follows
     * assignFrom's trim-then-append scheme before each entry is reset and merged.
     */
    final void updateFrom(FillFormatCollection roundDataReduced)
    {
        if (this.items.size() > roundDataReduced.size())
            this.items.removeRange(roundDataReduced.size(), this.items.size() - roundDataReduced.size());

        for (int i = 0; i < roundDataReduced.size(); i++)
        {
            if (i == this.items.size()) this.items.addItem(new FillFormatData2((FillFormat) null));
            else((FillFormatData2)this.items.get_Item(i)).hasThemeChanged();

            FillFormatData2 effData = ((FillFormatData2)this.items.get_Item(i));
            effData.fillType = FillType.Solid;
            effData.rotateWithShape = NullableBool.True;
            effData.getSolidFill().attachListeners(ColorExtension.getDefaultForeColor());
            effData.getPatternFormat2().foreColor.attachListeners(ColorExtension.getDefaultForeColor());
            effData.getPatternFormat2().backColor.attachListeners(ColorExtension.getDefaultBackColor());
            effData.getGradientFormat2().gradientShape = 0;
            effData.getPictureFillFormat2();
            ((FillFormatData2)this.items.get_Item(i)).mergeFormat((FillFormat) roundDataReduced.get_Item(i));
        }
    }

    @Override
    void applyToSlide(IBaseSlide slide, SlideContext context)
    {
        Iterator iterator = this.items.iterator();
        // The finally block disposes the iterator when it is IDisposable, even if an entry's
        // applyToSlide throws.
        try
        {
            while (iterator.hasNext())
                ((FillFormatData2) iterator.next()).applyToSlide(slide, context);
        }
        finally
        {
            if (TypeCheck.isInstance(iterator, IDisposable.class))
                ((IDisposable) iterator).dispose();
        }
    }

    @Override
    boolean isEqualTo(FillFormatCollectionEffectiveData obj)
    {
        // Null or a length mismatch gives false; otherwise entries are compared by equals in
        // order, stopping at the first difference, so two empty lists compare equal.
        if (obj == null)
            return false;

        FillFormatCollectionEffectiveData other = obj;
        boolean ok = true;
        if (this.items.size() != other.items.size()) ok = false;
        else
        {
            for (int i = 0; i < this.items.size(); i++)
            {
                ok = this.items.get_Item(i).equals(other.items.get_Item(i));
                if (!ok) return false;
            }
        }

        return ok;
    }
}
