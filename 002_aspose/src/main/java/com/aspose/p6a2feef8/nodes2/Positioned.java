package com.aspose.p6a2feef8.nodes2;

import com.aspose.p6a2feef8.pce5140df.controls.ElementType2;

/**
 * A container that lays out its children: its layout attribute says how (by position, in rows,
 * as a table, top to bottom or in lines).
 */
public interface Positioned
{
	ElementType2.Layout getLayout();
}
