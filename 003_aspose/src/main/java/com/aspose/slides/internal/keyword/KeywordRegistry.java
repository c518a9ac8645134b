/*
 * Maps short identifiers to shared Keyword instances through one static table, built once when the
 * class is initialized. getKeyword returns the registered instance for an identifier. For any
 * identifier missing from the table it returns one shared UnknownKeyword, so a lookup always
 * yields an object. Each Keyword is created once and reused by every caller, so any state an
 * instance holds is seen by all of them.
 */
package com.aspose.slides.internal.keyword;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.internal.keywords.EncryptedSummary;
import com.aspose.slides.internal.keywords.SetAntiAliasMode;
import com.aspose.slides.internal.keywords.SetTextRenderingHint;
import com.aspose.slides.internal.keywords.ResetWorldTransform;
import com.aspose.slides.internal.keywords.DrawPie;
import com.aspose.slides.internal.keywords.DrawClosedCurve;
import com.aspose.slides.internal.keywords.SetTSClip;
import com.aspose.slides.internal.keywords.DrawCurve;
import com.aspose.slides.internal.keywords.DocumentPasswordInfo;
import com.aspose.slides.internal.keywords.DrawDriverString;
import com.aspose.slides.internal.keywords.DrawString;
import com.aspose.slides.internal.keywords.EndContainer;
import com.aspose.slides.internal.keywords.SetClipPath;
import com.aspose.slides.internal.keywords.SetTSGraphics;
import com.aspose.slides.internal.keywords.Restore;
import com.aspose.slides.internal.keywords.FillRects;
import com.aspose.slides.internal.keywords.OpcPackage;
import com.aspose.slides.internal.keywords.DrawEllipse;
import com.aspose.slides.internal.keywords.RotateWorldTransform;
import com.aspose.slides.internal.keywords.ParamHelper;
import com.aspose.slides.internal.keywords.EndOfFile;
import com.aspose.slides.internal.keywords.Save;
import com.aspose.slides.internal.keywords.FillClosedCurve;
import com.aspose.slides.internal.keywords.UnknownKeyword;
import com.aspose.slides.internal.keywords.XmlSource;
import com.aspose.slides.internal.keywords.SetPageTransform;
import com.aspose.slides.internal.keywords.FillRegion;
import com.aspose.slides.internal.keywords.SetPixelOffsetMode;
import com.aspose.slides.internal.keywords.DocumentContainer;
import com.aspose.slides.internal.keywords.Comment;
import com.aspose.slides.internal.keywords.ByteSource;
import com.aspose.slides.internal.keywords.EncryptionRecord;
import com.aspose.slides.internal.keywords.DrawArc;
import com.aspose.slides.internal.keywords.ScaleWorldTransform;
import com.aspose.slides.internal.keywords.ElementReader;
import com.aspose.slides.internal.keywords.SetCompositingQuality;
import com.aspose.slides.internal.keywords.ArgumentInfo;
import com.aspose.slides.internal.keywords.ResultInfo;
import com.aspose.slides.internal.keywords.FillEllipse;
import com.aspose.slides.internal.keywords.ObjectDefinition;
import com.aspose.slides.internal.keywords.SetClipRect;
import com.aspose.slides.internal.keywords.FillPath;
import com.aspose.slides.internal.keywords.OffsetClip;
import com.aspose.slides.internal.keywords.PropertyEntry;
import com.aspose.slides.internal.keywords.PartContext;
import com.aspose.slides.internal.keywords.FillPie;
import com.aspose.slides.internal.keywords.ResetClip;
import com.aspose.slides.internal.keywords.SetInterpolationMode;
import com.aspose.slides.internal.keywords.DrawBeziers;
import com.aspose.slides.internal.keywords.DrawPath;
import com.aspose.slides.internal.keywords.SetClipRegion;
import com.aspose.slides.internal.keywords.FillPolygon;
import com.aspose.slides.internal.keywords.Clear;
import com.aspose.slides.internal.keywords.BeginContainer;
import com.aspose.slides.internal.keywords.BeginContainerNoParams;

/**
 * Has only static members, and only the static initializer adds entries, so the table never
 * changes after class initialization.
 */
public class KeywordRegistry {

	/**
	 * Keyed by boxed Short, so getKeyword's primitive argument is autoboxed and matched against
	 * keys by Short value equality.
	 */
	private static final Dictionary<Short, Keyword> keywordTable;
	/**
	 * The fallback returned for every unregistered identifier; it is never itself put in the
	 * table.
	 */
	private static final UnknownKeyword unknownKeyword = new UnknownKeyword();

