/*
 * Keeps per-channel rendering settings in up to five lazily created ChannelSettings slots,
 * numbered 0 to 4, plus a shared color value and a channel count. Most public setters come in a
 * short form that targets channel 0 and a numbered form that reaches the slot through getChannel,
 * which creates a missing slot as a copy of channel 0 or of fresh defaults. setCoefficientInfo
 * attaches a CoefficientInfo to a slot and rewrites its color entries in three passes driven by
 * the range, threshold and gamma already set on that slot, so those must be in place first.
 */
package com.aspose.slides.ms.convert.drawing.imaging;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.convert.IDeepCloneable;
import com.aspose.slides.ms.convert.drawing.ColorValue;

public final class RenderState implements IDeepCloneable, IDisposable {
    public ColorValue colors;
    public int channelCount = 4;

    @Override
    public void dispose() {
    }

    @Override
    public Object deepClone() {
        // ChannelSettings.copy shares Tone, palette and rawData references, so the clone and this
        // object still point at the same CoefficientInfo entries.
        RenderState clone = new RenderState();

        clone.channel0 = channel0 != null ? channel0.copy() : null;
        clone.channel1 = channel1 != null ? channel1.copy() : null;
        clone.channel2 = channel2 != null ? channel2.copy() : null;
        clone.channel3 = channel3 != null ? channel3.copy() : null;
        clone.channel4 = channel4 != null ? channel4.copy() : null;
        clone.colors = colors != null ? colors.copy() : null;
        clone.channelCount = channelCount;

        return clone;
    }

    /**
     * A missing slot 1–4 is created as a copy of channel 0, or of a default ChannelSettings when
     * channel 0 is unset. Slot 0 is replaced by a fresh copy of itself on every call, so a
     * reference obtained earlier no longer reaches the stored settings. Numbers outside 0–4 return
     * null, and callers that dereference it throw NullPointerException.
     */
    public ChannelSettings getChannel(int number) {
        ChannelSettings channel = channel0 != null ? channel0 : new ChannelSettings();

        switch (number) {
        case 0:
            channel0 = channel.copy();
            return channel0;

        case 1:
            if (channel1 == null) {
                channel1 = channel.copy();
            }

            return channel1;
        case 2:
            if (channel2 == null) {
                channel2 = channel.copy();
            }

            return channel2;
        case 3:
            if (channel3 == null) {
                channel3 = channel.copy();
            }

            return channel3;
        case 4:
            if (channel4 == null) {
                channel4 = channel.copy();
            }

            return channel4;
        }

        return null;
    }

    private ChannelSettings peekChannel(int number) {
        switch (number) {
        case 0:
            return channel0;

        case 1:
            return channel1;
        case 2:
            return channel2;

        case 3:
            return channel3;

        case 4:
            return channel4;
        }

        return null;
    }

    /**
     * Differs from getChannel for slots 1–4: a missing slot yields a copy of channel 0 that is not
     * stored, so edits to it are lost.
     */
    ChannelSettings ensureChannel(int number) {
        ChannelSettings channel = channel0 != null ? channel0 : new ChannelSettings();

        switch (number) {
        case 0:
            channel0 = channel.copy();
            return channel0;

        case 1:
            if (channel1 == null) {
                return channel.copy();
            }

            return channel1;
        case 2:
            if (channel2 == null) {
                return channel.copy();
            }

            return channel2;
        case 3:
            if (channel3 == null) {
                return channel.copy();
            }

            return channel3;
        case 4:
            if (channel4 == null) {
                return channel.copy();
            }

            return channel4;
        }

        return null;
    }

    public void setMode(Tone fill_mode) {
        setMode(fill_mode, 0, 0);
    }

    public void setMode(Tone pixelMode, int fillColor) {
        setMode(pixelMode, fillColor, 0);
    }

    /**
     * Both fields end up in the stored slot even for number 0, because the second getChannel call
     * copies the slot that already carries pixelMode.
     */
    public void setMode(Tone pixelMode, int fillColor, int number) {
        getChannel(number).pixelMode = pixelMode;
        getChannel(number).fillMode = fillColor;
    }

    public void resetMode() {
        resetMode(0);
    }

    public void resetMode(int number) {
        // Only pixelMode is reset; fillMode and fillColor keep their values.
        Tone pixel_mode = new Tone();
        getChannel(number).pixelMode = pixel_mode;
    }

    public void setMode(Tone pixelMode, Tone fillCurve) {
        setMode(pixelMode, fillCurve, 0, 0);
    }

    public void setMode(Tone pixelMode, Tone intensity, int fillBezier) {
        setMode(pixelMode, intensity, fillBezier, 0);
    }

