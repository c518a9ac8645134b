/*
 * Maps a frame's colors to byte indices. It converts each color to RGB in a reusable buffer,
 * trains a fresh NeuQuantizer on those colors, and then assigns each pixel its closest palette
 * entry.
 */
package com.aspose.slides.internal.quantization;

import com.aspose.slides.Collections.Generic.IGenericList;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.geometry3.ArgbColor;
import com.aspose.slides.internal.geometry3.DocumentPasswordInfo;
import com.aspose.slides.ms.System.ArrayBase;

public class PixelIndexer
		implements PixelMapper {
	public PixelIndexer(int capacity) {
		palette = (DocumentPasswordInfo[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(DocumentPasswordInfo.class), capacity));
	}

	@Override
	public final IGenericList<DocumentPasswordInfo> mapPixels(IGenericList<ArgbColor> src, byte[] dst) {
		int colorize = src.size();
		// The buffer only grows, so it is reused while frames keep the same pixel count.
		if (palette.length < colorize) {
			palette = (DocumentPasswordInfo[]) ArrayBase.unwrap(ArrayBase.createArray(ValueConverter.typeOf(DocumentPasswordInfo.class), colorize));
		}

		DocumentPasswordInfo[] colors = palette;

		for (int i = 0; i < colorize; i++) {
			src.get_Item(i).toRgb().copyTo(colors[i]);
		}

		NeuQuantizer<IGenericList<DocumentPasswordInfo>> quant = new NeuQuantizer<IGenericList<DocumentPasswordInfo>>(colorize);
		DocumentPasswordInfo[] colors_O = quant.quantize(ArrayBase.asGenericList(colors));

		for (int i = 0; i < colorize; i++) {
			// findClosest returns 0..255, which fits an unsigned byte; dst must hold at least
			// src.size() entries.
			dst[i] = (byte) quant.findClosest(colors[i].copy());
		}

		return ArrayBase.asGenericList(colors_O);
	}

	private DocumentPasswordInfo[] palette;
}
