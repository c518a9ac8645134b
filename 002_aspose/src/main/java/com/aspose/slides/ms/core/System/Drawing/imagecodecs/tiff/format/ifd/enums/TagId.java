/*
 * Gives the TIFF directory entry tag numbers as int constants in ascending order and, when the
 * class is initialized, hands EnumBase one PlainEnumInfo whose initializer adds a name for each of
 * them. The names are CamelCase forms of the constants, some shortened such as "Photometric" and
 * "PlanarConfig", so a lookup by name must use them exactly as written.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.tiff.format.ifd.enums;

import com.aspose.slides.ms.convert.EnumBase;

/**
 * The ids of TIFF directory entries (tags), by their tag number.
 */
public final class TagId extends EnumBase {
    /**
     * Private so the class only holds constants and cannot be instantiated.
     */
    private TagId() {
    }

    /**
     * The NEW_SUBFILE_TYPE value is a set of SubfileType bits, such as PAGE (2) for one page of a
     * multi-page file.
     */
    public static final int NEW_SUBFILE_TYPE = 254;
    public static final int SUBFILE_TYPE = 255;
    /**
     * IMAGE_WIDTH and IMAGE_LENGTH give the pixel columns and rows; IMAGE_LENGTH is the height,
     * not a byte count.
     */
    public static final int IMAGE_WIDTH = 256;
    public static final int IMAGE_LENGTH = 257;
    /**
     * BITS_PER_SAMPLE holds one count per sample, so 8-bit RGB stores 8, 8, 8.
     */
    public static final int BITS_PER_SAMPLE = 258;
    /**
     * The entries from COMPRESSION to FILL_ORDER hold values of the Compression,
     * PhotometricInterpretation, Threshholding and FillOrder constants in this package.
     */
    public static final int COMPRESSION = 259;
    public static final int PHOTOMETRIC = 262;
    public static final int THRESHHOLDING = 263;
    public static final int CELL_WIDTH = 264;
    public static final int CELL_LENGTH = 265;
    public static final int FILL_ORDER = 266;
    public static final int DOCUMENT_NAME = 269;
    public static final int IMAGE_DESCRIPTION = 270;
    public static final int MAKE = 271;
    public static final int MODEL = 272;
    /**
     * STRIP_OFFSETS and STRIP_BYTE_COUNTS hold one value per strip in the same order, so both
     * lists must have the same length.
     */
    public static final int STRIP_OFFSETS = 273;
    public static final int ORIENTATION = 274;
    public static final int SAMPLES_PER_PIXEL = 277;
    /**
     * The strip count is the height divided by ROWS_PER_STRIP, rounded up: a height of 100 at 16
     * rows per strip gives 7 strips, the last of 4 rows, which matches the encoders' strip
     * counting.
     */
    public static final int ROWS_PER_STRIP = 278;
    public static final int STRIP_BYTE_COUNTS = 279;
    public static final int MIN_SAMPLE_VALUE = 280;
    public static final int MAX_SAMPLE_VALUE = 281;
    /**
     * XRESOLUTION and YRESOLUTION are RATIONAL values read in the unit set by RESOLUTION_UNIT,
     * such as 300/1 per inch.
     */
    public static final int XRESOLUTION = 282;
    public static final int YRESOLUTION = 283;
    public static final int PLANAR_CONFIG = 284;
    public static final int PAGE_NAME = 285;
    public static final int XPOSITION = 286;
    public static final int YPOSITION = 287;
    public static final int FREE_OFFSETS = 288;
    public static final int FREE_BYTE_COUNTS = 289;
    public static final int GRAY_RESPONSE_UNIT = 290;
    public static final int GRAY_RESPONSE_CURVE = 291;
    public static final int T4_OPTIONS = 292;
    public static final int T6_OPTIONS = 293;
    public static final int RESOLUTION_UNIT = 296;
    public static final int PAGE_NUMBER = 297;
    public static final int TRANSFER_FUNCTION = 301;
    public static final int SOFTWARE = 305;
    public static final int DATE_TIME = 306;
    public static final int ARTIST = 315;
    public static final int HOST_COMPUTER = 316;
    /**
     * PREDICTOR holds a Predictor value and is read together with the compression, since the
     * differences are undone after decompressing.
     */
    public static final int PREDICTOR = 317;
    public static final int WHITE_POINT = 318;
    public static final int PRIMARY_CHROMATICITIES = 319;
    /**
     * COLOR_MAP holds 3 × 2^bits SHORT values, all reds, then all greens, then all blues, so 8-bit
     * palette data needs 768 of them.
     */
    public static final int COLOR_MAP = 320;
    public static final int HALFTONE_HINTS = 321;
    /**
     * TILE_WIDTH to TILE_BYTE_COUNTS describe tiles, which take the place of the strip entries for
     * images stored in tiles.
     */
    public static final int TILE_WIDTH = 322;
    public static final int TILE_LENGTH = 323;
    public static final int TILE_OFFSETS = 324;
    public static final int TILE_BYTE_COUNTS = 325;
    public static final int INK_SET = 332;
    public static final int INK_NAMES = 333;
    public static final int NUMBER_OF_INKS = 334;
    public static final int DOT_RANGE = 336;
    public static final int TARGET_PRINTER = 337;
    /**
     * EXTRA_SAMPLES holds one ExtraSample value per sample beyond the color samples, so RGBA has a
     * single entry of 1 or 2.
     */
    public static final int EXTRA_SAMPLES = 338;
    public static final int SAMPLE_FORMAT = 339;
    public static final int SMIN_SAMPLE_VALUE = 340;
    public static final int SMAX_SAMPLE_VALUE = 341;
    public static final int JPEG_TABLES = 347;
    /**
     * JPEG_PROC to JPEG_INTERCHANGE_FORMAT_LENGTH are used by the OJPEG (6) scheme; JPEG (7) keeps
     * its shared tables in JPEG_TABLES.
     */
    public static final int JPEG_PROC = 512;
    public static final int JPEG_INTERCHANGE_FORMAT = 513;
    public static final int JPEG_INTERCHANGE_FORMAT_LENGTH = 514;
    /**
     * The YCB_CR_ entries apply to YCB_CR photometric data; YCB_CR_SUBSAMPLING of 2, 2 means one
     * chroma pair per 2 × 2 block of pixels.
     */
    public static final int YCB_CR_COEFFICIENTS = 529;
    public static final int YCB_CR_SUBSAMPLING = 530;
    public static final int YCB_CR_POSITIONING = 531;
    public static final int REFERENCE_BLACK_WHITE = 532;
    public static final int XMP = 700;
    public static final int COPYRIGHT = 33432;
    public static final int IPTC_NAA = 33723;
    public static final int PHOTOSHOP = 34377;
    /**
     * EXIF_IFD and GPS_IFD hold the file offset of a further directory rather than data of their
     * own.
     */
    public static final int EXIF_IFD = 34665;
    public static final int ICC_PROFILE = 34675;
    public static final int GPS_IFD = 34853;

