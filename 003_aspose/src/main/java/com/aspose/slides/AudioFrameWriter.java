/*
 * Moves audio frame data between slide shape records and AudioFrame objects in both directions.
 * load first checks the shape's linked external object and the AudioFrame it feeds. It sets play
 * mode from the shape's animation build atom and applies fixed defaults. It then picks one of four
 * private readers by record type, and each reader fills in the link path, CD track range or
 * embedded audio, plus the link type and loop mode. saveAudioFrame reserves the next object id
 * from the document info and, for link types 0 and 1, writes a matching external record; it then
 * references that id from the shape's client data and adds an animation record when play mode is
 * 0.
 */
package com.aspose.slides;

import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.InvalidDataException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.imaging3.CaseOption;
import com.aspose.slides.internal.encryption.AtomHeader;
import com.aspose.slides.internal.encryption.AudioCdInfo;
import com.aspose.slides.internal.encryption.DocumentContainer;
import com.aspose.slides.internal.encryption.DocumentInfo;
import com.aspose.slides.internal.encryption.FloatValue;
import com.aspose.slides.internal.encryption.FormatOptionList;
import com.aspose.slides.internal.encryption.FormatOptionTable;
import com.aspose.slides.internal.encryption.RecordType4116;
import com.aspose.slides.internal.encryption.RecordType3009;
import com.aspose.slides.internal.encryption.PictureAtom;
import com.aspose.slides.internal.encryption.ClientData;
import com.aspose.slides.internal.encryption.ShapeAtom;
import com.aspose.slides.internal.encryption.ShapeGroup;
import com.aspose.slides.internal.encryption.ShapeProperties;
import com.aspose.slides.internal.encryption.StreamHeader;
import com.aspose.slides.internal.encryption.TextAtom;
import com.aspose.slides.internal.conversion.ValueConverter;

class AudioFrameWriter extends VideoFrameBase
{
	/**
	 * Requires the link's handler to be a VideoLink with an external object present and an
	 * AudioFrame as its component; otherwise it throws before the frame is changed.
	 */
	static void load(ContextLink link)
	{
		VideoLink linkToAF = (VideoLink)link.getHandler();
		if (linkToAF.getExObject() == null)
			throw new InvalidDataException("No linked object for AudioFrame!");
		AudioFrame af = ValueConverter.castTo(linkToAF.getComponent(), AudioFrame.class);
		if (af == null)
			throw new NullReferenceException("AudioFrame isn't created!");
		ShapeProperties shapeProperty = ValueConverter.castTo(link.getContainer(), ShapeProperties.class);

		// Defaults are applied before the audio-specific fields below, so the values set
		// afterwards override anything applyDefaults sets for them.
		applyDefaults(link);

		StreamHeader sh = null;
		if (shapeProperty.getClientData().getAnimationInfo() != null)
			sh = shapeProperty.getClientData().getAnimationInfo().getBuildAtom();
		// Play mode is 0 only when a build atom exists and has the bit of value 4 set; with no
		// animation info or no build atom it is 1.
		if (sh != null)
			af.playMode = (sh.getFlags() & 4) == 0 ? 1 : 0;
		else
			af.playMode = 1;
		af.setHyperlinkClick(Hyperlink.getMedia());
		af.setVolume(3);

		// Only the low 16 bits of the header type choose the reader; any other value throws after
		// play mode, hyperlink and volume are already set.
		switch (linkToAF.getExObject().getHeader().getType() & 0xffff)
		{
			case 4109:
				loadAudioFileLink(linkToAF);
				break;
			case 4110:
				loadAudioCd(linkToAF);
				break;
			case 4111:
				loadEmbeddedAudio(linkToAF);
				break;
			case 4112:
				loadLinkedAudio(linkToAF);
				break;
			default:
				throw new ArgumentOutOfRangeException("Unknown ExContainer for OleObjectFrame!");
		}
	}

	/**
	 * Clears both link paths, looks up the format option list by the record's audio id, and
	 * attaches audio only when that list has a custom item.
	 */
	private static void loadEmbeddedAudio(VideoLink linkToAF)
	{
		ShapeGroup ac = (ShapeGroup)linkToAF.getExObject();
		AudioFrame af = ValueConverter.castTo(linkToAF.getComponent(), AudioFrame.class);
		ConversionContext ctx = linkToAF.getSlideData().getDeserializationContext();
		AtomHeader hdr = ac.getAtomHeader();

		af.linkPath = "";
		af.linkPathLong = "";
		try
		{
			FormatOptionTable fOpts = ctx.getDocumentRecord().getFormatOptionTable();
			if (fOpts != null)
			{
				FormatOptionList fOptList = fOpts.getFormatOptions((int)ac.getEmbeddedRef().getAudioId());
				if (fOptList.getCustomItem() != null)
					af.setEmbeddedAudio(ctx.getOrAddAudio(fOptList));
			}
			af.getAudioFrameFormat().setLinkType(1);
		}
		catch (RuntimeException ex)
		{
			ValueHelper.swallow(ex);
		}

		af.setPlayLoopMode(hdr.getPlayLoopMode());
	}

