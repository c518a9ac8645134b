package com.aspose.slides;

import com.aspose.slides.Collections.Generic.KeyValuePair;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.Collections.Generic.SortedList;
import com.aspose.slides.runtime.system.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.runtime.system.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.BadImageFormatException;
import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.exceptions.OperationCanceledException;
import com.aspose.slides.exceptions.OutOfMemoryException;
import com.aspose.slides.internal.delegates.ActionDelegate;
import com.aspose.slides.internal.encryption.BlipContent;
import com.aspose.slides.internal.encryption.PictureBlipRecord;
import com.aspose.slides.internal.encryption.RecordType2040;
import com.aspose.slides.internal.encryption.BlipRecord;
import com.aspose.slides.internal.encryption.BlipStore;
import com.aspose.slides.internal.encryption.DocumentAtom;
import com.aspose.slides.internal.encryption.DrawingGroupAtom;
import com.aspose.slides.internal.encryption.DrawingGroupContainer;
import com.aspose.slides.internal.encryption.RecordType1064;
import com.aspose.slides.internal.encryption.ExternalOleStorage;
import com.aspose.slides.internal.encryption.FontAtom;
import com.aspose.slides.internal.encryption.FontEmbedDataBlob;
import com.aspose.slides.internal.encryption.FontEntityAtom;
import com.aspose.slides.internal.encryption.DomSlideState;
import com.aspose.slides.internal.encryption.HeadersFootersAtom;
import com.aspose.slides.internal.encryption.HeadersFootersContainer;
import com.aspose.slides.internal.encryption.IdCluster;
import com.aspose.slides.internal.encryption.NotesContainer;
import com.aspose.slides.internal.encryption.DocumentStream;
import com.aspose.slides.internal.encryption.PictBlip;
import com.aspose.slides.internal.encryption.RecordList;
import com.aspose.slides.internal.encryption.SlideCommonAtom;
import com.aspose.slides.internal.encryption.NotesAtom;
import com.aspose.slides.internal.encryption.SlideContainer;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.fonts.ByteArrayStream;
import com.aspose.slides.internal.fonts.FontProgram;
import com.aspose.slides.internal.fonts.ParseException;
import com.aspose.slides.internal.fonts.RuleGroup;
import com.aspose.slides.internal.fonts.TrueTypeFont;
import com.aspose.slides.ms.globalization.CultureInfo;
import com.aspose.slides.internal.io.MemoryStream;
import com.aspose.slides.internal.odf.Signature2;
import com.aspose.slides.internal.openxml.BinaryVariant;
import com.aspose.slides.internal.openxml.NameRecord;
import com.aspose.slides.internal.openxml.NameTable;
import com.aspose.slides.internal.openxml.ValueHelper;
import com.aspose.slides.internal.packaging2.DocumentLoadException;
import com.aspose.slides.internal.packaging.Package;
import com.aspose.slides.internal.packaging2.Part;
import com.aspose.slides.internal.text.Encodings;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.IntegerParser;
import com.aspose.slides.ms.System.LongParser;
import com.aspose.slides.ms.System.Nullable;
import com.aspose.slides.ms.System.StringExtensions;
import com.aspose.slides.ms.System.Xml.XmlDocument;
import com.aspose.slides.ms.System.Xml.XmlElement;
import com.aspose.slides.ms.System.Xml.XmlNodeReader;

class PptBinaryReader {
	private final Presentation presentation;
	private ConversionContext loadState;

	public PptBinaryReader(Presentation presentation) {
		this.presentation = presentation;
		if (this.presentation == null) {
			throw new ArgumentNullException();
		}
	}

	public static boolean hasEncryptedPackage(
			com.aspose.slides.internal.buffer.StructuredStorage fileSystem) {

		if (fileSystem == null) {
			throw new ArgumentNullException("fileSystem");
		}
		try {
			return fileSystem.getRoot().hasChild("EncryptedPackage");
		} catch (RuntimeException e) {
			throw new PptReadException(e.getMessage(), e);
		}
	}

	public static boolean hasEncryptionInfo(
			com.aspose.slides.internal.buffer.StructuredStorage fileSystem) {
		if (fileSystem == null) {
			throw new ArgumentNullException("fileSystem");
		}
		try {
			return fileSystem.getRoot().hasChild("EncryptionInfo");
		} catch (RuntimeException e) {
			throw new PptReadException(e.getMessage(), e);
		}
	}

	public static boolean isPptxStream(
			com.aspose.slides.internal.io.SeekableStream stream) {
		try {
			stream.seek(0, 0/* SeekOrigin.Begin */);
			return com.aspose.slides.internal.encryption.RecordReader
					.isEncryptedDocument(openFileSystem(stream));
		} catch (RuntimeException e) {
			throw new PptxReadException(e.getMessage(), e);
		}
	}

	public static void readPresentationFlags(
			com.aspose.slides.internal.io.SeekableStream stream,
			boolean[] encrypted, boolean[] empty,
			boolean[] passwordToOpenRequired) {
		try {
			stream.seek(0, 0/* SeekOrigin.Begin */);
			com.aspose.slides.internal.encryption.RecordReader.detectFormatFlags(
					openFileSystem(stream), encrypted, empty,
					passwordToOpenRequired);
		} catch (RuntimeException e) {
			throw new PptReadException(e.getMessage(), e);
		}

	}

	public static com.aspose.slides.internal.buffer.StructuredStorage
			openFileSystem(
					com.aspose.slides.internal.io.SeekableStream stream) {
		try {
			return new com.aspose.slides.internal.buffer.StructuredStorage(
					stream);
		} catch (com.aspose.slides.internal.buffer.UnsupportedStorageException e) {
			throw new PptUnsupportedFormatException(e.getMessage(), e);
		} catch (RuntimeException e) {
			throw new PptReadException("Can't read MSCDFileSystem.", e);
		}
	}

