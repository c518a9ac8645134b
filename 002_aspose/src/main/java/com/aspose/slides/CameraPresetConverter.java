/*
 * Maps a camera's preset and rotation to and from the simple properties of an Escher option
 * record. readCameraPreset takes properties 715, 716, 718 and 719, filling absent ones with
 * defaults, and matches them against nine fixed patterns to choose a camera type; the reversed bit
 * of flags record 767 picks between the two types of each pair. Rotation is read from 704 and 705
 * only when the flags report rotation. writeCameraPreset writes or removes the four pattern
 * properties so that a later read selects the same type, sets the reversed bit, and then appends
 * any nonzero rotation.
 */
package com.aspose.slides;

import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.records.EscherOptRecord;
import com.aspose.slides.records.EscherSimpleProperty;
import com.aspose.slides.records.PropertyFlags;
import com.aspose.slides.records.RecordCollection;

class CameraPresetConverter
{
	/**
	 * The camera must be a Camera instance for the cast below. A null record is read as an empty
	 * collection, so every lookup misses and all defaults apply.
	 */
	static void readCameraPreset(ICamera camera, EscherOptRecord record, ShapeContext2 context)
	{
		// get shape properties
		RecordCollection props = (record != null) ? record.getRecords() : new RecordCollection();
		CameraState cameraState = ((Camera)camera).getCameraState();

		// transform
		EscherSimpleProperty rotation704 = TypeConverter.convert(props.getRecord(704), EscherSimpleProperty.class);
		EscherSimpleProperty rotation705 = TypeConverter.convert(props.getRecord(705), EscherSimpleProperty.class);
		EscherSimpleProperty property715 = TypeConverter.convert(props.getRecord(715), EscherSimpleProperty.class);
		EscherSimpleProperty property716 = TypeConverter.convert(props.getRecord(716), EscherSimpleProperty.class);
		EscherSimpleProperty property718 = TypeConverter.convert(props.getRecord(718), EscherSimpleProperty.class);
		EscherSimpleProperty property719 = TypeConverter.convert(props.getRecord(719), EscherSimpleProperty.class);
		PropertyFlags flags = TypeConverter.orDefault(TypeConverter.convert(props.getRecord(767), PropertyFlags.class), new PropertyFlags());
		// With none of the four properties present, the defaults are 1250000, 4293717296, 32768
		// and 4294934528. These match the third pattern and give type 37, or 28 when reversed. As
		// unsigned 32-bit values, 4293717296 is -1250000 and 4294934528 is -32768; masking with
		// 0xFFFFFFFF compares only the low 32 bits.
		long value715 = property715 != null ? property715.getValue() : 1250000;
		long value716 = property716 != null ? property716.getValue() : 4293717296L;
		long value718 = property718 != null ? property718.getValue() : 32768;
		long value719 = property719 != null ? property719.getValue() : 4294934528L;

		// camera: the preset is chosen by the four property values, the flag selects its reversed variant
		if (((value715 & 0xFFFFFFFFl) == 4293717296L) && (value716 == 4293717296L) && ((value718 & 0xFFFFFFFFl) == 4294934528L) && (value719 == 4294934528L))
		{
			// In every branch, the reversed type is 9 lower than the plain one (36 and 27, 29 and
			// 20, and so on).
			camera.setCameraType(!flags.isReversed() ? 36 : 27);
		}
		else if (((value715 & 0xFFFFFFFFl) == 0) && (value716 == 4293717296L) && ((value718 & 0xFFFFFFFFl) == 0) && (value719 == 4294934528L))
		{
			camera.setCameraType(!flags.isReversed() ? 35 : 26);
		}
		else if ((value715 == 1250000) && (value716 == 4293717296L) && (value718 == 32768) && (value719 == 4294934528L))
		{
			camera.setCameraType(!flags.isReversed() ? 37 : 28);
		}
		else if ((value715 & 0xFFFFFFFFl) == 4293717296L && ((value716 & 0xFFFFFFFFl) == 0) && ((value718 & 0xFFFFFFFFl) == 4294934528L) && ((value719 & 0xFFFFFFFFl) == 0))
		{
			camera.setCameraType(!flags.isReversed() ? 33 : 24);
		}
		else if ((value715 & 0xFFFFFFFFl) == 0 && (value716 & 0xFFFFFFFFl) == 0 && (value718 & 0xFFFFFFFFl) == 0 && (value719 & 0xFFFFFFFFl) == 0)
		{
			camera.setCameraType(!flags.isReversed() ? 32 : 23);
		}
		else if (value715 == 1250000 && ((value716 & 0xFFFFFFFFl) == 0) && value718 == 32768 && ((value719 & 0xFFFFFFFFl) == 0))
		{
			camera.setCameraType(!flags.isReversed() ? 34 : 25);
		}

		else if ((value715 & 0xFFFFFFFFl) == 4293717296L && (value716 & 0xFFFFFFFFl) == 1250000 && (value718 & 0xFFFFFFFFl) == 4294934528L && (value719 & 0xFFFFFFFFl) == 32768)
		{
			camera.setCameraType(!flags.isReversed() ? 30 : 21);
		}
		else if (((value715 & 0xFFFFFFFFl) == 0) && (value716 & 0xFFFFFFFFl) == 1250000 && (value718 & 0xFFFFFFFFl) == 0 && (value719 & 0xFFFFFFFFl) == 32768)
		{
			camera.setCameraType(!flags.isReversed() ? 29 : 20);
		}
		else if (value715 == 1250000 && (value716 & 0xFFFFFFFFl) == 1250000 && value718 == 32768 && (value719 & 0xFFFFFFFFl) == 32768)
		{
			camera.setCameraType(!flags.isReversed() ? 31 : 22);
		}
		else
		{
			// Values that match no pattern fall back to 36 or 27 and mark the state extended. This
			// makes the writer clear 717, 720 and 721 before writing.
			camera.setCameraType(!flags.isReversed() ? 36 : 27);
			cameraState.setExtended(true);
		}

		if (flags.hasRotation())
		{
			// Each value is masked to 32 bits and cast back to int, so a stored value above 2^31
			// becomes negative.
			int rY = rotation705 != null ? (int)(rotation705.getValue() & 0xFFFFFFFFl) : 0;
			int rX = rotation704 != null ? (int)(rotation704.getValue() & 0xFFFFFFFFl) : 0;
			int rZ = 0;

			// 16.16 fixed-point angles to degrees
			float tX = -rY / 65536.0f;
			// Trace: a 705 value of -1966080 gives tX = 1966080 / 65536 = 30, while 1966080 gives
			// -30, which is shifted to 330. tY is 704 over 65536 without negation, and Z is always
			// 0.
			if (tX < 0) tX += 360;
			float tY = rX / 65536.0f;
			if (tY < 0) tY += 360;

			camera.setRotation(tX, tY, rZ / 65536.0f);
		}
		else
		{
			// Without the rotation flag, the camera rotation is left unset and a level-2 warning
			// is logged instead.
			context.getDocument().getLogger().getWarnings().add(StringHelper.concat("Deserialization of the ",
				"Style3Dc3DRotationAxisX, ..AxisY, ..AxisZ, ..Angle Camera data is not imlemented yet."), 2);
		}
	}

