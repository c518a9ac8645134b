/*
 * Reads a list of control elements into a control collection and writes a collection back out,
 * handing each single control to ControlSerializer. Reading creates one control per element and
 * removes it from the collection if it ends up with a class id equal to Guid.EMPTY and no frame.
 * Writing asks the supplier for a target list only when the collection is non-empty, and it skips
 * VML controls.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ControlCollectionSerializer
{
	public static void readControls(IControlCollection controls, com.aspose.slides.internal.odf.ControlList controlsElem,
		ControlContext2 readingContext)
	{
		// A missing list leaves the collection untouched.
		if (controlsElem == null)
		{
			return;
		}

		for (com.aspose.slides.internal.odf.AlternateContent controlElem : controlsElem.getControls())
		{
			IControl control = ((ControlCollection)controls).createControl();
			ControlSerializer.readControl(control, controlElem, readingContext);

			// Do not add controls without data.
			if (com.aspose.slides.ms.System.Guid.areEqual(((Control)control).getClassId(), com.aspose.slides.ms.System.Guid.EMPTY) &&
				control.getFrame() == null)
			{
				controls.remove(control);
			}
		}
	}

	public static void writeControls(IControlCollection controls,
		final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.ControlList> controlsElem,
		SlideRenderContext2 renderContext)
	{
		// Returning before invoke means no empty control list element is created for a collection
		// without controls.
		if (controls.size() == 0)
			return;

		com.aspose.slides.internal.odf.ControlList newControlsElem = controlsElem.invoke();
		Iterator iterator = controls.iterator();
		try
		{
			while (iterator.hasNext())
			{
				IControl control = (IControl)iterator.next();
				com.aspose.slides.internal.odf.ControlList elementList;

				if (((Control)control).isVmlControl())
				{
					// VML controls are not written here.
					continue;
				}
				else
				{
					elementList = newControlsElem;
				}

				ControlSerializer.writeControl(control, elementList.addControl(), renderContext);
			}
		}
		finally
		{
			// Iterators that implement IDisposable are disposed even when writing a control
			// throws.
			if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}
	}
}
