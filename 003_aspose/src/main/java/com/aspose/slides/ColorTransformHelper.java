/*
 * Reads and writes one DrawingML-style color on an IColorFormat. applyColorNode inspects the name
 * of a parsed color element and sets the format's base color from it. It then hands the element's
 * child list to applyColorTransforms, which rebuilds the format's list of color operations.
 * writeColorValues goes the other way: it fills a color element from the format's color type and
 * values, then adds one child element for each stored operation. The two static name tables are
 * shared by both directions, so a name's position is also the operation or element id used in
 * every switch here.
 */
package com.aspose.slides;

import com.aspose.slides.Collections.Generic.IGenericEnumerable;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.odf.ColorChoice2;
import com.aspose.slides.internal.odf.SrgbColor;
import com.aspose.slides.internal.odf.ColorTransform2;
import com.aspose.slides.internal.odf.ColorTransformList;
import com.aspose.slides.internal.odf.ColorTransforms;
import com.aspose.slides.internal.odf.ElementReader;
import com.aspose.slides.internal.odf.MinuteDuration;
import com.aspose.slides.internal.odf.NamedElement;
import com.aspose.slides.internal.odf.PresetColor;
import com.aspose.slides.internal.odf.ScaleValue;
import com.aspose.slides.internal.odf.SysColor;
import com.aspose.slides.internal.openxml.NameIndex;
import com.aspose.slides.internal.openxml.ScRgbConverter;
import com.aspose.slides.ms.System.IDisposable;

import java.util.Iterator;

class ColorTransformHelper {
    /**
     * Position in this list is the operation id: tint is 0, comp 2, hue 8, hueOff 9, gamma 26 and
     * invGamma 27, matching the case labels below.
     */
    private static final NameIndex colorTransformNames;

    static {
        colorTransformNames = new NameIndex(new String[] { "tint", "shade", "comp", "inv", "gray", "alpha", "alphaOff",
                "alphaMod", "hue", "hueOff", "hueMod", "sat", "satOff", "satMod", "lum", "lumOff", "lumMod", "red",
                "redOff", "redMod", "green", "greenOff", "greenMod", "blue", "blueOff", "blueMod", "gamma", "invGamma" });
    }

    /**
     * Order matches the switch in applyColorNode: scrgbClr is case 0 and prstClr is case 5.
     */
    private static final com.aspose.slides.ms.lang.StringSwitchMap colorElementNames;

    static {
        colorElementNames = new com.aspose.slides.ms.lang.StringSwitchMap(
                "scrgbClr", "srgbClr", "hslClr", "sysClr", "schemeClr", "prstClr");
    }

    /**
     * A null choice leaves the format unchanged.
     */
    public static void applyColorElement(IColorFormat cf, ColorChoice2 colorChoice) {
        if (colorChoice == null) return;

        applyColorNode(cf, colorChoice.getChoice());
    }

    /**
     * The cast to ColorFormat means any other IColorFormat implementation fails here.
     */
    public static void applyColorNode(IColorFormat format, NamedElement nodeElement) {
        if (nodeElement == null) return;

        ColorFormat cf = (ColorFormat) format;
        ColorFormatHolder ih = cf.getBinding();

        List<NamedElement> transforms;

        // Any name outside the six known elements reaches the default branch and throws.
        switch (colorElementNames.getIndex(nodeElement.getName())) {
            case 0:
                SrgbColor srgb = (SrgbColor) nodeElement.getElement();
                // Components are stored as percentages, so 50 becomes 0.5 before conversion.
                float r1 = srgb.getRed() / 100f, g1 = srgb.getGreen() / 100f, b1 = srgb.getBlue() / 100f;
                float[] r = {r1}, g = {g1}, b = {b1};

                // One-element arrays let the converter rewrite the three components in place.
                ScRgbConverter.fromScRgb(r, g, b);

                // The last argument differs per branch: 1 here for float components, 0 for bytes
                // and 2 for hue, saturation and luminance.
                cf.setColor(r[0], g[0], b[0], 1);
                transforms = srgb.getTransforms();
                break;

            case 1:
                ColorTransforms srgbClr = (ColorTransforms) nodeElement.getElement();
                long rgb = srgbClr.getRgb();
                // Unpacks 0xRRGGBB: for rgb 0x336699 the channels are 0x33 (51), 0x66 (102) and
                // 0x99 (153), each masked back into 0..255.
                cf.setColor((byte) (int) (rgb >> 16 & 255) & 255, (byte) (int) (rgb >> 8 & 255) & 255, (byte) (int) (rgb & 255) & 255, 0);
                transforms = srgbClr.getTransforms();
                break;

            case 2:
                ColorTransform2 hsl = (ColorTransform2) nodeElement.getElement();
                // Wraps hue into [0, 360): 370 becomes 10, and -30 stays -30 after % and then
                // becomes 330.
                float h = hsl.getHue() % 360f;
                if (h < 0) h += 360;
                cf.setColor(h, hsl.getSat() / 100f, hsl.getLum() / 100f, 2);
                transforms = hsl.getTransforms();
                break;

            case 3:
                SysColor sysClr = (SysColor) nodeElement.getElement();
                cf.setSystemColor(sysClr.getValue());
                {
                    // The stored last color is unpacked the same way as srgbClr and copied into
                    // the binding, separately from the system color name.
                    int color = (int) sysClr.getLastColor();
                    ih.setColor(com.aspose.slides.internal.imaging3.CaseOption.fromRgb((byte) (color >> 16) & 255, (byte) (color >> 8) & 255, (byte) color & 255).copy());
                }
                transforms = sysClr.getTransforms();
                break;

            case 4:
                ColorTransformList schemeClr = (ColorTransformList) nodeElement.getElement();
                cf.setSchemeColor(schemeClr.getValue());
                transforms = schemeClr.getTransforms();
                break;

            case 5:
                PresetColor prstClr = (PresetColor) nodeElement.getElement();
                cf.setPresetColor(prstClr.getValue());
                // Preset colors expose their children through getModifiers rather than
                // getTransforms.
                transforms = prstClr.getModifiers();
                break;

            default: throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringExtensions.concat("Unknown element \"", nodeElement.getName(), "\""));
        }

