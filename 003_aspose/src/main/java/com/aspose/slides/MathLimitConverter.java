/*
 * Converts an upper-limit math element between its stored data form and a MathLimit, in both
 * directions. The expression maps to the base and the limit maps to the limit, each through
 * MathElementConverter2, and control formatting is carried across only when some exists.
 */
package com.aspose.slides;

class MathLimitConverter
{
	public static MathLimit fromLimitData(com.aspose.slides.internal.odf.UpperLimit limitData, ResourceRegistry context)
	{
		MathLimit limit = new MathLimit(
				MathElementConverter2.toElement(limitData.getExpression(),
				context),
				MathElementConverter2.toElement(limitData.getLimit(),
				context),
				true);

		// Without a properties element the limit keeps its default control formatting.
		if (limitData.getProperties() != null)
		{
			PortionFormatApplier.applyPortionFormat(limit.controlProperties, 
					limitData.getProperties().getControlProps(), context);
		}

		return limit;
	}

	public static com.aspose.slides.internal.odf.UpperLimit toLimitData(MathLimit limit, ChartLoadContext context)
	{
		com.aspose.slides.internal.odf.UpperLimit limitData = new com.aspose.slides.internal.odf.UpperLimit();

		MathElementConverter2.appendElement(limitData.getExpression(), 
				limit.getBase(),
				context);

		MathElementConverter2.appendElement(limitData.getLimit(), 
				limit.getLimit(),
				context);

		final PortionData props = limit.controlProperties;
		// Empty control formatting writes no properties element at all. When there is formatting,
		// the properties element is added at once, but its control-properties child is created
		// only through the delegate, when applyPortionFormatLazy invokes it.
		if (!props.isEmpty())
		{
			final com.aspose.slides.internal.odf.UpperLimitProperties upperLimitProperties = limitData.addProperties();
			PortionFormatApplier.applyPortionFormatLazy(
				props, 
				new com.aspose.slides.internal.delegates.Func()
				{
					@Override
					public String getDelegateId() {
						return System.identityHashCode(upperLimitProperties) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.m_CT_LimUppPrElementData.AddCtrlPr()";
					}
					
					public com.aspose.slides.internal.odf.MathControlProperties createControlProps() {
						return upperLimitProperties.addControlProps();
					}
					
					@Override
					public Object invoke()
					{
						return this.createControlProps();
					}
				}, 
				context);
		}

		return limitData;
	}
}
