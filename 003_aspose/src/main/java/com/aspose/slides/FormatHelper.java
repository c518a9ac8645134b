/*
 * Maps a format object to its effective-data counterpart, chosen by the requested class, and
 * answers two yes/no questions about format objects by their runtime type. wrapFormat is a chain
 * of class comparisons. The first match casts source to the paired format type and passes it to
 * that class's factory. The effect classes instead ignore source and yield a fixed default, or an
 * object built from null. castFormat is the typed entry point over wrapFormat, and the two
 * predicates test types in order and delegate to one static check per format type.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;

class FormatHelper
{
	/**
	 * The result cast is unchecked. A type with no branch in wrapFormat yields null, and data that
	 * is not an IVersionedComponent throws ClassCastException. For example, FillFormatData2.class
	 * with a fill gives FillFormatData2.resolveEffective on that fill.
	 */
	@SuppressWarnings("unchecked")
	public static <TLocalData, TEffectiveData extends ShapeEffectiveData<TLocalData, TEffectiveData>> TEffectiveData castFormat(
			Class<TEffectiveData> type, TLocalData data)
	{
		IVersionedComponent source = (IVersionedComponent) data;
		return (TEffectiveData) wrapFormat(type, source);
	}
	
	/**
	 * Types are compared with ==, so a subclass of a listed class finds no branch and gets null.
	 * source must be of the format type paired with the matched class or the cast throws; the
	 * effect branches never read it.
	 */
	public static BackgroundDataSource wrapFormat(Class<?> type, IVersionedComponent source)
	{
		if (type == BackgroundEffectiveData.class)
			return BackgroundEffectiveData.fromBackground((Background) source);
		
		if (type == BulletFormatEffective.class)
			return BulletFormatEffective.forFormat((BulletFormat) source);
		
		if (type == CellFormatEffective.class)
			return CellFormatEffective.create((CellFormat) source);
		
		if (type == ChartPortionFormatEffectiveData.class)
			return ChartPortionFormatEffectiveData.getEffectiveData((ChartPortionFormat) source);
		
		if (type == ColumnEffectiveData.class)
			return ColumnEffectiveData.forFormat((ColumnFormat) source);

		if (type == EffectFormatData2.class)
			return EffectFormatData2.createEffectiveData((EffectFormat) source);

		// An effect inherits from its type's default; blur, reflection and soft edge have none, so
		// their parent leaves every value unset and the effect's own values apply.
		if (type == GlowEffectImpl.class)
			return GlowEffectImpl.DEFAULT;
		if (type == OuterShadowEffectData.class)
			return OuterShadowEffectData.defaultShadow;
		if (type == InnerShadowData.class)
			return InnerShadowData.defaultData;
		if (type == PresetShadowData.class)
			return PresetShadowData.DEFAULT;
		if (type == FillOverlayData.class)
			return FillOverlayData.DEFAULT;
		// These three build a new object from a null argument on each call, unlike the shared
		// instances returned just above.
		if (type == BlurEffectiveData.class)
			return new BlurEffectiveData(null);
		if (type == ReflectionEffectiveData.class)
			return new ReflectionEffectiveData(null);
		if (type == SoftEdgeEffectiveData.class)
			return new SoftEdgeEffectiveData(null);

		if (type == FillFormatData2.class)
			return FillFormatData2.resolveEffective((FillFormat) source);

		if (type == LineFormatEffective.class)
			return LineFormatEffective.resolveFormat((LineFormat) source);
		
		if (type == ParagraphEffectiveData.class)
			return ParagraphEffectiveData.resolveEffective((ParagraphFormat) source);
		
		if (type == EffectivePortionFormat.class)
			return EffectivePortionFormat.fromPortionFormat((PortionFormat) source);
		
		if (type == RowFormatEffectiveData.class)
			return RowFormatEffectiveData.create((RowFormat) source);
		
		if (type == TableFormatEffectiveData.class)
			return TableFormatEffectiveData.create((TableFormat) source);
		
		if (type == EffectiveTextFrameFormat.class)
			return EffectiveTextFrameFormat.forFormat((TextFrameFormat) source);
		
		if (type == IEffectiveContext.class)
			return IEffectiveContext.resolveEffectiveStyle((TextStyle) source);
		
		if (type == ThreeDEffectiveFormat.class)
			return ThreeDEffectiveFormat.resolveFor((ThreeDFormat) source);
		
		return null;
	}
	
	/**
	 * Column and row formats always count, cell and paragraph formats depend on their own checks,
	 * and any other type gives false. The cell test runs first, so a CellFormat never reaches the
	 * later branches.
	 */
	public static boolean isFormatGroupMember(IVersionedComponent combinableFormat)
	{
		if (ValueConverter.isInstanceOf(combinableFormat, CellFormat.class))
			return CellFormatEffective.isInheritable(ValueConverter.castTo(combinableFormat, CellFormat.class));
		
		if (ValueConverter.isInstanceOf(combinableFormat, ColumnFormat.class) || ValueConverter.isInstanceOf(combinableFormat, RowFormat.class))
			return true;
		
		if (ValueConverter.isInstanceOf(combinableFormat, ParagraphFormat.class))
			return ParagraphEffectiveData.usesThemeFont(ValueConverter.castTo(combinableFormat, ParagraphFormat.class));
		
		return false;
	}
	
	/**
	 * The checks run in the listed order, the first matching type decides the answer, and an
	 * unlisted type gives false.
	 */
	public static boolean isFormatWithFill(IVersionedComponent component)
	{
		if (ValueConverter.isInstanceOf(component, PortionFormat.class))
			return EffectivePortionFormat.hasOverrides((PortionFormat) component);
		
		if (ValueConverter.isInstanceOf(component, ChartPortionFormat.class))
			return ChartPortionFormatEffectiveData.hasCustomFormatting((ChartPortionFormat) component);
		
		if (ValueConverter.isInstanceOf(component, ColumnFormat.class))
			return ColumnEffectiveData.hasEffect((ColumnFormat) component);
		
		if (ValueConverter.isInstanceOf(component, RowFormat.class))
			return RowFormatEffectiveData.isOverridden((RowFormat) component);
		
		if (ValueConverter.isInstanceOf(component, TableFormat.class))
			return TableFormatEffectiveData.isOverridden((TableFormat) component);
		
		if (ValueConverter.isInstanceOf(component, FillFormat.class))
			return FillFormatData2.needsGradientOverride((FillFormat) component);
		
		if (ValueConverter.isInstanceOf(component, LineFormat.class))
			return LineFormatEffective.hasSmartArtOverrides((LineFormat) component);
		
		return false;
	}
}