    /**
     * The intensity Tone is stored in the slot's fillColor field.
     */
    public void setMode(Tone pixelMode, Tone intensity, int fillBezier, int number) {
        getChannel(number).pixelMode = pixelMode;
        getChannel(number).fillColor = intensity;
        getChannel(number).fillMode = fillBezier;
    }

    public void setGamma(float gamma) {
        setGamma(gamma, 0);
    }

    /**
     * gammaEnabled is what lets setCoefficientInfo run its binarization pass with this value;
     * resetGamma turns that pass off.
     */
    public void setGamma(float gamma, int number) {
        ChannelSettings channel = getChannel(number);

        channel.gamma = gamma;
        channel.gammaEnabled = true;
    }

    public void resetGamma() {
        resetGamma(0);
    }

    public void resetGamma(int number) {
        ChannelSettings channel = getChannel(number);

        channel.gamma = 1.0f;
        channel.gammaEnabled = false;
    }

    public void setThreshold(float maximumIntensity) {
        setThreshold(maximumIntensity, 0);
    }

    /**
     * Zero or negative values throw ArgumentException. The value feeds scaleColorChannels, which
     * acts only when it differs from 1.0.
     */
    public void setThreshold(float maximumIntensity, int number) {
        if (maximumIntensity <= 0) {
            throw new ArgumentException();
        }

        getChannel(number).threshold = maximumIntensity;
    }

    public void resetThreshold() {
        resetThreshold(0);
    }

    public void resetThreshold(int number) {
        // For an unset slot 1–4, ensureChannel hands back an unstored copy, so the 1.0 lands only
        // on that copy.
        ChannelSettings channel = ensureChannel(number);

        channel.threshold = 1.0f;
    }

    public void lock() {
        lock(0);
    }

    public void lock(int number) {
        getChannel(number).locked = true;
    }

    public void unlock() {
        unlock(0);
    }

    public void unlock(int number) {
        getChannel(number).locked = false;
    }

    public void setColorRange(ColorValue input_low_color, ColorValue input_high_color) {
        setColorRange(input_low_color.copy(), input_high_color.copy(), 0);
    }

    /**
     * Rejects a range where the low color's R, G or B exceeds the high one's, compared as unsigned
     * bytes; alpha is not checked, so low R 10 with high R 5 throws. The colors are copied into
     * the slot's own objects, and the range takes effect only when setCoefficientInfo later runs
     * remapColorsForBitDepth.
     */
    public void setColorRange(ColorValue input_low_color, ColorValue input_high_color, int number) {
        if (((input_low_color.getR() & 0xff) > (input_high_color.getR() & 0xff)) ||
                ((input_low_color.getG() & 0xff) > (input_high_color.getG() & 0xff)) ||
                ((input_low_color.getB() & 0xff) > (input_high_color.getB() & 0xff))) {
            throw new ArgumentException();
        }

        input_low_color.copyTo(getChannel(number).lowColor);
        input_high_color.copyTo(getChannel(number).highColor);
    }

    public void reset() {
        reset(0);
    }

    public void reset(int number) {
    }

    public void setCodingMode(int internal_value) {
        setCodingMode(internal_value, 0);
    }

    /**
     * Accepts only values 0 to 3, stored in bitsPerSample with bitsEnabled set; channel numbers 5
     * and 6 are rejected before any slot is touched.
     */
    public void setCodingMode(int internal_value, int number) {
        if ((internal_value != 0) && (internal_value != 1) && (internal_value != 2) &&
                (internal_value != 3)) {
            throw new ArgumentException();
        }

        if ((number == 5) || (number == 6)) {
            throw new ArgumentException();
        }

        getChannel(number).bitsPerSample = internal_value;
        getChannel(number).bitsEnabled = true;
    }

    public void clearCodingMode() {
        clearCodingMode(0);
    }

    public void clearCodingMode(int number) {
        if ((number == 5) || (number == 6)) {
            throw new ArgumentException();
        }

        getChannel(number).bitsPerSample = 0;
        getChannel(number).bitsEnabled = false;
    }

    public void setLabel(String new_description) {
        setLabel(new_description, 0);
    }

    public void setLabel(String new_description, int number) {
        getChannel(number).label = new_description;
    }

    public void clearLabel() {
        clearLabel(0);
    }

    public void clearLabel(int number) {
        getChannel(number).label = null;
    }

    public void setPalette(ChannelInfo[] values) {
        setPalette(values, 0);
    }

    public void setPalette(ChannelInfo[] values, int number) {
        getChannel(number).palette = values;
    }