    static {
        // The anonymous subclass's initializer block runs inside its constructor, so every
        // constant is added before the object reaches register.
        register(new PlainEnumInfo(TagId.class, Integer.class) {
            {
                addConstant("NewSubfileType", NEW_SUBFILE_TYPE);
                addConstant("SubfileType", SUBFILE_TYPE);
                addConstant("ImageWidth", IMAGE_WIDTH);
                addConstant("ImageLength", IMAGE_LENGTH);
                addConstant("BitsPerSample", BITS_PER_SAMPLE);
                addConstant("Compression", COMPRESSION);
                addConstant("Photometric", PHOTOMETRIC);
                addConstant("Threshholding", THRESHHOLDING);
                addConstant("CellWidth", CELL_WIDTH);
                addConstant("CellLength", CELL_LENGTH);
                addConstant("FillOrder", FILL_ORDER);
                addConstant("DocumentName", DOCUMENT_NAME);
                addConstant("ImageDescription", IMAGE_DESCRIPTION);
                addConstant("Make", MAKE);
                addConstant("Model", MODEL);
                addConstant("StripOffsets", STRIP_OFFSETS);
                addConstant("Orientation", ORIENTATION);
                addConstant("SamplesPerPixel", SAMPLES_PER_PIXEL);
                addConstant("RowsPerStrip", ROWS_PER_STRIP);
                addConstant("StripByteCounts", STRIP_BYTE_COUNTS);
                addConstant("MinSampleValue", MIN_SAMPLE_VALUE);
                addConstant("MaxSampleValue", MAX_SAMPLE_VALUE);
                addConstant("XResolution", XRESOLUTION);
                addConstant("YResolution", YRESOLUTION);
                addConstant("PlanarConfig", PLANAR_CONFIG);
                addConstant("PageName", PAGE_NAME);
                addConstant("XPosition", XPOSITION);
                addConstant("YPosition", YPOSITION);
                addConstant("FreeOffsets", FREE_OFFSETS);
                addConstant("FreeByteCounts", FREE_BYTE_COUNTS);
                addConstant("GrayResponseUnit", GRAY_RESPONSE_UNIT);
                addConstant("GrayResponseCurve", GRAY_RESPONSE_CURVE);
                addConstant("T4Options", T4_OPTIONS);
                addConstant("T6Options", T6_OPTIONS);
                addConstant("ResolutionUnit", RESOLUTION_UNIT);
                addConstant("PageNumber", PAGE_NUMBER);
                addConstant("TransferFunction", TRANSFER_FUNCTION);
                addConstant("Software", SOFTWARE);
                addConstant("DateTime", DATE_TIME);
                addConstant("Artist", ARTIST);
                addConstant("HostComputer", HOST_COMPUTER);
                addConstant("Predictor", PREDICTOR);
                addConstant("WhitePoint", WHITE_POINT);
                addConstant("PrimaryChromaticities", PRIMARY_CHROMATICITIES);
                addConstant("ColorMap", COLOR_MAP);
                addConstant("HalftoneHints", HALFTONE_HINTS);
                addConstant("TileWidth", TILE_WIDTH);
                addConstant("TileLength", TILE_LENGTH);
                addConstant("TileOffsets", TILE_OFFSETS);
                addConstant("TileByteCounts", TILE_BYTE_COUNTS);
                addConstant("InkSet", INK_SET);
                addConstant("InkNames", INK_NAMES);
                addConstant("NumberOfInks", NUMBER_OF_INKS);
                addConstant("DotRange", DOT_RANGE);
                addConstant("TargetPrinter", TARGET_PRINTER);
                addConstant("ExtraSamples", EXTRA_SAMPLES);
                addConstant("SampleFormat", SAMPLE_FORMAT);
                addConstant("SMinSampleValue", SMIN_SAMPLE_VALUE);
                addConstant("SMaxSampleValue", SMAX_SAMPLE_VALUE);
                addConstant("JpegTables", JPEG_TABLES);
                addConstant("JpegProc", JPEG_PROC);
                addConstant("JpegInterchangeFormat", JPEG_INTERCHANGE_FORMAT);
                addConstant("JpegInterchangeFormatLength", JPEG_INTERCHANGE_FORMAT_LENGTH);
                addConstant("YCbCrCoefficients", YCB_CR_COEFFICIENTS);
                addConstant("YCbCrSubsampling", YCB_CR_SUBSAMPLING);
                addConstant("YCbCrPositioning", YCB_CR_POSITIONING);
                addConstant("ReferenceBlackWhite", REFERENCE_BLACK_WHITE);
                addConstant("Xmp", XMP);
                addConstant("Copyright", COPYRIGHT);
                addConstant("IptcNaa", IPTC_NAA);
                addConstant("Photoshop", PHOTOSHOP);
                addConstant("ExifIfd", EXIF_IFD);
                addConstant("IccProfile", ICC_PROFILE);
                addConstant("GpsIfd", GPS_IFD);
            }
        });
    }
}
