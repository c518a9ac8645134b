/*
 * Wraps EXIF and TIFF metadata entries as typed properties and serializes them into a
 * TIFF-structured byte array. The getters and setters delegate to inherited tag helpers, keyed by
 * ExifTags2 constants. toBytes merges the stored image and EXIF entries with the defaults from
 * addDefaultEntries, then writes a header and the main directory. When an image has been attached
 * through setExifIfd, it also appends a second directory followed by that image's saved bytes.
 * That directory's offset and length entries are known only after the image is written, so the
 * image goes out first and the writer then seeks back to write the directory in front of it.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pf4dd765c.exif;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.BlockStream;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.RasterImage;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.ImageFileDirectory;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.Rational;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.TiffTag;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.ifd.io.binary.ByteOrderWriter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.ShortValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffLongValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.TiffRationalValue;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.values.UndefinedValue;
import com.aspose.slides.ms.lang.TypeConverter;
import com.aspose.slides.ms.System.ArrayBase;
import com.aspose.slides.ms.pbdb106a0.fileio.ByteStream;

public final class ExifIfd extends ExifTags
{
    public static final int ALIGNMENT_MASK = 0xfff8;
    /**
     * Optional image saved after the second directory in toBytes; when null, only the header and
     * main directory are produced.
     */
    private RasterImage exifIfd;

    public ExifIfd()
    {
    }

    /**
     * Passes only the image-level entries to the superclass; the other constructor also supplies
     * EXIF and GPS entry arrays.
     */
    public ExifIfd(TiffTag[] imageEntries)
    {
        super(imageEntries);
    }

    public ExifIfd(TiffTag[] imageEntries, TiffTag[] exifEntries,
                   TiffTag[] gpsEntries)
    {
        super(imageEntries, exifEntries, gpsEntries);
    }

    public String getArtist()
    {
        return getString(ExifTags2.ARTIST);
    }

    public void setArtist(String value)
    {
        setString(ExifTags2.ARTIST, value, -1);
    }

    public int[] getBitsPerSample()
    {
        return getShorts(ExifTags2.BITS_PER_SAMPLE);
    }

    public void setBitsPerSample(int[] value)
    {
        setShorts(ExifTags2.BITS_PER_SAMPLE, value, -1);
    }

    /**
     * The second argument to getShort is the value used when the tag is absent; here that is 0,
     * while orientation and YCbCr positioning use 1 and resolution unit uses 2.
     */
    public int getCompression()
    {
        return getShort(ExifTags2.COMPRESSION, 0);
    }

    public void setCompression(int value)
    {
        setShort(ExifTags2.COMPRESSION, value, -1);
    }

    public String getCopyright()
    {
        return getString(ExifTags2.COPYRIGHT);
    }

    public void setCopyright(String value)
    {
        setString(ExifTags2.COPYRIGHT, value, -1);
    }

    public String getDateTime()
    {
        return getString(ExifTags2.DATE_TIME);
    }

    public void setDateTime(String value)
    {
        setString(ExifTags2.DATE_TIME, value, -1);
    }

    public String getImageDescription()
    {
        return getString(ExifTags2.IMAGE_DESCRIPTION);
    }

    public void setImageDescription(String value)
    {
        setString(ExifTags2.IMAGE_DESCRIPTION, value, -1);
    }

    public long getImageLength()
    {
        return readLongEntry(ExifTags2.IMAGE_LENGTH);
    }

    public void setImageLength(long value)
    {
        writeLongEntry(ExifTags2.IMAGE_LENGTH, value, -1);
    }

    public long getImageWidth()
    {
        return readLongEntry(ExifTags2.IMAGE_WIDTH);
    }

    public void setImageWidth(long value)
    {
        writeLongEntry(ExifTags2.IMAGE_WIDTH, value, -1);
    }

    public String getMake()
    {
        return getString(ExifTags2.MAKE);
    }

    public void setMake(String value)
    {
        setString(ExifTags2.MAKE, value, -1);
    }

    public String getModel()
    {
        return getString(ExifTags2.MODEL);
    }

    public void setModel(String value)
    {
        setString(ExifTags2.MODEL, value, -1);
    }

    public int getOrientation()
    {
        return TypeConverter.toInt(getShort(ExifTags2.ORIENTATION, 1), 8);
    }

    public void setOrientation(int value)
    {
        setShort(ExifTags2.ORIENTATION, value, -1);
    }

    public int getPhotometricInterpretation()
    {
        return getShort(ExifTags2.PHOTOMETRIC_INTERPRETATION, 0);
    }

    public void setPhotometricInterpretation(int value)
    {
        setShort(ExifTags2.PHOTOMETRIC_INTERPRETATION, value, -1);
    }

    public int getPlanarConfiguration()
    {
        return getShort(ExifTags2.PLANAR_CONFIGURATION, 0);
    }

    public void setPlanarConfiguration(int value)
    {
        setShort(ExifTags2.PLANAR_CONFIGURATION, value, -1);
    }

    public Rational[] getPrimaryChromaticities()
    {
        return getRationals(ExifTags2.PRIMARY_CHROMATICITIES);
    }

    public void setPrimaryChromaticities(Rational[] value)
    {
        setRationals(ExifTags2.PRIMARY_CHROMATICITIES, value, -1);
    }

    public Rational[] getReferenceBlackWhite()
    {
        return getRationals(ExifTags2.REFERENCE_BLACK_WHITE);
    }

    public void setReferenceBlackWhite(Rational[] value)
    {
        setRationals(ExifTags2.REFERENCE_BLACK_WHITE, value, -1);
    }

    public int getResolutionUnit()
    {
        return TypeConverter.toInt(getShort(ExifTags2.RESOLUTION_UNIT, 2), 8);
    }

    public void setResolutionUnit(int value)
    {
        setShort(ExifTags2.RESOLUTION_UNIT, value, -1);
    }

    public int getSamplesPerPixel()
    {
        return getShort(ExifTags2.SAMPLES_PER_PIXEL, 0);
    }

    public void setSamplesPerPixel(int value)
    {
        setShort(ExifTags2.SAMPLES_PER_PIXEL, value, -1);
    }

    public String getSoftware()
    {
        return getString(ExifTags2.SOFTWARE);
    }

    public void setSoftware(String value)
    {
        setString(ExifTags2.SOFTWARE, value, -1);
    }

    /**
     * Returns the attached image, not a directory; it is null until setExifIfd is called.
     */
    public RasterImage getExifIfd()
    {
        return exifIfd;
    }

    public void setExifIfd(RasterImage exifIfd)
    {
        this.exifIfd = exifIfd;
    }

    public int[] getTransferFunction()
    {
        return getShorts(ExifTags2.TRANSFER_FUNCTION);
    }

    public void setTransferFunction(int[] value)
    {
        setShorts(ExifTags2.TRANSFER_FUNCTION, value, -1);
    }

    public Rational getXResolution()
    {
        return getRational(ExifTags2.X_RESOLUTION);
    }

    public void setXResolution(Rational value)
    {
        setRational(ExifTags2.X_RESOLUTION, value, -1);
    }

    public Rational[] getYCbCrCoefficients()
    {
        return getRationals(ExifTags2.YCBCR_COEFFICIENTS);
    }

    public void setYCbCrCoefficients(Rational[] value)
    {
        setRationals(ExifTags2.YCBCR_COEFFICIENTS, value, -1);
    }

    public int getYCbCrPositioning()
    {
        return TypeConverter.toInt(getShort(ExifTags2.YCBCR_POSITIONING, 1), 8);
    }

    public void setYCbCrPositioning(int value)
    {
        setShort(ExifTags2.YCBCR_POSITIONING, value, -1);
    }

    public int[] getYCbCrSubSampling()
    {
        return getShorts(ExifTags2.YCBCR_SUB_SAMPLING);
    }

    public void setYCbCrSubSampling(int[] value)
    {
        setShorts(ExifTags2.YCBCR_SUB_SAMPLING, value, -1);
    }

    public Rational getYResolution()
    {
        return getRational(ExifTags2.Y_RESOLUTION);
    }

    public void setYResolution(Rational value)
    {
        setRational(ExifTags2.Y_RESOLUTION, value, -1);
    }

    /**
     * The output always starts with the header and main directory; the second directory and image
     * bytes follow only when exifIfd is set.
     */
    public byte[] toBytes()
    {
        ByteOrderWriter wr = new ByteOrderWriter(new ByteStream());
        // Working lists are built from the current entries so that addDefaultEntries can append to
        // them before the directory is constructed.
        List<TiffTag> pTA = new List<TiffTag>(ArrayBase.asGenericList(getImageEntries()));
        List<TiffTag> eTA = new List<TiffTag>(ArrayBase.asGenericList(getExifEntries()));
        // GPS entries are passed through unchanged; no defaults are added for them.
        TiffTag[] gpsEntries = getGpsEntries();

        addDefaultEntries(pTA, eTA);

        // The main directory is built from the image entries, the EXIF entries and the GPS
        // entries, in that order.
        ImageFileDirectory IFD = new ImageFileDirectory(
                pTA.toArray(new TiffTag[0]),
                eTA.toArray(new TiffTag[0]),
                gpsEntries);

        ImageFileDirectory.writeHeader(wr);
        // The length is taken before writing because the write call needs the position just past
        // this directory as its next-directory offset.
        long ifdLength = IFD.getLength();

        // The offset passed is the current position plus the directory length, which is where the
        // second directory begins. The last argument is true only when no image is attached.
        IFD.write(wr, TypeConverter.toLong(TypeConverter.toLong(
                TypeConverter.toLong(wr.getPosition(), 11), 10) + TypeConverter.toLong(
                ifdLength, 10), 10), exifIfd == null);

        if (exifIfd != null)
        {
            // Second directory describing the JPEG-compressed image written after it
            TiffTag[] exifEntries = new TiffTag[]{
                    new ShortValue(ExifTags2.COMPRESSION),
                    new TiffRationalValue(ExifTags2.X_RESOLUTION),
                    new TiffRationalValue(ExifTags2.Y_RESOLUTION),
                    new ShortValue(ExifTags2.RESOLUTION_UNIT),
                    new TiffLongValue(ExifTags2.JPEG_INTERCHANGE_FORMAT),
                    new TiffLongValue(ExifTags2.JPEG_INTERCHANGE_FORMAT_LENGTH)
            };

            ((ShortValue)exifEntries[0]).setData(new int[]{6});
            ((TiffRationalValue)exifEntries[1]).setValue(new Rational[]{new Rational(72L, 1L)});
            ((TiffRationalValue)exifEntries[2]).setValue(new Rational[]{new Rational(72L, 1L)});
            ((ShortValue)exifEntries[3]).setData(new int[]{2});
            ((TiffLongValue)exifEntries[4]).setValue(new long[]{0L});
            ((TiffLongValue)exifEntries[5]).setValue(new long[]{0L});

            // Built with null EXIF and GPS arrays, so it holds only these six entries; its length
            // is fixed regardless of the values patched in later.
            ImageFileDirectory eIFD = new ImageFileDirectory(exifEntries, null, null);
            long eIFDLength = eIFD.getLength();
            // The position after the main directory is where the second directory will be written,
            // and it is remembered here for the seek back.
            long imageOffsetOffset = TypeConverter.toLong(wr.getPosition(), 11);

            // Image data is placed directly after the space reserved for the second directory,
            // then rounded up below.
            long imageOffset = TypeConverter.toLong(
                    TypeConverter.toLong(
                            imageOffsetOffset, 10) + TypeConverter.toLong(
                            eIFDLength, 10), 10);

            // Align the image data to a 4-byte boundary
            long mod = 4L - TypeConverter.toLong(TypeConverter.toLong(
                    imageOffset, 10) % 4L, 10);

            // A remainder of zero gives mod 4, which leaves the offset alone. For example, 205 % 4
            // = 1 gives mod 3 and an offset of 208, while 208 gives mod 4 and stays at 208.
            if (TypeConverter.toLong(Long.valueOf(mod), 10) != 4L)
            {
                imageOffset = TypeConverter.toLong(
                        TypeConverter.toLong(imageOffset, 10)
                                + TypeConverter.toLong(mod, 10), 10);
            }

            // Seeking past the reserved directory space means the image can be written before the
            // directory that describes it.
            wr.seek(TypeConverter.toLong(imageOffset, 10), 0);
            // The image is saved straight into the underlying stream at the aligned offset.
            exifIfd.saveTo(wr.getStream());

            // Size is measured from the stream position after saving. For example, an offset of
            // 208 and an end position of 5208 give a size of 5000.
            long imageSize = TypeConverter
                    .toLong(TypeConverter.toLong(
                            TypeConverter.toLong(wr.getPosition(), 11), 10)
                            - TypeConverter.toLong(imageOffset, 10), 10);

            ((TiffLongValue)exifEntries[4]).setValue(new long[]{imageOffset});
            ((TiffLongValue)exifEntries[5]).setValue(new long[]{imageSize});

            // The end of the image data is passed to the second directory's write as its
            // next-directory offset.
            long nextOffset = TypeConverter.toLong(TypeConverter.toLong(
                    imageOffset, 10) + TypeConverter.toLong(imageSize, 10), 10);

            // Returning to the remembered position fills the gap reserved between the main
            // directory and the image.
            wr.seek(TypeConverter.toLong(imageOffsetOffset, 10), 0);
            eIFD.write(wr, nextOffset, true);
        }

        // The stream holds everything written at every position, including the image placed after
        // the second directory.
        return ((ByteStream) wr.getStream()).toByteArray();
    }

    /**
     * Adds defaults only for tags that hasEntry reports as missing, so any value already set is
     * kept. Resolution, resolution unit and YCbCr positioning go into the image list, and the
     * version, components configuration and colour space go into the EXIF list.
     */
    private void addDefaultEntries(List<TiffTag> pTA, List<TiffTag> eTA)
    {
        // A missing X resolution gets a single rational built from 96; the Y resolution below does
        // the same.
        if (hasEntry(ExifTags2.X_RESOLUTION) == false)
        {
            TiffRationalValue x = new TiffRationalValue(ExifTags2.X_RESOLUTION);
            x.setValue(new Rational[]{new Rational(96L)});
            pTA.addItem(x);
        }

        if (hasEntry(ExifTags2.Y_RESOLUTION) == false)
        {
            TiffRationalValue y = new TiffRationalValue(ExifTags2.Y_RESOLUTION);
            y.setValue(new Rational[]{new Rational(96L)});
            pTA.addItem(y);
        }

        // The unit default of 2 matches the fallback that getResolutionUnit returns when the tag
        // is absent.
        if (hasEntry(ExifTags2.RESOLUTION_UNIT) == false)
        {
            ShortValue ru = new ShortValue(ExifTags2.RESOLUTION_UNIT);
            ru.setData(new int[]{2});
            pTA.addItem(ru);
        }

        // The default of 1 matches the fallback used by getYCbCrPositioning.
        if (hasEntry(ExifTags2.YCBCR_POSITIONING) == false)
        {
            ShortValue ycp = new ShortValue(ExifTags2.YCBCR_POSITIONING);
            ycp.setData(new int[]{1});
            pTA.addItem(ycp);
        }

        // The version is stored as four undefined-type bytes holding the characters '0', '2', '3'
        // and '0'.
        if (hasEntry(ExifTags2.EXIF_VERSION) == false)
        {
            UndefinedValue exifVersion = new UndefinedValue(ExifTags2.EXIF_VERSION);
            exifVersion.setData(new byte[]{'0', '2', '3', '0'});
            eTA.addItem(exifVersion);
        }

        // Components configuration is also exactly four bytes, written as 1, 2, 3, 0.
        if (hasEntry(ExifTags2.COMPONENTS_CONFIGURATION) == false)
        {
            UndefinedValue cc = new UndefinedValue(ExifTags2.COMPONENTS_CONFIGURATION);
            cc.setData(new byte[]{1, 2, 3, 0});
            eTA.addItem(cc);
        }

        if (hasEntry(ExifTags2.COLOR_SPACE) == false)
        {
            ShortValue colorSpace = new ShortValue(ExifTags2.COLOR_SPACE);
            colorSpace.setData(new int[]{1});
            eTA.addItem(colorSpace);
        }
    }
}