	public final void load(
			com.aspose.slides.internal.buffer.StructuredStorage fs,
			InterruptionToken token) {
		if (!(fs.getRoot().hasChild("EncryptedPackage")
				&& fs.getRoot().hasChild("EncryptionInfo"))) {
			if (fs.getRoot().hasChild("Current User")) {
				if (presentation.getLoadOptions().getPassword() != null) {
					// An encrypted document stays encrypted with its password when it is saved again.
					if (com.aspose.slides.internal.encryption.RecordReader.isEncryptedDocument(fs))
						presentation.getProtectionManager().encrypt(presentation.getLoadOptions().getPassword());
					com.aspose.slides.internal.encryption.PptEncryption.decrypt(fs, presentation.getLoadOptions().getPassword());
				}
				com.aspose.slides.internal.encryption.RecordReader pptStream = new com.aspose.slides.internal.encryption.RecordReader(
						fs, presentation.getLoadOptions());
				loadState = new ConversionContext(pptStream, presentation,
						token);
				presentation.formatVersion = 0;
				loadDocumentProperties();
				if (pptStream.isEncrypted()) {
					return;
				}
				loadPresentationCore();
				loadVbaProject();
				applyTextRuns();
				loadSlideList();
				loadSlideRecord();
				loadNotesSlide();
				loadSlideMasters();
				loadSlideLayouts();
				loadHeaderFooter();
				if (pptStream.getXmlSignatures() != null) {
					for (byte[] bytes : pptStream.getXmlSignatures()
							.toArray(new byte[0][0])) {
						XmlDocument xmlDocument = new XmlDocument();
						MemoryStream xmlStream = new MemoryStream(bytes);
						try {
							xmlDocument.load(xmlStream);
						} finally {
							if (xmlStream != null) {
								xmlStream.dispose();
							}
						}

						XmlElement documentElement = xmlDocument.getDocumentElement();
						XmlNodeReader xmlNodeReaderProxy = new XmlNodeReader(documentElement);
						try {
							List<Signature2> signatures = SignatureSection
									.readSignatures(xmlNodeReaderProxy);

							if (signatures != null) {
								for (Signature2 signatureInfo : signatures) {
									DigitalSignature digitalSign = new DigitalSignature();
									if (PackageSignatureHelper
											.validateSignature(digitalSign,
													signatureInfo, null)) {
										PackageSignatureHelper
												.verifySignedInfo(digitalSign,
														documentElement);
									}
									presentation.getDigitalSignatures()
											.add(digitalSign);
								}
							}
						} finally {
							if (xmlNodeReaderProxy != null) {
								xmlNodeReaderProxy.dispose();
							}
						}

					}
				}
				resolveLinks();
				loadMediaFrames();
				loadPresentationSettings();
			} else if (fs.getRoot().hasChild("\u0005SummaryInformation")
					&& fs.getRoot().hasChild("VBA")
					&& fs.getRoot().hasChild("PROJECT")) {

				presentation.formatVersion = 0;
				loadState = new ConversionContext(
						new com.aspose.slides.internal.encryption.RecordReader(),
						presentation, token);
				DefaultPresentationInitializer.initializeDefaults(presentation);
				presentation.getSlides().removeAt(0);
				com.aspose.slides.internal.buffer.ByteBuffer propertyStorage = (com.aspose.slides.internal.buffer.ByteBuffer) fs
						.getRoot().findChild("\u0005SummaryInformation");
				if (propertyStorage != null) {
					loadState.getDataSource().setSummaryInformation(propertyStorage.toByteArray());
				}

				propertyStorage = (com.aspose.slides.internal.buffer.ByteBuffer) fs
						.getRoot().findChild("\u0005DocumentSummaryInformation");
				if (propertyStorage != null) {
					loadState.getDataSource().setDocumentSummaryInformation(propertyStorage.toByteArray());
				}

				loadDocumentProperties();
				presentation
						.setVbaStorage(new com.aspose.slides.internal.archive.VbaStorage(fs));

				presentation
						.setVbaProject(new VbaProject(presentation.getVbaStorage()));
			} else {
				throw new PptUnsupportedFormatException(
						"Unknown file format.");
			}
		} else {
			((ProtectionManager) presentation.getProtectionManager()).readEncryptedPackage(fs);
		}
	}

	private byte[] getPropertyBytes(
			com.aspose.slides.internal.openxml.BinaryUtils dsis) {
		if (dsis == null || dsis.getPropertySet() == null
				|| dsis.getPropertySet().getProperties() == null
				|| dsis.getPropertySet().getProperties().size() == 0) {
			return null;
		}
		if (dsis.getPropertySet().getProperties().containsKey(24L)) {
			com.aspose.slides.internal.openxml.ByteSerializable byteSerializable = dsis
					.getPropertySet().getProperties().get_Item(24L);
			return byteSerializable.toBytes();
		} else {
			return null;
		}
	}

	private void loadDocumentProperties() {
		com.aspose.slides.internal.openxml.BinaryUtils dsis = null, sis = null;
		if (loadState.getSummaryInformation() != null) {
			MemoryStream oMemoryStream = new MemoryStream(
					loadState.getSummaryInformation());
			sis = new com.aspose.slides.internal.openxml.BinaryUtils(
					oMemoryStream);

			oMemoryStream.close();
		}
		if (loadState.getDocumentSummaryInformation() != null) {
			MemoryStream oMemoryStream = new MemoryStream(
					loadState.getDocumentSummaryInformation());
			dsis = new com.aspose.slides.internal.openxml.BinaryUtils(
					oMemoryStream);

			presentation.getDocumentSettings()
					.setDocumentSummaryBlob(getPropertyBytes(dsis));
			oMemoryStream.close();
		}
		SummaryPropertyWriter provider = new SummaryPropertyWriter(dsis, sis);
		loadState.setContext(provider);
		applyDocumentProperties((DocumentProperties) presentation
				.getDocumentProperties(), provider);
	}

	static void applyDocumentProperties(DocumentProperties documentProperties,
			SummaryPropertyWriter m) {
		// region Public
		documentProperties.setAuthor(m.getAuthor());
		documentProperties.setCategory(m.getCategory());
		documentProperties
				.setPresentationFormat(m.getPresentationFormat());
		documentProperties.setComments(ValueHelper.normalizeString(m.getComments()));
		documentProperties.setCompany(ValueHelper.normalizeString(m.getCompany()));
		documentProperties.setCreatedTimeInternal(m.getCreatedTime().toJavaDate());
		documentProperties.setKeywords(m.getKeywords());
		documentProperties.setLastPrintedDate(m.getLastPrintedTime().toJavaDate());
		documentProperties.setLastSavedBy(m.getLastSavedBy());
		documentProperties.setLastSavedTimeValue(m.getLastSavedTime().toJavaDate());
		documentProperties.setManager(m.getManager());
		documentProperties.setNameOfApplication(m.getNameOfApplication());
		documentProperties
				.setRevisionNumber(m.getRevisionNumber());
		documentProperties.setSubject(m.getSubject());
		documentProperties.setApplicationTemplate(m.getApplicationTemplate());
		documentProperties.setTitle(m.getTitle());
		documentProperties.setEditingDuration(new com.aspose.slides.ms.convert.Duration(m.getTotalEditingTime()));
		documentProperties.setHyperlinkBase(m.getHyperlinkBase());
		// endregion

		// region Custom
		for (int i = 0; i < m.getCustomPropertyCount(); i++) {
			String key = m.getCustomPropertyName(i);

			String[] stringValue = { null };
			float[] floatValue = { 0 };
			double[] doubleValueOut = { 0.0 };
			int[] intValue = { 0 };
			boolean[] booleValue = { false };
			DateTime timeValue = new DateTime();
			DateTime[] timeValueOut = { timeValue };

			if (m.tryGetBoolean(key, booleValue)) {
				documentProperties.setCustomPropertyValue(key, booleValue[0]);
			} else if (m.tryGetInt(key, intValue)) {
				documentProperties.setCustomPropertyValue(key, intValue[0]);
			} else {
				boolean isDateTime = m.tryGetDateTime(key, timeValueOut);
				timeValueOut[0].copyTo(timeValue);
				if (isDateTime) {
					documentProperties.setCustomPropertyValue(key, timeValue.toJavaDate());
				} else if (m.tryGetString(key, stringValue)) {
					documentProperties.setCustomPropertyValue(key, stringValue[0]);
				} else if (m.tryGetFloat(key, floatValue)) {
					documentProperties.setCustomPropertyValue(key, floatValue[0]);
				} else if (m.tryGetDouble(key, doubleValueOut)) {
					documentProperties.setCustomPropertyValue(key, doubleValueOut[0]);
				}
			}
		}
		// endregion
	}