	/**
	 * The record must be non-null, and the camera must be a Camera instance, as in the reader.
	 */
	static void writeCameraPreset(ICamera camera, EscherOptRecord record, SaveContext saveContext)
	{
		// Add/Update camera properties

		RecordCollection props = record.getRecords();
		CameraState cameraState = ((Camera)camera).getCameraState();

		// remove extended camera properties
		if (cameraState.isExtended())
		{
			// Extended state drops 717, 720 and 721; only 720 is written back below, by the cases
			// that test isExtended and by case 27/36.
			props.removeRecord(717);
			props.removeRecord(720);
			props.removeRecord(721);
		}
		// remove camera rotation
		props.removeRecord(704);
		// Rotation is always cleared, so type -1 or a null rotation leaves neither 704 nor 705
		// behind.
		props.removeRecord(705);

		// Type -1 stops after those removals, leaving the pattern properties and flags as they
		// were.
		if (camera.getCameraType() == -1)
			return;

		// A missing flags record is created and stored so that each case has a reversed bit to
		// set.
		PropertyFlags flags = TypeConverter.convert(props.getRecord(767), PropertyFlags.class);
		if (flags == null)
			props.putRecord(flags = new PropertyFlags());

		switch (camera.getCameraType())
		{
		// Writing zero to all four properties makes the reader's fifth pattern select 32, or 23
		// when the reversed bit is set.
		case 23:
		case 32:
			{
				props.putRecord(new EscherSimpleProperty(715, (long)0));
				props.putRecord(new EscherSimpleProperty(716, (long)0));
				props.putRecord(new EscherSimpleProperty(718, (long)0));
				props.putRecord(new EscherSimpleProperty(719, (long)0));
				if (cameraState.isExtended())
				{
					props.putRecord(new EscherSimpleProperty(720, (long)0));
				}
				flags.setReversed(camera.getCameraType() == 23);
			}
			break;
		case 24:
		case 33:
			{
				props.putRecord(new EscherSimpleProperty(715, (long)4293717296L));
				props.putRecord(new EscherSimpleProperty(716, (long)0));
				props.putRecord(new EscherSimpleProperty(718, (long)4294934528L));
				props.putRecord(new EscherSimpleProperty(719, (long)0));
				if (cameraState.isExtended())
				{
					props.putRecord(new EscherSimpleProperty(720, (long)4271374336L));
				}
				flags.setReversed(camera.getCameraType() == 24);
			}
			break;
		case 25:
		case 34:
			{
				// Removing 715 and 718 lets the reader's defaults 1250000 and 32768 fill them;
				// with 716 and 719 at zero, this matches the sixth pattern, type 34 or 25.
				props.removeRecord(715);
				props.putRecord(new EscherSimpleProperty(716, (long)0));
				props.removeRecord(718);
				props.putRecord(new EscherSimpleProperty(719, (long)0));
				if (cameraState.isExtended())
				{
					// 0xB40000 is 11796480, which is 180 × 65536, in the same form as the 90D, 45D
					// and 135D values below.
					props.putRecord(new EscherSimpleProperty(720, (long)0xB40000));
				}
				flags.setReversed(camera.getCameraType() == 25);
			}
			break;
		case 26:
		case 35:
			{
				props.putRecord(new EscherSimpleProperty(715, (long)0));
				// Removing 716 and 719 leaves the defaults 4293717296 and 4294934528; with 715 and
				// 718 at zero, this matches the second pattern, type 35 or 26.
				props.removeRecord(716);
				props.putRecord(new EscherSimpleProperty(718, (long)0));
				props.removeRecord(719);
				if (cameraState.isExtended())
				{
					props.putRecord(new EscherSimpleProperty(720, (long)4289069056L));
				}
				flags.setReversed(camera.getCameraType() == 26);
			}
			break;
		case 27:
		case 36:
			// For a legacy, non-extended camera of this pair, nothing is written, not even the
			// reversed bit, so the record keeps its earlier pattern properties.
			if (cameraState.isLegacy() && !cameraState.isExtended()) break;

			// 716 and 719 are removed, so the reader's defaults complete the 36/27 pattern.
			props.putRecord(new EscherSimpleProperty(715, (long)4293717296L));
			props.removeRecord(716);
			props.putRecord(new EscherSimpleProperty(718, (long)4294934528L));
			props.removeRecord(719);
			props.putRecord(new EscherSimpleProperty(720, (long)4292018176L));
			flags.setReversed(camera.getCameraType() == 27);
			break;
		case 28:
		case 37:
			// Removing all four lets every default apply, which is the third pattern: type 37, or
			// 28 when reversed.
			props.removeRecord(715);
			props.removeRecord(716);
			props.removeRecord(718);
			props.removeRecord(719);
			flags.setReversed(camera.getCameraType() == 28);
			break;
		case 20:
		case 29:
			{
				props.putRecord(new EscherSimpleProperty(715, (long)0));
				props.putRecord(new EscherSimpleProperty(716, (long)1250000));
				props.putRecord(new EscherSimpleProperty(718, (long)0));
				props.putRecord(new EscherSimpleProperty(719, (long)32768));
				if (cameraState.isExtended())
				{
					props.putRecord(new EscherSimpleProperty(720, (long)5898240)); // 90D
				}
				flags.setReversed(camera.getCameraType() == 20);
			}
			break;
		case 21:
		case 30:
			{
				props.putRecord(new EscherSimpleProperty(715, (long)4293717296L));
				props.putRecord(new EscherSimpleProperty(716, (long)1250000));
				props.putRecord(new EscherSimpleProperty(718, (long)4294934528L));
				props.putRecord(new EscherSimpleProperty(719, (long)32768));
				if (cameraState.isExtended())
				{
					props.putRecord(new EscherSimpleProperty(720, (long)2949120)); // 45D
				}
				flags.setReversed(camera.getCameraType() == 21);
			}
			break;
		case 22:
		case 31:
			{
				// As in 25/34, the defaults fill 715 and 718; with 716 = 1250000 and 719 = 32768,
				// this matches the last pattern, type 31 or 22.
				props.removeRecord(715);
				props.putRecord(new EscherSimpleProperty(716, (long)1250000));
				props.removeRecord(718);
				props.putRecord(new EscherSimpleProperty(719, (long)32768));
				if (cameraState.isExtended())
				{
					props.putRecord(new EscherSimpleProperty(720, (long)8847360)); // 135D
				}
				flags.setReversed(camera.getCameraType() == 22);
			}
			break;
		case -1:
			break;
		default:
			// Any other type only logs a level-2 warning, leaving the four properties and the
			// reversed bit unchanged; rotation below is still written.
			saveContext.sendWarning2("Serialization of the non-Legacy CameraPreset types into metroBlob is not imlemented yet.", 2);
			break;
		}

		// set camera rotation
		float[] rotation = camera.getRotation();
		// X rotation is negated into 705 and Y goes unchanged to 704, both scaled by 65536 and
		// truncated toward zero, so 30 becomes -1966080 in 705. The third element is not written.
		// Zero results are skipped, and the reader's default of 0 restores them.
		if (rotation != null)
		{
			int value705 = (int)(-rotation[0] * 65536.0);
			if (value705 != 0)
			{
				props.addRecord(new EscherSimpleProperty(705, value705));
			}
			int value704 = (int)(rotation[1] * 65536.0);
			if (value704 != 0)
			{
				props.addRecord(new EscherSimpleProperty(704, value704));
			}
		}
	}
}
