/*
 * Keeps an owner's effective values current by comparing version numbers. updateEffective builds a
 * fresh effective object from the owner and copies and reloads only when the owner's version plus
 * that object's version differs from the stored sum. A next-level object from getNextEffective,
 * when a subclass supplies one, is also copied in when it changed. Any of these changes, or a
 * change in the resolved fill color format, reapplies the values to the owning slide, and
 * releaseSlide runs on every update. An instance built around a delegate forwards all refreshing
 * to it.
 */
package com.aspose.slides;

import com.aspose.slides.FloatColor;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.lang.TypeConverter;

/** 
 Base class for all effective data items that have no own values, but inherit them from parent objects
*/
abstract class EffectiveDataBase2<T extends IFormatParent<TEffectiveDataPVITemp>, TEffectiveDataPVITemp extends EffectiveDataBase2<T, TEffectiveDataPVITemp>> extends EffectiveDataBase<T, TEffectiveDataPVITemp> implements IEffectiveRefreshable
{
	private IEffectiveRefreshable delegate;

	EffectiveDataBase2(T owner)
	{
		this.owner = owner;
		// An all-ones start value makes the first update copy unless the owner and effective
		// versions happen to sum to exactly that value.
		this.version = 0xffffffffL;
		this.useEffectiveCopy = false;
	}

	EffectiveDataBase2(IEffectiveRefreshable delegate)
	{
		this.delegate = delegate;
		this.version = 0xffffffffL;
		this.useEffectiveCopy = false;
	}
	
	private T owner;
	T getOwner() { return owner; }

	IBaseSlide getSlide()
	{
		ISlideComponent slideComponent = TypeConverter.castOrNull(
				getOwner().getParent_IPresentationComponent(), ISlideComponent.class);
		return slideComponent != null ? slideComponent.getSlide() : null;
	}
	
	private boolean useEffectiveCopy;
	
	private long version;
	long getVersion() { return version; }
	
	abstract TEffectiveDataPVITemp createDefault();
	
	abstract TEffectiveDataPVITemp createFromOwner(T owner);

	private TEffectiveDataPVITemp previousEffective;
	TEffectiveDataPVITemp getNextEffective(T owner)
	{
		return null;
	}

	@Override
	public void refreshEffective()
	{
		updateEffective();
	}

	void updateEffective()
	{
		if(this.delegate != null)
		{
			this.delegate.refreshEffective();
			return;
		}

		// Only instances built around a delegate may lack an owner; reaching this point without
		// one throws.
		if (getOwner() == null)
		{
			throw new ArgumentNullException();
		}

		boolean updatePart = false;
		TEffectiveDataPVITemp eff = useEffectiveCopy ? createDefault() : createFromOwner(getOwner());
		
		long newVersion = TypeConverter.toLong(TypeConverter.toLong(getOwner().getVersion(), 10)
			+ TypeConverter.toLong(eff.getVersion(), 10), 10);
		
		if (TypeConverter.toLong(Long.valueOf(newVersion), 10) != TypeConverter.toLong(Long.valueOf(version), 10))
		{
			copyFrom((TEffectiveDataPVITemp)eff);
			load(getOwner());
			updatePart = true;
		}

		// this part updates those parents that have no own values, but inherit them from higher level objects
		TEffectiveDataPVITemp eff2 = getNextEffective(getOwner());
		if (eff2 != null)
		{
			if (!updatePart)
				updatePart = previousEffective == null
					|| TypeConverter.toLong(Long.valueOf(eff2.getVersion()), 10)
						!= TypeConverter.toLong(Long.valueOf(previousEffective.getVersion()), 10);
			if (updatePart)
				copyFrom((TEffectiveDataPVITemp)eff2);
		}
		previousEffective = (TEffectiveDataPVITemp)eff2;

		// Computed before the test so the stored fill format and its version are refreshed on
		// every update, even when updatePart already decides the outcome.
		boolean fillChanged = hasColorChanged((TEffectiveDataPVITemp)eff);
		if (updatePart || fillChanged)
		{
			IBaseSlide slide = getSlide();
			FloatColor ddF = fillFormat != null ? fillFormat.createSource(slide) : null;
			applySlide(slide, new SlideContext2(ddF, fillFormat));
		}
		releaseSlide(getSlide());
		
		version = newVersion;
	}

	ColorFormat fillFormat;
	private long fillFormatVersion;
	boolean hasColorChanged(TEffectiveDataPVITemp eff)
	{
		// A color format resolved for the owner wins; otherwise the one carried by the freshly
		// built effective object is used, which may be null.
		ColorFormat ddFillFormat = FillColorResolver.getColorFormat(getOwner());
		ddFillFormat = ddFillFormat != null ? ddFillFormat : eff.fillFormat;

		boolean isChanged = isVersionChanged(ddFillFormat, fillFormat)
			|| (ddFillFormat != null
				&& TypeConverter.toLong(Long.valueOf(ddFillFormat.getVersion()), 10) != fillFormatVersion);
		fillFormat = ddFillFormat;
		fillFormatVersion = ddFillFormat != null
			? TypeConverter.toLong(Long.valueOf(ddFillFormat.getVersion()), 10) : 0L;
		return isChanged;
	}

	static boolean isVersionChanged(IVersioned oldObject, IVersioned newObject)
	{
		// Two nulls count as unchanged, and different references, including a single null, count
		// as changed; only the same object falls through to the version comparison.
		if (newObject == null && oldObject == null)
			return false;
		if (newObject != oldObject || TypeConverter.toLong(Long.valueOf(newObject.getVersion()), 10)
				!= TypeConverter.toLong(Long.valueOf(oldObject.getVersion()), 10))
			return true;
		return false;
	}
}