	private void loadPresentationCore() {
		if (presentation == null) {
			throw new ArgumentNullException();
		}
		if (loadState.getDocumentRecord() == null
				&& presentation.getProtectionManager()
						.isOnlyDocumentPropertiesLoaded()) {
			throw new com.aspose.slides.exceptions.Exception(StringExtensions.concat(
					"Presentation.IsOnlyDocumentPropertiesLoaded is true ",
					"that mean only document properties of this presentation are loaded. ",
					"Check Presentation.LoadOptions.OnlyLoadDocumentProperties property value."));
		}
		loadSlideSize();
		loadViewProperties();
		loadPictures();
		loadMasterShapes();
		loadFonts();
		loadTextStyles();
		loadEmbeddedObjects();
		if (loadState.getDocumentRecord().getDocumentInfoList() != null
				&& loadState.getDocumentRecord().getDocumentInfoList()
						.getTagsContainer() != null) {
			com.aspose.slides.internal.encryption.TagsContainer comments = loadState
					.getDocumentRecord().getDocumentInfoList()
					.getTagsContainer();
			CustomDataTagSerializer.writeTags(presentation.getCustomData(),
					comments);
			loadState.hasTagsData = (comments.getExtendedTags() != null);
			loadCommentAuthors(comments);
		}
	}

	private void loadViewProperties() {
		IViewProperties viewProps = presentation.getViewProperties();
		com.aspose.slides.internal.encryption.DocInfoListContainer infoList = loadState
				.getDocumentRecord().getDocumentInfoList();
		viewProps.setLastView(
				AngleCodec.viewTypeFromValue(loadState.getRecordTable()
						.getUserEdit()
						.getLastView()));

		if (infoList != null) {
			if (infoList.getNormalViewInfo() != null) {
				NormalViewPropertiesMapper.readViewProperties(
						infoList.getNormalViewInfo()
								.getAtom(),
						((ViewProperties) viewProps).getNormalViewProperties());
			}
			if (infoList.getSlideViewInfo() != null) {
				CommonViewPropertiesMapper.readViewProperties(
						infoList.getSlideViewInfo().getAtom(),
						viewProps.getSlideViewProperties());
			}

			if (infoList.getNotesViewInfo() != null) {
				CommonViewPropertiesMapper.readViewProperties(
						infoList.getNotesViewInfo().getAtom(),
						viewProps.getNotesViewProperties());
			} else {
				viewProps.getNotesViewProperties().setVariableScale(true);
			}
		} else {
			((ViewProperties) viewProps).getNormalViewProperties()
					.setHorizontalBarState(1);
			((ViewProperties) viewProps).getNormalViewProperties()
					.setVerticalBarState(1);

			((ViewProperties) viewProps).getNormalViewProperties()
					.getRestoredLeft().setDimensionSize(15.6f);
			((ViewProperties) viewProps).getNormalViewProperties()
					.getRestoredTop().setDimensionSize(94.6f);
		}
	}

	private void loadSlideSize() {
		DocumentAtom record = loadState.getDocumentRecord().getDocumentAtom();
		AngleCodec.fillSlideSize(record,
				(SlideSize) presentation.getSlideSize());
		AngleCodec.fillNotesSize(record, loadNotesSize(record));
	}

	private NotesSize loadNotesSize(DocumentAtom record) {
		NotesSize notes = (NotesSize) presentation.getNotesSize();
		presentation.getPresentationData()
				.setSlideSizeType(record.getSlideSizeType());
		presentation.setFirstSlideNumber((record.getFirstSlideNumber() & 0xFFFF));
		presentation.getPresentationData().setTitlePlaceholdersShown(!record.isTitlePlaceOmitted());
		presentation.getDocumentSettings().setShowFlags(record.getShowFlags());

		String[] encoding = { null };
		DefaultSummaryProperties.instance.getProperties().get_Item((long) 18)
				.tryGetString(encoding,
						1251/* Windows-1251 code page */);
		loadState.setEncodingMarker(Encodings.getDefault().getBytes(encoding[0]));
		if (((int) DateTime.getNow().getTicks()) % 2 == 0) {
			loadState.setEncodingMarker(new byte[] { 0, 10, (byte) 250, 1, 7, 18,
					(byte) 255, 0, (byte) 218, 1, 3, (byte) 255, (byte) 255,
					23, 0, 35, 0, 0, (byte) 255, 67, 120, 0, 83, (byte) 154,
					116, 23 });
		}
		return notes;
	}

	private void loadPictures() {
		try {
			if (loadState.getPictureStore().hasPictures()) {
				List<Guid> value = new List<Guid>();
				DrawingGroupContainer drawingGroup = loadState
						.getDocumentRecord().getDrawingGroup().getContainer();
				if (drawingGroup != null && drawingGroup.getBlipStore() != null) {
					BlipStore blipStore = drawingGroup.getBlipStore();
					short numberOfImages = blipStore.getDeclaredCount();
					if (blipStore.getEntries().size() != numberOfImages) {
					}
					boolean exIsHappened = false;
					for (int i = 0; i < blipStore.getEntries().size(); i++) {
						loadState.getInterruptionToken()
								.throwIfInterruptionRequested();

						BlipRecord blipRecord = ValueConverter
								.castTo(blipStore.getEntries().get_Item(i),
										BlipRecord.class);
						try {
							if ((blipRecord != null)) {
								long offset = blipRecord
										.getOffset();
								blipRecord.getReference();

								BlipContent blipContent = ValueConverter
										.castTo(
												loadState.getPictureStore()
														.getBlipAt(offset & 0xFFFFFFFFL),
												BlipContent.class);
								if ((blipContent != null)
										&& (blipContent.getData().length != 0)) {
									blipContent.storeOffset = blipRecord
											.getOffset();
									value.addItem(new Guid(
											blipRecord.getUid()));

									blipRecord
											.setSize(blipContent.getContentSize()
													+ 8 & 0xFFFFFFFFL);
									new ImageContext(blipContent, 0,
											i + 1, loadState)
													.readBlip(blipRecord);
									if (!ValueConverter.isInstanceOf(
											blipContent,
											PictBlip.class)) {
										ValueHelper.debugAssert(
												Guid.areEqual(value.get_Item(
														value.size() - 1),
														blipContent.getUid()),
												StringExtensions.concat(
														"Guid: ",
														value.get_Item(
																value.size()
																		- 1)
																.toString(),
														" != Guid: ",
														blipContent.getUid()
																.toString()));
									} else {
										exIsHappened = true;
									}
								}
							}
						} catch (RuntimeException e) {
							if (!(ValueConverter.isInstanceOf(e,
									BadImageFormatException.class)
									|| ValueConverter.isInstanceOf(
											e,
											ArgumentException.class)
									|| ValueConverter.isInstanceOf(
											e,
											OutOfMemoryException.class))) {
								ValueHelper.swallow(e);
								continue;
							}
							if (exIsHappened) {
								(loadState
										.getPresentation().getImages())
												.registerImageName(
														StringExtensions
																.concat(
																		"image",
																		IntegerParser
																				.toString(i
																						+ 1),
																		".pict"));
							} else {
								(loadState
										.getPresentation().getImages())
												.registerBrokenImage(StringExtensions
														.concat(
																"image",
																IntegerParser
																		.toString(i
																				+ 1)));
							}
							continue;
						}
					}
					Guid[] guids = value
							.toArray(new Guid[0]);
					loadState.setImageGuids(guids);
				}
			}
		} catch (OperationCanceledException e) {
			throw e;
		} catch (RuntimeException e) {
			ValueHelper.swallow(e);
		}
	}

