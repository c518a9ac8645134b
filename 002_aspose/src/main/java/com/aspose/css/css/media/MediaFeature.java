/*
 * Maps a media feature name to the subclass that handles it and builds a parenthesized CSS text
 * for it. Two factories look the normalized name up in one shared name table and switch on its
 * index. parse covers only the four features that may stand without a value, while parseWithValue
 * covers all twenty-five and passes the token on. Each instance keeps the name as given and an
 * optional value token, which subclasses read through getValue to implement matches, left abstract
 * here.
 */
package com.aspose.css.css.media;

import com.aspose.css.css.media.features.AspectRatioFeature;
import com.aspose.css.css.media.features.ColorFeature;
import com.aspose.css.css.media.features.ColorIndexFeature;
import com.aspose.css.css.media.features.DeviceAspectRatioFeature;
import com.aspose.css.css.media.features.DeviceHeightFeature;
import com.aspose.css.css.media.features.DeviceWidthFeature;
import com.aspose.css.css.media.features.GridFeature;
import com.aspose.css.css.media.features.HeightFeature;
import com.aspose.css.css.media.features.MaxColorFeature;
import com.aspose.css.css.media.features.MaxDeviceHeightFeature;
import com.aspose.css.css.media.features.MaxDeviceWidthFeature;
import com.aspose.css.css.media.features.MaxHeightFeature;
import com.aspose.css.css.media.features.MaxResolutionFeature;
import com.aspose.css.css.media.features.MaxWidthFeature;
import com.aspose.css.css.media.features.MinColorFeature;
import com.aspose.css.css.media.features.MinDeviceHeightFeature;
import com.aspose.css.css.media.features.MinDeviceWidthFeature;
import com.aspose.css.css.media.features.MinHeightFeature;
import com.aspose.css.css.media.features.MinResolutionFeature;
import com.aspose.css.css.media.features.MinWidthFeature;
import com.aspose.css.css.media.features.MonochromeFeature;
import com.aspose.css.css.media.features.OrientationFeature;
import com.aspose.css.css.media.features.ResolutionFeature;
import com.aspose.css.css.media.features.ScanFeature;
import com.aspose.css.css.media.features.WidthFeature;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Represents a media feature
 */
public abstract class MediaFeature extends AbstractCondition
{
    /**
     * Kept exactly as passed to the factory, not normalized, so describe echoes the caller's
     * spelling.
     */
    private String featureName;
    /**
     * Null when built by the one-argument constructor; describe then omits the colon part.
     */
    private com.aspose.css.Token featureValue;

    /**
     * Each name's position here is its case number in both switches, so inserting or reordering
     * entries shifts every mapping; for example "min-width" sits at index 5 and reaches
     * MinWidthFeature.
     */
    private static final StringSwitchMap featureNames = new StringSwitchMap("color", "color-index", "monochrome", "grid", "width", "min-width", "max-width", "height", "min-height", "max-height", "device-width", "min-device-width", "max-device-width", "device-height", "min-device-height", "max-device-height", "orientation", "aspect-ratio", "device-aspect-ratio", "min-color", "max-color", "resolution", "min-resolution", "max-resolution", "scan");

    protected MediaFeature(String featureName)
    {
        this.featureName = featureName;
    }

    protected MediaFeature(String featureName, com.aspose.css.Token featureValue)
    {
        // Calls the name-only constructor first, so the name is set before the value.
        this(featureName);
        this.featureValue = featureValue;
    }

    /**
     * The value the feature was given, or null for a bare feature.
     */
    protected com.aspose.css.Token getValue()
    {
        return featureValue;
    }

    public static MediaFeature parse(String name)
    {
        // The name is normalized before lookup, and any index without a case, including one for a
        // name absent from the table, falls through to return null. Example: parse("width") finds
        // index 4, which has no case here, so a bare width yields null even though it is a known
        // name.
        switch (featureNames.indexOf(StringHelper.normalize(name)))
        {
            case 0: // "color"
            {
                return new ColorFeature(name);
            }
            case 1: // "color-index"
            {
                return new ColorIndexFeature(name);
            }
            case 2: // "monochrome"
            {
                return new MonochromeFeature(name);
            }
            case 3: // "grid"
            {
                return new GridFeature(name);
            }
        }
        // Callers must handle null both for unknown names and for known features that need a
        // value.
        return null;
    }

    public static MediaFeature parseWithValue(String name, com.aspose.css.Token value)
    {
        // Same lookup as parse, but every table index from 0 to 24 has a case, so only a name
        // outside the table yields null; the value token is handed on without checks here.
        switch (featureNames.indexOf(StringHelper.normalize(name)))
        {
            case 0: // "color"
            {
                return new ColorFeature(name, value);
            }
            case 1: // "color-index"
            {
                return new ColorIndexFeature(name, value);
            }
            case 2: // "monochrome"
            {
                return new MonochromeFeature(name, value);
            }
            case 3: // "grid"
            {
                return new GridFeature(name, value);
            }
            case 4: // "width"
            {
                return new WidthFeature(name, value);
            }
            case 5: // "min-width"
            {
                return new MinWidthFeature(name, value);
            }
            case 6: // "max-width"
            {
                return new MaxWidthFeature(name, value);
            }
            case 7: // "height"
            {
                return new HeightFeature(name, value);
            }
            case 8: // "min-height"
            {
                return new MinHeightFeature(name, value);
            }
            case 9: // "max-height"
            {
                return new MaxHeightFeature(name, value);
            }
            case 10: // "device-width"
            {
                return new DeviceWidthFeature(name, value);
            }
            case 11: // "min-device-width"
            {
                return new MinDeviceWidthFeature(name, value);
            }
            case 12: // "max-device-width"
            {
                return new MaxDeviceWidthFeature(name, value);
            }
            case 13: // "device-height"
            {
                return new DeviceHeightFeature(name, value);
            }
            case 14: // "min-device-height"
            {
                return new MinDeviceHeightFeature(name, value);
            }
            case 15: // "max-device-height"
            {
                return new MaxDeviceHeightFeature(name, value);
            }
            case 16: // "orientation"
            {
                return new OrientationFeature(name, value);
            }
            case 17: // "aspect-ratio"
            {
                return new AspectRatioFeature(name, value);
            }
            case 18: // "device-aspect-ratio"
            {
                return new DeviceAspectRatioFeature(name, value);
            }
            case 19: // "min-color"
            {
                return new MinColorFeature(name, value);
            }
            case 20: // "max-color"
            {
                return new MaxColorFeature(name, value);
            }
            case 21: // "resolution"
            {
                return new ResolutionFeature(name, value);
            }
            case 22: // "min-resolution"
            {
                return new MinResolutionFeature(name, value);
            }
            case 23: // "max-resolution"
            {
                return new MaxResolutionFeature(name, value);
            }
            case 24: // "scan"
            {
                return new ScanFeature(name, value);
            }
        }
        // Null here means the normalized name was not found in the table.
        return null;
    }

    /**
     *  Gets the describing String.
     *
     *  @return description
     */
    @Override
    public String describe()
    {
        // With name "color" and no value the result is "(color)"; with name "min-width" and a
        // value token it is "(min-width: " followed by the token's CSS and ")".
        com.aspose.slides.ms.convert.text.StringBuilder text = new com.aspose.slides.ms.convert.text.StringBuilder();
        text.append("(");
        text.append(featureName);

        if (featureValue != null)
        {
            // The {0} placeholder takes the token's toCss form, not its toString.
            text.appendFormat(": {0}", featureValue.toCss());
        }

        text.append(")");
        return text.toString();
    }
}
