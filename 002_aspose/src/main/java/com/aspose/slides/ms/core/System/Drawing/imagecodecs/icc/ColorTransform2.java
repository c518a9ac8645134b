package com.aspose.slides.ms.core.System.Drawing.imagecodecs.icc;

import com.aspose.slides.Collections.ArrayList;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.ms.convert.MathHelper;
import com.aspose.slides.ms.convert.RasterNotSupportedException;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.pbdb106a0.fileio.FileStream;
import com.aspose.slides.ms.pbdb106a0.fileio.FileUtil;
import com.aspose.slides.ms.pbdb106a0.fileio.FontSource;
import com.aspose.slides.ms.lang.TypeConverter;

/**
 * Applies ICC profiles to rasters of pixels.
 */
public class ColorTransform2 {
    private boolean forward; // True if transforming profiled to profile connection space values; false otherwise.
    // Defaults to true.
    private int renderingIntent; // Overrides the rendering intent value in the profile headers.

    // Do not explicitly set to throw away the value of the profile headers.
    private ArrayList stages; // Sequence of transforms to be applied successively.
    private float[] workBuffer; // Working pixel. Size equal to larger of input and output buffers.
    private float[] inputPixel; // Input pixel values as floats.
    private float[] outputPixel; // Output pixel values as floats.

    /**
     * Creates a new ColorTransform2 with forward set to true, and no profiles to apply.
     */
    public ColorTransform2() {
        this(true, 1061109567);
    }

    /**
     * Creates a new ColorTransform2 with no profiles to apply.
     *
     * @param forward Should this transform go from profiled to profile connection space values? If set
     *                to false, applies profiles backwards.
     */
    public ColorTransform2(boolean forward) {
        this(forward, 1061109567);
    }

    /**
     * Creates a new ColorTransform2 with no profiles to apply.
     *
     * @param forward         Should this transform go from profiled to profile connection space values? If set
     *                        to false, applies profiles backwards.
     * @param renderingIntent Rendering intent override.
     */
    public ColorTransform2(boolean forward, int renderingIntent) {
        this.forward = forward;
        this.renderingIntent = renderingIntent;

        stages = new ArrayList();
        workBuffer = new float[3];
        inputPixel = new float[3];
        outputPixel = new float[3];
    }

    /**
     * Creates a new ColorTransform2 and applies the given profiles in the given
     * sequence.
     *
     * @param from Input profile stream.
     * @param to   output profile stream.
     */
    public ColorTransform2(FontSource from, FontSource to) {
        this(true, 1061109567);

        addProfileStream(from);
        addProfileStream(to);
    }

    /**
     * Creates a new ColorTransform2 and applies the given profiles in the given
     * sequence.
     *
     * @param fromPath Path to input profile.
     * @param toPath   Path to output profile.
     */
    public ColorTransform2(String fromPath, String toPath) {
        this(true, 1061109567);

        addProfileFile(fromPath);
        addProfileFile(toPath);
    }

    /**
     * @return Should this transform go from profiled to profile connection space values? If set
     * to false, applies profiles backwards.
     */
    public boolean isForward() {
        return forward;
    }

    /**
     * Should this transform go from profiled to profile connection space values? If set
     * to false, applies profiles backwards.
     */
    public void setForward(boolean value) {
        if (stages.size() != 0)
            throw new ProfileStateException("Set this value before adding profiles.");

        forward = value;
    }

    /**
     * @return Overrides the rendering intent in the profile header. Do not
     * explicitly set to throw away the header values.
     */
    public int getRenderingIntent() {
        return renderingIntent;
    }

    /**
     * Overrides the rendering intent in the profile header. Do not
     * explicitly set to throw away the header values.
     */
    public void setRenderingIntent(int value) {
        if (stages.size() != 0)
            throw new ProfileStateException("Set this value before adding profiles.");

        renderingIntent = value;
    }

    /**
     * @return Number of output channels.
     */
    public int getOutputChannels() {
        return outputPixel.length;
    }

    /**
     * Add the profile in the given path to the transformation sequence.
     *
     * @param profilePath Path to an ICC profile.
     */
    public void addProfileFile(String profilePath) {
        FileStream fs = FileUtil.openRead(profilePath);

        try {
            IccProfile profile = new IccProfile();
            profile.load(fs);
            addProfileReader(profile);
            profile.close();
        } finally {
            if (fs != null) fs.dispose();
        }
    }

    /**
     * Add the profile on the given stream to the transformation sequence.
     *
     * @param profileStream Stream with an ICC profile.
     */
    public void addProfileStream(FontSource profileStream) {
        if (profileStream == null) throw new ArgumentNullException("stream");

        IccProfile profile = new IccProfile();
        profile.load(profileStream);
        addProfileReader(profile);
        profile.close();
    }

