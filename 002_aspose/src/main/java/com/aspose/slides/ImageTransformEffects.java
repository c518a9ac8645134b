package com.aspose.slides;
import com.aspose.slides.internal.imaging3.ImageBase;

import com.aspose.slides.Collections.Generic.IGenericEnumerator;

class ImageTransformEffects implements IImageTransformOCollectionEffectiveData, EffectiveFontsSource
{
	private com.aspose.slides.Collections.Generic.List<IEffectEffectiveData> effects = new com.aspose.slides.Collections.Generic.List<IEffectEffectiveData> ();
	
	@Override
	public int size()
	{
		return effects.size();
	}
	
	@Override
	public IEffectEffectiveData get_Item(int index)
	{
		return effects.get_Item(index);
	}
	
	IEffectEffectiveData addEffect(ImageTransformOperation operation)
	{
		// The operation must be an EffectResult, or a ClassCastException is thrown. Its read-only
		// view is stored and returned.
		IEffectEffectiveData effect = ((EffectResult) operation).getReadonly();
		effects.addItem(effect);
		return effect;
	}

	/**
	 * Adds an effect that is already a read-only view, as when copying another collection.
	 */
	IEffectEffectiveData addEffect(IEffectEffectiveData effect)
	{
		effects.addItem(effect);
		return effect;
	}

	void clear()
	{
		effects.clear();
	}
	
	String serialize()
	{
		com.aspose.slides.ms.convert.text.StringBuilder effectStringBuilder = new com.aspose.slides.ms.convert.text.StringBuilder();
		// Every effect must be an AlphaEffectBase. Each entry ends with ';', so two effects give
		// "a;b;".
		for (IEffectEffectiveData e : this)
		{
			AlphaEffectBase effect =  (AlphaEffectBase)(e);
			effectStringBuilder.append(effect.serialize());
			effectStringBuilder.appendChar(';');
		}
		return effectStringBuilder.toString();
	}
	
	/**
	 * When effects exist or forceCreateSuperEffect is set, the passed bitmap is disposed and a new
	 * one is returned. Otherwise the same bitmap comes back untouched. Effects apply in list
	 * order.
	 */
	ImageBase applyEffects(com.aspose.slides.internal.imaging3.Bitmap format, boolean forceCreateSuperEffect)
	{
		if (size() > 0 || forceCreateSuperEffect)
		{
			ColorTransformContext ctc = ColorTransformContext.fromBitmap(format);
			// Safe to dispose here only because the context was already built from the bitmap.
			format.dispose();
			for (IEffectEffectiveData e : this)
			{
				AlphaEffectBase effect = (AlphaEffectBase)(e);
				ctc = effect.applyTo(ctc);
			}
			format = ctc.toBitmap();
		}
		return format;
	}
	
	@Override
	public boolean equals(Object obj)
	{
		ImageTransformEffects iEffects = obj instanceof ImageTransformEffects ? (ImageTransformEffects) ((obj instanceof ImageTransformEffects) ? obj : null) : null;
		return iEffects == null ? false : isEqualTo(iEffects);
	}
	
		///  Determines whether the specified effects are equal to these effects.
		///  
		///  @param effects The object to compare with the current object.
		///  @return true if the specified effects are equal to these; otherwise, false.
		
	boolean isEqualTo(ImageTransformEffects effects)
	{
		if (effects == null)
		{
			return false;
		}
		
		if(this.effects.size() !=  effects.effects.size())
		{
			return false;
		}
		
		// Only two empty collections compare equal. Any non-empty pair of the same size throws
		// UnsupportedOperation.
		for(int i = 0; i < this.effects.size(); i++)
		{
			// comparing single effects is not supported
			throw new com.aspose.slides.ms.convert.UnsupportedOperation();
		}
		return true;
	}
	
		///  Determines whether the specified effective data are equal to these effects.
		///  
		///  @param effects The object to compare with the current object.
		///  @return true if the specified data are equal to these effects; otherwise, false.
		
	boolean isEqualToData(IImageTransformOCollectionEffectiveData effects)
	{
		
		if (effects == null)
		{
			return false;
		}
		if(this.effects.size() !=  effects.size())
		{
			return false;
		}
		for(int i = 0; i < this.effects.size(); i++)
		{
			// comparing single effects is not supported
			throw new com.aspose.slides.ms.convert.UnsupportedOperation();
		}
		return true;
	}
	
	@Override
	public int hashCode()
	{
        // Constant so that the hash never contradicts equals.
        return 0x5B9E;
	}
	
	@Override
	public  IGenericEnumerator<IEffectEffectiveData> iterator()
	{
	    return effects.iterator();
	}
	
	
	public void copyEffectsTo(IEffectEffectiveData[] array, int arrayIndex)
	{
	    effects.copyToTArray(array, arrayIndex);
	}
	
	
    @Override
    public boolean isSynchronized()
    {
        return false;
    }
    
    @Override
    public Object getSyncRoot()
    {
    	return this;
    }
			
	/**
	 * array must really be an IEffectEffectiveData[], or the cast throws.
	 */
	@Override
	public void copyTo(Object[] array, int arrayIndex)
	{
	    copyEffectsTo((IEffectEffectiveData[])array, arrayIndex);
	}
}