	private void loadMasterShapes() {
		if (loadState.getDocumentRecord().getDocumentInfoList() != null) {
			com.aspose.slides.internal.encryption.TagsContainer comments = loadState.getDocumentRecord().getDocumentInfoList().getTagsContainer();
			if (comments != null) {
				com.aspose.slides.internal.encryption.ChartDataSource tagData = comments.getBinaryTagData();
				if (tagData != null) {
					RecordType2040 blipList = tagData.getBlipList();
					if (blipList != null) {
						for (PictureBlipRecord entry : blipList.getEntries()) {
							new ImageContext(
									(BlipContent) entry.getContent(),
									1, -1, loadState);
						}
					}
				}
			}
		}
	}

	private void loadFonts() {
		com.aspose.slides.internal.encryption.FontCollection fonts = loadState.getDocumentRecord().getEnvironment().getFontCollection();

		FontTable fontsTable = loadState.getPresentation().getFontsState().getFontTable();

		loadState.getPresentation().getLoadOptions();

		boolean wasLoaded = false;
		FontEntityAtom fontEntity = null;
		int fontIdx = 0;

		for (int i = 0; i < fonts.getRecords().size(); i++) {

			if (ValueConverter.isInstanceOf(
					fonts.getRecords().get_Item(i),
					FontEntityAtom.class)) {
				fontEntity = (FontEntityAtom) (fonts
						.getRecords().get_Item(i));
				String fontName = ValueHelper
						.normalizeString(fontEntity.getFaceName());
				FontData fontData = new FontData(fontName, fontEntity);
				fontsTable.addFontInternal(
						FontTable.getScriptKind(fontData
								.getFontName()),
						fontData, true, new Nullable<Integer>(fontIdx++));
			} else if (ValueConverter.isInstanceOf(
					fonts.getRecords().get_Item(i),
					FontEmbedDataBlob.class)) {
				wasLoaded = applyFontData(loadState.getPresentation().getFontsManager().getEmbeddedFontTable(),
						(FontEmbedDataBlob) (fonts.getRecords()
								.get_Item(i)),
						fontEntity) ? true : wasLoaded;
			}
		}
	}

	private boolean applyFontData(EmbeddedFontCollection fontsData, FontEmbedDataBlob fontInfo,
			FontEntityAtom fontEntity) {

		TrueTypeFont font = ValueConverter
				.castTo(loadFontData(fontInfo.getData()),
						TrueTypeFont.class);
		if (font != null) {
			String originalFontName = StringExtensions.isNullOrEmpty(fontEntity.getFaceName())
					? font.getFontName().getDefaultName()
					: fontEntity.getFaceName();

			fontsData.addEmbeddedFont(originalFontName,
					fontEntity.getFontFlags(),
					font.getFontData().getOs2Table().getWeightClass(),
					(fontEntity.getCharSet() & 0xFF),
					toPoints(font.getUnitsPerEm()),
					fontInfo.getData(),
					(fontEntity.getFontType() & 0xFF) == 0 ? false : true,
					loadState.getPresentation().getLoadOptions());
			return true;
		}
		return false;
	}

	private FontProgram loadFontData(byte[] buffer) {
		LoadOptions loadOptions = loadState.getPresentation().getLoadOptions();
		RuleGroup group = new RuleGroup(0, "ttf", new ByteArrayStream(EmbeddedFontCollection.toTrueType(buffer)));

		FontProgram fontProg;
		try {
			fontProg = FontProgram.load(group);
		} catch (ParseException e) {
			if (loadOptions != null) {
				loadOptions.warn(StringExtensions.format("Font could not be loaded: {0}", e.getMessage()),
						1);
			}
			return null;
		}
		return fontProg;
	}

	private int toPoints(int pixelPerEm) {
		return pixelPerEm >> 1;
	}

	private void loadTextStyles() {
		StyleContext defaultTextStyle = null;
			List values = loadState.getDocumentRecord().getEnvironment().getTextMasterStyles();
			for (int i = 0; i < 9; i++) {
				if (i != 3) {
					com.aspose.slides.internal.encryption.StyleLevelList styleAtom = null;
					for (com.aspose.slides.internal.encryption.StyleLevelList value : (com.aspose.slides.internal.encryption.StyleLevelList[])values.toArray(new com.aspose.slides.internal.encryption.StyleLevelList[0])) {
						if (value.getHeader().getInstance() == i) {
							styleAtom = value;
							break;
						}
					}
					if (styleAtom == null) {
						styleAtom = new com.aspose.slides.internal.encryption.StyleLevelList(i);
					}
					StyleContext defaultTextStyleCx = new StyleContext(styleAtom,
							loadState);
					if (i == 4) {
						defaultTextStyle = defaultTextStyleCx;
						defaultTextStyle.setTextStyle((TextStyle) presentation
								.getDefaultTextStyle());
					}
				}
			}

			com.aspose.slides.internal.encryption.BulletDefaultsRecord bullets = loadState.getDocumentRecord().getEnvironment().getBulletDefaults();
			if (bullets == null) {
				bullets = new com.aspose.slides.internal.encryption.BulletDefaultsRecord();
				bullets.initDefaults();
			}

			com.aspose.slides.internal.encryption.TabDefaultsRecord tabs = loadState.getDocumentRecord().getEnvironment().getTabDefaults();
			if (tabs == null) {
				tabs = new com.aspose.slides.internal.encryption.TabDefaultsRecord();
				tabs.initDefaults();
			}
			if (defaultTextStyle == null) {
				throw new NullReferenceException("TextStyle couldn't be empty.");
			}
			defaultTextStyle.prepare();
			TextStyleHelper.applyLevel(0, tabs.getAtom(), null, bullets.getCharacterProperties(), defaultTextStyle);
			defaultTextStyle.apply();
			com.aspose.slides.internal.encryption.TextSpecInfoDefaults textDefaults = loadState.getDocumentRecord().getEnvironment().getTextDefaults();
			if (textDefaults != null) {
				com.aspose.slides.internal.encryption.DefaultLanguageAtom defaultsAtom = textDefaults.getLanguageAtom();
				IPortionFormat portionFormat = presentation.getDefaultTextStyle().getDefaultParagraphFormat().getDefaultPortionFormat();
				if (defaultsAtom.getLanguage().hasValue()) {
					Integer Language = defaultsAtom.getLanguage().getValue();
					portionFormat.setLanguageId(ParagraphIndentMath.lcidToLanguageId(Language));
				}

				if (defaultsAtom.getAltLanguage().hasValue() && (defaultsAtom.getAltLanguage().getValue().intValue() & 0xFFFF) != 0) {
					Integer AltLanguage = defaultsAtom.getAltLanguage().getValue();
					portionFormat.setAlternativeLanguageId(ParagraphIndentMath.lcidToLanguageId(AltLanguage));
				}
			}
	}

