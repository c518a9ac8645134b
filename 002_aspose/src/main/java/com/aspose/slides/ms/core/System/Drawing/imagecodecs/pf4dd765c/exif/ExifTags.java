/*
 * Exposes Exif, GPS and image-directory metadata as typed properties keyed by numeric tag ids, and
 * most getters and setters hand one fixed tag to an inherited typed accessor such as getRational,
 * getString, getShort or getUndefined. GPS properties use the small ids 0 to 30 and Exif
 * properties use ids such as 0x9202, but all of them go through the same accessors. Whole
 * directories are read and replaced by index: 0 for image, 1 for Exif, 2 for GPS, and -1 for the
 * set that getEntries and setEntries use. The maker note is parsed into TiffTag entries only when
 * asked for, and that result is kept until the raw bytes are replaced. Pixel dimensions are read
 * from either SHORT or LONG entries and written as whichever type the value fits.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.text.EncodingHolder;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.common.exif.makernote.MakerNoteReader;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffLongValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.UndefinedValue;
import com.aspose.slides.ms.lang.TypeConverter;

public class ExifTags extends LongEntry {
    /**
     * Parsed maker note entries; null until getMakerNoteEntries first finds maker note bytes, and
     * afterwards replaced only when makerNoteDirty is set.
     */
    private TiffTag[] makerNoteEntries;
    /**
     * Passed to MakerNoteReader during parsing; changing it does not set makerNoteDirty, so it
     * must be set before the first getMakerNoteEntries call that follows a setMakerNote.
     */
    private boolean reversed;
    // Set whenever the maker note changes so its entries are parsed again.
    private boolean makerNoteDirty = true;

    public ExifTags() {
    }

    /**
     * The array goes to index -1, the same index getEntries reads, not to any of the numbered
     * directories.
     */
    public ExifTags(TiffTag[] entries) {
        setEntries(entries);
    }

    /**
     * The three arrays are stored at directory indexes 0, 1 and 2, the same indexes the
     * getImageEntries, getExifEntries and getGpsEntries accessors read.
     */
    public ExifTags(TiffTag[] imageTags, TiffTag[] exifTags, TiffTag[] gpsTags) {
        setImageEntries(imageTags);
        setExifEntries(exifTags);
        setGpsEntries(gpsTags);
    }

    public boolean getReversed() {
        return reversed;
    }

    public void setReversed(boolean value) {
        reversed = value;
    }

    /**
     * Unsigned rational; brightness, exposure bias and shutter speed use the signed Rational2
     * accessors instead.
     */
    public Rational getApertureValue() {
        return getRational(0x9202);
    }

    public void setApertureValue(Rational value) {
        // Every setter here passes -1 as the index, the same value getEntries and setEntries give
        // the directory accessors, unlike the explicit 0, 1 and 2 of the directory-level
        // properties.
        setRational(0x9202, value, -1);
    }

    public String getBodySerialNumber() {
        return getString(0xA431);
    }

    public void setBodySerialNumber(String value) {
        setString(0xA431, value, -1);
    }

    public Rational2 getBrightnessValue() {
        return getSignedRational(0x9203);
    }

    public void setBrightnessValue(Rational2 value) {
        setSignedRational(0x9203, value, -1);
    }

    public byte[] getCfaPattern() {
        return getUndefined(0xA302);
    }

    public void setCfaPattern(byte[] value) {
        setUndefined(0xA302, value, -1);
    }

    public String getCameraOwnerName() {
        return getString(0xA430);
    }

    public void setCameraOwnerName(String value) {
        setString(0xA430, value, -1);
    }

    /**
     * Passes 1 as the second argument to getShort where the other short getters pass 0, and the
     * result is converted through TypeConverter like most of them.
     */
    public int getColorSpace() {
        return TypeConverter.toInt(getShort(0xA001, 1), 8);
    }

    public void setColorSpace(int value) {
        setShort(0xA001, value, -1);
    }

    public byte[] getComponentsConfiguration() {
        return getUndefined(0x9101);
    }

    public void setComponentsConfiguration(byte[] value) {
        setUndefined(0x9101, value, -1);
    }

    public Rational getCompressedBitsPerPixel() {
        return getRational(0x9102);
    }

    public void setCompressedBitsPerPixel(Rational value) {
        setRational(0x9102, value, -1);
    }

    public int getContrast() {
        return TypeConverter.toInt(getShort(0xA408, 0), 8);
    }

    public void setContrast(int value) {
        setShort(0xA408, value, -1);
    }

    public int getCustomRendered() {
        return TypeConverter.toInt(getShort(0xA401, 0), 8);
    }

    public void setCustomRendered(int value) {
        setShort(0xA401, value, -1);
    }

    public String getDateTimeDigitized() {
        return getString(0x9004);
    }

    public void setDateTimeDigitized(String value) {
        setString(0x9004, value, -1);
    }

    public String getDateTimeOriginal() {
        return getString(0x9003);
    }

    public void setDateTimeOriginal(String value) {
        setString(0x9003, value, -1);
    }

    public byte[] getDeviceSettingDescription() {
        return getUndefined(0xA40B);
    }

    public void setDeviceSettingDescription(byte[] value) {
        setUndefined(0xA40B, value, -1);
    }

    public Rational getDigitalZoomRatio() {
        return getRational(0xA404);
    }

    public void setDigitalZoomRatio(Rational value) {
        setRational(0xA404, value, -1);
    }

    public byte[] getExifVersion() {
        return getUndefined(0x9000);
    }

    public void setExifVersion(byte[] value) {
        setUndefined(0x9000, value, -1);
    }

    public Rational2 getExposureBiasValue() {
        return getSignedRational(0x9204);
    }

    public void setExposureBiasValue(Rational2 value) {
        setSignedRational(0x9204, value, -1);
    }

    public Rational getExposureIndex() {
        return getRational(0xA215);
    }

    public void setExposureIndex(Rational value) {
        setRational(0xA215, value, -1);
    }

    public int getExposureMode() {
        return TypeConverter.toInt(getShort(0xA402, 0), 8);
    }

    public void setExposureMode(int value) {
        setShort(0xA402, value, -1);
    }

    public int getExposureProgram() {
        return TypeConverter.toInt(getShort(0x8822, 0), 8);
    }

    public void setExposureProgram(int value) {
        setShort(0x8822, value, -1);
    }

    public Rational getExposureTime() {
        return getRational(0x829A);
    }

    public void setExposureTime(Rational value) {
        setRational(0x829A, value, -1);
    }

    public Rational getFNumber() {
        return getRational(0x829D);
    }

    public void setFNumber(Rational value) {
        setRational(0x829D, value, -1);
    }

    /**
     * Takes the first byte of the undefined data, or 0 when the entry is missing or empty,
     * converts it through TypeConverter and narrows it back to a byte.
     */
    public byte getFileSource() {
        byte[] val = getUndefined(0xA300);
        int result = 0;
        if (val != null && val.length > 0) {
            result = TypeConverter.toInt(val[0], 6);
        }
        return (byte) result;
    }

    public void setFileSource(byte value) {
        // The single byte is stored as a one-element undefined array, which is the form
        // getFileSource reads back.
        setUndefined(0xA300, new byte[]{value}, -1);
    }

    public int getFlash() {
        return TypeConverter.toInt(getShort(0x9209, 0), 8);
    }

    public void setFlash(int value) {
        setShort(0x9209, value, -1);
    }

    public Rational getFlashEnergy() {
        return getRational(0xA20B);
    }

    public void setFlashEnergy(Rational value) {
        setRational(0xA20B, value, -1);
    }

    public byte[] getFlashpixVersion() {
        return getUndefined(0xA000);
    }

    public void setFlashpixVersion(byte[] value) {
        setUndefined(0xA000, value, -1);
    }

    public Rational getFocalLength() {
        return getRational(0x920A);
    }

    public void setFocalLength(Rational value) {
        setRational(0x920A, value, -1);
    }

    /**
     * Unlike most short getters, this returns getShort's result directly without a TypeConverter
     * step; getGpsDifferential, getSensitivityType and getSharpness do the same.
     */
    public int getFocalLengthIn35mmFilm() {
        return getShort(0xA405, 0);
    }

    public void setFocalLengthIn35mmFilm(int value) {
        setShort(0xA405, value, -1);
    }

    public int getFocalPlaneResolutionUnit() {
        return TypeConverter.toInt(getShort(0xA210, 0), 8);
    }

    public void setFocalPlaneResolutionUnit(int value) {
        setShort(0xA210, value, -1);
    }

    public Rational getFocalPlaneXResolution() {
        return getRational(0xA20E);
    }

    public void setFocalPlaneXResolution(Rational value) {
        setRational(0xA20E, value, -1);
    }

    public Rational getFocalPlaneYResolution() {
        return getRational(0xA20F);
    }

    public void setFocalPlaneYResolution(Rational value) {
        setRational(0xA20F, value, -1);
    }

    /**
     * GPS tags are numbered from 0 and share the accessors with Exif tags; which directory they
     * land in depends on the index passed, here -1.
     */
    public Rational getGpsAltitude() {
        return getRational(6);
    }

    public void setGpsAltitude(Rational value) {
        setRational(6, value, -1);
    }

    public byte getGpsAltitudeRef() {
        // Reads through getBytes rather than getUndefined, unlike getFileSource and getSceneType;
        // a missing or empty value gives 0 before the TypeConverter conversion.
        byte[] val = getBytes(5);
        byte result = 0;
        if (val != null && val.length > 0) {
            result = val[0];
        }
        return TypeConverter.toByte(result, 6);
    }

    public void setGpsAltitudeRef(byte value) {
        // Wrapped in a one-element array so getGpsAltitudeRef finds it at position 0.
        setBytes(5, new byte[]{value}, -1);
    }

    public byte[] getGpsAreaInformation() {
        return getUndefined(28);
    }

    public void setGpsAreaInformation(byte[] value) {
        setUndefined(28, value, -1);
    }

    public Rational getGpsDop() {
        return getRational(11);
    }

    public void setGpsDop(Rational value) {
        setRational(11, value, -1);
    }

    public Rational getGpsDestBearing() {
        return getRational(24);
    }

    public void setGpsDestBearing(Rational value) {
        setRational(24, value, -1);
    }

    public String getGpsDestBearingRef() {
        return getString(23);
    }

    public void setGpsDestBearingRef(String value) {
        setString(23, value, -1);
    }

    public Rational getGpsDestDistance() {
        return getRational(26);
    }

    public void setGpsDestDistance(Rational value) {
        setRational(26, value, -1);
    }

    public String getGpsDestDistanceRef() {
        return getString(25);
    }

    public void setGpsDestDistanceRef(String value) {
        setString(25, value, -1);
    }

    public Rational[] getGpsDestLatitude() {
        // Coordinates are arrays of rationals, read and written whole through getRationals and
        // setRationals.
        return getRationals(20);
    }

    public void setGpsDestLatitude(Rational[] value) {
        setRationals(20, value, -1);
    }

    public String getGpsDestLatitudeRef() {
        return getString(19);
    }

    public void setGpsDestLatitudeRef(String value) {
        setString(19, value, -1);
    }

    public Rational[] getGpsDestLongitude() {
        return getRationals(22);
    }

    public void setGpsDestLongitude(Rational[] value) {
        setRationals(22, value, -1);
    }

    public String getGpsDestLongitudeRef() {
        return getString(21);
    }

    public void setGpsDestLongitudeRef(String value) {
        setString(21, value, -1);
    }

    public int getGpsDifferential() {
        return getShort(30, 0);
    }

    public void setGpsDifferential(int value) {
        setShort(30, value, -1);
    }

    public Rational getGpsImgDirection() {
        return getRational(17);
    }

    public void setGpsImgDirection(Rational value) {
        setRational(17, value, -1);
    }

    public String getGpsImgDirectionRef() {
        return getString(16);
    }

    public void setGpsImgDirectionRef(String value) {
        setString(16, value, -1);
    }

    public String getGpsDateStamp() {
        return getString(29);
    }

    public void setGpsDateStamp(String value) {
        setString(29, value, -1);
    }

    public Rational[] getGpsLatitude() {
        return getRationals(2);
    }

    public void setGpsLatitude(Rational[] value) {
        setRationals(2, value, -1);
    }

    public String getGpsLatitudeRef() {
        return getString(1);
    }

    public void setGpsLatitudeRef(String value) {
        setString(1, value, -1);
    }

    public Rational[] getGpsLongitude() {
        return getRationals(4);
    }

    public void setGpsLongitude(Rational[] value) {
        setRationals(4, value, -1);
    }

    public String getGpsLongitudeRef() {
        return getString(3);
    }

    public void setGpsLongitudeRef(String value) {
        setString(3, value, -1);
    }

    public String getGpsMapDatum() {
        return getString(18);
    }

    public void setGpsMapDatum(String value) {
        setString(18, value, -1);
    }

    public String getGpsMeasureMode() {
        return getString(10);
    }

    public void setGpsMeasureMode(String value) {
        setString(10, value, -1);
    }

    public byte[] getGpsProcessingMethod() {
        return getUndefined(27);
    }

    public void setGpsProcessingMethod(byte[] value) {
        setUndefined(27, value, -1);
    }

    public String getGpsSatellites() {
        return getString(8);
    }

    public void setGpsSatellites(String value) {
        setString(8, value, -1);
    }

    public Rational getGpsSpeed() {
        return getRational(13);
    }

    public void setGpsSpeed(Rational value) {
        setRational(13, value, -1);
    }

    public String getGpsSpeedRef() {
        return getString(12);
    }

    public void setGpsSpeedRef(String value) {
        setString(12, value, -1);
    }

    public String getGpsStatus() {
        return getString(9);
    }

    public void setGpsStatus(String value) {
        setString(9, value, -1);
    }

    public Rational[] getGpsTimeStamp() {
        return getRationals(7);
    }

    public void setGpsTimeStamp(Rational[] value) {
        setRationals(7, value, -1);
    }

    public String getGpsTrack() {
        return getString(15);
    }

    public void setGpsTrack(String value) {
        setString(15, value, -1);
    }

    public String getGpsTrackRef() {
        return getString(14);
    }

    public void setGpsTrackRef(String value) {
        setString(14, value, -1);
    }

    public byte[] getGpsVersionId() {
        // The version id is the raw byte array from getBytes, with no length check or conversion.
        return getBytes(0);
    }

    public void setGpsVersionId(byte[] value) {
        setBytes(0, value, -1);
    }

    public int getGainControl() {
        return TypeConverter.toInt(getShort(0xA407, 0), 8);
    }

    public void setGainControl(int value) {
        setShort(0xA407, value, -1);
    }

    public Rational getGamma() {
        return getRational(0xA500);
    }

    public void setGamma(Rational value) {
        setRational(0xA500, value, -1);
    }

    public long getIsoSpeed() {
        // Returns 0 when the entry is absent, because 0L is passed to getLong.
        return getLong(0x8833, 0L);
    }

    public void setIsoSpeed(long value) {
        // The value passes through TypeConverter.toUnsignedInt and back to long before setLong;
        // the other ISO and sensitivity setters do the same, while the pixel-dimension setters
        // send the raw long to writeLongEntry.
        setLong(0x8833, TypeConverter.toLong(TypeConverter.toUnsignedInt(value, 10), 8), -1);
    }

    public long getIsoSpeedLatitudeYyy() {
        return getLong(0x8834, 0L);
    }

    public void setIsoSpeedLatitudeYyy(long value) {
        setLong(0x8834, TypeConverter.toLong(TypeConverter.toUnsignedInt(value, 10), 8), -1);
    }

    public long getIsoSpeedLatitudeZzz() {
        return getLong(0x8835, 0L);
    }

    public void setIsoSpeedLatitudeZzz(long value) {
        setLong(0x8835, TypeConverter.toLong(TypeConverter.toUnsignedInt(value, 10), 8), -1);
    }

    public long getIsoSpeedRatings() {
        return getLong(0x8827, 0L);
    }

    public void setIsoSpeedRatings(long value) {
        setLong(0x8827, TypeConverter.toLong(TypeConverter.toUnsignedInt(value, 10), 8), -1);
    }

    public String getImageUniqueId() {
        return getString(0xA420);
    }

    public void setImageUniqueId(String value) {
        setString(0xA420, value, -1);
    }

    public String getLensMake() {
        return getString(0xA433);
    }

    public void setLensMake(String value) {
        setString(0xA433, value, -1);
    }

    public String getLensModel() {
        return getString(0xA434);
    }

    public void setLensModel(String value) {
        setString(0xA434, value, -1);
    }

    public String getLensSerialNumber() {
        return getString(0xA435);
    }

    public void setLensSerialNumber(String value) {
        setString(0xA435, value, -1);
    }

    public Rational[] getLensSpecification() {
        return getRationals(0xA432);
    }

    public void setLensSpecification(Rational[] value) {
        setRationals(0xA432, value, -1);
    }

    public int getLightSource() {
        return TypeConverter.toInt(getShort(0x9208, 0), 8);
    }

    public void setLightSource(int value) {
        setShort(0x9208, value, -1);
    }

    /**
     * Parsing happens only when the flag is set and maker note bytes exist. If the bytes are null,
     * the flag stays set and the previous array, or null at first, is returned. Example:
     * setMakerNote(data) and then two calls here parse once, and the second call returns the
     * cached array.
     */
    public TiffTag[] getMakerNoteEntries() {
        if (makerNoteDirty && getMakerNote() != null) {
            // getMakerNote is called again here to fetch the bytes passed to the reader.
            makerNoteEntries = MakerNoteReader.read(getMakerNote(), getReversed());
            makerNoteDirty = false;
        }
        return makerNoteEntries;
    }

    public byte[] getMakerNote() {
        return getUndefined(0x927C);
    }

    public void setMakerNote(byte[] value) {
        setUndefined(0x927C, value, -1);
        // The flag is set after the bytes are stored, so the next getMakerNoteEntries reads the
        // new bytes; this applies even when value is null, in which case parsing is put off.
        makerNoteDirty = true;
    }

    public Rational getMaxApertureValue() {
        return getRational(0x9205);
    }

    public void setMaxApertureValue(Rational value) {
        setRational(0x9205, value, -1);
    }

    public int getMeteringMode() {
        return TypeConverter.toInt(getShort(0x9207, 0), 8);
    }

    public void setMeteringMode(int value) {
        setShort(0x9207, value, -1);
    }

    public byte[] getOecf() {
        return getUndefined(0x8828);
    }

    public void setOecf(byte[] value) {
        setUndefined(0x8828, value, -1);
    }

    /**
     * Uses readLongEntry so that a dimension stored as either SHORT or LONG is read, with 0 when
     * it is missing.
     */
    public long getPixelXDimension() {
        return readLongEntry(0xA002);
    }

    public void setPixelXDimension(long value) {
        // writeLongEntry picks the entry type from the size of the value, so a small width is
        // stored as SHORT.
        writeLongEntry(0xA002, value, -1);
    }

    public long getPixelYDimension() {
        return readLongEntry(0xA003);
    }

    public void setPixelYDimension(long value) {
        writeLongEntry(0xA003, value, -1);
    }

    /**
     * Returns the set at index -1, the one that setEntries and the one-array constructor fill.
     */
    public TiffTag[] getEntries() {
        return getIfdEntries(-1);
    }

    public void setEntries(TiffTag[] value) {
        setIfdEntries(-1, value);
    }

    public long getRecommendedExposureIndex() {
        return getLong(0x8832, 0L);
    }

    public void setRecommendedExposureIndex(long value) {
        setLong(0x8832, TypeConverter.toLong(TypeConverter.toUnsignedInt(value, 10), 8), -1);
    }

    public String getRelatedSoundFile() {
        return getString(0xA004);
    }

    public void setRelatedSoundFile(String value) {
        setString(0xA004, value, -1);
    }

    public int getSaturation() {
        return TypeConverter.toInt(getShort(0xA409, 0), 8);
    }

    public void setSaturation(int value) {
        setShort(0xA409, value, -1);
    }

    public int getSceneCaptureType() {
        return TypeConverter.toInt(getShort(0xA406, 0), 8);
    }

    public void setSceneCaptureType(int value) {
        setShort(0xA406, value, -1);
    }

    /**
     * The first undefined byte is returned as is, without the TypeConverter step getFileSource
     * uses; a missing or empty value gives 0.
     */
    public byte getSceneType() {
        byte[] val = getUndefined(0xA301);
        byte result = 0;
        if (val != null && val.length > 0) {
            result = val[0];
        }
        return result;
    }

    public void setSceneType(byte value) {
        setUndefined(0xA301, new byte[]{value}, -1);
    }

    public int getSensingMethod() {
        return TypeConverter.toInt(getShort(0xA217, 0), 8);
    }

    public void setSensingMethod(int value) {
        setShort(0xA217, value, -1);
    }

    public int getSensitivityType() {
        return getShort(0x8830, 0);
    }

    public void setSensitivityType(int value) {
        setShort(0x8830, value, -1);
    }

    public int getSharpness() {
        return getShort(0xA40A, 0);
    }

    public void setSharpness(int value) {
        setShort(0xA40A, value, -1);
    }

    public Rational2 getShutterSpeedValue() {
        return getSignedRational(0x9201);
    }

    public void setShutterSpeedValue(Rational2 value) {
        setSignedRational(0x9201, value, -1);
    }

    public byte[] getSpatialFrequencyResponse() {
        return getUndefined(0xA20C);
    }

    public void setSpatialFrequencyResponse(byte[] value) {
        setUndefined(0xA20C, value, -1);
    }

    public String getSpectralSensitivity() {
        return getString(0x8824);
    }

    public void setSpectralSensitivity(String value) {
        setString(0x8824, value, -1);
    }

    public long getStandardOutputSensitivity() {
        return getLong(0x8831, 0L);
    }

    public void setStandardOutputSensitivity(long value) {
        setLong(0x8831, TypeConverter.toLong(TypeConverter.toUnsignedInt(value, 10), 8), -1);
    }

    /**
     * Subject area and location are returned as int arrays of short values, with no length check.
     */
    public int[] getSubjectArea() {
        return getShorts(0x9214);
    }

    public void setSubjectArea(int[] value) {
        setShorts(0x9214, value, -1);
    }

    public Rational getSubjectDistance() {
        return getRational(0x9206);
    }

    public void setSubjectDistance(Rational value) {
        setRational(0x9206, value, -1);
    }

    public int getSubjectDistanceRange() {
        return TypeConverter.toInt(getShort(0xA40C, 0), 8);
    }

    public void setSubjectDistanceRange(int value) {
        setShort(0xA40C, value, -1);
    }

    public int[] getSubjectLocation() {
        return getShorts(0xA214);
    }

    public void setSubjectLocation(int[] value) {
        setShorts(0xA214, value, -1);
    }

    public String getSubsecTime() {
        return getString(0x9290);
    }

    public void setSubsecTime(String value) {
        setString(0x9290, value, -1);
    }

    public String getSubsecTimeDigitized() {
        return getString(0x9292);
    }

    public void setSubsecTimeDigitized(String value) {
        setString(0x9292, value, -1);
    }

    public String getSubsecTimeOriginal() {
        return getString(0x9291);
    }

    public void setSubsecTimeOriginal(String value) {
        setString(0x9291, value, -1);
    }

    /**
     * Returns null unless the entry found is an UndefinedValue; otherwise all of its bytes are
     * decoded with the shared encoding from EncodingHolder.
     */
    public String getUserComment() {
        TiffTag entry = findEntry(0x9286);
        String result = null;
        if (TypeConverter.isInstance(entry, UndefinedValue.class)) {
            byte[] bytes = ((UndefinedValue) entry).getData();
            result = EncodingHolder.getEncoding().getString(bytes, 0, bytes.length);
        }
        return result;
    }

    public void setUserComment(String value) {
        // A null comment is rejected here rather than stored, so the entry cannot be set to null
        // through this setter.
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        // Every char of the string is encoded, from position 0 to value.length(), with the same
        // encoding getUserComment decodes with, so a string written here reads back through it.
        byte[] bytes = EncodingHolder.getEncoding().getBytes(StringHelper.toCharArray(value), 0, value.length());
        setUndefined(0x9286, bytes, -1);
    }

    public int getWhiteBalance() {
        return TypeConverter.toInt(getShort(0xA403, 0), 8);
    }

    public void setWhiteBalance(int value) {
        setShort(0xA403, value, -1);
    }

    public Rational[] getWhitePoint() {
        // Although 0x013E is outside the Exif range used above, it goes through the same rational
        // accessors and the same -1 index.
        return getRationals(0x013E);
    }

    public void setWhitePoint(Rational[] value) {
        setRationals(0x013E, value, -1);
    }

    /**
     * Directory index 0; the Exif and GPS accessors below use 1 and 2 in the same way.
     */
    public TiffTag[] getImageEntries() {
        return getIfdEntries(0);
    }

    public void setImageEntries(TiffTag[] value) {
        setIfdEntries(0, value);
    }

    public TiffTag[] getExifEntries() {
        return getIfdEntries(1);
    }

    public void setExifEntries(TiffTag[] value) {
        setIfdEntries(1, value);
    }

    public TiffTag[] getGpsEntries() {
        return getIfdEntries(2);
    }

    public void setGpsEntries(TiffTag[] value) {
        setIfdEntries(2, value);
    }

    /**
     * Calls selectIfd with the index exactly as selectExifIfd does, so the two methods behave the
     * same.
     */
    public void selectImageIfd(int index) {
        selectIfd(index);
    }

    public void selectExifIfd(int index) {
        selectIfd(index);
    }

    // Reads the first value of a SHORT or LONG entry, or 0 when there is none.
    protected long readLongEntry(int tag) {
        // A SHORT entry is checked first and widened to long; a LONG entry returns its first
        // value. Any other type, or an empty data array, gives 0. Example: ShortValue data {640}
        // returns 640, and TiffLongValue data {70000} returns 70000.
        TiffTag entry = findEntry(tag);
        long result = 0;
        if (TypeConverter.isInstance(entry, ShortValue.class) &&
                TypeConverter.cast(entry, ShortValue.class).getData().length > 0) {
            result = TypeConverter.toLong(((ShortValue) entry).getData()[0], 8);
        } else if (TypeConverter.isInstance(entry, TiffLongValue.class) &&
                TypeConverter.cast(entry, TiffLongValue.class).getData().length > 0) {
            result = ((TiffLongValue) entry).getData()[0];
        }
        return result;
    }

    // Stores the value as SHORT when it fits into 16 bits, otherwise as LONG.
    protected void writeLongEntry(int tag, long value, int index) {
        TiffValue data;
        // Values above 0xFFFF need a LONG entry; a value up to and including 0xFFFF is stored as
        // SHORT. Example: 70000 > 65535 gives LONG {70000}, while 640 gives SHORT {640}.
        if (TypeConverter.toLong(value, 10) > TypeConverter.toUnsignedInt(0xFFFF, 8)) {
            TiffLongValue longData = new TiffLongValue(tag);
            longData.setValue(new long[]{value});
            data = longData;
        } else {
            ShortValue shortData = new ShortValue(tag);
            // ShortValue keeps its data as int, so the value goes through
            // TypeConverter.toUnsignedInt before it is stored.
            shortData.setData(new int[]{TypeConverter.toUnsignedInt(value, 10)});
            data = shortData;
        }
        // The built entry goes to putEntry with the caller's index, and the property setters pass
        // -1.
        putEntry(data, index);
    }
}
