/*
 * Container record that searches its direct children for an object by numeric id. Each find method
 * walks the children in list order, skips children that are not of the kind it handles, reads an
 * id from a sub-record, and returns the first child whose id equals the argument. It returns null
 * when no child matches, including when the list is empty. Groups take their id from
 * ObjectDataRecord width, client groups from ClientIdRecord, and the remaining kinds from
 * ObjectInfoRecord, so duplicate ids resolve to the earliest child.
 */
package com.aspose.slides.records;

public class ObjectFinder extends ContainerRecord {
	public ObjectFinder() {
		getHeader().setType(TYPE);
	}

	public CountRecord getCountRecord() {
		return (CountRecord) findChildByType(CountRecord.TYPE);
	}

	public GroupObject findGroupById(long id) {
		for (int i = 0; i < getChildren().size(); i++) {
			Object child = getChildren().get_Item(i);
			GroupObject group = child instanceof GroupObject ? (GroupObject) child : null;
			// Groups whose props record is null are skipped rather than compared.
			if (group != null && group.getPropsRecord() != null && group.getPropsRecord().getWidth() == id) {
				return group;
			}
		}
		return null;
	}

	public OptionsContainer findShapeById(long id) {
		for (int i = 0; i < getChildren().size(); i++) {
			OptionsContainer options = null;
			// Unwraps two levels: the option child yields an OptionsContainer, and that
			// container's own document atom holds the id. The method returns the inner container,
			// not the child.
			if (getChildren().get_Item(i) instanceof ShapeOptions || getChildren().get_Item(i) instanceof PictureOptions || getChildren().get_Item(i) instanceof FrameOptions) {
				if (getChildren().get_Item(i) instanceof ShapeOptions) {
					options = ((ShapeOptions)getChildren().get_Item(i)).getDocumentAtom();
				} else if (getChildren().get_Item(i) instanceof PictureOptions) {
					options = ((PictureOptions)getChildren().get_Item(i)).getDocumentAtom();
				} else if (getChildren().get_Item(i) instanceof FrameOptions) {
					options = ((FrameOptions)getChildren().get_Item(i)).getDocumentAtom();
				}

				// An option child whose document atom is null is passed over, and the loop moves
				// on to the next child.
				if (options != null) {
					ObjectInfoRecord info = options.getDocumentAtom();
					if (info != null && info.getValue() == id) {
						return options;
					}
				}
			}
		}
		return null;
	}

	public ContainerRecord findFrameById(long id) {
		for (int i = 0; i < getChildren().size(); i++) {
			// List containers are tested before value containers, and either kind is returned
			// itself when its ObjectInfoRecord value matches.
			if (getChildren().get_Item(i) instanceof ListOptionsContainer) {
				ListOptionsContainer list = (ListOptionsContainer) getChildren().get_Item(i);
				ObjectInfoRecord info = list.getDocumentAtom();
				if (info != null && info.getValue() == id) {
					return list;
				}
			} else if (getChildren().get_Item(i) instanceof ValueContainer) {
				ValueContainer value = (ValueContainer) getChildren().get_Item(i);
				ObjectInfoRecord info = value.getDocumentAtom();
				if (info != null && info.getValue() == id) {
					return value;
				}
			}
		}
		return null;
	}

	public ContainerRecord findPictureById(long id) {
		for (int i = 0; i < getChildren().size(); i++) {
			// Only PictureGroup children are considered; a picture whose info record is null never
			// matches.
			if (getChildren().get_Item(i) instanceof PictureGroup) {
				PictureGroup picture = (PictureGroup) getChildren().get_Item(i);
				ObjectInfoRecord info = picture.getDocumentAtom();
				if (info != null && info.getValue() == id) {
					return picture;
				}
			}
		}
		return null;
	}
	public ContainerRecord findOleById(long id) {
		for (int i = 0; i < getChildren().size(); i++) {
			// Only OleGroup children are considered; an OLE group whose info record is null never
			// matches.
			if (getChildren().get_Item(i) instanceof OleGroup) {
				OleGroup ole = (OleGroup) getChildren().get_Item(i);
				ObjectInfoRecord info = ole.getDocumentAtom();
				if (info != null && info.getValue() == id) {
					return ole;
				}
			}
		}
		return null;
	}

	public ClientGroup findClientGroupById(long id) {
		for (int i = 0; i < getChildren().size(); i++) {
			Object child = getChildren().get_Item(i);
			ClientGroup group = child instanceof ClientGroup ? (ClientGroup) child : null;
			// Compares with ClientIdRecord.getValue, the unsigned 32-bit id, so a negative id
			// matches only a value that setValue stored.
			if (group != null && group.getClientIdRecord() != null && group.getClientIdRecord().getValue() == id) {
				return group;
			}
		}
		return null;
	}

	public static final int TYPE = 0x409;
}
