/*
 * Holds two helpers. normalizeUri tidies a link string, optionally through PathHelper and a
 * default scheme. findAncestor climbs a component's parent chain to the first component of a given
 * type.
 */
package com.aspose.slides;

import java.net.URI;
import java.net.URISyntaxException;

class UriUtils
{
	static String normalizeUri(String str)
	{
		com.aspose.slides.ms.System.Uri[] uriRef = { null };
		// PathHelper normalization applies only when the string has at most one colon and
		// tryCreate with kind 2 succeeds.
		boolean isRelative = hasSingleColon(str) && com.aspose.slides.ms.System.Uri.tryCreate(str, 2, uriRef);
		com.aspose.slides.ms.System.Uri relativeUri = uriRef[0];
		if (isRelative)
		{
			str = com.aspose.slides.internal.io.PathHelper.normalize(str);
		}

		uriRef[0] = relativeUri;
		boolean isLocal = com.aspose.slides.ms.System.Uri.tryCreate(str, 1, uriRef);
		com.aspose.slides.ms.System.Uri localUri = uriRef[0];

		if (isLocal)
		{
			// no scheme: rebuild the URI with the default scheme
			if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(localUri.getScheme()))
			{
				try
				{
					URI defaultSchemeUri = new URI(com.aspose.slides.ms.System.Uri.DEFAULT_SCHEME,
						com.aspose.slides.ms.System.Uri.toJavaUri(localUri).getSchemeSpecificPart(),
						com.aspose.slides.ms.System.Uri.toJavaUri(localUri).getFragment());
					return com.aspose.slides.ms.System.Uri.fromJavaUri(defaultSchemeUri).getOriginalString();
				}
				catch (URISyntaxException ex)
				{
					// If rebuilding fails, the parsed URI's original string is returned instead.
					com.aspose.slides.internal.openxml.ValueHelper.swallow(ex);
					return localUri.getOriginalString();
				}
			}

			if (com.aspose.slides.ms.System.StringExtensions.areEqual("file", localUri.getScheme()))
			{
				if (!com.aspose.slides.ms.System.StringExtensions.startsWith(str, "file"))
				{
					return com.aspose.slides.ms.System.StringExtensions.concat("file:///", com.aspose.slides.ms.System.StringExtensions.replace(str, "%20", " "));
				}

				return com.aspose.slides.ms.System.StringExtensions.replace(str, "%20", " ");
			}
		}

		// Strings that fail the kind 1 parse, or that have a scheme other than file, come back as
		// they are after any earlier normalization.
		return str;
	}

	static <T> T findAncestor(Class<T> type, ParentComponent component)
	{
		if (component == null)
		{
			// Reaching the top of the chain yields createDefaultOrNull's result for the type; the
			// component itself is tested before its parents.
			return (T)com.aspose.slides.internal.conversion.ValueConverter.createDefaultOrNull(type);
		}

		if (com.aspose.slides.internal.conversion.ValueConverter.isInstanceOf(component, type))
		{
			return (T)component;
		}

		return findAncestor(type, component.getParent_Immediate());
	}

	private static boolean hasSingleColon(String input)
	{
		if (com.aspose.slides.ms.System.StringExtensions.isNullOrEmpty(input))
		{
			return false;
		}

		// Counts colons and stops at the second: zero or one gives true, two or more give false,
		// and null or empty gives false.
		int count = 0;
		for (int i = 0; i < input.length(); i++)
		{
			if (com.aspose.slides.ms.System.CharHelper.areEqual(input.charAt(i), ':'))
			{
				count++;
				if (count > 1)
				{
					return false;
				}
			}
		}

		return true;
	}
}
