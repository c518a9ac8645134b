/*
 * Holds the root element of a spreadsheet workbook part, with one field per child element, and
 * reads it from and writes it to XML. readElement walks the children of the start tag and builds
 * each known child from the reader. writeElement emits the children in a fixed order under the
 * ssml prefix, whatever order they were read in. Each child also has a creator and an assigner
 * callback, built by initCallbacks, through which outside code either gets a fresh child to fill
 * in or hands over a ready one. Singleton children may be null except sheets, which is always
 * written, and fileRecoveryPr is the one repeatable child, kept in a list that reset creates.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.convert.SystemException;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;

/**
 * Overrides the readElement, reset, initCallbacks and finish hooks of ElementBase2. No code here
 * calls them itself; the reader constructor goes straight to the base class, so the order in which
 * these hooks run is set there.
 */
public class WorkbookPart extends ElementBase2
{
	/**
	 * One field per singleton child element. Each stays null until it is read, created or
	 * assigned, and a null field is left out of writeElement's output.
	 */
	private FileVersion fileVersion;
	private FileSharing fileSharing;
	private WorkbookProperties workbookPr;
	private WorkbookProtection workbookProtection;
	private WorkbookViews bookViews;
	/**
	 * sheets is the one child written without a null check, so it must be set before writeElement
	 * runs. readElement sets it when a sheets element appears, and finish sets it to a new, empty
	 * Sheets.
	 */
	private Sheets sheets;
	private FunctionGroups functionGroups;
	private ExternalReferences externalReferences;
	private DefinedNames definedNames;
	private CalcPr calcPr;
	private Reference oleSize;
	private CustomWorkbookViewCollection customWorkbookViews;
	private PivotCaches pivotCaches;
	private OleSettings smartTagPr;
	private SmartTags smartTagTypes;
	private WebPublishOptions webPublishing;
	/**
	 * The only repeatable child: every fileRecoveryPr that is read, created or assigned is
	 * appended here in arrival order, and writeElement emits them all. The list exists only after
	 * reset has run; until then readElement, the fileRecoveryPr callbacks and writeElement have no
	 * list to use.
	 */
	private List<FileRecoveryProperties> fileRecoveryPrs;
	private WebPublishObjects webPublishObjects;
	private ExtensionList5 extLst;
	/**
	 * Creator and assigner pairs, one pair per child element, all null until initCallbacks fills
	 * them. A creator returns a new child that is already stored on this part, and for singletons
	 * it throws if one is present; an assigner stores or replaces the child it is given without
	 * any check.
	 */
	private FileVersion.FileVersionCreator fileVersionCreator;
	private FileVersion.FileVersionAssigner fileVersionAssigner;
	private FileSharing.FileSharingFactory fileSharingCreator;
	private FileSharing.FileSharingConsumer fileSharingAssigner;
	private WorkbookProperties.SupplierTask workbookPrCreator;
	private WorkbookProperties.ConsumerTask workbookPrAssigner;
	private WorkbookProtection.SupplierTask workbookProtectionCreator;
	private WorkbookProtection.ConsumerTask workbookProtectionAssigner;
	private WorkbookViews.WorkbookViewsFactory bookViewsCreator;
	private WorkbookViews.WorkbookViewsAction bookViewsAssigner;
	private FunctionGroups.FunctionGroupsCreator functionGroupsCreator;
	private FunctionGroups.FunctionGroupsAssigner functionGroupsAssigner;
	private ExternalReferences.ExternalReferencesFactory externalReferencesCreator;
	private ExternalReferences.ExternalReferencesAction externalReferencesAssigner;
	private DefinedNames.DefinedNamesProvider definedNamesCreator;
	private DefinedNames.DefinedNamesHandler definedNamesAssigner;
	private CalcPr.CalcPrSupplier calcPrCreator;
	private CalcPr.CalcPrConsumer calcPrAssigner;
	private Reference.ReferenceFactoryAction oleSizeCreator;
	private Reference.ReferenceAction oleSizeAssigner;
	private CustomWorkbookViewCollection.ResultOperation customWorkbookViewsCreator;
	private CustomWorkbookViewCollection.ItemHandler customWorkbookViewsAssigner;
	private PivotCaches.PivotCachesSupplier pivotCachesCreator;
	private PivotCaches.PivotCachesApplier pivotCachesAssigner;
	private OleSettings.Factory smartTagPrCreator;
	private OleSettings.Consumer smartTagPrAssigner;
	private SmartTags.SmartTagCreator smartTagTypesCreator;
	private SmartTags.SmartTagSetter smartTagTypesAssigner;
	private WebPublishOptions.OptionsSupplier webPublishingCreator;
	private WebPublishOptions.OptionsAction webPublishingAssigner;
	private FileRecoveryProperties.FileRecoveryFactory fileRecoveryPrCreator;
	private FileRecoveryProperties.FileRecoveryCallback fileRecoveryPrAssigner;
	private WebPublishObjects.ObjectsSupplier webPublishObjectsCreator;
	private WebPublishObjects.ObjectsAction webPublishObjectsAssigner;
	private ExtensionList5.ExtensionFactory extLstCreator;
	private ExtensionList5.ExtensionProcessor extLstAssigner;
	/**
	 * Maps each child's local name to its position in this list, and that position is the case
	 * number in readElement's switch. For example, "calcPr" is tenth, so index 9 selects case 9.
	 * Adding or reordering a name means renumbering the cases to match; a name not found here
	 * falls to the default branch.
	 */
	private static final StringSwitchMap elementNames = new StringSwitchMap(
		"fileVersion",
		"fileSharing",
		"workbookPr",
		"workbookProtection",
		"bookViews",
		"sheets",
		"functionGroups",
		"externalReferences",
		"definedNames",
		"calcPr",
		"oleSize",
		"customWorkbookViews",
		"pivotCaches",
		"smartTagPr",
		"smartTagTypes",
		"webPublishing",
		"fileRecoveryPr",
		"webPublishObjects",
		"extLst");

