/*
 * Copies chart marker settings between the IMarker model and MarkerSettings storage. readMarker
 * fills the marker from the settings, and writeMarker goes the other way only when the marker
 * holds something worth writing. Both cast the marker to Marker to reach its options, so they need
 * that concrete type.
 */
package com.aspose.slides;

import com.aspose.slides.chartsettings.MarkerSettings;
import com.aspose.slides.chartsettings.SeriesSettings;
import com.aspose.slides.colormath.ValueConverter;

class MarkerConverter
{
	public static void readMarker(IMarker marker, MarkerSettings markerData, ReadContext readContext)
	{
		// With no settings at all, the symbol becomes -1 and the size and format are left as they
		// were.
		if (markerData == null)
		{
			// -1: symbol not defined
			marker.setSymbol(-1);
			return;
		}
		if (markerData.getSymbol() != null)
		{
			marker.setSymbol(markerData.getSymbol().getValue());
		}
		if (markerData.getSize() != null)
		{
			marker.setSize(markerData.getSize().getValue());
		}
		FormatConverter.readFormat(marker.getFormat(), markerData.getFormatData(), readContext);
		((Marker)marker).getOptions().setValue(markerData.getValue());
	}

	public static void writeMarker(IMarker marker, SeriesSettings series, WriteContext context)
	{
		if (series != null && hasMarkerData(marker))
		{
			MarkerSettings markerSettings = series.getMarkerSettings();
			if (marker.getSymbol() != -1)
			{
				markerSettings.symbolProperty.getProperty().setValue(marker.getSymbol());
			}
			// Sizes 5 and 0 are not written, so storage keeps no size for them.
			if (marker.getSize() != 5 && marker.getSize() != 0)
			{
				markerSettings.sizeProperty.getProperty().setValue(ValueConverter.convert(marker.getSize()));
			}
			FormatConverter.writeFormat(marker.getFormat(), markerSettings.formatData, context);
			MarkerOptions options = ((Marker)marker).getOptions();
			markerSettings.optionsProperty.setValue(options.getValue());
		}
	}

	/**
	 * True when the marker has format data, a non-zero size or a defined symbol; writeMarker skips
	 * a marker with none of these.
	 */
	static boolean hasMarkerData(IMarker marker)
	{
		return FormatConverter.hasFormatData(marker.getFormat()) ||
							marker.getSize() != 0 ||
							marker.getSymbol() != -1;
	}
}
