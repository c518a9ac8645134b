package com.aspose.slides.internal.svgstructure;

import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.UriFormatException;
import com.aspose.slides.internal.resources.DocumentContainer;
import com.aspose.slides.internal.resources.ResourceUri;
import com.aspose.slides.internal.imaging3.RectangleF;
import com.aspose.slides.internal.imaging3.ShapeContext;
import com.aspose.slides.internal.io.DocumentPasswordInfo;
import com.aspose.slides.internal.svg.UrlResourceResolver;
import com.aspose.slides.internal.svg.LengthParser;
import com.aspose.slides.internal.svg.ResourceResolver;
import com.aspose.slides.internal.svgtypes.PreserveAspectRatio;
import com.aspose.slides.internal.svgtypes.SvgLength;
import com.aspose.slides.ms.System.Uri;
import com.aspose.slides.ms.System.ConvertHelper;
import com.aspose.slides.ms.System.StringExtensions;

/// <summary>
/// Represents <c>image</c> element.
/// </summary>
public class ImageElement extends com.aspose.slides.internal.svgdom.SvgNode implements com.aspose.slides.internal.svgdom.BoundsProvider {
    public ImageElement() {
        tagName = "image";
    }

    //region Standard attributes

    /// <summary>
    /// Gets or sets the x-axis coordinate of the side of the image which has the smaller x-axis coordinate value in the current user coordinate system.
    /// </summary>
    public final SvgLength getX() {
        return SvgLength.parse(attributes.get("x"), SvgLength.fromNumber(0.0F));
    }

    /// <summary>
    /// Gets or sets the y-axis coordinate of the side of the image which has the smaller y-axis coordinate value in the current user coordinate system.
    /// </summary>
    public final SvgLength getY() {
        return SvgLength.parse(attributes.get("y"), SvgLength.fromNumber(0.0F));
    }

    /// <summary>
    /// Gets or sets the width of the image in the current user coordinate system.
    /// </summary>
    public final SvgLength getWidth() {
        return SvgLength.parse(attributes.get("width"), SvgLength.fromNumber(0.0F));
    }

    public final void setWidth(SvgLength value) {
        attributes.set("width", value.toString());
    }

    /// <summary>
    /// Gets or sets the height of the image in the current user coordinate system.
    /// </summary>
    public final SvgLength getHeight() {
        return SvgLength.parse(attributes.get("height"), SvgLength.fromNumber(0.0F));
    }

    public final void setHeight(SvgLength value) {
        attributes.set("height", value.toString());
    }

    /// <summary>
    /// Gets or sets the URI of the image.
    /// </summary>
    public final String getHref() {
        // The raw xlink:href value is returned unparsed, and may be null.
        return attributes.get("xlink:href");
    }

    public final void setHref(String value) {
        attributes.set("xlink:href", value);
    }

    /// <summary>
    /// Indicates if the image reference has the <c>.svg</c> extension.
    /// </summary>
    /// <returns><c>true</c> when the image reference points to an svg image; otherwise <c>false</c></returns>
    public final boolean isSvgImage() {
        // An href whose extension cannot be extracted, signalled by ArgumentException, is treated
        // as not being an svg image rather than failing.
        try {
            return !StringExtensions.isNullOrEmpty(getHref()) && ".svg".equals(
                    DocumentPasswordInfo.getExtension(StringExtensions.toLower(getHref())));
        } catch (ArgumentException ex) {
            return false;
        }
    }

    /// <summary>
    /// Gets or sets the <see cref="PreserveAspectRatio"/> value.
    /// </summary>
    public final PreserveAspectRatio getPreserveAspectRatio() {
        return PreserveAspectRatio.parse(attributes.get("preserveAspectRatio"));
    }

    public final void setPreserveAspectRatio(PreserveAspectRatio value) {
        attributes.set("preserveAspectRatio", value.toString());
    }

    //endregion


    //region Bounds

    /// <summary>
    /// Return actual bounds of the element.
    /// </summary>
    /// <param name="lengthParser"><see cref="LengthParser"/> object.</param>
    /// <param name="context"><see cref="ShapeContext"/> object.</param>
    /// <returns>Actual bounds.</returns>
    @Override
    public final RectangleF getBounds(LengthParser lengthParser, ShapeContext context) {
        float x = lengthParser.resolve(getX(), "x", this, context.copy());
        float y = lengthParser.resolve(getY(), "y", this, context.copy());
        float width = lengthParser.resolve(getWidth(), "width", this, context.copy());
        float height = lengthParser.resolve(getHeight(), "height", this, context.copy());
        return new RectangleF(x, y, width, height);
    }

    //endregion

    public byte[] cachedData = null;

    //region getImageData

    /// <summary>
    /// Gets the image data.
    /// </summary>
    /// <param name="resourceResolver"><see cref="ResourceResolver"/> object.</param>
    /// <returns>Bytes of the image, or <c>null</c> when it can not be resolved.</returns>
    public final byte[] getImageData(ResourceResolver resourceResolver) {
        // The first successful or failed resolution is cached. A null result is not cached, so
        // resolution is retried on each call until data is found.
        if (cachedData != null) {
            return cachedData;
        }

        // xlink:href takes precedence, and a plain href attribute is used only when xlink:href is
        // missing.
        String sourceString = getHref() != null ? getHref() : attributes.get("href");
        String data = "base64,";
        // A null source gives startIndex 0, so the base64 shortcut below is skipped and the source
        // goes through the relative branch.
        int startIndex = sourceString != null ? StringExtensions.indexOf(sourceString, data) : 0;
        // Inline data is decoded directly, without a URI parse. For "data:image/png;base64,AAAA",
        // decoding starts after "base64," at index 22.
        if (startIndex > 0 && StringExtensions.startsWith(sourceString, "data:")) {
            return cachedData = ConvertHelper.fromBase64String(
                    StringExtensions.substring(sourceString, startIndex + data.length()));
        }

        Uri uri = null;
        try {
            // A parse failure leaves uri null, which selects either the relative-reference branch
            // or the inline-base64 branch below.
            uri = new Uri(sourceString);
        } catch (UriFormatException ex) {
            // Not a valid URI; handled as a relative reference or inline data below.
        }

        DocumentContainer stream = null;
        if (uri != null && "data".equals(uri.getScheme())) {
            stream = new UrlResourceResolver().resolve(this, new ResourceUri(sourceString));
        } else if (uri != null && uri.isAbsoluteUri()) {
            stream = resourceResolver.resolve(this, new ResourceUri(sourceString));
        } else if (uri != null || startIndex <= 0) {
            stream = resourceResolver.resolve(this, new ResourceUri(StringExtensions.concat(getBaseUrl(),
                    sourceString)));
        } else {
            // This is reached only when the URI failed to parse and "base64," appears after
            // position 0, so the text after the marker is decoded as base64.
            return cachedData = ConvertHelper.fromBase64String(StringExtensions.substring(sourceString, startIndex + data.length()));
        }

        if (stream != null) {
            return cachedData = stream.getData();
        }

        return cachedData = null;
    }
    //endregion
}
