/*
 * Copies run properties between a math control element and a portion's format, one method for each
 * direction.
 */
package com.aspose.slides;

class PortionFormatApplier
{
	public static void applyPortionFormat(PortionData portion, com.aspose.slides.internal.odf.MathControlProperties rPr,
		ResourceRegistry resources)
	{

		// Without run properties the portion is left as it is; otherwise a PortionFormat is
		// created if missing, and the properties are then mapped onto it.
		if (rPr != null)
		{
			if (portion.getPortionFormat() == null)
			{
				portion.setPortionFormat(new PortionFormat());
			}

			PortionPropertiesMapper.applyProperties(portion.getPortionFormat(), rPr.getRunProperties(), resources);
		}
	}

	public static void applyPortionFormatLazy(PortionData portion,
		final com.aspose.slides.internal.delegates.Func<com.aspose.slides.internal.odf.MathControlProperties> rPrProvider, ChartLoadContext file)
	{

		// Only a portion with a format asks the provider for the element, and the run properties
		// child is added only when writeProperties invokes the delegate.
		if (portion.getPortionFormat() != null)
		{
			final com.aspose.slides.internal.odf.MathControlProperties rPr = rPrProvider.invoke();

			PortionPropertiesMapper.writeProperties(portion.getPortionFormat(), new com.aspose.slides.internal.delegates.Func()
			{
				@Override
				public String getDelegateId()
				{
					return System.identityHashCode(rPr) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_CtrlPrElementData.AddRPr()";
				}
				public com.aspose.slides.internal.odf.DefaultRunProperties getProperties()
				{
					return rPr.addRunProperties();
				}

				@Override
				public final Object invoke()
				{
					return getProperties();
				}
			}, file);
		}
	}
}
