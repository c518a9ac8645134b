/*
 * Holds the custom and extended flags of a camera preset and signals each change to them. Each
 * setter bumps a counter, invalidates the owning camera when it is a PVIObject, and then fans out
 * to the handlers registered on changeNotifier.
 */
package com.aspose.slides;

/** 
 <summary> 
 Holds inner camera general data.
 </summary> */
class CameraPresetState extends ComponentBase
{
	public CameraPresetState(ICamera camera)
	{
		this.camera = camera;
	}

	private ChangeListener listener;
	final com.aspose.slides.internal.conversion.EventList<ChangeListener> changeNotifier = 
		new com.aspose.slides.internal.conversion.EventList<ChangeListener>()
	{
		{
			// The listener is created inside changeNotifier's initializer and calls each non-null
			// handler in turn.
			CameraPresetState.this.listener = new ChangeListener() {
					@Override
					public void invoke() {
						
						for (ChangeListener l: handlers)
						{
							if (l != null)
								l.invoke();
						}					
					}
		    	};	
		}
	}; 

	private boolean custom;

	public final boolean isCustom()
	{
		return custom;
	}

	public final void setCustom(boolean value)
	{
		custom = value;
		// Notification happens even when the new value equals the old one.
		notifyChanged();
	}

	private boolean extended;

	final boolean isExtended()
	{
		return extended;
	}

	final void setExtended(boolean value)
	{
		extended = value;
		notifyChanged();
	}

	private long changeCount;

	private void notifyChanged()
	{
		changeCount++; //  notify PVIObject and container objects

		if (com.aspose.slides.internal.conversion.ValueConverter.isInstance(camera, PVIObject.class))
			((PVIObject) camera).invalidate();

		ChangeListener currentListener = this.listener;
		// The fan-out runs only when at least one handler is registered.
		if (currentListener != null && !changeNotifier.isEmpty())
			currentListener.invoke();
	}

	private ICamera camera;
}
