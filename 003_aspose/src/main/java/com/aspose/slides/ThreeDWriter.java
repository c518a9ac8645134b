/*
 * Moves 3D shape settings between an IThreeDFormat and the numbered properties of a PPT shape
 * property bag. loadFromPpt reads depth, extrusion height, bevels, material, colours, camera,
 * light rig and backdrop, but only when the flags stored under property 703 are enabled and
 * visible. saveToPpt writes them back, or removes the whole 3D property range for a null format.
 * The two sides use matching formulas and defaults, so values left at their defaults are not
 * written and read back the same. Both cast the format to ThreeDFormat for its legacy data, so it
 * must be that class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RigFlags;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeFlags;
import com.aspose.slides.internal.encryption.ShapeTextProperties;
import com.aspose.slides.internal.encryption.IndexTable;
import com.aspose.slides.ms.System.IndexMath;
import com.aspose.slides.ms.System.StringExtensions;

class ThreeDWriter {
	static void loadFromPpt(IThreeDFormat primaryFormat, boolean isBevelPresent, DrawingWriteContext context) {
		ShapeTextProperties textProperties = context.getDataRecord().getTextProperties();
		Shape shape = (Shape)context.getComponent();
		// With no text properties an empty bag is used, so nothing is found under property 703 and
		// nothing is read.
		PropertyBag pptShapeProperties = (textProperties != null) ? textProperties.getPropertyBag() : new PropertyBag();

		ShapeFlags flags = ValueConverter.castTo(pptShapeProperties.getProperty(703), ShapeFlags.class);
		if (flags != null && flags.isEnabled() && flags.isVisible()) {
			PatternRef textExtrusionDepth = ValueConverter.castTo(pptShapeProperties.getProperty(644),PatternRef.class);
			PatternRef textExtrusionHeight = ValueConverter.castTo(pptShapeProperties.getProperty(645),PatternRef.class);
			PatternRef textExtrusionColor = ValueConverter.castTo(pptShapeProperties.getProperty(647),PatternRef.class);

			PatternRef textLightingType = ValueConverter.castTo(pptShapeProperties.getProperty(640),PatternRef.class);
			PatternRef textLightingLevel = ValueConverter.castTo(pptShapeProperties.getProperty(641),PatternRef.class);
			PatternRef textLightingSaturation = ValueConverter.castTo(pptShapeProperties.getProperty(642),PatternRef.class);
			PatternRef x = ValueConverter.castTo(pptShapeProperties.getProperty(710),PatternRef.class);
			PatternRef y = ValueConverter.castTo(pptShapeProperties.getProperty(711),PatternRef.class);
			PatternRef z = ValueConverter.castTo(pptShapeProperties.getProperty(712),PatternRef.class);
			PatternRef renderSaturation = ValueConverter.castTo(pptShapeProperties.getProperty(713),PatternRef.class);

			BackdropState legacyData = ((ThreeDFormat)primaryFormat).getLegacyData();
			// Property 644 feeds both the depth and the subtraction below; property 645 defaults
			// to 6*762*100 = 457200 when absent.
			int extrHeight = (textExtrusionDepth != null) ? textExtrusionDepth.getValue() : 0;
			int dpth = (textExtrusionHeight != null) ? textExtrusionHeight.getValue() : 6*762*100;
			// Converts EMUs to points after subtracting property 644 and 13500 twice: with both
			// properties absent, (0 + 457200 - 27000) / 12700 is about 33.87. saveToPpt adds the
			// same 27000 and the depth back.
			primaryFormat.setExtrusionHeight((double)(-1*extrHeight + dpth - (int)((double)(270000*1)/(double)(20)) - (int)((double)(270000*1)/(double)20)) / 12700.0);

			// With no bevel present, both bevels get type 0 and a width and height of
			// 1.062992125984252; saveToPpt writes depth and height only when the bevels still
			// match this.
			primaryFormat.getBevelTop().setWidth(isBevelPresent ? 0 : 1.062992125984252);
			primaryFormat.getBevelTop().setHeight(isBevelPresent ? 0 : 1.062992125984252);
			primaryFormat.getBevelTop().setBevelType(0);

			primaryFormat.getBevelBottom().setWidth(isBevelPresent ? 0 : 1.062992125984252);
			primaryFormat.getBevelBottom().setHeight(isBevelPresent ? 0 : 1.062992125984252);
			primaryFormat.getBevelBottom().setBevelType(0);

			primaryFormat.setDepth(extrHeight / 12700.0);

			// Absent properties take the defaults 0, 65536, 5 and 0, which saveToPpt relies on
			// when it removes properties. For example, with all four absent the type is 0 and the
			// level 65536, which match no branch and give material 3.
			long txtLghtngTyp = (textLightingType != null) ? textLightingType.getValue() :0L;
			long txtLghtngLvl = (textLightingLevel != null) ? textLightingLevel.getValue() : 65536L;
			long txtLghtngStrttn = (textLightingSaturation != null) ? textLightingSaturation.getValue() : 5L;
			long rndrSrtn = (renderSaturation != null) ? renderSaturation.getValue() : 0L;

			// Pick the material from the saved lighting values
			if ((txtLghtngTyp & 0xFFFFFFFFL) == 80000L && txtLghtngLvl == 65536L
				&& txtLghtngStrttn == 5L && rndrSrtn == 0L) {
				primaryFormat.setMaterial(5);
			}
			else if ((txtLghtngTyp & 0xFFFFFFFFL) == 80000L && (txtLghtngLvl & 0xFFFFFFFFL) == 43712L && txtLghtngStrttn == 5L && rndrSrtn == 0L) {
				primaryFormat.setMaterial(4);
			}
			else if (txtLghtngTyp == 0L && (txtLghtngLvl & 0xFFFFFFFFL) == 0L && (txtLghtngStrttn & 0xFFFFFFFFL) == 0L && (rndrSrtn & 0xFFFFFFFFL) == 1L) {
				primaryFormat.setMaterial(6);
			} else {
				primaryFormat.setMaterial(3);
			}

			// Rotation centre values are not read; their presence only adds a warning.
			if (x != null || y != null || z != null)
				context.getSlideData().getDeserializationContext().warn(
					StringExtensions.concat("Deserialization of some ThreeDFormat ppt data (Style3Dc3DRotationCenterX, ..Y, ..Z)",
							" is not imlemented yet."),
							3);

			// The line fill type is set to 0 before the colours are taken. The contour colour
			// takes the shape's solid fill colour data. The extrusion colour uses property 647, or
			// 0x100000F7 when that property is absent, if 647 exists or the fill is not solid;
			// otherwise it takes the solid fill colour.
			shape.getLineFormat().getFillFormat().setFillType((byte)0);

			((ColorFormat)primaryFormat.getContourColor()).setColorData(((ColorFormat) shape.getFillFormat().getSolidFillColor()).getColorData().copy());
			if (textExtrusionColor != null || shape.getFillFormat().getFillType() != FillType.Solid)
				ColorDecoder.decodeColor(primaryFormat.getExtrusionColor(),textExtrusionColor != null ? textExtrusionColor.getValue() :  0x100000F7L, 1.0);
			else
				((ColorFormat)primaryFormat.getExtrusionColor()).setColorData(((ColorFormat)shape.getFillFormat().getSolidFillColor()).getColorData().copy());

			CameraPresetConverter.readCamera(primaryFormat.getCamera(), textProperties, context.getSlideData());

			LightRigBlobCodec.readLightRig(primaryFormat.getLightRig(), textProperties, context.getSlideData());

			IndexTable indexTable = context.getDataRecord().getIndexTable();
			Backdrop3DSceneWriter.writeScene(legacyData.getBackdrop(), textProperties, indexTable);
		}
	}

	static void saveToPpt(IThreeDFormat primaryFormat, ShapeTextProperties textProperties, IndexTable indexTable, ConversionLog conversionLog) {
		PropertyBag pptShapeProperties = textProperties.getPropertyBag();

		if (primaryFormat == null) {
			// A null format removes properties 640–652, 703, 704–729 and 767.
			for (int i = 640; i < 653; i++) pptShapeProperties.remove(i);

			pptShapeProperties.remove(703);
			for (int i = 704; i < 730; i++) pptShapeProperties.remove(i);
			pptShapeProperties.remove(767);
			return;
		}

		// Tracks whether any 3D value was written; if it is still false at the end, properties 703
		// and 767 are removed.
		boolean is3dPropertySaved = false;

		// These flags are added to the bag now and changed later in the method for the extrusion
		// colour and for material 4.
		ShapeFlags doContainButShape3Flag = new ShapeFlags();
		doContainButShape3Flag.setEnabled(true);
		doContainButShape3Flag.setLocked(true);

		pptShapeProperties.add(doContainButShape3Flag);


		pptShapeProperties.add(new RigFlags());

		BackdropState legacyData = ((ThreeDFormat)primaryFormat).getLegacyData();
		// Camera, light rig and the backdrop report run only when a camera or light type is set;
		// the one-element arrays carry the saved flag in and out of the writers.
		if (((ThreeDFormat)primaryFormat).getCameraType() != -1
			|| ((ThreeDFormat)primaryFormat).getLightType() != -1) {
			boolean[] tmp = {is3dPropertySaved};
			CameraPresetConverter.writeCamera(primaryFormat.getCamera(), textProperties, tmp, conversionLog); //Do write properties about camera
			is3dPropertySaved = tmp[0];
			tmp = new boolean[] {is3dPropertySaved};
			LightRigBlobCodec.writeLightRig(primaryFormat.getLightRig(), textProperties, tmp, conversionLog); //Do write properties about light
			is3dPropertySaved = tmp[0];
			Backdrop3DSceneWriter.reportUnsupported(legacyData.getBackdrop(), textProperties, indexTable, conversionLog);
		}
		if (primaryFormat.getContourWidth() != 0.0
			|| primaryFormat.getExtrusionHeight() != 0.0
			|| ((ThreeDFormat)primaryFormat).getContourColorType() != -1
			|| ((ThreeDFormat)primaryFormat).getExtrusionColorType() != -1) {
			boolean ppt2007ComatabilityModeOn = true;

			// Depth and height are written only when both bevels keep the loaded defaults of type
			// 0 and 1.062992125984252, within 1E-6; otherwise a warning is logged and neither is
			// saved.
			if (ppt2007ComatabilityModeOn
				&& (IndexMath.abs(primaryFormat.getBevelTop().getWidth() - 1.062992125984252) > 1E-6
				|| IndexMath.abs(primaryFormat.getBevelTop().getHeight() - 1.062992125984252) > 1E-6
				|| primaryFormat.getBevelTop().getBevelType() != 0
				|| IndexMath.abs(primaryFormat.getBevelBottom().getWidth() - 1.062992125984252) > 1E-6
				|| IndexMath.abs(primaryFormat.getBevelBottom().getHeight() - 1.062992125984252) > 1E-6
				|| primaryFormat.getBevelBottom().getBevelType() != 0)) {
				conversionLog.sendWarning2("Ppt serialization of the Bevel is not imlemented yet.", 2);
			} else {
				int depth = ValueConverter.toInt32((primaryFormat.getDepth() * 12700.0), 0xe); // Measured in emus; computing EMUs is rounded
				if (depth != 0) {
					pptShapeProperties.add(new PatternRef(644, (depth & 0xFFFFFFFFL)));
				}

				// Inverse of the load formula: points times 12700, plus 13500 twice, plus the
				// depth in EMUs. The loaded default height of 430200/12700 with depth 0 gives
				// 430200 + 27000 = 457200, the default, which is not stored.
				long testForAutoReset = ValueConverter.toUInt32((primaryFormat.getExtrusionHeight() * 12700.0) + (int)((double)(270000*1)/(double)20) + (int)((double)(270000*1)/(double)20) + depth, 0xe);

				long saveValue = testForAutoReset;
				if ((saveValue & 0xFFFFFFFFL) != (6 * 762 * 100 ) ) {
					// Only a value other than the default is stored
					pptShapeProperties.add(new PatternRef(645, (saveValue & 0xFFFFFFFFL)));
				}

				is3dPropertySaved = true; //at least one property will be saved
			}

			if (primaryFormat.getExtrusionColor().getColorType() != -1) {
				long extrusionColorValue = ColorDecoder.encodeColor(primaryFormat.getExtrusionColor(), conversionLog);
				// The default colour value is left out because loading assumes it when 647 is
				// absent.
				if ((extrusionColorValue & 0xFFFFFFFFL) != 0x100000F7L) {
					pptShapeProperties.add(new PatternRef(647, extrusionColorValue & 0xFFFFFFFFL));
				}

				doContainButShape3Flag.setExtrusionColor(true);
				doContainButShape3Flag.setUseExtrusionColor(true);
				is3dPropertySaved = true;
			}
		}


		// Shape3d Material
		int saveMaterialType = primaryFormat.getMaterial();
		// Materials 5, 4 and 6 are written as the lighting combinations that loadFromPpt maps back
		// to them; removed properties read back as their defaults.
		if (saveMaterialType != -1 && saveMaterialType != 3)
		{
			if (saveMaterialType == 5)
			{
				pptShapeProperties.add(new PatternRef(640, 80000L));
				// Removed so they read back as 65536, 5 and 0.
				pptShapeProperties.remove(641);
				pptShapeProperties.remove(642);
				pptShapeProperties.remove(713);
				is3dPropertySaved = true;
			} else if (saveMaterialType == 4)
			{
				pptShapeProperties.add(new PatternRef(640, 80000L));
				pptShapeProperties.add(new PatternRef(641, 43712L));
				pptShapeProperties.remove(642);
				pptShapeProperties.remove(713);

				// Material 4 also sets two flags on the shape flags added earlier.
				doContainButShape3Flag.setFlipped(true);
				doContainButShape3Flag.setReversed(true);
				is3dPropertySaved = true;
			} else if (saveMaterialType == 6) {
				// Removing 640 makes the lighting type read back as 0, which together with 0, 0
				// and 1 matches the material 6 test.
				pptShapeProperties.remove(640);
				pptShapeProperties.add(new PatternRef(641, 0L));
				pptShapeProperties.add(new PatternRef(642, 0L));
				pptShapeProperties.add(new PatternRef(713, 1L));
				is3dPropertySaved = true;
			} else {
				conversionLog.sendWarning2("Ppt serialization of the non-Legacy material is not imlemented yet.", 3);
			}
		} else {
			// Clean the properties related to materials:
			pptShapeProperties.remove(0x280);
			// 0x280, 0x281 and 0x282 are properties 640 to 642. Material 3 needs none of them
			// because loading falls back to 3, yet it still counts as saved.
			pptShapeProperties.remove(0x281);
			pptShapeProperties.remove(0x282);
			if (saveMaterialType == 3) is3dPropertySaved = true;
		}

		//If nothing was saved, clean the shapes properties related to 3d:
		if (!is3dPropertySaved)
		{
			pptShapeProperties.remove(703);
			pptShapeProperties.remove(767);
		}
	}
}
