/*
 * Produces the image reference a template emits for a shape, chosen by the context's embedImages
 * global. It is either an inline PNG data URI rendered from the shape, or a forward-slash path
 * from the slides folder to the shape's saved resource.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.io.PathUtils;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Uri;

class ShapeImageResolver {

    public static <T> String getShapeImageSource(T shape, TemplateContext<T> ctx) {
        // Any non-Shape object is rejected, because both the render and the cast below need a
        // Shape.
        if (!ValueConverter.isInstanceOf(shape, Shape.class))
            throw new InvalidOperationException("Object of Shape class expected");

        Boolean embedImages = (Boolean) ctx.getGlobal().get("embedImages");
        if (embedImages)
        {
            MemoryStream ms = new MemoryStream();
            try
            {
                ValueConverter.castTo(shape, Shape.class).renderImage().save(ms, com.aspose.slides.internal.imaging.ImageFormat.getPng());
                String imageBase64 = Convert.toBase64String(ms.toArray());
                // The data URI is wrapped in single quotes, unlike the path returned further down.
                return StringExtensions.concat("'data:image/png;base64, ", imageBase64, "'");
            }
            finally
            {
                if (ms != null)
                    ms.dispose();
            }
        }

        String resourcePath = ctx.getOutput().getResourcePath(shape);
        String slidesPath = (String) ctx.getGlobal().get("slidesPath");

        return buildResourcePath(resourcePath, slidesPath);
    }

    public static String buildResourcePath(String resourcePath, String slidesPath) {
        // Relative inputs get a C:\ root so both can become absolute URIs. For example,
        // images\a.png and out become C:\images\a.png and C:\out\, giving ../images/a.png.
        if (!PathUtils.isPathRooted(resourcePath)) {
            resourcePath = StringExtensions.concat("C:\\", resourcePath);
        }

        if (!PathUtils.isPathRooted(slidesPath)) {
            slidesPath = StringExtensions.concat("C:\\", slidesPath);
        }

        // Without the trailing separator, the last folder name would count as a file and be
        // dropped from the base of the relative URI.
        if (!StringExtensions.endsWith(slidesPath, "\\")) {
            slidesPath = StringExtensions.append(slidesPath, "\\");
        }

        String relativePath = Uri.unescapeDataString(new Uri(slidesPath).makeRelativeUri(new Uri(resourcePath)).toString());

        return StringExtensions.replace(relativePath, '\\', '/');
    }
}
