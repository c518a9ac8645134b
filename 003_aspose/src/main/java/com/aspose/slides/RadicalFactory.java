/*
 * Converts radicals in both directions between the parsed element model (Radical) and MathRadical.
 * readRadical converts the base and degree through MathElementConverter2 and copies the optional
 * properties. writeRadical does the reverse: it writes properties only when the radical's are not
 * default, and appends base and degree only when they are present.
 */
package com.aspose.slides;

import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.MathControlProperties;
import com.aspose.slides.internal.odf.Radical;
import com.aspose.slides.internal.odf.RadicalProperties;

class RadicalFactory
{
	public static MathRadical readRadical(Radical element, ResourceRegistry registry)
	{
		MathRadical radical = new MathRadical(MathElementConverter2.toElement(element.getBase(), registry),
				MathElementConverter2.toElement(element.getDegree(), registry));
		// Without a properties element, the radical keeps the defaults set by its constructor.
		if (element.getRadicalProps() != null)
		{
			radical.setHideDegree(MathValueConverter.toBoolean(element.getRadicalProps().getDegHide()));
			PortionFormatApplier.applyPortionFormat(radical.portion, element.getRadicalProps().getControlProps(), registry);
		}

		return radical;
	}

	public static Radical writeRadical(MathRadical radical, ChartLoadContext context)
	{
		final Radical element = new Radical();
		if (!radical.isDefaultProps())
		{
			final RadicalProperties radicalProps = new RadicalProperties();
			radicalProps.setDegHide(MathValueConverter.toFlagValue(radical.getHideDegree()));

			// Control properties are passed as a factory, so addControlProps runs only if
			// applyPortionFormatLazy invokes it.
			PortionFormatApplier.applyPortionFormatLazy(radical.portion, new Func()
			{
				@Override
				public String getDelegateId()
				{
					// Prefixing the identity hash of radicalProps gives each properties instance
					// its own delegate id.
					return System.identityHashCode(radicalProps)
							+ "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_RadPrElementData.AddCtrlPr()";
				}

				public MathControlProperties buildControlProps()
				{
					return radicalProps.addControlProps();
				}

				@Override
				public Object invoke()
				{
					return buildControlProps();
				}
			}, context);

			element.setRadicalProps(radicalProps);
		}

		if (radical.getBase() != null)
		{
			MathElementConverter2.appendElement(element.getBase(), radical.getBase(), context);
		}

		if (radical.getDegree() != null)
		{
			MathElementConverter2.appendElement(element.getDegree(), radical.getDegree(), context);
		}

		return element;
	}
}