    public void clearPalette() {
        clearPalette(0);
    }

    public void clearPalette(int number) {
        getChannel(number).palette = null;
    }

    public void setChannel2Palette(ChannelInfo[] values) {
        setPalette(values, 2);
    }

    public void clearChannel2Palette() {
        clearPalette(2);
    }

    public void setChannelCount(int new_count) {
        // Passes a default ColorValue and false, so channel 0 ends up not visible.
        setChannelCount(new_count, new ColorValue(), false);
    }

    public void setChannelCount(int new_count, ColorValue clearValue) {
        setChannelCount(new_count, clearValue.copy(), false);
    }

    /**
     * colors is created as a copy on the first call and overwritten in place later, so a reference
     * to colors held elsewhere sees the new value. mask_supported becomes channel 0's visible
     * flag.
     */
    public void setChannelCount(int new_count, ColorValue clearValue, boolean mask_supported) {
        channelCount = new_count;

        if (colors == null) {
            colors = clearValue.copy();
        } else {
            clearValue.copyTo(colors);
        }

        getChannel(0).visible = mask_supported;
    }

    /**
     * Requires valid input and a channel number other than 0, 5 or 6. The CoefficientInfo is
     * stored by reference and its entries are rewritten in place, so the caller's object changes
     * too. The range test sees the original colors, gamma scaling sees its output, and
     * binarization sees scaled values; alpha set to 0 by the first pass is carried through.
     */
    public void setCoefficientInfo(CoefficientInfo input_data, int number) {
        if (!input_data.isValid()) {
            throw new ArgumentException();
        }

        if ((number == 6) || (number == 0) || (number == 5)) {
            throw new ArgumentException();
        }

        ChannelSettings channel = getChannel(number);

        channel.rawData = input_data;

        remapColorsForBitDepth(channel);
        scaleColorChannels(channel);
        applyThresholdChannels(channel);
    }

    // Entries that fall inside the low/high color range become fully transparent.
    private void remapColorsForBitDepth(ChannelSettings channel) {
        // Runs only when neither bound reports isEmpty; bounds are inclusive on each of R, G and
        // B. Example: with range 10–50 on every component, entry (255, 30, 40, 50) becomes (0, 30,
        // 40, 50), while (255, 60, 40, 50) stays.
        if (!channel.lowColor.isEmpty() && !channel.highColor.isEmpty()) {
            for (int i = 0; i < channel.rawData.getEntries().length; i++) {
                ColorValue current = channel.rawData.getEntries()[i];

                int _blueValue = (current.getB() & 0xff);
                int _greenValue = (current.getG() & 0xff);
                int _redValue = (current.getR() & 0xff);

                if (((current.getB() & 0xff) >= (channel.lowColor.getB() & 0xff)) &&
                        ((current.getB() & 0xff) <= (channel.highColor.getB() & 0xff)) &&
                        ((current.getG() & 0xff) >= (channel.lowColor.getG() & 0xff)) &&
                        ((current.getG() & 0xff) <= (channel.highColor.getG() & 0xff)) &&
                        ((current.getR() & 0xff) >= (channel.lowColor.getR() & 0xff)) &&
                        ((current.getR() & 0xff) <= (channel.highColor.getR() & 0xff))) {
                    channel.rawData.setEntry(i, ColorValue.fromArgb(0, _redValue, _greenValue, _blueValue));
                }
            }
        }
    }

    private void scaleColorChannels(ChannelSettings channel) {
        // A new slot has threshold 0, since the constructor does not set it, so this pass is
        // skipped until setThreshold stores a positive value other than 1.0. Alpha is kept; R, G
        // and B each go through ColorMath.applyGamma with the threshold.
        if ((channel.threshold != 1.0f) && (channel.threshold > 0)) {
            for (int i = 0; i < channel.rawData.getEntries().length; i++) {
                ColorValue currValue = channel.rawData.getEntries()[i];

                int alphaValue = currValue.getA() & 0xff;
                int redValue = com.aspose.slides.ms.core.System.Drawing.ColorMath.applyGamma(currValue.getR(),
                        channel.threshold);
                int greenValue = com.aspose.slides.ms.core.System.Drawing.ColorMath.applyGamma(currValue.getG(),
                        channel.threshold);
                int blueValue = com.aspose.slides.ms.core.System.Drawing.ColorMath.applyGamma(currValue.getB(),
                        channel.threshold);

                channel.rawData.setEntry(i, ColorValue.fromArgb(alphaValue, redValue, greenValue, blueValue));
            }
        }
    }