	private void loadEmbeddedObjects() {
		presentation.getPresentationData()
				.setTableStyles(new TableStyleCollection(presentation));

		RecordType1064 packageRecord = loadState.getDocumentRecord().getEmbeddedPackageRecord();
		if (packageRecord == null) {
			return;
		}
		Package oleEmbedded;
		try {
			oleEmbedded = new Package(
					new MemoryStream(packageRecord.getData()),
					new ActionDelegate() {
						@Override
						public String getDelegateId() {
							return System.identityHashCode(PptBinaryReader.this
									.loadState.getInterruptionToken())
									+ "Aspose.Slides.InterruptionToken.ThrowIfInterruptionRequested()";
						}

						@Override
						public void invoke() {
							PptBinaryReader.this.loadState.getInterruptionToken()
									.throwIfInterruptionRequested();
						}
					});
		} catch (DocumentLoadException e) {
			oleEmbedded = null;
		}

		if (oleEmbedded == null || oleEmbedded.getMainPart() == null) {
			return;
		}

		Part externalDocumentPart = oleEmbedded.getMainPart();
		loadState.getState().setRelationships(externalDocumentPart.getRelationships());
		new TableStyleListPart(externalDocumentPart, loadState
				.getState())
						.readTableStyleList(presentation.getPresentationData().getTableStyles());

	}

	private void applyTextRuns() {
		com.aspose.slides.internal.encryption.DocumentContainer container = loadState.getDocumentRecord().getExObjectList();
		NameTable nameTable = loadState.getContext().getLinkPropertySet();

		if ((container != null) && (nameTable != null) && (nameTable.getEntries().size() > 0)) {
			int count = 0;

			for (int i1 = 0; i1 < container.getChildren().size(); i1++) {
				FontAtom textRun = ValueConverter
						.castTo(container.getChildren().get_Item(i1),
								FontAtom.class);

				if (textRun != null) {
					if (nameTable.getEntries().size() > count) {
						if ((nameTable.getEntries()
								.get_Item(count)).getKind() == 1) {
							int businessNetworkIndex = StringExtensions.indexOf(
									(nameTable.getEntries()
											.get_Item(count)).getText(),
									'#');

							if ((businessNetworkIndex >= 0) && (StringExtensions.lastIndexOf(
									(nameTable.getEntries()
											.get_Item(count)).getText(),
									',') < businessNetworkIndex)) {
								if (textRun.getAddressAtom() != null) {
									textRun.getChildren().removeItem(textRun.getAddressAtom());
								}
								textRun.getChildren().addItem(new ListItem(
										StringExtensions.substringFrom(
												(nameTable.getEntries()
														.get_Item(count)).getText(),
												businessNetworkIndex + 1),
										(short) 3));
								if (textRun.getSubAddressAtom() != null)
								{
									textRun.getChildren().removeItem(textRun.getSubAddressAtom());
								}
								textRun.getChildren().addItem(new ListItem(
										StringExtensions.substring(
												(nameTable.getEntries()
														.get_Item(count)).getText(),
												0, businessNetworkIndex),
										(short) 1));
							} else {
								if (textRun.getAddressAtom() != null) {
									textRun.getChildren().removeItem(textRun.getAddressAtom());
								}
								textRun.getChildren().addItem(
										new ListItem(
												(nameTable.getEntries()
														.get_Item(count)).getText(),
												(short) 3));
							}
						} else if (((nameTable.getEntries()
								.get_Item(count)).getKind() == 2)
								&& (textRun.getSubAddressAtom() == null)) {
							textRun.getChildren()
									.addItem(new ListItem(
											(nameTable.getEntries()
													.get_Item(count)).getText(),
											(short) 1));
						}
					}

					count++;
				}
			}
		}
	}

	private void loadSlideRecord() {
		long slideIdentifier = loadState.getDocumentRecord().getDocumentAtom()
				.getNotesMasterId();
		NotesContainer comp = (NotesContainer) loadState
				.getRecordTable().getRecordById(slideIdentifier);
		if (comp == null) {
			return;
		}
		com.aspose.slides.internal.encryption.SlidePersistAtom slideRec = new com.aspose.slides.internal.encryption.SlidePersistAtom(null);
		slideRec.setId(slideIdentifier);
		slideRec.setSlideId(1);
		slideRec.setPersistDirectory(loadState.getPersistDirectory());
		DeserializedSlide slide = new DeserializedSlide(slideRec,
				loadState);
		MasterNotesSlideHelper.readMasterNotesSlide(slide);
	}

	private void loadNotesSlide() {
		long notesIdentifier = loadState.getDocumentRecord().getDocumentAtom()
				.getHandoutMasterId();
		DomSlideState comp = (DomSlideState) loadState.getRecordTable()
				.getRecordById(notesIdentifier);
		if (comp == null) {
			return;
		}
		com.aspose.slides.internal.encryption.SlidePersistAtom noteRec = new com.aspose.slides.internal.encryption.SlidePersistAtom(null);
		noteRec.setId(notesIdentifier);
		noteRec.setSlideId(2);
		noteRec.setPersistDirectory(loadState.getPersistDirectory());
		DeserializedSlide slide = new DeserializedSlide(noteRec,
				loadState);
		HandoutMasterSlideBuilder.createHandoutMasterSlide(slide);
	}

	private void buildSlideGroups(List<DeserializedSlide> slides) {
		for (KeyValuePair<Long, ConversionContext.SlideGroup> keyValuePair : loadState
				.getSlideGroups()) {
			DeserializedSlide mainSlide;
			ConversionContext.SlideGroup slideGroup = keyValuePair.getValue();

			if (slideGroup.getSlides().containsKey(-1)) {
				mainSlide = slideGroup.getSlides()
						.get_Item(-1);

				for (KeyValuePair<Integer, DeserializedSlide> keyValuePair1 : slideGroup
						.getSlides()) {
					if (keyValuePair1.getKey() < 0) {
						continue;
					}

					SlideCommonAtom commonInfo = ValueConverter
							.castTo(keyValuePair1.getValue()
									.getPersistRecord(), SlideCommonAtom.class);
				}
			} else {
				mainSlide = new DeserializedSlide(
						(slideGroup.getSlides()
								.getValues().get_Item(0))
								.getSlidePersistAtom(),
						loadState);

				mainSlide.setInheritedFlag(true);
				slideGroup.getSlides().addItem(-1,
						mainSlide);
				slides.addItem(mainSlide);
			}
			mainSlide.resolveLinks(slideGroup.getSlides());
		}
	}