	static {
		// The JVM runs this initializer once before any static method of the class can run, so
		// getKeyword always sees the complete table.
		keywordTable = new Dictionary<Short, Keyword>();
		{
			// Every key is cast to short and lies between 0x4001 and 0x403A. Entries are added out
			// of numeric order in loose groups, which has no effect because a lookup depends only
			// on the key.
			keywordTable.addItem((short) 0x4035, new OffsetClip());
			keywordTable.addItem((short) 0x4031, new ResetClip());
			keywordTable.addItem((short) 0x4033, new SetClipPath());
			keywordTable.addItem((short) 0x4032, new SetClipRect());
			keywordTable.addItem((short) 0x4034, new SetClipRegion());

			// 0x4005 through 0x4007 get no entry anywhere below, so getKeyword((short) 0x4006)
			// returns unknownKeyword.
			keywordTable.addItem((short) 0x4003, new Comment());
			keywordTable.addItem((short) 0x4002, new EndOfFile());
			keywordTable.addItem((short) 0x4004, new EncryptionRecord());
			keywordTable.addItem((short) 0x4001, new ArgumentInfo());

			keywordTable.addItem((short) 0x4009, new Clear());
			keywordTable.addItem((short) 0x4012, new DrawArc());

			keywordTable.addItem((short) 0x4019, new DrawBeziers());
			keywordTable.addItem((short) 0x4017, new DrawClosedCurve());
			keywordTable.addItem((short) 0x4018, new DrawCurve());
			keywordTable.addItem((short) 0x4036, new DrawDriverString());
			keywordTable.addItem((short) 0x400F, new DrawEllipse());
			keywordTable.addItem((short) 0x401A, new ByteSource());
			keywordTable.addItem((short) 0x401B, new XmlSource());

			keywordTable.addItem((short) 0x400D, new PartContext());
			keywordTable.addItem((short) 0x4015, new DrawPath());
			keywordTable.addItem((short) 0x4011, new DrawPie());
			keywordTable.addItem((short) 0x400B, new DocumentPasswordInfo());
			keywordTable.addItem((short) 0x401C, new DrawString());
			keywordTable.addItem((short) 0x4016, new FillClosedCurve());
			keywordTable.addItem((short) 0x400E, new FillEllipse());
			keywordTable.addItem((short) 0x4014, new FillPath());
			keywordTable.addItem((short) 0x4010, new FillPie());
			keywordTable.addItem((short) 0x400C, new FillPolygon());
			keywordTable.addItem((short) 0x400A, new FillRects());
			keywordTable.addItem((short) 0x4013, new FillRegion());
			keywordTable.addItem((short) 0x4008, new ObjectDefinition());
			// 0x4037 falls between 0x4036 and 0x4038 and is never registered, so it also resolves
			// to unknownKeyword.
			keywordTable.addItem((short) 0x4038, new ElementReader());

			keywordTable.addItem((short) 0x401E, new SetAntiAliasMode());
			keywordTable.addItem((short) 0x4023, new DocumentContainer());
			keywordTable.addItem((short) 0x4024, new SetCompositingQuality());
			keywordTable.addItem((short) 0x4021, new SetInterpolationMode());
			keywordTable.addItem((short) 0x4022, new SetPixelOffsetMode());
			keywordTable.addItem((short) 0x401D, new PropertyEntry());
			keywordTable.addItem((short) 0x4020, new EncryptedSummary());
			keywordTable.addItem((short) 0x401F, new SetTextRenderingHint());

			keywordTable.addItem((short) 0x4027, new BeginContainer());
			keywordTable.addItem((short) 0x4028, new BeginContainerNoParams());
			keywordTable.addItem((short) 0x4029, new EndContainer());

			keywordTable.addItem((short) 0x4026, new Restore());
			keywordTable.addItem((short) 0x4025, new Save());

			keywordTable.addItem((short) 0x403A, new SetTSClip());
			keywordTable.addItem((short) 0x4039, new SetTSGraphics());

			keywordTable.addItem((short) 0x402C, new ResultInfo());
			keywordTable.addItem((short) 0x402B, new ResetWorldTransform());
			keywordTable.addItem((short) 0x402F, new RotateWorldTransform());
			keywordTable.addItem((short) 0x402E, new ScaleWorldTransform());
			keywordTable.addItem((short) 0x4030, new SetPageTransform());
			keywordTable.addItem((short) 0x402A, new OpcPackage());
			// This closes the table at 54 distinct keys, which are the 58 values from 0x4001 to
			// 0x403A minus the four gaps noted above.
			keywordTable.addItem((short) 0x402D, new ParamHelper());
		}
	}

	/**
	 * For example, (short) 0x4025 returns the Save instance, (short) 0x402D returns ParamHelper,
	 * and (short) 0 or any negative short returns unknownKeyword.
	 */
	public static Keyword getKeyword(short iD) {
		// Starting from the fallback means an identifier that is not found leaves this value in
		// place.
		Keyword keyword = unknownKeyword;
		// Membership is checked first, so get_Item is only called for keys known to be present.
		if (keywordTable.containsKey(iD))
			keyword = keywordTable.get_Item(iD);
		return keyword;
	}
}