	/**
	 * A missing linked-file field becomes an empty long path; link type 0 marks the audio as
	 * linked.
	 */
	private static void loadLinkedAudio(VideoLink linkToAF)
	{
		ShapeAtom la = (ShapeAtom)linkToAF.getExObject();
		AudioFrame af = ValueConverter.castTo(linkToAF.getComponent(), AudioFrame.class);
		AtomHeader hdr = la.getAtomHeader();

		af.setLinkPathLong(la.getLinkedFile() == null ? "" : la.getLinkedFile().getValue());
		af.getAudioFrameFormat().setLinkType(0);
		af.setPlayLoopMode(hdr.getPlayLoopMode());
	}

	/**
	 * Same steps as loadLinkedAudio but for the text-atom record; both readers set link type 0.
	 */
	private static void loadAudioFileLink(VideoLink linkToAF)
	{
		TextAtom fre = (TextAtom)linkToAF.getExObject();
		AudioFrame af = ValueConverter.castTo(linkToAF.getComponent(), AudioFrame.class);
		AtomHeader hdr = fre.getAtomHeader();

		af.setLinkPathLong(fre.getLinkedFile() == null ? "" : fre.getLinkedFile().getValue());
		af.getAudioFrameFormat().setLinkType(0);
		af.setPlayLoopMode(hdr.getPlayLoopMode());
	}

	private static void loadAudioCd(VideoLink linkToAF)
	{
		PictureAtom pa = (PictureAtom)linkToAF.getExObject();
		AudioFrame af = ValueConverter.castTo(linkToAF.getComponent(), AudioFrame.class);
		AtomHeader hdr = pa.getAtomHeader();
		AudioCdInfo acdi = pa.getCdInfo();

		// Masking with 0xff keeps the track number in 0 to 255, so a stored byte of -1 becomes
		// track 255.
		af.setAudioCdStartTrack(acdi.getStartTrack() & 0xff);
		af.setAudioCdStartTrackTime(acdi.getStartTime());
		af.setAudioCdEndTrack(acdi.getEndTrack() & 0xff);
		af.setAudioCdEndTrackTime(acdi.getEndTime());
		// Link type 2 marks a CD source; saveAudioFrame writes no external record for it, only the
		// object id.
		af.getAudioFrameFormat().setLinkType(2);
		af.setPlayLoopMode(hdr.getPlayLoopMode());
	}

	static void saveAudioFrame(AudioFrame af, DocumentContainer doc, Container shape)
	{
		ShapeProperties shapeProperty = shape.getSequenceItem();
		// A shape without a sequence item gets no records at all, and the object id seed is left
		// unchanged.
		if (shapeProperty == null)
			return;

		ClientData opts = shapeProperty.getOrCreateClientData();
		ConversionLog log = shape.getContext().getConversionLog();

		DocumentInfo dci = doc.getDocumentInfo();
		// Reserves the current seed as this frame's id and advances it, e.g. seed 7 gives objId 7
		// and leaves 8 for the next frame.
		long objId = dci.getObjectIdSeed();
		dci.setObjectIdSeed(objId + 1);

		// Only source types 0 and 1 add a record. Other types still get the ObjectId below. A
		// frame holding embedded audio is written embedded (1): the file has no part to link to.
		switch (af.getEmbeddedAudio() != null && af.getAudioFrameFormat().getLinkType() == 0 ? 1 : af.getAudioFrameFormat().getLinkType())
		{
			case 0:
				ShapeAtom la = new ShapeAtom();
				doc.getRecords().addItem(la);
				la.getAtomHeader().setId(objId);
				la.getAtomHeader().setPlayLoopMode(af.getPlayLoopMode());
				la.getLinkedFile().setValue(af.getLinkPathLong());
				break;
			case 1:
				ShapeGroup ae = new ShapeGroup();
				doc.getRecords().addItem(ae);
				ae.getAtomHeader().setId(objId);
				ae.getAtomHeader().setPlayLoopMode(af.getPlayLoopMode());
				if (af.getEmbeddedAudio() != null)
					ae.getEmbeddedRef().setAudioId(AudioIndexHelper.getAudioIndex(
							af.getEmbeddedAudio(), log) & 0xFFFFFFFFL);
				break;
		}
		RecordType3009 oId = new RecordType3009();
		// The seed minus one, kept to 32 bits, equals objId because the seed was advanced by
		// exactly one above, e.g. 8 - 1 = 7.
		oId.setObjectId(((doc.getDocumentInfo().getObjectIdSeed() & 0xFFFFFFFFL) - 1) & 0xFFFFFFFFL);
		opts.addRecord(oId);

		// Play mode 0 gets an animation container with one stream header; flags 1284 include the
		// bit of value 4 (1284 & 4 = 4), so load reads this back as play mode 0.
		if (af.playMode == 0)
		{
			RecordType4116 ss = new RecordType4116();
			opts.addRecord(ss);
			StreamHeader streamHeader = new StreamHeader();
			ss.getRecords().addItem(streamHeader);
			streamHeader.setScale(new FloatValue(6, CaseOption.getEmpty()));
			streamHeader.setFlags(1284);
			streamHeader.setOffset(0);
			// Only the low 16 bits of the shape id fit in the short code.
			streamHeader.setCode((short)shape.getShapeAtom().getShapeId());
		}
	}
}