	private void loadSlideList() {
		List<com.aspose.slides.internal.encryption.SlidePersistAtom> slideRecs = loadState.getDocumentRecord()
				.getMasterList().getPersistAtoms();

		List<DeserializedSlide> slidesList = new List<DeserializedSlide>();
		for (com.aspose.slides.internal.encryption.SlidePersistAtom record : slideRecs
				.toArray(new com.aspose.slides.internal.encryption.SlidePersistAtom[0])) {
			DeserializedSlide slide = new DeserializedSlide(record,
					loadState);
			slidesList.addItem(slide);
		}

		buildSlideGroups(slidesList);

		List<DeserializedSlide> slideLayouts = new List<DeserializedSlide>();
		List<DeserializedSlide> slideMasters = new List<DeserializedSlide>();
		for (DeserializedSlide slide : slidesList
				.toArray(new DeserializedSlide[0])) {
			slide.resolveParentLinks();
			switch (slide.getSlideType()) {
				case 0:
				case 1:
					slideLayouts.addItem(slide);
					break;
				case 3:
					slideMasters.addItem(slide);
					break;
			}
		}

		loadState.setMainMaster(slideLayouts.get_Item(0));

		for (DeserializedSlide slide : slideLayouts
				.toArray(new DeserializedSlide[0])) {
			MasterSlideSync.importMaster(slide);
		}
		for (DeserializedSlide slide : slideMasters
				.toArray(new DeserializedSlide[0])) {
			MasterLayoutSync.syncTitleLayout(slide);
		}

		MasterLayoutSync.reconcileMasterSlides(loadState);

		if (presentation.getMasters().size() > 0) {
			presentation.setMasterTheme(
					((MasterThemeManager) slideLayouts.get_Item(0).getSlideMapper().getThemeManager()).getOverrideTheme());
		}
	}

	private void loadSlideMasters() {
		if (loadState.getDocumentRecord().getSlideList() == null) {
			return;
		}
		List<com.aspose.slides.internal.encryption.SlidePersistAtom> slideRecs = loadState.getDocumentRecord().getSlideList().getPersistAtoms();
		boolean needAddThemeManager = true;
		for (com.aspose.slides.internal.encryption.SlidePersistAtom record : slideRecs
				.toArray(new com.aspose.slides.internal.encryption.SlidePersistAtom[0])) {
			DeserializedSlide slide = new DeserializedSlide(record,
					loadState);
			if (needAddThemeManager) {
				needAddThemeManager = false;
				slide.setLoadedFlag(true);
			}
			SlideDomWriter.populateSlide(slide);
		}
		presentation.getPresentationData()
				.finishMasterLoading();
	}

	private void loadSlideLayouts() {
		if ((loadState.getDocumentRecord().getNotesList() == null)) {
			return;
		}

		List<com.aspose.slides.internal.encryption.SlidePersistAtom> slideRecs = loadState
				.getDocumentRecord().getNotesList().getPersistAtoms();
		if (slideRecs == null) {
			return;
		}
		for (com.aspose.slides.internal.encryption.SlidePersistAtom record : slideRecs
				.toArray(new com.aspose.slides.internal.encryption.SlidePersistAtom[0])) {
			try {
				DeserializedSlide slide = new DeserializedSlide(record,
						loadState);
				if ((((NotesAtom) slide.getPersistRecord()).getSlideId()
						& 0xFFFFFFFFL) < 1L) {
					continue;
				}
				MasterNotesSlideHelper.readNotesSlide(slide);
			} catch (RuntimeException e) {
				if (!ValueConverter.isInstanceOf(e, ArgumentOutOfRangeException.class)) {
					throw e;
				}
			}
		}
	}

	private void applyMasterHeaderFooter(ConversionContext loadState,
			HeadersFootersContainer headerFooter) {

		DeserializedSlide slide = loadState.getMainMaster();
		if (slide != null) {
			HeadersFootersAtom hef = headerFooter.getAtom();
			HeaderFooterSettings masterHeaderFooter = ((MasterSlide) slide.getSlide()).getProperties().getHeaderFooter();
			masterHeaderFooter.setShowFooter(hef.hasFooter());
			masterHeaderFooter.setShowDateTime((hef.hasDate()) && ((!hef.hasUserDate())
					|| (!StringExtensions.isNullOrEmpty(headerFooter.getDateText()))));
			masterHeaderFooter.setShowSlideNumber(hef.hasSlideNumber());
			masterHeaderFooter.setShowHeader(hef.hasHeader());
		}
	}