    private void applyThresholdChannels(ChannelSettings channel) {
        // Turns each of R, G and B into 0 or 255 against a cutoff derived from gamma, and only
        // when setGamma enabled it.
        if (!channel.gammaEnabled) {
            return;
        }

        float fractThreshold = channel.gamma;
        // fractVal is the fractional part of the absolute gamma, for example 0.25 for -2.25.
        float fractVal = Math.abs(fractThreshold) - (int)Math.abs(fractThreshold);
        boolean fractDitherZero = false;

        // Negative gamma: a whole number gives cutoff 0 and sets fractDitherZero, otherwise the
        // cutoff is 1 minus the fraction, so -0.25 gives 0.75.
        if (fractThreshold < 0) {
            if (fractVal == 0) {
                fractThreshold = 0;
                fractDitherZero = true;
            } else {
                fractThreshold = 1 - fractVal;
            }
        }
        // Gamma above 1 keeps only its fraction, so 2.5 gives 0.5 and 2.0 gives 0.
        if (fractThreshold > 1) {
            if (fractVal == 1) {
                fractThreshold = 1;
            } else {
                fractThreshold = fractVal;
            }
        }

        // Scales the cutoff to the byte range: 0.5 becomes 128, while exactly 1 becomes 255.
        if (fractThreshold < 1) {
            fractThreshold *= 256;
        } else {
            fractThreshold *= 255;
        }

        for (int i = 0; i < channel.rawData.getEntries().length; i++) {
            ColorValue currValue = channel.rawData.getEntries()[i];

            int redValue = currValue.getR() & 0xff;
            int greenValue = currValue.getG() & 0xff;
            int blueValue = currValue.getB() & 0xff;

            // Tests in order: 0 stays 0 under fractDitherZero, 1 becomes 255, anything below the
            // cutoff becomes 0 and the rest 255. With cutoff 128, 100 maps to 0, 200 to 255 and 1
            // to 255; with cutoff 0 every component becomes 255 except a 0 under fractDitherZero.
            redValue = (redValue == 0) && fractDitherZero ? 0 : redValue == 1 ? 255 :
                    redValue < fractThreshold ? 0 : 255;

            greenValue = (greenValue == 0) && fractDitherZero ? 0 :
                    greenValue == 1 ? 255 : greenValue < fractThreshold ? 0 : 255;

            blueValue = (blueValue == 0) && fractDitherZero ? 0 :
                    blueValue == 1 ? 255 : blueValue < fractThreshold ? 0 : 255;

            channel.rawData.setEntry(i,
                    ColorValue.fromArgb(currValue.getA() & 0xff, redValue, greenValue, blueValue));
        }
    }

    /**
     * The constructor gives lowColor and highColor real objects so setColorRange and copy can
     * copyTo into them; gamma and threshold start at 0.
     */
    public final class ChannelSettings {
        public com.aspose.slides.ms.convert.drawing.ColorValue highColor;
        public Tone pixelMode;
        public int fillMode;
        public Tone fillColor;
        public float gamma;
        public boolean gammaEnabled;
        public float threshold;
        public int bitsPerSample;
        public boolean bitsEnabled;
        public String label;
        public boolean locked;
        public com.aspose.slides.ms.convert.drawing.ColorValue lowColor;
        public ChannelInfo[] palette;
        public boolean visible;
        public CoefficientInfo rawData;

        public ChannelSettings()
        {
            gammaEnabled =  false;
            bitsEnabled = false;
            lowColor = new com.aspose.slides.ms.convert.drawing.ColorValue();
            highColor = new com.aspose.slides.ms.convert.drawing.ColorValue();
        }

        /**
         * lowColor and highColor are copied by value; pixelMode, fillColor, palette and rawData
         * are shared by reference with the source.
         */
        public ChannelSettings copy() {
            ChannelSettings c = new ChannelSettings();

            c.pixelMode = pixelMode;
            c.fillMode = fillMode;
            c.fillColor = fillColor;
            c.gamma = gamma;
            c.gammaEnabled = gammaEnabled;
            c.threshold = threshold;
            c.bitsPerSample = bitsPerSample;
            c.bitsEnabled = bitsEnabled;
            c.label = label;
            lowColor.copyTo(c.lowColor);
            highColor.copyTo(c.highColor);
            c.palette = palette;
            c.visible = visible;
            c.rawData = rawData;
            c.locked = locked;

            return c;
        }
    }

    /**
     * Slots for channel numbers 0 to 4, null until getChannel creates them.
     */
    private ChannelSettings channel0;
    private ChannelSettings channel1;
    private ChannelSettings channel2;
    private ChannelSettings channel3;
    private ChannelSettings channel4;
}
