/*
 * Moves a master slide between the in-memory slide model and binary master container records. On
 * import, importMaster drops unused layouts when the inherited flag is set, then links children
 * and brings in animations. loadMasterStyles hands the master's title, body and other text styles
 * to fixed child style contexts. On export, exportMaster runs the other methods in a fixed order
 * against the one MasterContainer held as the map's import state. That order is: paragraph level
 * records from fillLevels, the saved slide and animations, the slide atom from writeGeometry, a
 * theme list item, the kept extended styles, and bullet level sets for six text styles.
 */
package com.aspose.slides;

import com.aspose.slides.exceptions.NullReferenceException;
import com.aspose.slides.internal.conversion.ValueConverter;
import com.aspose.slides.internal.encryption.SlideCommonAtom;
import com.aspose.slides.internal.encryption.ListItem;
import com.aspose.slides.internal.encryption.StyleExtensionLevel;
import com.aspose.slides.internal.encryption.StyleExtension;
import com.aspose.slides.internal.encryption.MasterContainer;
import com.aspose.slides.internal.encryption.AutoNumberScheme;
import com.aspose.slides.internal.encryption.RecordType4018;
import com.aspose.slides.internal.encryption.RecordType5003D;
import com.aspose.slides.ms.System.Nullable;

class MasterSlideSync
{
    // Entry: initialize imported master, clear unused layouts when inheriting.
    public static void importMaster( DeserializedSlide map )
    {
        // The cast lets only a null slide through; a slide of any other type fails here with
        // ClassCastException before the null check.
        MasterSlide master = ( MasterSlide ) map.getSlide();
        if ( master == null )
            throw new NullReferenceException( "Can't create target DOM MasterSlide!" );

        if ( map.getInheritedFlag() )
            MasterLayoutSync.clearUnusedLayouts( map );

        // The master's text styles are imported before its shapes, whose text takes them.
        map.linkChildren();
        SlideAnimationImporter.importAnimations( map );
    }

    // Entry: import text styles into style contexts.
    static void loadMasterStyles( DeserializedSlide map )
    {
        MasterSlide master = ValueConverter.castTo( map.getSlide(), MasterSlide.class );
        if ( master == null )
            return;

        // Child slots 0, 1 and 4 get the title, body and other styles; applyStyle skips an empty
        // slot, but the array must hold at least five entries or indexing throws.
        applyStyle( map.getChildrenArray()[ 0 ], master.titleStyle );
        applyStyle( map.getChildrenArray()[ 1 ], master.bodyStyle );
        applyStyle( map.getChildrenArray()[ 4 ], master.otherStyle );
    }

    private static void applyStyle( StyleContext ctx, TextStyle style )
    {
        if ( ctx != null )
            ctx.setTextStyle( style );
    }

    // Entry: export master slide, text styles, and geometry.
    static void exportMaster( ColorMapOwner map )
    {
        // The slide must be a MasterSlide and the import state a MasterContainer; every record
        // below is appended to that same container.
        MasterSlide master = ( MasterSlide ) map.getSlide();
        MasterContainer psListStyles = ( MasterContainer ) map.getImportState();

        map.getConversionLog().loadTheme( master );

        fillLevels( map );

        SlideRoundTripHelper.saveMasterSlide( map );
        SlideAnimationImporter.writeSlide( map );
        writeGeometry( map );

        // The list item carries the theme name with the value 2 and header version 0, and lands
        // after the level records that fillLevels added.
        ListItem li = new ListItem( ( "Office Theme" ), ( short ) 2 );
        li.getHeader().setVersion( ( byte ) 0 );
        psListStyles.getItems().addItem( li );

        // The container takes the override theme's name, so getName fails here if the theme
        // manager returns no override theme.
        psListStyles.setName( master.getThemeManager().getOverrideTheme().getName() );

        writeStyles( map );

        writeStyleLevels( map, ( TextStyle ) master.getTitleStyle() );
        writeStyleLevels( map, ( TextStyle ) master.getBodyStyle() );
        writeStyleLevels( map, ( TextStyle ) master.getOtherStyle() );
        writeStyleLevels( map, ( TextStyle ) master.getDateStyle() );
        writeStyleLevels( map, ( TextStyle ) master.getSlideNumberStyle() );
        writeStyleLevels( map, ( TextStyle ) master.getFooterStyle() );
    }

    /**
     * Writes back the extended text master styles (the "___PPT10" tag records) that the slide kept
     * from the file it was read from, into the program tags of the master container being written.
     * A slide that kept none, or a container whose tag already holds them, is left as it is.
     */
    static void writeStyles( ColorMapOwner map )
    {
        RecordType4018[] styles = map.getSlide().getExtensionData().getTextMasterStyles();
        if ( styles == null || styles.length == 0 )
            return;

        MasterContainer container = ( MasterContainer ) map.getImportState();
        RecordType5003D tag = container.getDefaults().getOrCreatePpt10Tag();
        // A tag that already holds extended styles is kept as it is, so the kept records are not
        // merged into it and a second call adds no copies.
        if ( tag.getTextMasterStyles().length > 0 )
            return;

        for ( RecordType4018 style : styles )
            tag.addRecord( style );
    }

    // --- Paragraph levels & style ---