        // Transforms are applied only after the base color is set.
        ColorTransformHelper.applyColorTransforms(cf, transforms);
    }

    /**
     * Clears first, so the format's existing operations are replaced rather than appended to.
     */
    public static void applyColorTransforms(IColorFormat cf, IGenericEnumerable<NamedElement> transforms) {
        cf.getColorTransform().clear();

        Iterator iterator = transforms.iterator();
        try {
            while (iterator.hasNext()) {
                NamedElement transform = (NamedElement) iterator.next();
                // The index from colorTransformNames becomes the operation id that is stored.
                int id = colorTransformNames.getIndex(transform.getName());
                float value = 0.0f;

                switch (id) {
                    // hue and hueOff take their value from a MinuteDuration as is, with no
                    // scaling; any other element type throws.
                    case 8:
                    case 9:
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(transform.getElement(), MinuteDuration.class))
                            value = com.aspose.slides.internal.conversion.ValueConverter.<MinuteDuration>castTo(transform.getElement(), MinuteDuration.class).getMinutes();
                        else throw new com.aspose.slides.exceptions.Exception();
                        break;

                    // comp, inv, gray, gamma and invGamma carry no parameter and are stored with
                    // 0.
                    case 2:
                    case 3:
                    case 4:
                    case 26:
                    case 27:
                        value = 0;
                        break;

                    // Every other operation needs a ScaleValue, divided by 100: a lumMod of 75 is
                    // stored as 0.75.
                    default:
                        if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(transform.getElement(), ScaleValue.class))
                            value = com.aspose.slides.internal.conversion.ValueConverter.<ScaleValue>castTo(transform.getElement(), ScaleValue.class).getValue() / 100f;
                        else throw new com.aspose.slides.exceptions.Exception();
                }

                cf.getColorTransform().add(id, value);
            }
        } finally {
            // The iterator is disposed even when a malformed transform throws mid-loop.
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }

    /**
     * The supplier is invoked only after the null and type -1 checks pass, so no element is built
     * for a format that will not be written.
     */
    public static void applyColorDeferred(IColorFormat cf, com.aspose.slides.internal.delegates.Func<ColorChoice2> cc) {
        if (cf == null || cf.getColorType() == -1) return;
        applyColorData(cf, cc.invoke());
    }

    /**
     * Type -1 is treated as having no color to write.
     */
    public static void applyColorData(IColorFormat cf, ColorChoice2 cc) {
        if (cf == null || cf.getColorType() == -1) return;

        // An existing choice is reused; otherwise a new one is created, named after the current
        // color type.
        ElementReader color = cc.getChoice() == null
                ? cc.createChoice(getColorElementName(cf.getColorType())).getElement()
                : cc.getChoice().getElement();

        writeColorValues(cf, color);
    }

    /**
     * Unlike applyColorData, this always creates a fresh element through the factory.
     */
    public static void applyColorDelegate(IColorFormat cf, NamedElement.XmlElementFactory cc) {
        if (cf == null || cf.getColorType() == -1) return;

        ElementReader color = cc.createElement(getColorElementName(cf.getColorType())).getElement();

        writeColorValues(cf, color);
    }

    /**
     * Inverse of the name-to-case mapping in applyColorNode, keyed by color type.
     */
    private static String getColorElementName(int type) {
        switch (type) {
            case 1: return "scrgbClr";
            case 2: return "hslClr";
            case 3: return "schemeClr";
            case 4: return "sysClr";
            case 5: return "prstClr";
        }

        // Type 0 and any unlisted type fall back to srgbClr.
        return "srgbClr";
    }

    /**
     * colorStruct must be of the element class for the format's color type; otherwise the cast in
     * that branch throws ClassCastException.
     */
    public static void writeColorValues(IColorFormat cf, ElementReader colorStruct) {
        NamedElement.XmlElementFactory factory = null;

        switch (cf.getColorType()) {
            default:
                final ColorTransforms colorTransforms = (ColorTransforms) colorStruct;
                // Each branch builds a factory bound to its own element, so the loop after the
                // switch adds transform children to that element.
                factory = new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        // The id joins the element's identity hash with a fixed text, so two
                        // factories share an id only if they wrap the same element.
                        return System.identityHashCode(colorTransforms) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SRgbColorElementData.AddColorTransform(System.String)";
                    }
                    @Override
                    public NamedElement createElement(String name) {
                        return colorTransforms.createTransform(name);
                    }
                };

                // Packs channels into 0xRRGGBB: R 51, G 102, B 153 gives 0x336699; the 255 masks
                // stop negative bytes from spreading sign bits.
                colorTransforms.setRgb((((cf.getR() & 255) << 16 & 4294967295L) + ((cf.getG() & 255) << 8 & 4294967295L) & 4294967295L) + (cf.getB() & 255) & 4294967295L);
                break;
            case 1:
                final SrgbColor scrgb = (SrgbColor) colorStruct;
                factory = new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(scrgb) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ScRgbColorElementData.AddColorTransform(System.String)";
                    }
                    @Override
                    public NamedElement createElement(String name) {
                        return scrgb.createTransform(name);
                    }
                };

                // Mirror of applyColorNode case 0: converts to scRGB, then scales 0..1 back to
                // percentages.
                float r1 = cf.getFloatR(), g1 = cf.getFloatG(), b1 = cf.getFloatB();
                float[] r = {r1}, g = {g1}, b = {b1};

                ScRgbConverter.toScRgb(r, g, b);

                scrgb.setRed(r[0] * 100f);
                scrgb.setGreen(g[0] * 100f);
                scrgb.setBlue(b[0] * 100f);
                break;
            case 2:
                final ColorTransform2 hsl = (ColorTransform2) colorStruct;
                factory = new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(hsl) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_HslColorElementData.AddColorTransform(System.String)";
                    }
                    @Override
                    public NamedElement createElement(String name) {
                        return hsl.createModifier(name);
                    }
                };

                // Hue is wrapped into [0, 360) again before storing; saturation and luminance go
                // from 0..1 to percentages.
                float h = cf.getHue() % 360f; if (h < 0) h += 360f;

                hsl.setHue(h);
                hsl.setSat(cf.getSaturation() * 100f);
                hsl.setLum(cf.getLuminance() * 100f);
                break;
            case 3:
                final ColorTransformList srgb = (ColorTransformList) colorStruct;
                factory = new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(srgb) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SchemeColorElementData.AddColorTransform(System.String)";
                    }
                    @Override
                    public NamedElement createElement(String name) {
                        return srgb.addTransform(name);
                    }
                };

                srgb.setValue(cf.getSchemeColor());
                break;
            case 4:
                final SysColor sysClr = (SysColor) colorStruct;
                factory = new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(sysClr) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SystemColorElementData.AddColorTransform(System.String)";
                    }
                    @Override
                    public NamedElement createElement(String name) {
                        return sysClr.createTransform(name);
                    }
                };

                sysClr.setValue(cf.getSystemColor());

                com.aspose.slides.ColorFormat cft = (com.aspose.slides.ColorFormat) cf;
                // The last color is taken from the binding, where applyColorNode stored it, and
                // packed like srgbClr.
                CaseOption c = cft.getBinding().getColor().copy();

                sysClr.setLastColor((((c.getRed() & 255) << 16 & 4294967295L) + ((c.getGreen() & 255) << 8 & 4294967295L) & 4294967295L) + (c.getBlue() & 255) & 4294967295L);
                break;
            case 5:
                final PresetColor prstClr = (PresetColor) colorStruct;
                factory = new NamedElement.XmlElementFactory() {
                    @Override
                    public String getDelegateId() {
                        return System.identityHashCode(prstClr) + "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_PresetColorElementData.AddColorTransform(System.String)";
                    }
                    @Override
                    public NamedElement createElement(String name) {
                        return prstClr.createModifier(name);
                    }
                };

                prstClr.setValue(cf.getPresetColor());
                break;
        }

        // Writes the operations in list order, each as a child named by its id.
        Iterator iterator = cf.getColorTransform().iterator();
        try {
            while (iterator.hasNext()) {
                com.aspose.slides.IColorOperation transform = (com.aspose.slides.IColorOperation) iterator.next();
                // The child is created before the switch, so even operations without a parameter
                // produce an element.
                NamedElement e = factory.createElement(colorTransformNames.getName(transform.getOperationType()));

                switch (transform.getOperationType()) {
                    case 2:
                    case 3:
                    case 4:
                    case 26:
                    case 27:
                        break;

                    // hue and hueOff are written as raw minutes, matching the read path.
                    case 8:
                    case 9:
                        ((MinuteDuration) e.getElement()).setMinutes(transform.getParameter());
                        break;

                    // Other operations are scaled by 100, so 0.75 is written as 75, reversing the
                    // division in applyColorTransforms.
                    default:
                        ((ScaleValue) e.getElement()).setValue(transform.getParameter() * 100f);
                }
            }
        } finally {
            if (ValueConverter.isInstanceOf(iterator, IDisposable.class)) {
                ((IDisposable) iterator).dispose();
            }
        }
    }
}