    /**
     * Add the profile from the given reader to the transformation sequence.
     *
     * @param profile A profile reader
     */
    public void addProfileReader(IccProfile profile) {
        if (profile == null) throw new ArgumentNullException("profile");

        int inputSpace = 0;
        int outputSpace = 0;
        int deviceClass = profile.getHeader().deviceClass;

        switch (deviceClass) {
            case (int) 1935896178L:
            case (int) 1835955314L:
            case (int) 1886549106L:
                break;
            default:
                throw new RasterNotSupportedException(StringHelper.format("Type of profile {0} is not supported", ColorMath.profileClassName(deviceClass)));
        }

        if (forward) {
            inputSpace = profile.getHeader().colorSpace;
            outputSpace = profile.getHeader().pcs;
        } else {
            inputSpace = profile.getHeader().pcs;
            outputSpace = profile.getHeader().colorSpace;
        }

        if (renderingIntent == 1061109567) {
            if (forward)
                renderingIntent = profile.getHeader().renderingIntent;
            if (renderingIntent == 1061109567)
                renderingIntent = 0;
        }

        if (stages.size() > 0 && !ColorMath.colorSpacesCompatible(((ColorTransform) stages.get_Item(stages.size() - 1)).getTargetSpace(), inputSpace)) {
            throw new ProfileMismatchException();
        }

        if (stages.size() == 0)
            if (inputPixel.length != TypeConverter.toInt32(Byte.valueOf(ColorMath.getComponentCount(inputSpace)), 6))
                inputPixel = new float[ColorMath.getComponentCount(inputSpace)];

        if (outputPixel.length != TypeConverter.toInt32(Byte.valueOf(ColorMath.getComponentCount(outputSpace)), 6))
            outputPixel = new float[ColorMath.getComponentCount(outputSpace)];

        if (workBuffer.length < MathHelper.max(inputPixel.length, outputPixel.length))
            workBuffer = new float[MathHelper.max(inputPixel.length, outputPixel.length)];

        ColorTransform stage = ColorTransform.create(profile, forward, renderingIntent);
        stage.prepare();
        stages.addItem(stage);

        forward = !forward;
    }

    /**
     * Applies the transformation to a pixel value.
     *
     * @param srcPixel Input raw pixel values.
     * @param dstPixel Output raw pixel values, transformed and normalized.
     */
    public void transformPixel(float[] srcPixel, float[] dstPixel) {
        if (srcPixel == null) throw new ArgumentNullException("srcPixel");
        if (dstPixel == null) throw new ArgumentNullException("dstPixel");

        // Return in pixel if no stages.
        if (stages.size() == 0) {
            for (int i = 0; i < srcPixel.length; i++) {
                dstPixel[i] = srcPixel[i];
            }
            return;
        }

        if (srcPixel.length != inputPixel.length)
            throw new PixelLengthException();

        if (dstPixel.length != outputPixel.length)
            throw new PixelLengthException();

        // Copy in pixel to work buffer.
        for (int i = 0; i < srcPixel.length; i++) {
            workBuffer[i] = srcPixel[i];
        }

        // Apply transforms to in pixel.
        ColorTransform prevStage = null;

        for (Object oStage : stages) {
            ColorTransform stage = (ColorTransform) oStage;
            ColorConversions.convert(workBuffer, prevStage, stage);
            stage.apply(workBuffer);
            prevStage = stage;
        }

        // Normalize.
        ColorConversions.normalizeFromProfile(workBuffer, prevStage);

        // Copy work buffer to out pixel.
        for (int i = 0; i < dstPixel.length; i++) {
            dstPixel[i] = workBuffer[i];
        }
    }

    /**
     * Applies the transformation to a pixel value, leveraging a single precision
     * processor data path.
     *
     * @param srcPixel Input raw pixel values.
     * @param dstPixel Output pixel.
     */
    public void transformPixelDouble(double[] srcPixel, double[] dstPixel) {
        if (srcPixel == null) throw new ArgumentNullException("srcPixel");
        if (dstPixel == null) throw new ArgumentNullException("dstPixel");

        // Return in pixel if no stages.
        if (stages.size() == 0) {
            for (int i = 0; i < srcPixel.length; i++) {
                dstPixel[i] = srcPixel[i];
            }
            return;
        }

        if (srcPixel.length != inputPixel.length)
            throw new PixelLengthException();

        if (dstPixel.length != outputPixel.length)
            throw new PixelLengthException();

        // Copy in pixel to input buffer with single precision.
        for (int i = 0; i < srcPixel.length; i++) {
            inputPixel[i] = (float) srcPixel[i];
        }

        transformPixel(inputPixel, outputPixel);

        // Copy output buffer to out pixel.
        for (int i = 0; i < dstPixel.length; i++) {
            dstPixel[i] = (double) outputPixel[i];
        }
    }

    /**
     * Clears list of profiles.
     */
    public void clearProfiles() {
        stages.clear();
    }
}