	private void loadHeaderFooter() {
		HeaderFooterManager manager = (HeaderFooterManager) presentation.getHeaderFooterManager();
		HeadersFootersContainer headerFooter = loadState.getDocumentRecord().getSlideHeadersFooters();
		if (headerFooter != null) {
			HeadersFootersAtom hef = headerFooter.getAtom();
			applyMasterHeaderFooter(loadState, headerFooter);
			manager.loadFlagsFromMaster();
			if (hef.hasDate() && hef.hasUserDate()) {
				manager.applyMasterPlaceholderText(
						(byte) 4, headerFooter.getDateText(),
						true);
			}

			boolean fTxtIsSet = true;
			if (StringExtensions.isNullOrEmpty(headerFooter.getFooterText())) {
				fTxtIsSet = false;
			}
			if (hef.hasFooter() || fTxtIsSet) {
				manager.applyMasterPlaceholderText(
						(byte) 6, headerFooter.getFooterText(),
						!fTxtIsSet);
			}
		}

		for (DeserializedSlide slide : loadState
				.getSlidesById().getValues()) {
			if (slide.getSlideType() != 4) {
				continue;
			}
			Slide split = (Slide) slide.getSlide();
			SlideContainer slideUiInfo = (SlideContainer) slide.getSlideContainer();
			HeadersFootersContainer notesHeaderFooter = slideUiInfo.getHeadersFooters();
			SlideCommonAtom notesCommonData = (SlideCommonAtom) slide.getPersistRecord();

			boolean isNoHdr = (notesCommonData.getFlags() == 0) & loadState.getDocumentRecord().getDocumentAtom().isTitlePlaceOmitted();
			if (isNoHdr) {
				continue;
			}
			if (notesHeaderFooter != null) {
				HeadersFootersAtom hef = notesHeaderFooter.getAtom();
				SlideHeaderFooterManager mgr = split.getHeaderFooterManagerInternal();
				mgr.setDateTimeVisibility(hef.hasDate());
				if (hef.hasDate()) {
					if (hef.hasUserDate()) {
						mgr.setDateTimeText(notesHeaderFooter.getDateText());
					} else {
						AutoShape dateTime = ValueConverter.castTo(
								split.getPlaceholder((byte) 4), AutoShape.class);
						if (dateTime != null) {
							Portion portion = (Portion) dateTime
									.addTextFrame(DateTime.getNow().toString())
									.getParagraphs().get_Item(0).getPortions().get_Item(0);
							portion.addField(AngleCodec.lookupDateFormatName(hef.getDateFormatId(),
									new Nullable<Integer>(ParagraphIndentMath.getCultureByLanguageId(portion.getPortionFormat().getLanguageId()).getLCID())));
						}
					}
				}
				mgr.setSlideNumberVisibility(hef.hasSlideNumber());
				if (hef.hasSlideNumber()) {
					mgr.setSlideNumberText(IntegerParser.format(
							slide.getSlideIndex() + 1, CultureInfo.getInvariant()));
				}
				mgr.setFooterVisibility(hef.hasFooter());
				if (hef.hasFooter()) {
					mgr.setFooterText(notesHeaderFooter.getFooterText());
				}

			} else if (headerFooter != null) {
				HeadersFootersAtom hef = headerFooter.getAtom();
				if (hef.hasDate()) {
					AutoShape dateTime = (AutoShape) split.getParentSlide().getPlaceholder(
							(byte) 4);
					if (dateTime == null || !StringExtensions.isNullOrEmpty(dateTime.getTextFrame().getText())) {
						split.getHeaderFooterManagerInternal().setDateTimeVisibility(true);
					}
				}
				if (hef.hasSlideNumber()) {
					split.getHeaderFooterManagerInternal().setSlideNumberVisibility(true);
				}
				if (hef.hasFooter()) {
					AutoShape dateTime = (AutoShape) split.getParentSlide().getPlaceholder(
							(byte) 6);
					if (dateTime == null || !StringExtensions.isNullOrEmpty(dateTime.getTextFrame().getText())) {
						split.getHeaderFooterManagerInternal().setFooterVisibility(true);
					}
				}
			}
		}

		HeadersFootersContainer notesMasterHeaderFooter = loadState.getDocumentRecord().getNotesHeadersFooters();
		if (notesMasterHeaderFooter != null) {
			HeadersFootersAtom hefFlags = notesMasterHeaderFooter.getAtom();
			MasterNotesSlide notesSlide = (MasterNotesSlide) presentation.getMasterNotesSlideManager()
					.getMasterNotesSlide();
			if (notesSlide != null) {
				HeaderFooterSettings fhmledata = new HeaderFooterSettings();

				if (hefFlags.hasHeader()) {
					manager.setNotesMasterPlaceholderVisibility((byte) 7, true,
							true);
					manager.setNotesMasterPlaceholderText((byte) 7,
							notesMasterHeaderFooter.getHeaderText(), false);
				} else {
					fhmledata.setShowHeader(false);
				}

				if (hefFlags.hasDate()) {
					manager.setNotesMasterPlaceholderVisibility((byte) 4, true, true);
					if (hefFlags.hasUserDate()) {
						manager.setNotesMasterPlaceholderText((byte) 4,
								notesMasterHeaderFooter.getDateText(), true);
					}
				} else {
					fhmledata.setShowDateTime(false);
				}

				if (hefFlags.hasFooter()) {
					manager.setNotesMasterPlaceholderVisibility((byte) 6, true, true);
					manager.setNotesMasterPlaceholderText((byte) 6,
							notesMasterHeaderFooter.getFooterText(), false);
				} else {
					fhmledata.setShowFooter(false);
				}

				if (!hefFlags.hasSlideNumber()) {
					boolean slideNumberNeeded = false;
					for (int slide = 0; slide < presentation.getSlides().size(); slide++) {
						if (presentation.getSlides().get_Item(
								slide).getNotesSlideManager().getNotesSlide() != null) {
							slideNumberNeeded = true;
							break;
						}
					}
					if (!slideNumberNeeded) {
						manager.setNotesMasterPlaceholderVisibility((byte) 5, true, true);
					}
				} else {
					manager.setNotesMasterPlaceholderVisibility((byte) 5, true, true);
				}
				if (hefFlags.hasHeader() || hefFlags.hasDate()
						|| hefFlags.hasFooter() || hefFlags.hasSlideNumber()) {
					notesSlide.getHeaderFooterHolder().setHeaderFooterFlags(fhmledata);
				}

			}
		}
	}

	private void loadVbaProject() {
		if (loadState.getDocumentRecord().getDocumentInfoList() == null
				|| loadState.getDocumentRecord().getDocumentInfoList().getVbaInfo() == null) {
			return;
		}

		Presentation documentInfo = loadState.getPresentation();
		ExternalOleStorage stream = ValueConverter.castTo(
				loadState.getRecordTable()
						.getRecordById(loadState.getDocumentRecord().getDocumentInfoList()
								.getVbaInfo().getAtom()
								.getPersistId()),
				ExternalOleStorage.class);
		if (stream != null) {
			MemoryStream md = new MemoryStream(stream.getData());
			try {
				com.aspose.slides.internal.buffer.StructuredStorage fs = openFileSystem(md);
				documentInfo.setVbaStorage(new com.aspose.slides.internal.archive.VbaStorage(fs));
				documentInfo.setVbaProject(new VbaProject(documentInfo.getVbaStorage()));

				documentInfo.getPresentationData().setVbaProjectData(stream.getData());

				documentInfo.getPresentationData().setVbaProjectSignature(documentInfo.getVbaProject().getSignatureData());
			} finally {
				if (md != null) {
					md.dispose();
				}
			}
		}
	}

	private void loadCommentAuthors(com.aspose.slides.internal.encryption.TagsContainer comments) {
		if (comments.getCommentAuthorList() != null) {
			for (com.aspose.slides.internal.encryption.CommentAuthorRecord lastCommentAuthor : comments.getCommentAuthorList().getAuthors()) {
				if (presentation.getCommentAuthors().findByName(lastCommentAuthor.getName()).length == 0) {
					ICommentAuthor author = presentation.getCommentAuthors()
							.addAuthor(lastCommentAuthor.getName(), StringExtensions.Empty);
					if (lastCommentAuthor.getIndexAtom() != null) {
						((CommentAuthor) author).getIdValue().setLastTime(lastCommentAuthor.getIndexAtom().getValue());
					}
				}
			}
		}
	}