    static void fillLevels( ColorMapOwner map )
    {
        ConversionLog manager = map.getConversionLog();

        MasterSlide master = ValueConverter.castTo( map.getSlide(), MasterSlide.class );
        // Slide type 2: a layout slide, whose styles come from its master
        if ( map.getSlideType() == 2 )
        {
            // A layout slide takes its styles from its master, so the cast is redone on that
            // master.
            master = ValueConverter.castTo(
                    ( ( LayoutSlide ) map.getSlide() ).getMasterSlide(), MasterSlide.class );
        }

        MasterContainer psListStyles = ( MasterContainer ) map.getImportState();
        ParagraphLevelHolder[] psLevel = map.getBuildEntries();

        // Builds holders for slots 0 to 8 except 3, eight in all, and appends each one's levels to
        // the container in index order; slot 3 is not touched here.
        for ( int i = 0; i < 9; i++ )
        {
            if ( i == 3 )
                continue;

            psLevel[ i ] = new ParagraphLevelHolder( i, map );
            psListStyles.addRecord( psLevel[ i ].getLevels() );
        }

        // Slots map to styles as 0 title, 1 body, 4 other, 6 date and 5 slide number; slots 2, 7
        // and 8 get no style applied here.
        ParagraphIndentMath.applyLevelStyle( psLevel[ 0 ].getLevels(), master.getTitleStyle(), manager );
        ParagraphIndentMath.applyLevelStyle( psLevel[ 1 ].getLevels(), master.getBodyStyle(), manager );
        // Runs after the body style is applied, so the propagated levels carry it.
        psLevel[ 1 ].propagateLevels();
        ParagraphIndentMath.applyLevelStyle( psLevel[ 4 ].getLevels(), master.getOtherStyle(), manager );
        ParagraphIndentMath.applyLevelStyle( psLevel[ 6 ].getLevels(), master.getDateStyle(), manager );
        ParagraphIndentMath.applyLevelStyle( psLevel[ 5 ].getLevels(), master.getSlideNumberStyle(), manager );
    }

    static void writeStyleLevels( ColorMapOwner map, TextStyle style )
    {
        // A style without source ids has no instance value to write under, so it is skipped, as is
        // a null style.
        if ( style == null || !style.getSourceIds().hasValue() )
            return;

        MasterContainer psListStyles = ( MasterContainer ) map.getImportState();
        // clvlTemp becomes 1 once any level has a numbered or picture bullet, and only then is the
        // level set added to the container defaults.
        int clvlTemp = 0;

        StyleExtension psDefault = new StyleExtension();
        psDefault.getHeader().setInstance( ( short ) ( style.getSourceIds().getValue() ).intValue() );

        for ( int st = 0; st < 5; st++ )
        {
            // Walks levels 0 to 4. A null level adds nothing, while a level with any other bullet
            // type still adds an empty StyleExtensionLevel. For example, if all five levels exist
            // and only level 2 is numbered, five entries are added, the third carries the scheme,
            // and the set is written. If all five bullets are plain, nothing is written.
            IParagraphFormat paraFormat = style.getLevel( st );
            if ( paraFormat == null )
                continue;

            BulletFormat bullet = ( BulletFormat ) paraFormat.getBullet();
            StyleExtensionLevel psLevel = new StyleExtensionLevel();

            if ( bullet.getType() == BulletType.Numbered )
            {
                psLevel.getParagraphProperties().setAutoNumbered( ( byte ) 1 );
                psLevel.getParagraphProperties().setScheme( new AutoNumberScheme( bullet.getNumberedBulletStyle(),
                        bullet.getNumberedBulletStartWith() ) );
                clvlTemp = 1;
            }

            if ( bullet.getType() == BulletType.Picture )
            {
                psLevel.getParagraphProperties().setAutoNumbered( ( byte ) 0 );
                // A picture bullet is stored as the index of its image in the conversion log's
                // image cache, narrowed to a short.
                psLevel.getParagraphProperties().setCharacter(
                        new Nullable<>( Short.valueOf( ( short ) map.getConversionLog().getCachedImage( bullet.getPicture().getImage() ).getIndex() ) ) );
                clvlTemp = 1;
            }

            psDefault.getLevels().addItem( psLevel );
        }

        if ( clvlTemp != 0 )
        {
            psListStyles.getDefaults().getLevels().addLevelSet( psDefault );
        }
    }

    // --- Geometry ---

    static void writeGeometry( ColorMapOwner map )
    {
        SlideCommonAtom geometryData = map.getLayoutState();
        long left = 0;
        long top = 0;

        // The master and notes references are zeroed and the three follow flags cleared, so the
        // written slide follows no master objects, scheme or background.
        geometryData.setMasterIdRef( left );
        geometryData.setNotesIdRef( top );

        geometryData.setFollowMasterObjects( false );
        geometryData.setFollowMasterScheme( false );
        geometryData.setFollowMasterBackground( false );

        if ( !map.getConversionLog().hasGeomData( geometryData ) )
            geometryData.setLayoutType( 16 );

        geometryData.setLayoutType( 1 );
        // The first five placeholder slots get fixed type codes in this order, so the array must
        // hold at least five entries.
        geometryData.getPlaceholderTypes()[ 0 ] = 1;
        geometryData.getPlaceholderTypes()[ 1 ] = 2;
        geometryData.getPlaceholderTypes()[ 2 ] = 7;
        geometryData.getPlaceholderTypes()[ 3 ] = 9;
        geometryData.getPlaceholderTypes()[ 4 ] = 8;
    }
}
