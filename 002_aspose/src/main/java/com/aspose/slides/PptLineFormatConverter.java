/*
 * Moves line settings between an ILineFormat and the Escher property records of a PowerPoint shape
 * container. readLineFormat reads each property from the shape's own record, then from the record
 * of the shape whose id is held in property 769 and found in the context's shape store. When
 * neither record has it, the property gets -1, NaN or a fixed default. writeLineFormat goes the
 * other way, removing each property record and adding one back only when the value differs from
 * its default. Fill goes through FillFormatWriter in both directions.
 */
package com.aspose.slides;

import com.aspose.slides.records.EscherOptRecord;
import com.aspose.slides.records.EscherProperty;
import com.aspose.slides.records.EscherSimpleProperty;
import com.aspose.slides.records.LineFlagsStructure;
import com.aspose.slides.records.RecordCollection;
import com.aspose.slides.records.ShapeContainer3;

class PptLineFormatConverter
{
	/**
	 * swapStyles exchanges style values 2 and 3 after reading; defaultJoinStyle applies when no
	 * join property is found.
	 */
	static void readLineFormat(ILineFormat lineFormat, ShapeContainer3 shapeContainer, ShapeContext2 context,
		byte defaultJoinStyle, boolean swapStyles)
	{
		EscherOptRecord propertiesRecord = shapeContainer.getProperties();
		ShapeContainer3 shape = null;
		// Operators.as yields null when property 769 is absent or not a simple property, and then
		// no fallback shape is used.
		EscherSimpleProperty shapeIdRecord = propertiesRecord != null ? (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(propertiesRecord.getRecords().getRecord(769), EscherSimpleProperty.class) : null;
		shape = shapeIdRecord != null && context.getShapeStore().getShapesById().containsKey(shapeIdRecord.getValue()) ? (ShapeContainer3)com.aspose.slides.ms.lang.Operators.as(context.getShapeStore().getShapesById().get_Item(shapeIdRecord.getValue()), ShapeContainer3.class) : null;
		EscherOptRecord shapePropertiesRecord = shape != null ? shape.getProperties() : null;
		LineFlagsStructure lineFlagsRecord = propertiesRecord != null ? (LineFlagsStructure)propertiesRecord.getRecords().getRecord(511) : null;
		// Missing flags are replaced by a new LineFlagsStructure so the alignment check below
		// always has an object to query; its defaults decide the result.
		lineFlagsRecord = lineFlagsRecord != null ? lineFlagsRecord : new LineFlagsStructure();

		FillFormatWriter.read(lineFormat.getFillFormat(), 
			shapeContainer, context);

		EscherSimpleProperty lineDashStyle = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 462), EscherSimpleProperty.class);
		// Every raw value is masked with 4294967295L so it is read as an unsigned 32-bit number; a
		// missing dash property gives -1.
		lineFormat.setDashStyle(lineDashStyle != null ? PptLineEnumConverter.toDashStyle((int)(lineDashStyle.getValue() & 4294967295L)) : (byte)-1);
		// width is stored in EMUs, 12700 per point
		EscherSimpleProperty lineWidth =(EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 459), EscherSimpleProperty.class);
		// For example, 25400 gives a width of 2.0, and a missing width becomes NaN.
		lineFormat.setWidth(lineWidth != null ? ((double)(lineWidth.getValue() & 4294967295L)) / 12700 : Double.NaN);
		EscherSimpleProperty capStyle =(EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 471), EscherSimpleProperty.class);
		// The (byte)(int) casts keep only the low eight bits, so a stored 257 would read as 1.
		lineFormat.setCapStyle((byte)(capStyle != null ? (byte)(int)(capStyle.getValue() & 4294967295L) : -1));
		EscherSimpleProperty lineStyle = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 461), EscherSimpleProperty.class);
		lineFormat.setStyle((byte)(lineStyle != null ? (byte)(int)(lineStyle.getValue() & 4294967295L) : -1));
		// Only values 2 and 3 are exchanged; every other style passes through unchanged.
		if (swapStyles)
		{
			switch (lineFormat.getStyle())
			{
				case 2:
					lineFormat.setStyle((byte)3);
					break;
				case 3:
					lineFormat.setStyle((byte)2);
					break;
			}
		}

		// Alignment is 1 only when both the inset-pen flag and isLineOrUnset hold; otherwise it is
		// -1.
		lineFormat.setAlignment((byte)(lineFlagsRecord.isInsetPenEnabled()
			&& lineFlagsRecord.isLineOrUnset() ? 1 : -1));

		// miter limit is stored as 16.16 fixed point
		EscherSimpleProperty miterLimit = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 460), EscherSimpleProperty.class);
		// For example, 524288 / 65536 = 8, and a missing value also gives 8.
		lineFormat.setMiterLimit(miterLimit != null ? ((float)(miterLimit.getValue() & 4294967295L)) / 65536 : 8f);
		EscherSimpleProperty joinStyle =(EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 470), EscherSimpleProperty.class);
		lineFormat.setJoinStyle(joinStyle != null ? PptLineEnumConverter.toJoinStyle((int)(joinStyle.getValue() & 4294967295L)) : defaultJoinStyle);
		// Each arrowhead style, width and length falls back to -1 when neither record has it.
		EscherSimpleProperty beginArrowheadStyle = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 464), EscherSimpleProperty.class);
		lineFormat.setBeginArrowheadStyle(beginArrowheadStyle == null ?
			(byte)-1 : (byte)(int)(beginArrowheadStyle.getValue() & 4294967295L));

		EscherSimpleProperty endArrowheadStyle = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 465), EscherSimpleProperty.class);
		lineFormat.setEndArrowheadStyle(endArrowheadStyle == null ?
			(byte)-1 : (byte)(int)(endArrowheadStyle.getValue() & 4294967295L));

		EscherSimpleProperty beginArrowheadWidth = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 466), EscherSimpleProperty.class);
		lineFormat.setBeginArrowheadWidth(beginArrowheadWidth == null ?
			(byte)-1 : (byte)(int)(beginArrowheadWidth.getValue() & 4294967295L));

		EscherSimpleProperty beginArrowheadLength = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 467), EscherSimpleProperty.class);
		lineFormat.setBeginArrowheadLength(beginArrowheadLength == null ?
			(byte)-1 : (byte)(int)(beginArrowheadLength.getValue() & 4294967295L));

		EscherSimpleProperty endArrowheadWidth = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 468), EscherSimpleProperty.class);
		lineFormat.setEndArrowheadWidth(endArrowheadWidth == null ?
			(byte)-1 : (byte)(int)(endArrowheadWidth.getValue() & 4294967295L));

		EscherSimpleProperty endArrowheadLength = (EscherSimpleProperty)com.aspose.slides.ms.lang.Operators.as(getLineProperty(propertiesRecord, shapePropertiesRecord, 469), EscherSimpleProperty.class);
		lineFormat.setEndArrowheadLength(endArrowheadLength == null ?
			(byte)-1 : (byte)(int)(endArrowheadLength.getValue() & 4294967295L));
	}

	/**
	 * Prefers the shape's own record and consults the referenced shape's record only when the
	 * first has no entry for propertyId. It returns null when neither has one.
	 */
	private static Object getLineProperty(EscherOptRecord propertiesRecord, EscherOptRecord shapePropertiesRecord, int propertyId)
	{
		EscherProperty lineProperties = propertiesRecord != null ? propertiesRecord.getRecords().getRecord(propertyId) : null;
		if (lineProperties == null && shapePropertiesRecord != null)
		{
			lineProperties = shapePropertiesRecord.getRecords().getRecord(propertyId);
		}

		return lineProperties;
	}

	/**
	 * The container's properties record is edited in place through its record collection.
	 */
	public static void writeLineFormat(ILineFormat lineFormat, ShapeContainer3 shapeContainer, byte defaultJoinStyle, SaveContext saveContext)
	{
		RecordCollection propertiesRecord = shapeContainer.getProperties().getRecords();
		LineFlagsStructure lineFlagsRecord = (LineFlagsStructure)propertiesRecord.getRecord(511);
		// A newly added flags record gets usefLine set; an existing one keeps its current usefLine
		// value.
		if (lineFlagsRecord == null)
		{
			lineFlagsRecord = new LineFlagsStructure();
			propertiesRecord.putRecord(lineFlagsRecord);
			lineFlagsRecord.setUsefLine(true);
		}

		FillFormatWriter.write(lineFormat.getFillFormat(), shapeContainer, saveContext);

		// Removing first means a value reset to its default also clears a record left from an
		// earlier state.
		propertiesRecord.removeRecord(462);
		if (lineFormat.getDashStyle() != -1)
		{
			switch (lineFormat.getDashStyle())
			{
				// Custom dash style 11 only sends a warning with code 3, so the file carries no
				// dash property for it.
				case 11:
					saveContext.sendWarning2("Line format dash style LineDashStyle.Custom PPT serialization is not implemented yet.", 3);
					break;
				default:
					propertiesRecord.addRecord(new EscherSimpleProperty(462, PptLineEnumConverter.fromDashStyle(lineFormat.getDashStyle())));
					break;
			}
		}

		propertiesRecord.removeRecord(459);
		// A width within 1e-6 of 0.75 is treated as the default and not written; 2.0 is written as
		// 25400.
		if (!com.aspose.slides.ms.System.FloatUtil.isNaN(lineFormat.getWidth())
			&& Math.abs(lineFormat.getWidth() - 0.75) > 0.000001)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(459, (long)(lineFormat.getWidth() * 12700)));
		}

		propertiesRecord.removeRecord(471);
		// Cap style 1, style 0 and a join style equal to defaultJoinStyle are likewise left
		// unwritten.
		if (lineFormat.getCapStyle() != -1 && lineFormat.getCapStyle() != 1)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(471, lineFormat.getCapStyle()));
		}

		propertiesRecord.removeRecord(461);
		if (lineFormat.getStyle() != -1 && lineFormat.getStyle() != 0)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(461, lineFormat.getStyle()));
		}

		// Inset pen is set for alignment 1 and cleared for any other value.
		lineFlagsRecord.setInsetPenEnabled(lineFormat.getAlignment() == 1);

		propertiesRecord.removeRecord(470);
		if (lineFormat.getJoinStyle() != -1 && lineFormat.getJoinStyle() != defaultJoinStyle)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(470, PptLineEnumConverter.fromJoinStyle(lineFormat.getJoinStyle())));
		}

		propertiesRecord.removeRecord(460);
		if (!com.aspose.slides.ms.convert.FloatUtils.isNaN(lineFormat.getMiterLimit())
			&& lineFormat.getMiterLimit() != 8f)
		{
			// For example, 4.5 becomes 294912; a limit of 8 and NaN both skip the record.
			propertiesRecord.addRecord(new EscherSimpleProperty(460, (long)(lineFormat.getMiterLimit() * 65536)));
		}

		// The line-style flag is true only for shape types 20 and 0.
		lineFlagsRecord.setLineStyle(shapeContainer.getShapeRecord().getShapeType() == 20 || shapeContainer.getShapeRecord().getShapeType() == 0);

		// Unlike the fields above, arrowhead values are written whenever they are not -1,
		// including 0.
		propertiesRecord.removeRecord(464);
		if (lineFormat.getBeginArrowheadStyle() != -1)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(464, lineFormat.getBeginArrowheadStyle()));
		}

		propertiesRecord.removeRecord(466);
		if (lineFormat.getBeginArrowheadWidth() != -1)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(466, lineFormat.getBeginArrowheadWidth()));
		}

		propertiesRecord.removeRecord(467);
		if (lineFormat.getBeginArrowheadLength() != -1)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(467, lineFormat.getBeginArrowheadLength()));
		}

		propertiesRecord.removeRecord(465);
		if (lineFormat.getEndArrowheadStyle() != -1)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(465, lineFormat.getEndArrowheadStyle()));
		}

		propertiesRecord.removeRecord(468);
		if (lineFormat.getEndArrowheadWidth() != -1)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(468, lineFormat.getEndArrowheadWidth()));
		}

		propertiesRecord.removeRecord(469);
		if (lineFormat.getEndArrowheadLength() != -1)
		{
			propertiesRecord.addRecord(new EscherSimpleProperty(469, lineFormat.getEndArrowheadLength()));
		}
	}
}
