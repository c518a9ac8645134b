/*
 * Moves effect styles between an IEffectStyle and the EffectProperties element model.
 * applyEffectStyle parses the element's effect list into the style's effect format and passes the
 * element's scene and shape 3D data to ThreeDFormatHelper.applyFormat. applyEffectStyleDeferred
 * writes the style's effects into a freshly initialised effect list. It then hands
 * ThreeDFormatHelper.readFormat two suppliers that add scene or shape 3D children to the same
 * element each time they are invoked.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.EffectList;
import com.aspose.slides.internal.odf.EffectProperties;
import com.aspose.slides.internal.odf.Scene3D;
import com.aspose.slides.internal.odf.ShapeThreeD;

class EffectStyleApplier
{

	public static void applyEffectStyle(IEffectStyle style, EffectProperties effect, ResourceRegistry context) {
		if (effect == null)
			return;

		// The style's effect format is reached through a supplier object rather than passed
		// directly; the anonymous class may capture style because the parameter is effectively
		// final.
		EffectListParser.parseEffectListElement(new EffectListParser.EffectFormatSupplier() {

			@Override
			public IEffectFormat getFormat()
			{
				return style.getEffectFormat();
			}
		}, effect.getEffect(), context);

		ThreeDFormatHelper.applyFormat(style.getThreeDFormat(), effect.getScene3D(), effect.getShape3D(), null);
	}

	public static void applyEffectStyleDeferred(final IEffectStyle style, final Func<EffectProperties> effectSupplier, final ChartLoadContext context) {
		if (style == null)
			return;

		// Invoked once; both 3D suppliers below capture this same element, so any scene or shape
		// nodes they add land on it.
		final EffectProperties os = effectSupplier.invoke();

		EffectListParser.writeEffectList(style.getEffectFormat(), (EffectList)(os.initEffect("effectLst")).getElement(), context);

		Func scene3dSupplier = new Func()
		{
			public Object invoke()
			{
				return (createScene3D());
			}

			public String getDelegateId()
			{
				// The id joins the identity hash of the captured element with a fixed label, so
				// suppliers built for different elements get different ids.
				return (System.identityHashCode(os)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddScene3d()");
			}

			public Scene3D createScene3D()
			{
				return (os.addScene3D());
			}
		};
		Func threeDSupplier = new Func()
		{
			public Object invoke()
			{
				return (createShape3D());
			}

			public String getDelegateId()
			{
				return (System.identityHashCode(os)
						+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_EffectStyleItemElementData.AddSp3d()");
			}

			public ShapeThreeD createShape3D()
			{
				return (os.addShape3D());
			}
		};
		ThreeDFormatHelper.readFormat(style.getThreeDFormat(), scene3dSupplier, threeDSupplier, null);
	}
}