	/**
	 * Parses the children of the current element. It records the start tag's local name so the
	 * loop stops on the matching end tag and not on the end tag of some nested child.
	 */
	@Override
	protected void readElement(XmlReader reader)
	{
		String startElement = reader.getLocalName();
		skipHeader(reader);
		// An empty element has no children and no separate end tag, so reading on would run past
		// it into the parent's content.
		if (reader.isEmptyElement())
		{
			return;
		}
		// True when reader.skip() has already moved the reader onto the next node. The loop
		// condition then examines that node as it stands instead of calling read(), which would
		// step over it.
		boolean wasReadPrev = false;
		// Reads child nodes until the end tag (node type 15) of the start element.
		while ((wasReadPrev && !reader.isEof() || reader.read())
			&& (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getLocalName(), startElement)))
		{
			// The loop goes on while a node is available and it is not the end tag carrying the
			// start element's name. If skip() left the reader at end of file, read() is called and
			// the loop ends when it returns false. The flag is cleared here so that only a skip
			// made in this pass carries over to the next one.
			wasReadPrev = false;
			// Text, whitespace, comments and end tags of children are not handled; the next read()
			// passes over them.
			if (reader.getNodeType() == XmlNodeType.Element)
			{
				int elementIndex = elementNames.indexOf(reader.getLocalName());
				switch (elementIndex)
				{
					// Each singleton case builds its child from the reader and overwrites any
					// earlier one, so when a name repeats in the input the last occurrence wins.
					// Unlike the create methods, nothing throws here.
					case 0:
						fileVersion = new FileVersion(reader);
						break;
					case 1:
						fileSharing = new FileSharing(reader);
						break;
					case 2:
						workbookPr = new WorkbookProperties(reader);
						break;
					case 3:
						workbookProtection = new WorkbookProtection(reader);
						break;
					case 4:
						bookViews = new WorkbookViews(reader);
						break;
					case 5:
						sheets = new Sheets(reader);
						break;
					case 6:
						functionGroups = new FunctionGroups(reader);
						break;
					case 7:
						externalReferences = new ExternalReferences(reader);
						break;
					case 8:
						definedNames = new DefinedNames(reader);
						break;
					case 9:
						calcPr = new CalcPr(reader);
						break;
					case 10:
						oleSize = new Reference(reader);
						break;
					case 11:
						customWorkbookViews = new CustomWorkbookViewCollection(reader);
						break;
					case 12:
						pivotCaches = new PivotCaches(reader);
						break;
					case 13:
						smartTagPr = new OleSettings(reader);
						break;
					case 14:
						smartTagTypes = new SmartTags(reader);
						break;
					case 15:
						webPublishing = new WebPublishOptions(reader);
						break;
					case 16:
					{
						// fileRecoveryPr may repeat, so each occurrence is appended to the list
						// instead of replacing the previous one.
						FileRecoveryProperties elem = new FileRecoveryProperties(reader);
						fileRecoveryPrs.addItem(elem);
						break;
					}
					case 17:
						webPublishObjects = new WebPublishObjects(reader);
						break;
					case 18:
						extLst = new ExtensionList5(reader);
						break;
					// Unknown children are skipped whole, content included. skip() leaves the
					// reader on the node after them, so wasReadPrev is set and that node is
					// examined without another read().
					default:
						reader.skip();
						wasReadPrev = true;
						break;
				}
			}
		}
	}

	/**
	 * Called before the empty-element check. Its body is empty, so the reader stays on the start
	 * tag.
	 */
	private void skipHeader(XmlReader reader)
	{
	}

	/**
	 * Builds the part from XML by handing the reader to the base class constructor.
	 */
	public WorkbookPart(XmlReader reader)
	{
		super(reader);
	}

	/**
	 * Builds an empty part, to be filled through the creator and assigner callbacks.
	 */
	public WorkbookPart()
	{
	}

	/**
	 * Gives fileRecoveryPrs a new, empty list, so any items held before are dropped.
	 */
	@Override
	protected void reset()
	{
		fileRecoveryPrs = new List<FileRecoveryProperties>();
	}

	/**
	 * Builds one creator and one assigner per child element. Each is an anonymous class that
	 * forwards, through WorkbookPart.this, to this part's private create or set method, which lets
	 * outside code add children without access to the private fields. The callback getters return
	 * null until this has run.
	 */
	@Override
	protected void initCallbacks()
	{
		fileVersionCreator =
			new FileVersion.FileVersionCreator()
			{
				@Override
				public FileVersion create()
				{
					return WorkbookPart.this.createFileVersion();
				}
			};

		fileVersionAssigner =
			new FileVersion.FileVersionAssigner()
			{
				@Override
				public void apply(FileVersion item)
				{
					WorkbookPart.this.setFileVersion(item);
				}
			};

		fileSharingCreator =
			new FileSharing.FileSharingFactory()
			{
				@Override
				public FileSharing create()
				{
					return WorkbookPart.this.createFileSharing();
				}
			};

		fileSharingAssigner =
			new FileSharing.FileSharingConsumer()
			{
				@Override
				public void accept(FileSharing item)
				{
					WorkbookPart.this.setFileSharing(item);
				}
			};

		workbookPrCreator =
			new WorkbookProperties.SupplierTask()
			{
				@Override
				public WorkbookProperties compute()
				{
					return WorkbookPart.this.createWorkbookPr();
				}
			};

		workbookPrAssigner =
			new WorkbookProperties.ConsumerTask()
			{
				@Override
				public void visit(WorkbookProperties item)
				{
					WorkbookPart.this.setWorkbookPr(item);
				}
			};

		workbookProtectionCreator =
			new WorkbookProtection.SupplierTask()
			{
				@Override
				public WorkbookProtection compute()
				{
					return WorkbookPart.this.createWorkbookProtection();
				}
			};

		workbookProtectionAssigner =
			new WorkbookProtection.ConsumerTask()
			{
				@Override
				public void visit(WorkbookProtection item)
				{
					WorkbookPart.this.setWorkbookProtection(item);
				}
			};

		bookViewsCreator =
			new WorkbookViews.WorkbookViewsFactory()
			{
				@Override
				public WorkbookViews produce()
				{
					return WorkbookPart.this.createBookViews();
				}
			};

		bookViewsAssigner =
			new WorkbookViews.WorkbookViewsAction()
			{
				@Override
				public void apply(WorkbookViews item)
				{
					WorkbookPart.this.setBookViews(item);
				}
			};

		functionGroupsCreator =
			new FunctionGroups.FunctionGroupsCreator()
			{
				@Override
				public FunctionGroups create()
				{
					return WorkbookPart.this.createFunctionGroups();
				}
			};

		functionGroupsAssigner =
			new FunctionGroups.FunctionGroupsAssigner()
			{
				@Override
				public void apply(FunctionGroups item)
				{
					WorkbookPart.this.setFunctionGroups(item);
				}
			};

		externalReferencesCreator =
			new ExternalReferences.ExternalReferencesFactory()
			{
				@Override
				public ExternalReferences create()
				{
					return WorkbookPart.this.createExternalReferences();
				}
			};

		externalReferencesAssigner =
			new ExternalReferences.ExternalReferencesAction()
			{
				@Override
				public void apply(ExternalReferences item)
				{
					WorkbookPart.this.setExternalReferences(item);
				}
			};

		definedNamesCreator =
			new DefinedNames.DefinedNamesProvider()
			{
				@Override
				public DefinedNames invoke()
				{
					return WorkbookPart.this.createDefinedNames();
				}
			};

		definedNamesAssigner =
			new DefinedNames.DefinedNamesHandler()
			{
				@Override
				public void invoke(DefinedNames item)
				{
					WorkbookPart.this.setDefinedNames(item);
				}
			};

		calcPrCreator =
			new CalcPr.CalcPrSupplier()
			{
				@Override
				public CalcPr get()
				{
					return WorkbookPart.this.createCalcPr();
				}
			};

		calcPrAssigner =
			new CalcPr.CalcPrConsumer()
			{
				@Override
				public void accept(CalcPr item)
				{
					WorkbookPart.this.setCalcPr(item);
				}
			};

		oleSizeCreator =
			new Reference.ReferenceFactoryAction()
			{
				@Override
				public Reference produce()
				{
					return WorkbookPart.this.createOleSize();
				}
			};

		oleSizeAssigner =
			new Reference.ReferenceAction()
			{
				@Override
				public void execute(Reference item)
				{
					WorkbookPart.this.setOleSize(item);
				}
			};

		customWorkbookViewsCreator =
			new CustomWorkbookViewCollection.ResultOperation()
			{
				@Override
				public CustomWorkbookViewCollection invoke()
				{
					return WorkbookPart.this.createCustomWorkbookViews();
				}
			};

		customWorkbookViewsAssigner =
			new CustomWorkbookViewCollection.ItemHandler()
			{
				@Override
				public void invoke(CustomWorkbookViewCollection item)
				{
					WorkbookPart.this.setCustomWorkbookViews(item);
				}
			};

		pivotCachesCreator =
			new PivotCaches.PivotCachesSupplier()
			{
				@Override
				public PivotCaches supply()
				{
					return WorkbookPart.this.createPivotCaches();
				}
			};

		pivotCachesAssigner =
			new PivotCaches.PivotCachesApplier()
			{
				@Override
				public void applyTo(PivotCaches item)
				{
					WorkbookPart.this.setPivotCaches(item);
				}
			};

		smartTagPrCreator =
			new OleSettings.Factory()
			{
				@Override
				public OleSettings create()
				{
					return WorkbookPart.this.createSmartTagPr();
				}
			};

		smartTagPrAssigner =
			new OleSettings.Consumer()
			{
				@Override
				public void apply(OleSettings item)
				{
					WorkbookPart.this.setSmartTagPr(item);
				}
			};

		smartTagTypesCreator =
			new SmartTags.SmartTagCreator()
			{
				@Override
				public SmartTags create()
				{
					return WorkbookPart.this.createSmartTagTypes();
				}
			};

		smartTagTypesAssigner =
			new SmartTags.SmartTagSetter()
			{
				@Override
				public void apply(SmartTags item)
				{
					WorkbookPart.this.setSmartTagTypes(item);
				}
			};

		webPublishingCreator =
			new WebPublishOptions.OptionsSupplier()
			{
				@Override
				public WebPublishOptions produce()
				{
					return WorkbookPart.this.createWebPublishing();
				}
			};

		webPublishingAssigner =
			new WebPublishOptions.OptionsAction()
			{
				@Override
				public void run(WebPublishOptions item)
				{
					WorkbookPart.this.setWebPublishing(item);
				}
			};

		fileRecoveryPrCreator =
			new FileRecoveryProperties.FileRecoveryFactory()
			{
				@Override
				public FileRecoveryProperties create()
				{
					return WorkbookPart.this.createFileRecoveryPr();
				}
			};

		// For fileRecoveryPr the assigner appends to the list instead of replacing, in the same
		// way readElement treats repeats.
		fileRecoveryPrAssigner =
			new FileRecoveryProperties.FileRecoveryCallback()
			{
				@Override
				public void invoke(FileRecoveryProperties item)
				{
					WorkbookPart.this.addFileRecoveryPr(item);
				}
			};

		webPublishObjectsCreator =
			new WebPublishObjects.ObjectsSupplier()
			{
				@Override
				public WebPublishObjects produce()
				{
					return WorkbookPart.this.createWebPublishObjects();
				}
			};

		webPublishObjectsAssigner =
			new WebPublishObjects.ObjectsAction()
			{
				@Override
				public void run(WebPublishObjects item)
				{
					WorkbookPart.this.setWebPublishObjects(item);
				}
			};

		extLstCreator =
			new ExtensionList5.ExtensionFactory()
			{
				@Override
				public ExtensionList5 create()
				{
					return WorkbookPart.this.createExtLst();
				}
			};

		extLstAssigner =
			new ExtensionList5.ExtensionProcessor()
			{
				@Override
				public void process(ExtensionList5 item)
				{
					WorkbookPart.this.setExtLst(item);
				}
			};
	}

	/**
	 * Assigns a new, empty Sheets, which replaces any sheets object that readElement stored
	 * earlier.
	 */
	@Override
	protected void finish()
	{
		sheets = new Sheets();
	}

	/**
	 * Writes the workbook element and its children under the local name given by the caller. The
	 * prefix argument is not used: the element and every child are written with the ssml prefix in
	 * the spreadsheetml main namespace.
	 */
	@Override
	public void writeElement(String prefix, XmlWriter writer, String localName)
	{
		writer.writeStartElement("ssml",
			localName,
			"http://schemas.openxmlformats.org/spreadsheetml/2006/main");

		// Declares the r prefix for the relationships namespace only when no prefix is yet bound
		// to it in scope, so a namespace already declared by a parent is not declared a second
		// time.
		if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
		{
			writer.writeAttributeString("xmlns",
				"r",
				null,
				"http://schemas.openxmlformats.org/officeDocument/2006/relationships");
		}

		// Children are written in this fixed order, whatever order they were read or added in;
		// null children are left out entirely.
		if (fileVersion != null)
		{
			fileVersion.writeElement("ssml", writer, "fileVersion");
		}

		if (fileSharing != null)
		{
			fileSharing.writeElement("ssml", writer, "fileSharing");
		}

		if (workbookPr != null)
		{
			workbookPr.writeElement("ssml", writer, "workbookPr");
		}

		if (workbookProtection != null)
		{
			workbookProtection.writeElement("ssml",
				writer,
				"workbookProtection");
		}

		if (bookViews != null)
		{
			bookViews.writeElement("ssml", writer, "bookViews");
		}

		// There is no null check here, so sheets must have been set by readElement or finish
		// before this method writes.
		sheets.writeElement("ssml", writer, "sheets");

		if (functionGroups != null)
		{
			functionGroups.writeElement("ssml", writer, "functionGroups");
		}

		if (externalReferences != null)
		{
			externalReferences.writeElement("ssml",
				writer,
				"externalReferences");
		}

		if (definedNames != null)
		{
			definedNames.writeElement("ssml", writer, "definedNames");
		}

		if (calcPr != null)
		{
			calcPr.writeElement("ssml", writer, "calcPr");
		}

		if (oleSize != null)
		{
			oleSize.writeElement("ssml", writer, "oleSize");
		}

		if (customWorkbookViews != null)
		{
			customWorkbookViews.writeElement("ssml",
				writer,
				"customWorkbookViews");
		}

		if (pivotCaches != null)
		{
			pivotCaches.writeElement("ssml",
				writer,
				"pivotCaches");
		}

		if (smartTagPr != null)
		{
			smartTagPr.writeElement("ssml",
				writer,
				"smartTagPr");
		}

		if (smartTagTypes != null)
		{
			smartTagTypes.writeElement("ssml",
				writer,
				"smartTagTypes");
		}

		if (webPublishing != null)
		{
			webPublishing.writeElement("ssml",
				writer,
				"webPublishing");
		}

		// Each fileRecoveryPr is written as its own element, in list order; an empty list writes
		// nothing.
		for (FileRecoveryProperties item : fileRecoveryPrs)
		{
			item.writeElement("ssml",
				writer,
				"fileRecoveryPr");
		}

		if (webPublishObjects != null)
		{
			webPublishObjects.writeElement("ssml",
				writer,
				"webPublishObjects");
		}

		if (extLst != null)
		{
			extLst.writeElement("ssml", writer, "extLst");
		}

		// Closes the workbook element opened at the top of this method.
		writer.writeEndElement();
	}

	/**
	 * Returns null until initCallbacks has run; this holds for every callback getter below.
	 */
	public FileVersion.FileVersionCreator getFileVersionCreator()
	{
		return fileVersionCreator;
	}

	public FileVersion.FileVersionAssigner getFileVersionAssigner()
	{
		return fileVersionAssigner;
	}

	/**
	 * The creation path for a singleton child. It throws SystemException if the child is already
	 * present, whether it came from reading, an earlier create or an assigner. Otherwise the new
	 * child is stored before it is returned, so the caller fills in the same object that this part
	 * will write.
	 */
	private FileVersion createFileVersion()
	{
		if (fileVersion != null)
		{
			throw new SystemException("Only one <fileVersion> element can be added.");
		}

		fileVersion = new FileVersion();
		return fileVersion;
	}

	/**
	 * The assignment path. It replaces the child without the duplicate check that
	 * createFileVersion makes and accepts null, which drops the child from output.
	 */
	private void setFileVersion(FileVersion fileVersion)
	{
		this.fileVersion = fileVersion;
	}

	public FileSharing.FileSharingFactory getFileSharingCreator()
	{
		return fileSharingCreator;
	}

	public FileSharing.FileSharingConsumer getFileSharingAssigner()
	{
		return fileSharingAssigner;
	}

	private FileSharing createFileSharing()
	{
		if (fileSharing != null)
		{
			throw new SystemException("Only one <fileSharing> element can be added.");
		}

		fileSharing = new FileSharing();
		return fileSharing;
	}

	private void setFileSharing(FileSharing fileSharing)
	{
		this.fileSharing = fileSharing;
	}

	public WorkbookProperties.SupplierTask getWorkbookPrCreator()
	{
		return workbookPrCreator;
	}

	public WorkbookProperties.ConsumerTask getWorkbookPrAssigner()
	{
		return workbookPrAssigner;
	}

	private WorkbookProperties createWorkbookPr()
	{
		if (workbookPr != null)
		{
			throw new SystemException("Only one <workbookPr> element can be added.");
		}

		workbookPr = new WorkbookProperties();
		return workbookPr;
	}

	private void setWorkbookPr(WorkbookProperties workbookPr)
	{
		this.workbookPr = workbookPr;
	}

	public WorkbookProtection.SupplierTask getWorkbookProtectionCreator()
	{
		return workbookProtectionCreator;
	}

	public WorkbookProtection.ConsumerTask getWorkbookProtectionAssigner()
	{
		return workbookProtectionAssigner;
	}

	private WorkbookProtection createWorkbookProtection()
	{
		if (workbookProtection != null)
		{
			throw new SystemException("Only one <workbookProtection> element can be added.");
		}

		workbookProtection = new WorkbookProtection();
		return workbookProtection;
	}

	private void setWorkbookProtection(WorkbookProtection workbookProtection)
	{
		this.workbookProtection = workbookProtection;
	}

	public WorkbookViews.WorkbookViewsFactory getBookViewsCreator()
	{
		return bookViewsCreator;
	}

	public WorkbookViews.WorkbookViewsAction getBookViewsAssigner()
	{
		return bookViewsAssigner;
	}

	private WorkbookViews createBookViews()
	{
		if (bookViews != null)
		{
			throw new SystemException("Only one <bookViews> element can be added.");
		}

		bookViews = new WorkbookViews();
		return bookViews;
	}

	private void setBookViews(WorkbookViews bookViews)
	{
		this.bookViews = bookViews;
	}

	public FunctionGroups.FunctionGroupsCreator getFunctionGroupsCreator()
	{
		return functionGroupsCreator;
	}

	public FunctionGroups.FunctionGroupsAssigner getFunctionGroupsAssigner()
	{
		return functionGroupsAssigner;
	}

	private FunctionGroups createFunctionGroups()
	{
		if (functionGroups != null)
		{
			throw new SystemException("Only one <functionGroups> element can be added.");
		}

		functionGroups = new FunctionGroups();
		return functionGroups;
	}

	private void setFunctionGroups(FunctionGroups functionGroups)
	{
		this.functionGroups = functionGroups;
	}

	public ExternalReferences.ExternalReferencesFactory getExternalReferencesCreator()
	{
		return externalReferencesCreator;
	}

	public ExternalReferences.ExternalReferencesAction getExternalReferencesAssigner()
	{
		return externalReferencesAssigner;
	}

	private ExternalReferences createExternalReferences()
	{
		if (externalReferences != null)
		{
			throw new SystemException("Only one <externalReferences> element can be added.");
		}

		externalReferences = new ExternalReferences();
		return externalReferences;
	}

	private void setExternalReferences(ExternalReferences externalReferences)
	{
		this.externalReferences = externalReferences;
	}

	public DefinedNames.DefinedNamesProvider getDefinedNamesCreator()
	{
		return definedNamesCreator;
	}

	public DefinedNames.DefinedNamesHandler getDefinedNamesAssigner()
	{
		return definedNamesAssigner;
	}

	private DefinedNames createDefinedNames()
	{
		if (definedNames != null)
		{
			throw new SystemException("Only one <definedNames> element can be added.");
		}

		definedNames = new DefinedNames();
		return definedNames;
	}

	private void setDefinedNames(DefinedNames definedNames)
	{
		this.definedNames = definedNames;
	}

	public CalcPr.CalcPrSupplier getCalcPrCreator()
	{
		return calcPrCreator;
	}

	public CalcPr.CalcPrConsumer getCalcPrAssigner()
	{
		return calcPrAssigner;
	}

	private CalcPr createCalcPr()
	{
		if (calcPr != null)
		{
			throw new SystemException("Only one <calcPr> element can be added.");
		}

		calcPr = new CalcPr();
		return calcPr;
	}

	private void setCalcPr(CalcPr calcPr)
	{
		this.calcPr = calcPr;
	}

	public Reference.ReferenceFactoryAction getOleSizeCreator()
	{
		return oleSizeCreator;
	}

	public Reference.ReferenceAction getOleSizeAssigner()
	{
		return oleSizeAssigner;
	}

	/**
	 * oleSize is held as a Reference, created empty here for the caller to fill in; a second
	 * create throws like the other singletons.
	 */
	private Reference createOleSize()
	{
		if (oleSize != null)
		{
			throw new SystemException("Only one <oleSize> element can be added.");
		}

		oleSize = new Reference();
		return oleSize;
	}

	private void setOleSize(Reference oleSize)
	{
		this.oleSize = oleSize;
	}

	public CustomWorkbookViewCollection.ResultOperation getCustomWorkbookViewsCreator()
	{
		return customWorkbookViewsCreator;
	}

	public CustomWorkbookViewCollection.ItemHandler getCustomWorkbookViewsAssigner()
	{
		return customWorkbookViewsAssigner;
	}

	private CustomWorkbookViewCollection createCustomWorkbookViews()
	{
		if (customWorkbookViews != null)
		{
			throw new SystemException("Only one <customWorkbookViews> element can be added.");
		}
		customWorkbookViews = new CustomWorkbookViewCollection();
		return customWorkbookViews;
	}

	private void setCustomWorkbookViews(CustomWorkbookViewCollection customWorkbookViews)
	{
		this.customWorkbookViews = customWorkbookViews;
	}

	public PivotCaches.PivotCachesSupplier getPivotCachesCreator()
	{
		return pivotCachesCreator;
	}

	public PivotCaches.PivotCachesApplier getPivotCachesAssigner()
	{
		return pivotCachesAssigner;
	}

	private PivotCaches createPivotCaches()
	{
		if (pivotCaches != null)
		{
			throw new SystemException("Only one <pivotCaches> element can be added.");
		}
		pivotCaches = new PivotCaches();
		return pivotCaches;
	}

	private void setPivotCaches(PivotCaches pivotCaches)
	{
		this.pivotCaches = pivotCaches;
	}

	public OleSettings.Factory getSmartTagPrCreator()
	{
		return smartTagPrCreator;
	}

	public OleSettings.Consumer getSmartTagPrAssigner()
	{
		return smartTagPrAssigner;
	}

	private OleSettings createSmartTagPr()
	{
		if (smartTagPr != null)
		{
			throw new SystemException("Only one <smartTagPr> element can be added.");
		}

		smartTagPr = new OleSettings();
		return smartTagPr;
	}

	private void setSmartTagPr(OleSettings smartTagPr)
	{
		this.smartTagPr = smartTagPr;
	}

	public SmartTags.SmartTagCreator getSmartTagTypesCreator()
	{
		return smartTagTypesCreator;
	}

	public SmartTags.SmartTagSetter getSmartTagTypesAssigner()
	{
		return smartTagTypesAssigner;
	}

	private SmartTags createSmartTagTypes()
	{
		if (smartTagTypes != null)
		{
			throw new SystemException("Only one <smartTagTypes> element can be added.");
		}

		smartTagTypes = new SmartTags();
		return smartTagTypes;
	}

	private void setSmartTagTypes(SmartTags smartTagTypes)
	{
		this.smartTagTypes = smartTagTypes;
	}

	public WebPublishOptions.OptionsSupplier getWebPublishingCreator()
	{
		return webPublishingCreator;
	}

	public WebPublishOptions.OptionsAction getWebPublishingAssigner()
	{
		return webPublishingAssigner;
	}

	private WebPublishOptions createWebPublishing()
	{
		if (webPublishing != null)
		{
			throw new SystemException("Only one <webPublishing> element can be added.");
		}

		webPublishing = new WebPublishOptions();
		return webPublishing;
	}

	private void setWebPublishing(WebPublishOptions webPublishing)
	{
		this.webPublishing = webPublishing;
	}

	public FileRecoveryProperties.FileRecoveryFactory getFileRecoveryPrCreator()
	{
		return fileRecoveryPrCreator;
	}

	public FileRecoveryProperties.FileRecoveryCallback getFileRecoveryPrAssigner()
	{
		return fileRecoveryPrAssigner;
	}

	/**
	 * Unlike the singleton creators, this never throws: each call appends one new item, so two
	 * calls give two fileRecoveryPr elements. An item obtained here is already in the list, so
	 * passing it to addFileRecoveryPr as well would add it a second time.
	 */
	private FileRecoveryProperties createFileRecoveryPr()
	{
		FileRecoveryProperties fileRecoveryPr = new FileRecoveryProperties();
		fileRecoveryPrs.addItem(fileRecoveryPr);
		return fileRecoveryPr;
	}

	/**
	 * Appends without any duplicate check, so the same object can appear in the list more than
	 * once.
	 */
	private void addFileRecoveryPr(FileRecoveryProperties item)
	{
		fileRecoveryPrs.addItem(item);
	}

	public WebPublishObjects.ObjectsSupplier getWebPublishObjectsCreator()
	{
		return webPublishObjectsCreator;
	}

	public WebPublishObjects.ObjectsAction getWebPublishObjectsAssigner()
	{
		return webPublishObjectsAssigner;
	}

	private WebPublishObjects createWebPublishObjects()
	{
		if (webPublishObjects != null)
		{
			throw new SystemException("Only one <webPublishObjects> element can be added.");
		}

		webPublishObjects = new WebPublishObjects();
		return webPublishObjects;
	}

	private void setWebPublishObjects(WebPublishObjects webPublishObjects)
	{
		this.webPublishObjects = webPublishObjects;
	}

	public ExtensionList5.ExtensionFactory getExtLstCreator()
	{
		return extLstCreator;
	}

	public ExtensionList5.ExtensionProcessor getExtLstAssigner()
	{
		return extLstAssigner;
	}

	/**
	 * extLst comes last in write order, after all other children.
	 */
	private ExtensionList5 createExtLst()
	{
		if (extLst != null)
		{
			throw new SystemException("Only one <extLst> element can be added.");
		}

		extLst = new ExtensionList5();
		return extLst;
	}

	private void setExtLst(ExtensionList5 extLst)
	{
		this.extLst = extLst;
	}

	/**
	 * These getters return the stored child, or null when it is absent. getSheets is non-null only
	 * after readElement met a sheets element or finish ran.
	 */
	public FileVersion getFileVersion() 
	{
		return this.fileVersion; 
	}

	public FileSharing getFileSharing() 
	{
		return this.fileSharing; 
	}

	public WorkbookProperties getWorkbookPr() 
	{
		return this.workbookPr; 
	}

	public WorkbookProtection getWorkbookProtection() 
	{
		return this.workbookProtection; 
	}

	public WorkbookViews getBookViews() 
	{
		return this.bookViews; 
	}

	public Sheets getSheets() 
	{
		return this.sheets; 
	}

	public FunctionGroups getFunctionGroups() 
	{
		return this.functionGroups; 
	}

	public ExternalReferences getExternalReferences() 
	{
		return this.externalReferences; 
	}

	public DefinedNames getDefinedNames() 
	{
		return this.definedNames; 
	}

	public CalcPr getCalcPr() 
	{
		return this.calcPr; 
	}

	public Reference getOleSize() 
	{
		return this.oleSize; 
	}

	public CustomWorkbookViewCollection getCustomWorkbookViews() 
	{
		return this.customWorkbookViews; 
	}

	public PivotCaches getPivotCaches() 
	{
		return this.pivotCaches; 
	}

	public OleSettings getSmartTagPr() 
	{
		return this.smartTagPr; 
	}

	public SmartTags getSmartTagTypes() 
	{
		return this.smartTagTypes; 
	}

	public WebPublishOptions getWebPublishing() 
	{
		return this.webPublishing; 
	}

	/**
	 * Returns the list's contents as an array in insertion order; an empty list gives an empty
	 * array.
	 */
	public FileRecoveryProperties[] getFileRecoveryPrs()
	{
		return fileRecoveryPrs.toArray(new FileRecoveryProperties[0]);
	}

	public WebPublishObjects getWebPublishObjects() 
	{
		return this.webPublishObjects; 
	}

	public ExtensionList5 getExtLst() 
	{
		return this.extLst; 
	}
	/**
	 * A delegate that takes a WorkbookPart and returns nothing. schedule wraps apply in an
	 * AsyncCall with the given context and state object and starts it through
	 * AsyncInvoker.beginInvoke; complete ends the call when given the AsyncResult that schedule
	 * returned.
	 */
	public static abstract class WorkbookSetter extends MulticastDelegate
	{
		public abstract void apply(WorkbookPart wbPart);

		/**
		 * wbPart is final so the anonymous AsyncCall can capture it; the invocation runs apply
		 * later on that same part.
		 */
		public final AsyncResult schedule(final WorkbookPart wbPart, StreamContext ctx, Object lockStatus)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, lockStatus)
			{
				@Override
				public void invoke()
				{
					WorkbookSetter.this.apply(wbPart);
				}
			});
		}

		public final void complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
		}
	}

	/**
	 * Same shape as WorkbookSetter: an action on a WorkbookPart, started through beginInvoke and
	 * ended through endInvoke.
	 */
	public static abstract class WorkbookUpdater extends MulticastDelegate
	{
		public abstract void apply(WorkbookPart wbPart);

		public final AsyncResult schedule(final WorkbookPart wbPart, StreamContext ctx, Object lockStatus)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, lockStatus)
			{
				@Override
				public void invoke()
				{
					WorkbookUpdater.this.apply(wbPart);
				}
			});
		}

		public final void complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
		}
	}

	/**
	 * A delegate that produces a WorkbookPart. When run through schedule, the call stores the
	 * result of compute with pushResult, and complete reads it back with peekResult.
	 */
	public static abstract class WorkbookSupplier extends MulticastDelegate
	{
		public abstract WorkbookPart compute();

		public final AsyncResult schedule(StreamContext ctx, Object lockStatus)
		{
			return AsyncInvoker.beginInvoke(new AsyncCall(this, ctx, lockStatus)
			{
				@Override
				public void invoke()
				{
					WorkbookSupplier.this.pushResult(WorkbookSupplier.this.compute());
				}
			});
		}

		/**
		 * endInvoke is called first, and only then is the stored result read and cast to
		 * WorkbookPart. Pass the AsyncResult that schedule returned on this same delegate.
		 */
		public final WorkbookPart complete(AsyncResult iar)
		{
			AsyncInvoker.endInvoke(this, iar);
			return (WorkbookPart) peekResult();
		}
	}
}