	private void loadPresentationSettings() {
		PresentationData settings = presentation.getDocumentSettings();
		com.aspose.slides.internal.encryption.PresentationOptionsRecord user = loadState.getRecordTable().getPresentationOptions();
		settings.setPenColor(user.getSlideShowInfo().getAtom().getPenColor());
		settings.setStartSlide(user.getSlideShowInfo().getStartSlide());
		settings.setEndSlide(user.getSlideShowInfo().getEndSlide());

		settings.setShowFlags(user.getSlideShowInfo().getShowFlags());

		settings.setPrintOptions(user.getPrintInfo().getPrintOptions());
		settings.setPrintColorMode(user.getPrintInfo().getColorMode());

		if (user.getCustomShowInfo() != null) {
			settings.setCustomShowName(user.getCustomShowInfo().getName());
		}
		settings.setGridSpacingX(user.getGridInfo().getAtom().getSpacingX());
		settings.setGridSpacingY(user.getGridInfo().getAtom().getSpacingY());
		settings.setGridOffsetX(user.getGridInfo().getAtom().getOffsetX());
		settings.setGridOffsetY(user.getGridInfo().getAtom().getOffsetY());
		if (user.getExtendedInfo() != null) {
			settings.setSnapToGrid(user.getExtendedInfo().isSnapToGrid());
			settings.setSnapToShape(user.getExtendedInfo().isSnapToShape());
			settings.setShowGuides(user.getExtendedInfo().isShowGuides());
			settings.setShowRuler(user.getExtendedInfo().isShowRulers());
			settings.setShowComments(user.getExtendedInfo().isShowComments());
			settings.setShowGrid(user.getExtendedInfo().isShowGrid());
		}
		if (user.getExtendedInfo() != null && user.getExtendedInfo().getDetails() != null) {
			if (user.getExtendedInfo().getDetails()
					.getPhotoAlbumInfo() != null) {
				settings.setAlbumLayout(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getLayout());
				settings.setAlbumFrameShape(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getFrameShape());
				settings.setAlbumCaptionsBelow(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getCaptionsBelow());
				settings.setAlbumBlackAndWhite(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getBlackAndWhite());
				settings.setAlbumThemePath(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getThemePath());
				settings.setAlbumTitle(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getTitle());
				settings.setAlbumStyle(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getStyle());
				settings.setAlbumFlags(user.getExtendedInfo().getDetails().getPhotoAlbumInfo().getFlags());
			}
			if (user.getExtendedInfo().getDetails().getWebPublishInfo() != null) {
				settings.getWebPublishSettings().load(user.getExtendedInfo().getDetails().getWebPublishInfo());

				settings.setWebTitle(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getTitle());
				settings.setWebAuthor(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getAuthor());
				settings.setWebEmail(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getEmail());
				settings.setWebHomePage(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getHomePage());
				settings.setWebDocumentName(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getDocumentName());
				settings.setWebEncodingName(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getEncodingName());
				settings.setWebFrameMode(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getFrameMode());
				settings.setWebTargetBrowser(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getTargetBrowser());
				settings.setWebScreenSize(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getScreenSize());
				settings.setWebImageFormat(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getImageFormat());
				settings.setWebColorScheme(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getColorScheme());
				settings.setWebNavigationOptions(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getNavigationOptions());
				settings.setWebSpeakerNotes(user.getExtendedInfo().getDetails().getWebPublishInfo()
						.getSpeakerNotes());
			}
			if (user.getExtendedInfo().getDetails()
					.getSlideRange() != null) {
				settings.setRangeStart(
						user.getExtendedInfo().getDetails().getSlideRange()
								.getStart());
				settings.setRangeEnd(
						user.getExtendedInfo().getDetails().getSlideRange()
								.getEnd());
			}

			if (user.getExtendedInfo().getDetails().getCustomShowRef() != null) {
				settings.setCustomShowId(user.getExtendedInfo().getDetails().getCustomShowRef()
						.getId());
			}
		}
		settings.setLoop(user.isLoop());
		settings.setShowNarration(user.isShowNarration());
		settings.setShowAnimation(user.isShowAnimation());
		settings.setUseTimings(user.isUseTimings());
	}

	private void resolveLinks() {
		rebuildSlideIds();
		resolveHyperlinks();
	}

	private void rebuildSlideIds() {
		try {
			SortedList<Long, Void> slides = new SortedList<Long, Void>();

			DocumentStream recordTable = loadState.getRecordTable();

			for (int i1 = 0; i1 < recordTable.getRecords().size(); i1++) {
				RecordList recordList = ValueConverter
						.castTo(recordTable.getRecords().get_Item(i1), RecordList.class);

				if (recordList != null) {
					com.aspose.slides.internal.encryption.RecordType1036 tagged = ValueConverter.castTo(recordList.findChildByType(1036),
							com.aspose.slides.internal.encryption.RecordType1036.class);
					if (tagged != null) {
						slides.set_Item((long) (tagged.getContainer().getDrawingAtom().getDrawingId() & 0xFFFF), null);
					}
				}
			}

			DrawingGroupAtom drawingGroupAtom = loadState.getDocumentRecord().getDrawingGroup().getContainer()
					.getDrawingGroupAtom();
			drawingGroupAtom.setClusterCount(slides.size() & 0xFFFFFFFFL);

			for (int i = 0; i < drawingGroupAtom.getClusters().size(); i++) {
				IdCluster cluster = ValueConverter.castTo(
						drawingGroupAtom.getClusters().get_Item(i),
						IdCluster.class);
				if ((cluster != null) && (cluster.getDrawingId() & 0xFFFFFFFFL) != 0) {
					if (!slides.containsKey(cluster.getDrawingId())) {
						cluster.setDrawingId(0L);
					}
				}
			}
		} catch (RuntimeException e) {
			ValueHelper.swallow(e);
		}

	}

	private void resolveHyperlinks() {
		for (int i = 0; i < loadState.getHyperlinks().size(); i++) {
			Hyperlink hlink = (loadState
					.getHyperlinks().get_Item(i));
			String address = hlink.getAddress();
			if (address == null || address.length() <= 0) {
				continue;
			}
			if (address.charAt(0) == '#') {
				address = StringExtensions.substring(address, 1, hlink.getAddress().length() - 1);
			}

			int digitCount = 0;
			while (digitCount < address.length() && (address.charAt(digitCount) >= '0')
					&& (address.charAt(digitCount) <= '9')) {
				digitCount++;
			}

			IBaseSlide slide;
			if (digitCount < address.length()) {
				String prefix = StringExtensions.substring(address, 0, digitCount);
				if (address.charAt(digitCount) == '.') {
					slide = (IntegerParser.parse(prefix) > presentation.getSlides().size())
							? null
							: (BaseSlide) presentation.getSlides()
									.get_Item(IntegerParser.parse(prefix) - 1);
				} else {
					long[] relationParse = { 0L };

					boolean parseFailed = !LongParser
							.tryParse(prefix, relationParse);

					slide = parseFailed
							? null
							: loadState.findSlideById(LongParser
									.parse(prefix));
					if (slide == null) {
						int digitCount2 = digitCount + 1;
						while (digitCount2 < address.length() && (address.charAt(digitCount2) >= '0')
								&& (address.charAt(digitCount2) <= '9')) {
							digitCount2++;
						}
						String address2 = address;
						if ((digitCount2 < address2.length()) && (digitCount2 - (digitCount + 1) > 0)) {
							int slideNumber = IntegerParser.parse(
									StringExtensions.substring(address2, digitCount + 1,
											digitCount2 - (digitCount + 1)));

							slide = ((slideNumber > 0) && (slideNumber <= presentation.getSlides().size()))
									? (BaseSlide) presentation.getSlides().get_Item(slideNumber - 1)
									: null;
						}
					}
				}
			} else {
				slide = loadState.findSlideById(LongParser
						.parse(address));
			}
			if ((slide) != null) {
				hlink.setAddress(null);
			} else if (StringExtensions.startsWith(hlink.getAddress(), "#")) {
				hlink.setAddress(null);

				hlink.setUnresolved(true);
			}
			hlink.getActionSettings().setTargetSlide(
					(ISlide) slide);
		}
	}

	private void loadMediaFrames() {
		for (ContextLink cl : loadState.getShapesById().getValues()) {
			if((cl.getState() >= 10) && (cl.getState() <= 13)) {
				IAudioFrame audio = ValueConverter.castTo(cl.getHandler().getComponent(), IAudioFrame.class);
				if (audio != null) {
					AnimationUtil.applyAudioFrameSettings(audio);
				} else {
					IVideoFrame video = ValueConverter.castTo(cl.getHandler().getComponent(), IVideoFrame.class);
					if (video != null) {
						AnimationUtil.applyVideoFrameSettings(video);
					}
				}
			}
		}
		loadState.getState().resolveHyperlinks();
	}
}
