/*
 * Builds the PixelConverter that turns pixels of one PixelFormat into another. createConverter
 * tests cases in a fixed order, and the first match wins. It tries palette mode 2 with a
 * ColorConverter first, then a byte copy when the color space codes match and isDirectConversion
 * agrees. After that it dispatches on the source color space code, source depth, destination color
 * space code and destination depth. isDirectConversion checks palettes in mode 1 and defers to
 * isPaletteCompatible, which compares the palettes entry by entry. The class keeps no state: each
 * call either constructs a new converter from its arguments or throws.
 */
package com.aspose.slides.ms.core.System.Drawing.imagecodecs.pixelconvert;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.TypeUtil;
import com.aspose.slides.ms.convert.UnsupportedOperation;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.PixelFormat;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.Rectangle2;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.color.ColorConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.IndexedConverter;
import com.aspose.slides.ms.core.System.Drawing.imagecodecs.geometry.palette.Palette;

/**
 * Only static members are declared, so callers use createConverter without an instance.
 */
public class PixelConverterFactory {

    // Picks a converter by the numeric color space codes and bit depths of the source and destination formats.
    public static PixelConverter createConverter(int width, int height, int sourceChannels, Palette sourceColorPalette,
                                                 PixelFormat sourceFormat, Rectangle2 sourceRect, Palette destColorPalette, PixelFormat destFormat, int destLineSize,
                                                 int paletteConversionMode, IndexedConverter indexedFormatTransform, ColorConverter colorSpaceTransform,
                                                 int fallbackTransformIndex) {
        // Every branch below either assigns this exactly once or throws. That is what lets Java
        // accept the final return without an initial value, and any new branch must keep the same
        // pattern.
        PixelConverter converter;
        // Read once here for isDirectConversion, the fallback index check and the source space 1
        // branch; the other branches call getBitsPerPixel again.
        int srcBitsPerPix = sourceFormat.getBitsPerPixel();
        int destBitsPerPix = destFormat.getBitsPerPixel();

        // Mode 2 with a transform wins before any format test, so even two identical formats are
        // mapped through the ColorConverter. Mode 2 with a null transform falls through, and
        // because isDirectConversion returns false whenever the mode is 2, such a request never
        // becomes a direct copy.
        if (paletteConversionMode == 2 && colorSpaceTransform != null) {
            converter = new ColorMappingConverter(width, height, sourceChannels, sourceFormat, sourceRect.copy(),
                    destFormat, destLineSize, colorSpaceTransform);
        } else if (sourceFormat.getColorSpace() == destFormat.getColorSpace()
                && isDirectConversion(sourceColorPalette, destColorPalette, paletteConversionMode, srcBitsPerPix,
                destBitsPerPix)) {
            // Short-circuit evaluation means isDirectConversion, which can throw
            // ArgumentNullException in mode 1, runs only when both color space codes are equal.
            // Example: two 24-bit formats with the same space code in mode 0 give 24 == 24 and 0
            // != 2, so a DirectCopyConverter is built.
            converter = new DirectCopyConverter(width, height, sourceChannels, sourceRect.copy(), destLineSize, sourceFormat);
        } else if (sourceFormat.getColorSpace() == 0) {
            // Destination space 4 is tested before any depth, so this converter is chosen for
            // every source depth in space 0.
            if (destFormat.getColorSpace() == 4) {
                converter = new Space0ToSpace4Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 0
                    && destFormat.getBitsPerPixel() == 16) {
                // The source depth is not tested here, so a source of any depth reaches this case
                // when the destination is 16-bit space 0.
                converter = new Space0ToSpace0Bpp16Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 3
                    && sourceFormat.getBitsPerPixel() == 8) {
                // Only an 8-bit source is taken here; a 16-bit source with a space 3 destination
                // is handled in the nested block below.
                converter = new Space0Bpp8ToSpace3Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getBitsPerPixel() == 24
                    && destFormat.getColorSpace() == 1
                    && sourceFormat.getBitsPerPixel() == 8) {
                // For an 8-bit source, space 1 at 24 or 32 bits and space 2 at 32 bits each have
                // their own converter. An 8-bit source with a 24-bit space 2 destination matches
                // none of these tests and ends at the throw after the 16-bit block.
                converter = new Space0Bpp8ToSpace1Bpp24Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getBitsPerPixel() == 32
                    && destFormat.getColorSpace() == 1
                    && sourceFormat.getBitsPerPixel() == 8) {
                converter = new Space0Bpp8ToSpace1Bpp32Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 2
                    && destFormat.getBitsPerPixel() == 32
                    && sourceFormat.getBitsPerPixel() == 8) {
                converter = new Space0Bpp8ToSpace2Bpp32Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (sourceFormat.getBitsPerPixel() == 16) {
                if (destFormat.getColorSpace() == 3) {
                    converter = new Space0Bpp16ToSpace3Converter(width, height, sourceChannels, sourceFormat,
                            sourceRect.copy(), destFormat, destLineSize);
                } else if (destFormat.getBitsPerPixel() == 24
                        && destFormat.getColorSpace() == 1) {
                    converter = new Space0Bpp16ToSpace1Bpp24Converter(width, height, sourceChannels, sourceFormat,
                            sourceRect.copy(), destFormat, destLineSize);
                } else if (destFormat.getBitsPerPixel() == 32
                        && destFormat.getColorSpace() == 1) {
                    converter = new Space0Bpp16ToSpace1Bpp32Converter(width, height, sourceChannels, sourceFormat,
                            sourceRect.copy(), destFormat, destLineSize);
                } else if (destFormat.getBitsPerPixel() == 16
                        && destFormat.getColorSpace() == 1) {
                    converter = new Space0Bpp16ToSpace1Bpp16Converter(width, height, sourceChannels, sourceFormat,
                            sourceRect.copy(), destFormat, destLineSize);
                } else if (destFormat.getColorSpace() == 2
                        && destFormat.getBitsPerPixel() == 32) {
                    converter = new Space0Bpp16ToSpace2Bpp32Converter(width, height, sourceChannels, sourceFormat,
                            sourceRect.copy(), destFormat, destLineSize);
                } else if (destFormat.getColorSpace() == 2
                        && destFormat.getBitsPerPixel() == 24) {
                    converter = new Space0Bpp16ToSpace2Bpp24Converter(width, height, sourceChannels, sourceFormat,
                            sourceRect.copy(), destFormat, destLineSize);
                } else if (destFormat.getBitsPerPixel() == 8) {
                    converter = new Space0Bpp16ToBpp8Converter(width, height, sourceChannels, sourceFormat,
                            sourceRect.copy(), destFormat, destLineSize);
                } else {
                    // A 16-bit source whose destination matched none of the pairs above, such as a
                    // 16-bit space 2 destination, is refused.
                    throw new UnsupportedOperation(StringHelper.format(
                            "Cannot perform conversion from{0} to {1} format.", sourceFormat, destFormat));
                }
            } else {
                // Source depths other than 8 and 16 reach this throw unless the destination hit
                // one of the depth-independent tests for space 4 or 16-bit space 0 above. The
                // message formats both PixelFormat values.
                throw new UnsupportedOperation(StringHelper.format(
                        "Cannot perform conversion from{0} to {1} format.", sourceFormat, destFormat));
            }
        } else if (sourceFormat.getColorSpace() == 3) {
            if (destFormat.getBitsPerPixel() == 24
                    && destFormat.getColorSpace() == 2) {
                converter = new Space3ToSpace2Bpp24Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getBitsPerPixel() == 32
                    && destFormat.getColorSpace() == 2) {
                converter = new Space3ToSpace2Bpp32Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getBitsPerPixel() == 24
                    && destFormat.getColorSpace() == 1) {
                converter = new Space3ToSpace1Bpp24Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getBitsPerPixel() == 16
                    && destFormat.getColorSpace() == 1) {
                converter = new Space3ToSpace1Bpp16Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getBitsPerPixel() == 32
                    && destFormat.getColorSpace() == 1) {
                converter = new Space3ToSpace1Bpp32Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 4) {
                // Space 4 destinations are accepted at any depth, ahead of the space 0 depth tests
                // below.
                converter = new Space3ToSpace4Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 0
                    && destFormat.getBitsPerPixel() == 8) {
                converter = new Space3ToSpace0Bpp8Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 0
                    && destFormat.getBitsPerPixel() == 16) {
                converter = new Space3ToSpace0Bpp16Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getBitsPerPixel() == 8) {
                // An 8-bit destination in any space code other than 0 or 4 gets this converter. It
                // is the only one in this branch that also receives destColorPalette and
                // fallbackTransformIndex.
                converter = new Space3ToPaletteConverter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize, destColorPalette,
                        fallbackTransformIndex);
            } else {
                // Destinations with other depths, such as a 16-bit space 2 format, are refused.
                throw new UnsupportedOperation(StringHelper.format(
                        "Cannot perform conversion from{0} to {1} format.", sourceFormat, destFormat));
            }
        } else if (sourceFormat.getColorSpace() == 4) {
            if (destFormat.getColorSpace() == 1
                    && destFormat.getBitsPerPixel() == 24) {
                converter = new Space4ToSpace1Bpp24Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 1
                    && destFormat.getBitsPerPixel() == 16) {
                converter = new Space4ToSpace1Bpp16Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 1
                    && destFormat.getBitsPerPixel() == 32) {
                converter = new Space4ToSpace1Bpp32Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 2
                    && destFormat.getBitsPerPixel() == 32) {
                converter = new Space4ToSpace2Bpp32Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 2
                    && destFormat.getBitsPerPixel() == 24) {
                converter = new Space4ToSpace2Bpp24Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 0
                    && destFormat.getBitsPerPixel() == 16) {
                converter = new Space4ToSpace0Bpp16Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 0
                    && destFormat.getBitsPerPixel() == 8) {
                converter = new Space4ToSpace0Bpp8Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 3) {
                // Space 3 destinations are accepted here at any depth.
                converter = new Space4ToSpace3Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else {
                // Space 4 destinations, and any other unlisted pair, end here. A space 4 source
                // gets a space 4 converter only through the color-mapping or direct-copy tests
                // above.
                throw new UnsupportedOperation(StringHelper.format(
                        "Cannot perform conversion from{0} to {1} format.", sourceFormat, destFormat));
            }
        } else if (sourceFormat.getColorSpace() == 0) {
            if ((destFormat.getColorSpace() == 1
                    || destFormat.getColorSpace() == 2)
                    && destFormat.getBitsPerPixel() == 24) {
                converter = new Space0Bpp8ToSpace1Bpp24Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if ((destFormat.getColorSpace() == 1
                    || destFormat.getColorSpace() == 2)
                    && destFormat.getBitsPerPixel() == 32) {
                converter = new Space0Bpp8ToSpace1Bpp32Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else if (destFormat.getColorSpace() == 3) {
                converter = new Space0Bpp8ToSpace3Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else {
                throw new UnsupportedOperation(StringHelper.format(
                        "Cannot perform conversion from{0} to {1} format.", sourceFormat, destFormat));
            }
        } else if (sourceFormat.getColorSpace() == 5) {
            if (destFormat.getColorSpace() == 4) {
                converter = new Space5ToSpace4Converter(width, height, sourceChannels, sourceFormat,
                        sourceRect.copy(), destFormat, destLineSize);
            } else {
                throw new UnsupportedOperation(StringHelper.format(
                        "Cannot perform conversion from{0} to {1} format.", sourceFormat, destFormat));
            }
        } else if (sourceFormat.getColorSpace() == 2) {
            switch (sourceFormat.getBitsPerPixel()) {
                case 24: {
                    switch (destFormat.getColorSpace()) {
                        case 0:
                            switch (destFormat.getBitsPerPixel()) {
                                case 8:
                                    converter = new Space2Bpp24ToSpace0Bpp8Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                case 16:
                                    converter = new Space2Bpp24ToSpace0Bpp16Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                default:
                                    throw new UnsupportedOperation(
                                            StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                    sourceFormat, destFormat));
                            }
                            // Each inner switch's break leaves only that inner switch. This outer
                            // break stops control from falling through into case 1 and building or
                            // throwing again.
                            break;
                        case 1:
                            switch (destFormat.getBitsPerPixel()) {
                                case 16:
                                    converter = new Space2Bpp24ToSpace1Bpp16Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                case 24:
                                    converter = new Space2Bpp24ToSpace1Bpp24Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                case 32:
                                    converter = new Space2Bpp24ToSpace1Bpp32Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                default:
                                    throw new UnsupportedOperation(
                                            StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                    sourceFormat, destFormat));
                            }
                            break;
                        case 2:
                            // Within the same space only 24 to 32 bits is built here. A 24-bit
                            // destination in this space arrives only when the direct-copy test
                            // above failed, for instance in mode 2 without a transform, and it
                            // then throws.
                            if (destFormat.getBitsPerPixel() == 32) {
                                converter = new Space2Bpp24ToSpace2Bpp32Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                            } else {
                                throw new UnsupportedOperation(
                                        StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                sourceFormat, destFormat));
                            }
                            break;
                        case 3:
                            // Destination spaces 3 and 4 take a single converter each, whatever
                            // the destination depth.
                            converter = new Space2Bpp24ToSpace3Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize);
                            break;
                        case 4:
                            converter = new Space2Bpp24ToSpace4Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize);
                            break;
                        default:
                            throw new UnsupportedOperation(
                                    StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                            sourceFormat, destFormat));
                    }
                }
                // The braces around the case body only scope it; this break is what ends the
                // 24-bit case before case 32.
                break;
                case 32: {
                    switch (destFormat.getColorSpace()) {
                        case 0:
                            switch (destFormat.getBitsPerPixel()) {
                                case 8:
                                    converter = new Space2Bpp32ToSpace0Bpp8Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                case 16:
                                    converter = new Space2Bpp32ToSpace0Bpp16Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                default:
                                    throw new UnsupportedOperation(
                                            StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                    sourceFormat, destFormat));
                            }
                            break;
                        case 1:
                            switch (destFormat.getBitsPerPixel()) {
                                // An 8-bit space 1 destination maps through destColorPalette, with
                                // fallbackTransformIndex passed along as well.
                                case 8:
                                    converter = new Space2Bpp32ToPaletteConverter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize, destColorPalette,
                                            fallbackTransformIndex);
                                    break;
                                case 16:
                                    converter = new Space2Bpp32ToSpace1Bpp16Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                case 24:
                                    // The 24-bit and 32-bit space 1 targets use the CrossSpace
                                    // converters, which the 32-bit space 1 source branch also uses
                                    // for space 2 targets.
                                    converter = new CrossSpaceBpp32ToBpp24Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                case 32:
                                    converter = new CrossSpaceBpp32ToBpp32Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                    break;
                                default:
                                    throw new UnsupportedOperation(
                                            StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                    sourceFormat, destFormat));
                            }
                            break;
                        case 2:
                            // Same space: only 32 to 24 bits is built here. A 32-bit destination
                            // in this space gets a converter only through the direct-copy test
                            // above.
                            if (destFormat.getBitsPerPixel() == 24) {
                                converter = new Space2Bpp32ToSpace2Bpp24Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                            } else {
                                throw new UnsupportedOperation(
                                        StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                sourceFormat, destFormat));
                            }
                            break;
                        case 3:
                            converter = new Space2Bpp32ToSpace3Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize);
                            break;
                        case 4:
                            converter = new Space2Bpp32ToSpace4Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize);
                            break;
                        default:
                            throw new UnsupportedOperation(
                                    StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                            sourceFormat, destFormat));
                    }
                }
                break;
                // Space 2 sources of any depth other than 24 or 32 are refused.
                default: {
                    throw new UnsupportedOperation(
                            StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                    sourceFormat, destFormat));
                }
            }
        } else if (sourceFormat.getColorSpace() == 1) {
            if (isDirectConversion(sourceColorPalette, destColorPalette,
                    paletteConversionMode, srcBitsPerPix, destBitsPerPix)
                    && destFormat.getColorSpace() == 1) {
                converter = new DirectCopyConverter(width, height, sourceChannels, sourceRect.copy(),
                        destLineSize, sourceFormat);
            } else {
                // For a destination of 8 bits or fewer, outside mode 2, the fallback index must
                // fit in the destination's 2^bits index range. Example: a 4-bit destination holds
                // 2^4 = 16 indices, so 15 passes and 16 throws ArgumentOutOfRangeException. The
                // check runs before any converter is chosen, so it applies to every source depth
                // in this branch.
                if (paletteConversionMode != 2 && destBitsPerPix <= 8
                        && fallbackTransformIndex >= (int) MathHelper.pow(2.0, destBitsPerPix)) {
                    throw new ArgumentOutOfRangeException("fallbackIndex",
                            StringHelper.concat("Cannot use fallback index since the index value is out of range for the ",
                                    destFormat, " format."));
                }
                // For a 16-bit source, any destination of 8 bits or fewer gets the palette
                // converter whatever its space code, and 24 bits gets its own converter. Every
                // other depth, such as 16 or 32, goes to Space1Bpp16ToAnyConverter.
                if (srcBitsPerPix == 16) {
                    if (destBitsPerPix <= 8) {
                        converter = new Space1Bpp16ToPaletteConverter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize, destColorPalette,
                                fallbackTransformIndex);
                    } else if (destBitsPerPix == 24) {
                        converter = new Space1Bpp16ToBpp24Converter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize);
                    } else {
                        converter = new Space1Bpp16ToAnyConverter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize);
                    }
                } else if (srcBitsPerPix == 24) {
                    // For a 24-bit source, the 8-or-fewer, 16 and 32-bit cases require destination
                    // space 1; the remaining cases fall to the switch on destination space code.
                    if (destBitsPerPix <= 8
                            && destFormat.getColorSpace() == 1) {
                        converter = new Space1Bpp24ToPaletteConverter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize, destColorPalette,
                                fallbackTransformIndex);
                    } else if (destBitsPerPix == 16
                            && destFormat.getColorSpace() == 1) {
                        converter = new Space1Bpp24ToSpace1Bpp16Converter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize);
                    } else if (destBitsPerPix == 32
                            && destFormat.getColorSpace() == 1) {
                        converter = new Space1Bpp24ToSpace1Bpp32Converter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize);
                    } else {
                        // Reached for destinations outside space 1 or for a 24-bit space 1
                        // destination; the latter has no case and throws. Space 0, 3 and 4
                        // destinations take one converter each at any depth.
                        switch (destFormat.getColorSpace()) {
                            case 0:
                                converter = new Space1Bpp24ToSpace0Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                                break;
                            case 2:
                                // Space 2 destinations are built only for 24 and 32 bits.
                                if (destFormat.getBitsPerPixel() == 24) {
                                    converter = new Space1Bpp24ToSpace2Bpp24Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                } else if (destFormat.getBitsPerPixel() == 32) {
                                    converter = new Space1Bpp24ToSpace2Bpp32Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                } else {
                                    throw new UnsupportedOperation(
                                            StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                    sourceFormat, destFormat));
                                }
                                break;
                            case 3:
                                converter = new Space1Bpp24ToSpace3Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                                break;
                            case 4:
                                converter = new Space1Bpp24ToSpace4Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                                break;
                            default:
                                throw new UnsupportedOperation(
                                        StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                sourceFormat, destFormat));
                        }
                    }
                } else if (srcBitsPerPix == 32) {
                    // For a 32-bit source the layout matches the 24-bit case, with 24 replacing 32
                    // as the third space 1 target.
                    if (destBitsPerPix <= 8
                            && destFormat.getColorSpace() == 1) {
                        converter = new Space1Bpp32ToPaletteConverter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize, destColorPalette,
                                fallbackTransformIndex);
                    } else if (destBitsPerPix == 16
                            && destFormat.getColorSpace() == 1) {
                        converter = new Space1Bpp32ToSpace1Bpp16Converter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize);
                    } else if (destBitsPerPix == 24
                            && destFormat.getColorSpace() == 1) {
                        converter = new Space1Bpp32ToSpace1Bpp24Converter(width, height, sourceChannels, sourceFormat,
                                sourceRect.copy(), destFormat, destLineSize);
                    } else {
                        switch (destFormat.getColorSpace()) {
                            case 0:
                                converter = new Space1Bpp32ToSpace0Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                                break;
                            case 2:
                                if (destFormat.getBitsPerPixel() == 24) {
                                    // Space 2 targets reuse the CrossSpace converters that the
                                    // 32-bit space 2 source branch uses for space 1 targets.
                                    converter = new CrossSpaceBpp32ToBpp24Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                } else if (destFormat.getBitsPerPixel() == 32) {
                                    converter = new CrossSpaceBpp32ToBpp32Converter(width, height, sourceChannels,
                                            sourceFormat, sourceRect.copy(), destFormat,
                                            destLineSize);
                                } else {
                                    throw new UnsupportedOperation(
                                            StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                    sourceFormat, destFormat));
                                }
                                break;
                            case 3:
                                // Space 3 and 4 destinations take one converter each at any depth,
                                // as in the 24-bit case.
                                converter = new Space1Bpp32ToSpace3Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                                break;
                            case 4:
                                converter = new Space1Bpp32ToSpace4Converter(width, height, sourceChannels,
                                        sourceFormat, sourceRect.copy(), destFormat,
                                        destLineSize);
                                break;
                            default:
                                throw new UnsupportedOperation(
                                        StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                                sourceFormat, destFormat));
                        }
                    }
                } else if (srcBitsPerPix == destBitsPerPix) {
                    // Source depths other than 16, 24 and 32 are compared with the destination
                    // depth. Equal depths get a converter that receives both palettes, the palette
                    // mode, indexedFormatTransform and the fallback index. The destination space
                    // code is not tested on this path.
                    converter = new PaletteToSameDepthConverter(width, height, sourceChannels, sourceColorPalette,
                            sourceFormat, sourceRect.copy(), destLineSize, destColorPalette,
                            paletteConversionMode, indexedFormatTransform, fallbackTransformIndex);
                } else if (srcBitsPerPix > destBitsPerPix) {
                    // A shallower destination, for example 8 bits down to 4, takes the lower-depth
                    // converter.
                    converter = new PaletteToLowerDepthConverter(width, height, sourceChannels, sourceColorPalette,
                            sourceFormat, sourceRect.copy(), destLineSize, destColorPalette,
                            destFormat, paletteConversionMode, indexedFormatTransform,
                            fallbackTransformIndex);
                } else if (srcBitsPerPix <= 8
                        && destBitsPerPix <= 8) {
                    // Reached when both depths are at most 8 and the destination is deeper, for
                    // example 1 bit up to 8.
                    converter = new PaletteToHigherDepthConverter(width, height, sourceChannels, sourceColorPalette,
                            sourceFormat, sourceRect.copy(), destLineSize, destColorPalette,
                            destFormat, paletteConversionMode,
                            indexedFormatTransform, fallbackTransformIndex);
                } else if (destBitsPerPix == 16) {
                    // Destinations above 8 bits receive only sourceColorPalette, not the
                    // destination palette, mode or fallback index. 16-bit destinations are
                    // supported in spaces 0 and 1.
                    switch (destFormat.getColorSpace()) {
                        case 0:
                            converter = new PaletteToSpace0Bpp16Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize, sourceColorPalette);
                            break;
                        case 1:
                            converter = new PaletteToSpace1Bpp16Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize, sourceColorPalette);
                            break;
                        default:
                            throw new UnsupportedOperation(
                                    StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                            sourceFormat, destFormat));
                    }
                } else if (destBitsPerPix == 24) {
                    // 24-bit destinations are supported in spaces 1 and 2.
                    switch (destFormat.getColorSpace()) {
                        case 1:
                            converter = new PaletteToSpace1Bpp24Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize, sourceColorPalette);
                            break;
                        case 2:
                            converter = new PaletteToSpace2Bpp24Converter(width, height, sourceChannels,
                                    sourceFormat, sourceRect.copy(), destFormat,
                                    destLineSize, sourceColorPalette);
                            break;
                        default:
                            throw new UnsupportedOperation(
                                    StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                            sourceFormat, destFormat));
                    }
                } else {
                    // Every other destination depth above 8, such as 32, is built only for spaces
                    // 1 and 2.
                    switch (destFormat.getColorSpace()) {
                        case 1:
                            converter = new PaletteToSpace1Bpp32Converter(width, height, sourceChannels, sourceFormat,
                                    sourceRect.copy(), destFormat, destLineSize,
                                    sourceColorPalette);
                            break;
                        case 2:
                            converter = new PaletteToSpace2Bpp32Converter(width, height, sourceChannels, sourceFormat,
                                    sourceRect.copy(), destFormat, destLineSize,
                                    sourceColorPalette);
                            break;
                        default:
                            throw new UnsupportedOperation(
                                    StringHelper.format("Cannot perform conversion from{0} to {1} format.",
                                            sourceFormat, destFormat));
                    }
                }
            }
        } else {
            // Source color space codes outside 0 to 5 have no converter.
            throw new UnsupportedOperation(
                    StringHelper.format("Cannot perform conversion from{0} to {1} format.", sourceFormat,
                            destFormat));
        }

        return converter;
    }

    /**
     * Decides whether pixels can be copied byte for byte. Mode 1 validates palettes and defers to
     * isPaletteCompatible; any other mode needs only equal depths and a mode other than 2.
     * Example: mode 0 with two 8-bit formats returns true without reading either palette.
     */
    private static boolean isDirectConversion(Palette sourceColorPalette, Palette destColorPalette,
                                              int paletteConversionMode, int srcBitsPerPix, int destBitsPerPix) {
        if (paletteConversionMode == 1) {
            // The source palette is checked before the destination palette, so when both are
            // missing the source parameter is the one reported.
            if (srcBitsPerPix <= 8 && sourceColorPalette == null) {
                throw new ArgumentNullException("sourcePalette",
                        "The source palette must exist for bits count <= 8.");
            }
            // A destination palette is required only for 8 bits or fewer; deeper formats may pass
            // null here.
            if (destBitsPerPix <= 8) {
                if (destColorPalette == null) {
                    throw new ArgumentNullException("destinationColorPalette",
                            "The destination palette must exist for bits count <= 8.");
                }
            }
            // By this point both palettes are non-null whenever both depths are 8 or fewer, which
            // is the only case in which isPaletteCompatible reads them.
            return isPaletteCompatible(sourceColorPalette, destColorPalette, srcBitsPerPix, destBitsPerPix);
        } else {
            // Outside mode 1, palettes are ignored. 8-bit to 8-bit in mode 0 counts as direct even
            // if the palettes differ, and mode 2 never copies directly.
            return srcBitsPerPix == destBitsPerPix && paletteConversionMode != 2;
        }
    }

    // Palettes are compatible when each used source entry has the same index in the destination palette.
    private static boolean isPaletteCompatible(Palette sourceColorPalette, Palette destColorPalette,
                                               int srcBitsPerPix, int destBitsPerPix) {
        // Different depths are never compatible, and equal depths above 8 bits are compatible
        // without reading any palette.
        boolean result = srcBitsPerPix == destBitsPerPix;
        if (result && srcBitsPerPix <= 8) {
            // When TypeUtil.areEqual reports the two palettes equal, no entry is compared;
            // otherwise the entries are compared one by one below.
            result = TypeUtil.areEqual(sourceColorPalette, destColorPalette);
            if (!result) {
                result = true;
                int[] srcEntries = sourceColorPalette.getColors();
                int[] destEntries = destColorPalette.getColors();
                // Only as many entries as the depth can address are counted. Example: a 4-bit
                // palette with 20 colors gives srcLength 2^4 = 16 and srcCount 16, while one with
                // 3 colors gives srcCount 3.
                int srcLength = (int) MathHelper.pow(2.0, srcBitsPerPix);
                int destLength = (int) MathHelper.pow(2.0, destBitsPerPix);
                int srcCount = MathHelper.min(srcEntries.length, srcLength);
                int destCount = MathHelper.min(destEntries.length, destLength);

                // The destination must have at least as many usable entries as the source, so
                // inside this branch length equals srcCount. A destination with fewer usable
                // entries is incompatible.
                if (destCount >= srcCount) {
                    int length = MathHelper.min(srcCount, destCount);
                    for (int i = 0; i < length; ++i) {
                        // Source entry i must be found by destColorPalette.indexOf at position i,
                        // and the first mismatch ends the loop with false. Example: if indexOf
                        // gives 1 for source entry 0, the loop stops at i = 0 and the palettes are
                        // incompatible.
                        int index = destColorPalette.indexOf(srcEntries[i]);
                        if (index != i) {
                            result = false;
                            break;
                        }
                    }
                } else {
                    result = false;
                }
            }
        }
        return result;
    }
}
