/*
 * Holds the resolved list of effect styles built from an EffectStyleCollection and exposes it as
 * an indexed, enumerable collection. Each entry is an EffectStyleData whose 3D material and
 * generation are zeroed before one source style is applied. The copy methods resize the list in
 * place to the source length, resetting and reusing existing entries and appending new ones, so
 * the list ends as long as its source. applyToSlide forwards to every entry in order, and
 * isEqualTo compares entries pairwise.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

final class EffectStyleCollectionData extends EffectStyleBase<EffectStyleCollection, EffectStyleCollectionData> implements IEffectStyleCollectionEffectiveData
{
	EffectStyleCollectionData()
	{

	}

	/**
	 * A null or empty collection leaves the list empty; otherwise one entry is appended per source
	 * style, in index order.
	 */
	EffectStyleCollectionData(EffectStyleCollection collection)
	{
		if (collection == null || collection.size() <= 0)
		{
			return;
		}

		for (int i = 0; i < collection.size(); i++)
		{
			EffectStyleData style = new EffectStyleData();
			((ThreeDEffectiveFormat)style.getThreeDFormat()).material = 0;
			((ThreeDEffectiveFormat)style.getThreeDFormat()).generation = 0;
			style.applyStyle((EffectStyle)collection.get_Item(i));
			this.effectStyles.addItem(style);
		}
	}

	/**
	 * Java runs field initializers before any constructor body, so this list exists when the
	 * constructor loop appends to it.
	 */
	private final List<IEffectStyleEffectiveData> effectStyles = new List<IEffectStyleEffectiveData>();

	public final IEffectStyleEffectiveData get_Item(final int index)
	{
		return effectStyles.get_Item(index);
	}

	public final IGenericEnumerator<IEffectStyleEffectiveData> iterator()
	{
		return effectStyles.iterator();
    }

	public final IGenericEnumerator<IEffectStyleEffectiveData> iteratorJava()
	{
		return effectStyles.iteratorJava();
	}

	public final int size()
	{
		return effectStyles.size();
	}

	public final void copyTo(final com.aspose.slides.ms.System.ArrayBase _array, final int index)
	{
		effectStyles.copyTo(_array, index);
	}

	public final boolean isSynchronized()
	{
		return false;
	}

	public final Object getSyncRoot()
	{
		return this;
	}

	/**
	 * The source must be an EffectStyleCollectionData or the cast throws ClassCastException. With
	 * 5 entries here and 3 in the source, entries 3 and 4 are removed and entries 0 to 2 are reset
	 * and copied. With 1 here and 3 there, entry 0 is reset and entries 1 and 2 are appended fresh
	 * before copying.
	 */
	final void copyFrom(BackgroundDataSource source)
	{
		if (source == null)
		{
			return;
		}

		EffectStyleCollectionData data = (EffectStyleCollectionData)source;

		if (effectStyles.size() > data.effectStyles.size())
		{
			effectStyles.removeRange(data.effectStyles.size(), effectStyles.size() - data.effectStyles.size());
		}

		for (int i = 0; i < data.effectStyles.size(); i++)
		{
			if (i == effectStyles.size())
			{
				effectStyles.addItem(new EffectStyleData());
			}
			else
			{
				((EffectStyleData)effectStyles.get_Item(i)).resetEffects();
			}
			((EffectStyleData)effectStyles.get_Item(i)).copyFrom((EffectStyleData)data.effectStyles.get_Item(i));
		}
	}

	@Override
	void copyFrom(BackgroundDataSource source, EffectStyleCollection collection)
	{
		// The collection pass runs last and resizes and restyles every entry, so the final length
		// matches the collection.
		copyFrom(source);
		copyFromCollection(collection);
	}

	/**
	 * collection must be non-null, since its size is read at once. Entries are reused or appended
	 * as in copyFrom(source).
	 */
	final void copyFromCollection(EffectStyleCollection collection)
	{
		if (effectStyles.size() > collection.size())
		{
			effectStyles.removeRange(collection.size(), effectStyles.size() - collection.size());
		}

		for (int i = 0; i < collection.size(); i++)
		{
			if (i == effectStyles.size())
			{
				effectStyles.addItem(new EffectStyleData());
			}
			else
			{
				((EffectStyleData)effectStyles.get_Item(i)).resetEffects();
			}

			EffectStyleData data = (EffectStyleData)effectStyles.get_Item(i);
			((ThreeDEffectiveFormat)data.getThreeDFormat()).material = 0;
			((ThreeDEffectiveFormat)data.getThreeDFormat()).generation = 0;
			data.applyStyle((EffectStyle)collection.get_Item(i));
		}
    }

	@Override
	public void applyToSlide(IBaseSlide slide, SlideContext context)
	{
		// The iterator is disposed in finally when it implements IDisposable, even if an entry's
		// applyToSlide throws.
		Iterator iterator = effectStyles.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((EffectStyleData)iterator.next()).applyToSlide(slide, context);
			}
		}
		finally
		{
			if (ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}

	@Override
	boolean isEqualTo(EffectStyleCollectionData collection)
	{
		// Equal only when both lists have the same length and the entries match by equals in the
		// same order. A null argument is never equal.
		if (collection == null)
		{
			return false;
		}

		if (effectStyles.size() != collection.effectStyles.size())
		{
			return false;
		}

		for (int i = 0; i < effectStyles.size(); i++)
		{
			if (!effectStyles.get_Item(i).equals(collection.effectStyles.get_Item(i)))
			{
				return false;
			}
		}

		return true;
	}
}
