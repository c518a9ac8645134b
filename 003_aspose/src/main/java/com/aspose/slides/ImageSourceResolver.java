package com.aspose.slides;

import com.aspose.slides.ms.System.Convert;
import com.aspose.slides.ms.System.StringExtensions;

/**
 * The source of an image in the HTML5 page: with the "embedImages" global set, a data URL of the
 * image's own data; otherwise the path of the exported image relative to the slides path.
 */
final class ImageSourceResolver
{
	private ImageSourceResolver()
	{
	}

	static <T> String resolve(IPPImage image, TemplateContext<T> context)
	{
		if ((Boolean) context.getGlobal().get("embedImages"))
		{
			return StringExtensions.concat("data:", image.getContentType(), ";base64,", Convert.toBase64String(image.getBinaryData()));
		}
		return ShapeImageResolver.buildResourcePath(context.getOutput().getResourcePath(image), (String) context.getGlobal().get("slidesPath"));
	}
}
