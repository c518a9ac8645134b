/*
 * Adds layout slides to a presentation, either as copies of existing layouts or as new layouts
 * under a given master, and keeps layout names distinct among one master's layouts. To clone a
 * layout from another presentation, the code first finds or clones its master in this
 * presentation. It then copies the layout under that master, imports the layout's content and
 * applies the source presentation's default text style. A new layout takes either the caller's
 * name, which is rejected if a sibling already uses it, or its own name made unique with numeric
 * prefixes.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.Int32Converter;
import com.aspose.slides.ms.convert.StringHelper;

/// <summary>
/// Presentation layout slides collection.
/// </summary>
public final class GlobalLayoutSlideCollection extends LayoutSlideCollection implements IGlobalLayoutSlideCollection
{
	GlobalLayoutSlideCollection(Presentation presentation)
	{
		super(presentation);
	}

	@Override
	public ILayoutSlide addClone(ILayoutSlide layoutSlide)
	{
		LayoutSlide layout = (LayoutSlide)layoutSlide;

		// The master lookup and the copy both run while holding the owning presentation's monitor,
		// so other code that locks the same object cannot run between them.
		synchronized (this.getOwnerPresentation())
		{
			// A layout that already belongs to this presentation is copied under its own master,
			// with no master lookup and no import.
			if (layout.getPresentation() == this.getOwnerPresentation())
			{
				return SlideCopyUtil.copyLayoutSlide(layout.getMasterSlide(), layout);
			}

			IMasterSlide destMaster = ((MasterSlideCollection)this.getOwnerPresentation().getMasters()).getOrCloneMaster(layout.getMasterSlide(), false);

			return addClone(layout, destMaster);
		}
	}

	@Override
	public ILayoutSlide addClone(ILayoutSlide layoutSlide, IMasterSlide master)
	{
		LayoutSlide layout = (LayoutSlide)layoutSlide;

		// The copy is placed under the given master, so that master must belong to this
		// presentation; the source layout may come from any presentation.
		if (master.getPresentation() != this.getOwnerPresentation())
		{
			throw new PptxEditException("Master must belong to the target presentation.");
		}

		LayoutSlide clonedLayout;
		// Both branches copy the layout under the master in the same way; only a layout from
		// another presentation also has its content imported and its source presentation's default
		// text style applied.
		if (layout.getPresentation() == this.getOwnerPresentation())
		{
			clonedLayout = (LayoutSlide)SlideCopyUtil.copyLayoutSlide(master, layout);
		}
		else
		{
			clonedLayout = (LayoutSlide)SlideCopyUtil.copyLayoutSlide(master, layout);

			clonedLayout.importFrom(layout);
			clonedLayout.applyDefaultTextStyle(layout.getPresentation().getDefaultTextStyle());
		}
		return clonedLayout;
	}

	/**
	 Adds layout slide.
	 @param master the master parent.
	 @param layout_type type of layout.
	 @param name name of the layout.
	 @return Returns layout.
	 */
	@Override
	public ILayoutSlide add(IMasterSlide master, byte layout_type, String name)
	{
		if (master == null) throw new ArgumentNullException("master");
		if (master.getPresentation() != this.getOwnerPresentation())
		{
			throw new ArgumentException("Master slide must be from the same presentation.");
		}

		LayoutSlide layout = ((MasterSlide) master).getLayoutSlidesInternal().add(layout_type);
		if (name != null)
		{
			// Names are compared only with the other layouts of the same master, so a name already
			// used under a different master is accepted.
			List<String> names = getOtherLayoutNames(layout);
			if (names.containsItem(name))
			{
				throw new ArgumentException(StringHelper.concat("The layout name \"", name, "\" is already in use. Please modify the name."));
			}
			layout.setName(name);
		} else {
			makeNameUnique(layout);
		}
		return layout;
	}

	static void makeNameUnique(ILayoutSlide layout)
	{
		List<String> names = getOtherLayoutNames(layout);

		// Each pass puts the counter in front of the original name, not the last attempt. With
		// siblings Title and 1_Title, a layout named Title first becomes 1_Title, then 2_Title,
		// and stops there.
		int i = 1;
		String uniqueName = layout.getName();
		while (names.containsItem(layout.getName()))
		{
			layout.setName(StringHelper.concat(Int32Converter.toString(i), "_", uniqueName));
			++i;
		}
	}

	private static List<String> getOtherLayoutNames(ILayoutSlide layout)
	{
		IMasterSlide master = layout.getMasterSlide();
		List<String> names = new List<String>();
		for (ILayoutSlide other : master.getLayoutSlides())
		{
			// The check is by reference, so the layout itself is left out while a sibling that has
			// the same name is kept.
			if (other != layout)
			{
				names.addItem(other.getName());
			}
		}

		return names;
	}
}
