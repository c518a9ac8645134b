package com.aspose.slides;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.delegates.Func;
import com.aspose.slides.internal.odf.MathCharValue;
import com.aspose.slides.internal.odf.MathControlProperties;
import com.aspose.slides.internal.odf.MathLimitLocationValue;
import com.aspose.slides.internal.odf.Nary;
import com.aspose.slides.internal.odf.NaryProperties;

/**
 * Converts n-ary operators (sums, integrals and the like) between their markup element and the
 * math object model.
 */
class NaryFactory
{
	/**
	 * The operator character when the markup gives none: the integral sign.
	 */
	private static final char DEFAULT_OPERATOR = '\u222B';

	public static MathNaryOperator createNary(Nary element, ResourceRegistry registry)
	{
		if (element == null)
		{
			throw new ArgumentNullException("element");
		}

		char operator = DEFAULT_OPERATOR;
		int limitLocation = 0;
		NaryProperties props = element.getNaryPr();
		if (props != null)
		{
			if (props.getChr() != null)
			{
				operator = props.getChr().getValue();
			}
			if (props.getLimLoc() != null)
			{
				limitLocation = props.getLimLoc().getValue();
			}
		}

		MathNaryOperator nary = new MathNaryOperator(
				MathElementConverter2.toElement(element.getE(), registry),
				MathElementConverter2.toElement(element.getSub(), registry),
				MathElementConverter2.toElement(element.getSup(), registry),
				operator, limitLocation);

		if (props != null)
		{
			nary.setIncreaseWithArgumentHeight(MathValueConverter.toBoolean(props.getGrow()));
			nary.setHideSubscript(MathValueConverter.toBoolean(props.getSubHide()));
			nary.setHideSuperscript(MathValueConverter.toBoolean(props.getSupHide()));
			PortionFormatApplier.applyPortionFormat(nary.controlProperties, props.getCtrlPr(), registry);
		}

		return nary;
	}

	/**
	 * The properties element is always written with the operator character; the limit location
	 * only when set, and each flag only when on.
	 */
	public static Nary writeNaryOperator(MathNaryOperator nary, ChartLoadContext context)
	{
		final Nary element = new Nary();
		final NaryProperties props = new NaryProperties();

		MathCharValue chr = new MathCharValue();
		chr.setValue(nary.getOperator());
		props.setChr(chr);
		if (nary.getLimitLocation() != 0)
		{
			MathLimitLocationValue limLoc = new MathLimitLocationValue();
			limLoc.setValue(nary.getLimitLocation());
			props.setLimLoc(limLoc);
		}
		if (nary.getIncreaseWithArgumentHeight())
		{
			props.setGrow(MathValueConverter.toOdfValue(true));
		}
		if (nary.getHideSubscript())
		{
			props.setSubHide(MathValueConverter.toOdfValue(true));
		}
		if (nary.getHideSuperscript())
		{
			props.setSupHide(MathValueConverter.toOdfValue(true));
		}

		PortionFormatApplier.applyPortionFormatLazy(nary.controlProperties, new Func()
		{
			@Override
			public String getDelegateId()
			{
				return System.identityHashCode(props) + "NaryFactory.addCtrlPr";
			}

			public MathControlProperties addControlProperties()
			{
				return props.addCtrlPr();
			}

			@Override
			public Object invoke()
			{
				return addControlProperties();
			}
		}, context);
		element.setNaryPr(props);

		if (nary.getSubscript() != null)
		{
			MathElementConverter2.appendElement(element.getSub(), nary.getSubscript(), context);
		}
		if (nary.getSuperscript() != null)
		{
			MathElementConverter2.appendElement(element.getSup(), nary.getSuperscript(), context);
		}
		if (nary.getBase() != null)
		{
			MathElementConverter2.appendElement(element.getE(), nary.getBase(), context);
		}

		return element;
	}
}
