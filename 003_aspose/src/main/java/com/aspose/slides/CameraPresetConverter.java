/*
 * Converts a camera preset between the ICamera model and a number-keyed property bag, reading in
 * readCamera and writing in writeCamera. Four values under keys 715, 716, 718 and 719 encode the
 * preset, and a RigFlags entry under 767 carries the legacy flag. The reader matches the four
 * values against fixed patterns, and the writer emits the pattern the reader expects for each
 * type, with one exception in the 27/36 case. Rotation is kept under keys 704 and 705 as 16.16
 * fixed point. The camera's CameraPresetState supplies the custom and extended flags that steer
 * both directions, and the cast to Camera requires that concrete class.
 */
package com.aspose.slides;

import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.RigFlags;
import com.aspose.slides.internal.encryption.PatternRef;
import com.aspose.slides.internal.encryption.PropertyBag;
import com.aspose.slides.internal.encryption.ShapeTextProperties;

class CameraPresetConverter
{
	static void readCamera(ICamera cameraTo, ShapeTextProperties textProps, DeserializedSlide renderContext)
	{
		PropertyBag pb;
		// Without text properties an empty bag is read, so every lookup below misses and the
		// defaults decide the preset.
		if (textProps != null)
			pb = textProps.getProperties();
		else
			pb = new PropertyBag();

		// The state is used here only to mark a custom camera when no pattern matches.
		CameraPresetState cameraState = ((Camera) cameraTo).getPresetState();

		//
		//  read Camera data
		//
		PatternRef dRotlong = ValueConverter.tryCast(pb.get(704), PatternRef.class);
		PatternRef dRotlat = ValueConverter.tryCast(pb.get(705), PatternRef.class);

		PatternRef dWidthlonglong = ValueConverter.tryCast(pb.get(715), PatternRef.class);
		PatternRef dHeightlonglong = ValueConverter.tryCast(pb.get(716), PatternRef.class);
		PatternRef dWidthlatlat = ValueConverter.tryCast(pb.get(718), PatternRef.class);
		PatternRef dHeightlatlat = ValueConverter.tryCast(pb.get(719), PatternRef.class);

		// A missing rig entry is replaced by a fresh RigFlags, so the legacy and rotation checks
		// below always have an object to query.
		RigFlags legacyHelperProp = ValueConverter.tryCast(pb.get(767), RigFlags.class);
		if (legacyHelperProp == null)
			legacyHelperProp = new RigFlags();

		long orthographicWidth_default = 1250000, orthographicHeight_default = 4293717296L,
			frustumWidth_default = 32768, frustumHeight_default = 4294934528L;

		// Absent keys fall back on the defaults. With all four absent, the values are 1250000,
		// 4293717296, 32768 and 4294934528. The first two branches fail because 1250000 is neither
		// 4293717296 nor zero in its low 32 bits. The third branch matches, giving type 37, or 28
		// when the legacy flag is set.
		long orthographicWidth = dWidthlonglong != null ? dWidthlonglong
				.getValue() : orthographicWidth_default; 
		long orthographicHeight = dHeightlonglong != null ? dHeightlonglong
				.getValue() : orthographicHeight_default; 
		long frustumWidth = dWidthlatlat != null ? dWidthlatlat.getValue() : frustumWidth_default; 
		long frustumHeight = dHeightlatlat != null ? dHeightlatlat.getValue() : frustumHeight_default; 

		// Each branch tests one pattern of the four values and picks a type pair, and the number
		// used when the legacy flag is set is always 9 below the other. Masking with 0xFFFFFFFF
		// compares only the low 32 bits, so a value that differs only in higher bits still
		// matches.
		if (orthographicWidth == orthographicHeight_default
				&& orthographicHeight == orthographicHeight_default
				&& frustumWidth == frustumHeight_default && frustumHeight == frustumHeight_default)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 36
					: 27);
		}
		else if ((orthographicWidth & 0x00000000FFFFFFFFL) == 0
				&& orthographicHeight == orthographicHeight_default
				&& (frustumWidth & 0x00000000FFFFFFFFL) == 0
				&& frustumHeight == frustumHeight_default)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 35
					: 26);
		}
		else if (orthographicWidth == orthographicWidth_default
				&& orthographicHeight == orthographicHeight_default
				&& frustumWidth == frustumWidth_default && frustumHeight == frustumHeight_default)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 37
					: 28);
		}
		else if (orthographicWidth == orthographicHeight_default
				&& (orthographicHeight & 0x00000000FFFFFFFFL) == 0
				&& frustumWidth == frustumHeight_default && (frustumHeight & 0x00000000FFFFFFFFL) == 0)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 33
					: 24);
		}
		else if ((orthographicWidth & 0x00000000FFFFFFFFL) == 0
				&& (orthographicHeight & 0x00000000FFFFFFFFL) == 0
				&& (frustumWidth & 0x00000000FFFFFFFFL) == 0
				&& (frustumHeight & 0x00000000FFFFFFFFL) == 0)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 32
					: 23);
		}
		else if (orthographicWidth == orthographicWidth_default
				&& (orthographicHeight & 0x00000000FFFFFFFFL) == 0
				&& frustumWidth == frustumWidth_default && (frustumHeight & 0x00000000FFFFFFFFL) == 0)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 34
					: 25);
		}
		else if (orthographicWidth == orthographicHeight_default
				&& (orthographicHeight & 0x00000000FFFFFFFFL) == orthographicWidth_default
				&& frustumWidth == frustumHeight_default
				&& (frustumHeight & 0x00000000FFFFFFFFL) == frustumWidth_default)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 30
					: 21);
		}
		else if ((orthographicWidth & 0x00000000FFFFFFFFL) == 0
				&& (orthographicHeight & 0x00000000FFFFFFFFL) == orthographicWidth_default
				&& (frustumWidth & 0x00000000FFFFFFFFL) == 0
				&& (frustumHeight & 0x00000000FFFFFFFFL) == frustumWidth_default)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 29
					: 20);
		}
		else if (orthographicWidth == orthographicWidth_default
				&& (orthographicHeight & 0x00000000FFFFFFFFL) == orthographicWidth_default
				&& frustumWidth == frustumWidth_default
				&& (frustumHeight & 0x00000000FFFFFFFFL) == frustumWidth_default)
		{
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 31
					: 22);
		}
		else
		{
			// When no pattern matches, the type falls back to the first branch's pair and the
			// state is marked custom. writeCamera checks that flag before overwriting the stored
			// values.
			cameraTo.setCameraType(!legacyHelperProp.isLegacyType() ? 36
					: 27);
			//  custom camera angles
			cameraState.setCustom(true);
		}

		// Rotation is read only when the rig flags say angles are used; otherwise a level-2
		// warning is sent and no rotation is set here.
		if (legacyHelperProp.usesRotationAngles())
		{
			int rotationlat = 0, rotationlong = 0, rotationrev = 0;

			rotationlong = dRotlong != null ? dRotlong.getValue() : 0; 
			rotationlat = dRotlat != null ? dRotlat.getValue() : 0; 

			//  values are stored as 16.16 fixed point
			float camerarotationlat = -rotationlat / 65536.0F, camerarotationlong = rotationlong / 65536.0F;

			// Latitude is negated on read, mirroring writeCamera, and negative results are shifted
			// into the 0 to 360 range. For example, a stored latitude of 5898240 gives -90, which
			// becomes 270.
			if (camerarotationlat < 0)
				camerarotationlat = camerarotationlat + 360;
			if (camerarotationlong < 0)
				camerarotationlong = camerarotationlong + 360;

			// The revolution is never read, so the third angle is always 0.
			cameraTo.setRotation(camerarotationlat, camerarotationlong, rotationrev / 65536.0F);
		}
		else
		{
			 	renderContext.getDeserializationContext()
					.warn("Deserialization of the " 
							+ "Style3Dc3DRotationAxisX, ..AxisY, ..AxisZ, ..Angle"
							+ " Camera data is not imlemented yet.", 2);
		}

		///TODO: calculate camera.Zoom;
	}

	/**
	 * breakSaver is a one-element out flag. It is set true once a preset type is known, cleared
	 * for a type the switch cannot encode, and set true again whenever a rotation angle is stored.
	 * textProps is dereferenced without a check.
	 */
	static void writeCamera(ICamera cameraFrom, ShapeTextProperties textProps,
			boolean[] breakSaver, ConversionLog log)
	{
		PropertyBag pb = textProps.getProperties();

		CameraPresetState cameraState = ((Camera) cameraFrom).getPresetState();

		// For an extended camera, keys 717, 720 and 721 are dropped first, so only the cases below
		// decide whether 720 is written.
		if (cameraState.isExtended())
		{
			pb.remove(717);
			pb.remove(720);
			pb.remove(721);
		}

		// Rotation keys are dropped before the type check, so even type -1 leaves no old rotation
		// behind. A zero angle later leaves its key absent, which readCamera treats as 0.
		pb.remove(704);
		pb.remove(705);

		if (cameraFrom.getCameraType() == -1)
			return;

		RigFlags legacyHelperProp = ValueConverter.tryCast(pb.get(767),
				RigFlags.class);

		breakSaver[0] |= true;

		switch (cameraFrom.getCameraType())
		{
			case -1:
				breakSaver[0] &= false;
				break;
			// Each case writes the four values that readCamera's matching branch expects, removing
			// a key where that branch relies on a default. It also sets the legacy flag exactly
			// when the type is the lower member of its pair.
			case 20:
			case 29:
				pb.set(new PatternRef(715, 0));
				pb.set(new PatternRef(716, 1250000));
				pb.set(new PatternRef(718, 0));
				pb.set(new PatternRef(719, 32768));

				if (cameraState.isExtended())
					pb.set(new PatternRef(720, 5898240));

				legacyHelperProp.setLegacyType(
						cameraFrom.getCameraType() == 20);
				break;
			case 21:
			case 30:
				pb.set(new PatternRef(715, 4293717296L));
				pb.set(new PatternRef(716, 1250000));
				pb.set(new PatternRef(718, 4294934528L));
				pb.set(new PatternRef(719, 32768));

				if (cameraState.isExtended())
					pb.set(new PatternRef(720, 2949120));

				legacyHelperProp.setLegacyType(
						cameraFrom.getCameraType() == 21);
				break;
			case 22:
			case 31:
				// Removing 715 and 718 makes the reader use their defaults 1250000 and 32768;
				// together with these values, that matches the branch for 31 and 22.
				pb.remove(715);
				pb.set(new PatternRef(716, 1250000));
				pb.remove(718);
				pb.set(new PatternRef(719, 32768));

				if (cameraState.isExtended())
					pb.set(new PatternRef(720, 8847360));

				legacyHelperProp.setLegacyType(cameraFrom.getCameraType() == 22);
				break;

			case 23:
			case 32:
				pb.set(new PatternRef(715, 0));
				pb.set(new PatternRef(716, 0));
				pb.set(new PatternRef(718, 0));
				pb.set(new PatternRef(719, 0));

				if (cameraState.isExtended())
					pb.set(new PatternRef(720, 0));

				legacyHelperProp.setLegacyType(
						cameraFrom.getCameraType() == 23);
				break;

			case 24:
			case 33:
				pb.set(new PatternRef(715, 4293717296L));
				pb.set(new PatternRef(716, 0));
				pb.set(new PatternRef(718, 4294934528L));
				pb.set(new PatternRef(719, 0));

				if (cameraState.isExtended())
					pb.set(new PatternRef(720, 4271374336L));

				legacyHelperProp.setLegacyType(
						cameraFrom.getCameraType() == 24);
				break;
			case 25:
			case 34:
				pb.remove(715);
				pb.set(new PatternRef(716, 0));
				pb.remove(718);
				pb.set(new PatternRef(719, 0));

				if (cameraState.isExtended())
					pb.set(new PatternRef(720, 11796480));

				legacyHelperProp.setLegacyType(
						cameraFrom.getCameraType() == 25);
				break;

			case 26:
			case 35:
				pb.set(new PatternRef(715, 0));
				pb.remove(716);
				pb.set(new PatternRef(718, 0));
				pb.remove(719);

				if (cameraState.isExtended())
					pb.set(new PatternRef(720, 4289069056L));

				legacyHelperProp.setLegacyType(cameraFrom.getCameraType() == 26);
				break;

			case 27:
			case 36:
				// A custom camera that is not extended keeps its stored values and legacy flag as
				// they are. readCamera sets the custom flag when the values fit no preset.
				if (cameraState.isCustom() && !cameraState.isExtended())
					break;

				// Only 715, 718 and 720 are written here, and 720 without the extended check. 716
				// and 719 keep what they held, so the reader's first branch matches only if those
				// are absent or equal 4293717296 and 4294934528.
				pb.set(new PatternRef(715, 4293717296L));
				pb.set(new PatternRef(718, 4294934528L));
				pb.set(new PatternRef(720, 4292018176L));

				legacyHelperProp.setLegacyType(
						cameraFrom.getCameraType() == 27);
				break;
			case 28:
			case 37:
				// Removing all four keys lets the reader fall back on every default, which matches
				// its branch for 37 and 28.
				pb.remove(715);
				pb.remove(716);
				pb.remove(718);
				pb.remove(719);

				legacyHelperProp.setLegacyType(
						cameraFrom.getCameraType() == 28);
				break;
			// Types outside 20 to 37 cannot be encoded here: a warning is logged and breakSaver is
			// cleared.
			default:
				log.sendWarning2("Serialization of the non-Legacy CameraPreset types into metroBlob "
							+ "is not imlemented yet.", 2);
				breakSaver[0] &= false;
				break;
		}

		float[] cameraRotation = cameraFrom.getRotation();
		if (cameraRotation != null)
		{
			// Latitude is negated and scaled before the wrap below, so it is stored from its
			// unwrapped value. The mask keeps the low 32 bits as an unsigned long: a latitude of
			// 270 gives -17694720, stored as 4277272576.
			int cameraRotationlat = ValueConverter.toInt32(-cameraRotation[0] * 65536.0, 14);
			if (cameraRotationlat != 0)
			{
				pb.add(new PatternRef(705, cameraRotationlat & 0x00000000FFFFFFFFL));
				breakSaver[0] |= true;
			}

			// Angles above 90 are moved into the negative range before the longitude is converted,
			// and the returned array itself is modified.
			if (cameraRotation[0] > 90)
				cameraRotation[0] -= 360;
			if (cameraRotation[1] > 90)
				cameraRotation[1] -= 360;

			// For example, a longitude of 350 becomes -10, giving -655360, stored as 4294311936.
			int cameraRotationlong = ValueConverter.toInt32(cameraRotation[1] * 65536.0, 14);
			if (cameraRotationlong != 0)
			{
				pb.add(new PatternRef(704, cameraRotationlong & 0x00000000FFFFFFFFL));
				breakSaver[0] |= true;
			}
		}
	}
}
