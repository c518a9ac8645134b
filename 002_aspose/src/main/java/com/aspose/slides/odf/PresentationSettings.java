/*
 * Holds the presentation-wide slide show settings. readAttributes fills the fields from
 * presentation attributes, readElement turns each child element with local name show into a
 * CustomShow in customShows, and writeElement writes the settings back as attributes followed by
 * the custom shows. Every field with a DEFAULT_ constant is written only when it differs from that
 * constant, and reset restores those defaults, so once reset has run an absent attribute leaves
 * its default in place. customShows and pauseDuration are assigned only in reset, so reading,
 * writing, adding shows or setting the pause all depend on reset having run first. initCallbacks
 * builds a factory and a callback delegate, and both append to customShows.
 */
package com.aspose.slides.odf;
import com.aspose.slides.ms.core.System.convert.AsyncInvoker;
import com.aspose.slides.ms.core.System.convert.AsyncCall;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.ms.convert.AsyncResult;
import com.aspose.slides.ms.convert.Duration;
import com.aspose.slides.ms.convert.MulticastDelegate;
import com.aspose.slides.ms.convert.StreamContext;
import com.aspose.slides.ms.convert.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlNodeType;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlWriter;
import com.aspose.slides.ms.lang.StringSwitchMap;
import com.aspose.slides.internal.odf.AnimationsCodec;
import com.aspose.slides.internal.odf.TransitionOnClickCodec;

public class PresentationSettings extends ElementBase2 {
    /**
     * Both stay null unless set or read, and writeElement emits them only when they are non-null.
     */
    private String startPage;
    private String show;
    private boolean fullScreen;
    private boolean endless;
    private Duration pauseDuration;
    private boolean showLogo;
    private boolean forceManual;
    private boolean mouseVisible;
    private boolean mouseAsPen;
    private boolean startWithNavigator;
    /**
     * Integer codes from AnimationsCodec and TransitionOnClickCodec, turned back into text with
     * the matching format call when written.
     */
    private int animations;
    private int transitionOnClick;
    private boolean stayOnTop;
    private boolean showEndOfSlide;
    /**
     * Created only in reset; while it is null, readElement, writeElement and createCustomShow
     * would throw a NullPointerException on use.
     */
    private List<CustomShow> customShows;
    private CustomShow.ShowFactory customShowFactory;
    private CustomShow.ShowCallback customShowCallback;

    public static final boolean DEFAULT_FULL_SCREEN = true;
    public static final boolean DEFAULT_ENDLESS = false;
    public static final Duration DEFAULT_PAUSE_DURATION = Duration.ZERO.copy();
    public static final boolean DEFAULT_SHOW_LOGO = false;
    public static final boolean DEFAULT_FORCE_MANUAL = false;
    public static final boolean DEFAULT_MOUSE_VISIBLE = true;
    public static final boolean DEFAULT_MOUSE_AS_PEN = false;
    public static final boolean DEFAULT_START_WITH_NAVIGATOR = false;
    /**
     * The two integer defaults are whatever code each codec gives for enabled, so they follow the
     * codecs rather than a fixed number.
     */
    public static final int DEFAULT_ANIMATIONS = AnimationsCodec.parse("enabled");
    public static final int DEFAULT_TRANSITION_ON_CLICK = TransitionOnClickCodec.parse("enabled");
    public static final boolean DEFAULT_STAY_ON_TOP = false;
    public static final boolean DEFAULT_SHOW_END_OF_SLIDE = true;

    /**
     * Index 0 is the child element name show and indexes 1 to 14 are attribute names; the case
     * numbers in readAttributes and readElement depend on this order, so entries must not be
     * reordered.
     */
    private static final StringSwitchMap ATTRIBUTE_NAMES = new StringSwitchMap("show",
            "presentation:start-page",
            "presentation:show",
            "presentation:full-screen",
            "presentation:endless",
            "presentation:pause",
            "presentation:show-logo",
            "presentation:force-manual",
            "presentation:mouse-visible",
            "presentation:mouse-as-pen",
            "presentation:start-with-navigator",
            "presentation:animations",
            "presentation:transition-on-click",
            "presentation:stay-on-top",
            "presentation:show-end-of-presentation-slide");

    @Override
    protected void readElement(XmlReader reader) {
        String parentName = reader.getName();
        int depth = 0;
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Reads child nodes until the end element (node type 15) that matches this element's name.
        while ((depth != 0 && !reader.skip() || reader.read())
                && (reader.getNodeType() != XmlNodeType.EndElement || !StringHelper.areEqual(reader.getName(), parentName)))
        {
            depth = 0;
            if (reader.getNodeType() == XmlNodeType.Element) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    case 0:
                        // The CustomShow constructor is handed the reader positioned on the show
                        // element. Only a child whose local name is "show" lands here; any other name,
                        // including one that matches an attribute entry, goes to the default
                        // branch.
                        CustomShow show = new CustomShow(reader);
                        // Shows are appended in document order, which is the order writeElement
                        // later writes them in.
                        customShows.addItem(show);
                        break;
                    default:
                        // Any other child sets depth so that the next loop test skips over it
                        // rather than reading into it.
                        depth = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // Index 0 is the child element name show, so it has no case here; any name outside the
            // table, or show itself, falls through with no effect.
            switch (ATTRIBUTE_NAMES.indexOf(getAttributeName(reader))) {
                case 1:
                    startPage = reader.getValue();
                    break;
                case 2:
                    show = reader.getValue();
                    break;
                case 3:
                    // A field changes only when its attribute is present, so an absent attribute
                    // leaves the value reset gave it.
                    fullScreen = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 4:
                    endless = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 5:
                    // The parsed value is copied into the existing pauseDuration object, so reset
                    // must already have created that object.
                    parseDuration(reader.getValue()).copyTo(pauseDuration);
                    break;
                case 6:
                    showLogo = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 7:
                    forceManual = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 8:
                    mouseVisible = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 9:
                    mouseAsPen = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 10:
                    startWithNavigator = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 11:
                    animations = AnimationsCodec.parse(reader.getValue());
                    break;
                case 12:
                    transitionOnClick = TransitionOnClickCodec.parse(reader.getValue());
                    break;
                case 13:
                    stayOnTop = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
                case 14:
                    showEndOfSlide = com.aspose.slides.ms.System.Xml.NumberParser.toBoolean(reader.getValue());
                    break;
            }

        }

        // Puts the reader back on the element after its attributes so that readElement can test
        // isEmptyElement and read the children.
        reader.moveToElement();
    }

    /**
     * Creates a new instance.
     */
    public PresentationSettings(XmlReader reader) {
        super(reader);
    }

    /**
     * Creates a new instance.
     */
    public PresentationSettings() {
    }

    @Override
    protected void reset() {
        // Only the settings with a DEFAULT_ constant are restored; startPage and show keep their
        // current values.
        fullScreen = DEFAULT_FULL_SCREEN;
        endless = DEFAULT_ENDLESS;
        // Assigned from DEFAULT_PAUSE_DURATION.copy() rather than the constant itself, since
        // readAttributes and setPauseDurationValue write into pauseDuration in place with copyTo.
        pauseDuration = DEFAULT_PAUSE_DURATION.copy();
        showLogo = DEFAULT_SHOW_LOGO;
        forceManual = DEFAULT_FORCE_MANUAL;
        mouseVisible = DEFAULT_MOUSE_VISIBLE;
        mouseAsPen = DEFAULT_MOUSE_AS_PEN;
        startWithNavigator = DEFAULT_START_WITH_NAVIGATOR;
        animations = DEFAULT_ANIMATIONS;
        transitionOnClick = DEFAULT_TRANSITION_ON_CLICK;
        stayOnTop = DEFAULT_STAY_ON_TOP;
        showEndOfSlide = DEFAULT_SHOW_END_OF_SLIDE;
        // Any custom shows held before reset are dropped with the old list.
        customShows = new List<CustomShow>();
    }

    @Override
    protected void initCallbacks() {
        // The factory returns an empty CustomShow that is already appended to customShows, for the
        // caller to fill in.
        customShowFactory = new CustomShow.ShowFactory() {
            @Override
            public CustomShow invoke() {
                return createCustomShow();
            }
        };

        // The callback appends a show that the caller built elsewhere.
        customShowCallback = new CustomShow.ShowCallback() {
            @Override
            public void invoke(CustomShow item) {
                addCustomShow(item);
            }
        };
    }

    @Override
    protected void finish() {
    }

    /**
     * Writes only non-default values: with fullScreen left at true nothing is written for it,
     * while false yields presentation:full-screen="false"; after reset with nothing changed, the
     * element carries no attributes at all, only its show children.
     */
    @Override
    public void writeElement(String ns, XmlWriter writer, String name) {
        writer.writeStartElement(ns, name, null);

        if (startPage != null) {
            writer.writeAttributeString("presentation:start-page", startPage);
        }

        if (show != null) {
            writer.writeAttributeString("presentation:show", show);
        }

        if (fullScreen != DEFAULT_FULL_SCREEN) {
            writer.writeAttributeString("presentation:full-screen", fullScreen ? "true" : "false");
        }

        if (endless != DEFAULT_ENDLESS) {
            writer.writeAttributeString("presentation:endless", endless ? "true" : "false");
        }

        // Durations are compared with Duration.notEquals, since != would compare only object
        // references.
        if (Duration.notEquals(pauseDuration, DEFAULT_PAUSE_DURATION)) {
            writer.writeAttributeString("presentation:pause", formatDuration(pauseDuration.copy()));
        }

        if (showLogo != DEFAULT_SHOW_LOGO) {
            writer.writeAttributeString("presentation:show-logo", showLogo ? "true" : "false");
        }

        if (forceManual != DEFAULT_FORCE_MANUAL) {
            writer.writeAttributeString("presentation:force-manual", forceManual ? "true" : "false");
        }

        if (mouseVisible != DEFAULT_MOUSE_VISIBLE) {
            writer.writeAttributeString("presentation:mouse-visible", mouseVisible ? "true" : "false");
        }

        if (mouseAsPen != DEFAULT_MOUSE_AS_PEN) {
            writer.writeAttributeString("presentation:mouse-as-pen", mouseAsPen ? "true" : "false");
        }

        if (startWithNavigator != DEFAULT_START_WITH_NAVIGATOR) {
            writer.writeAttributeString("presentation:start-with-navigator", startWithNavigator ? "true" : "false");
        }

        if (animations != DEFAULT_ANIMATIONS) {
            writer.writeAttributeString("presentation:animations", AnimationsCodec.format(animations));
        }

        if (transitionOnClick != DEFAULT_TRANSITION_ON_CLICK) {
            writer.writeAttributeString("presentation:transition-on-click", TransitionOnClickCodec.format(transitionOnClick));
        }

        if (stayOnTop != DEFAULT_STAY_ON_TOP) {
            writer.writeAttributeString("presentation:stay-on-top", stayOnTop ? "true" : "false");
        }

        if (showEndOfSlide != DEFAULT_SHOW_END_OF_SLIDE) {
            writer.writeAttributeString("presentation:show-end-of-presentation-slide", showEndOfSlide ? "true" : "false");
        }

        // Custom shows come after all attributes because an XML writer accepts attributes only
        // before an element's content; each one is written as a show element in the presentation
        // namespace.
        for (CustomShow item : customShows) {
            item.writeElement("presentation", writer, "show");
        }

        writer.writeEndElement();
    }

    /**
     * Returns null until initCallbacks has run, because that is the only place either delegate is
     * assigned.
     */
    public CustomShow.ShowFactory getCustomShowFactory() {
        return customShowFactory;
    }

    public CustomShow.ShowCallback getCustomShowCallback() {
        return customShowCallback;
    }

    /**
     * The show is appended before it is returned, so whatever the caller then sets on it is
     * written out with the rest.
     */
    private CustomShow createCustomShow() {
        CustomShow customShow = new CustomShow();
        customShows.addItem(customShow);
        return customShow;
    }

    /**
     * Appends the given instance as it is; unlike createCustomShow, the caller supplies the
     * object.
     */
    private void addCustomShow(CustomShow customShow) {
        customShows.addItem(customShow);
    }

    public String getStartPage() {
        return startPage;
    }

    public void setStartPage(String startPage) {
        this.startPage = startPage;
    }

    public String getShow() {
        return show;
    }

    public void setShow(String show) {
        this.show = show;
    }

    public boolean getFullScreen() {
        return fullScreen;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public boolean getEndless() {
        return endless;
    }

    public void setEndless(boolean endless) {
        this.endless = endless;
    }

    /**
     * Returns the field's own Duration object, so changing it changes these settings directly.
     */
    Duration getPauseDurationValue() {
        return pauseDuration;
    }

    public double getPauseSeconds() {
        return Duration.toSeconds(getPauseDurationValue());
    }

    /**
     * Copies into the existing pauseDuration rather than keeping the argument, so reset must
     * already have created pauseDuration.
     */
    void setPauseDurationValue(Duration value) {
        value.copyTo(pauseDuration);
    }

    /**
     * For example, setPauseSeconds(2.5) copies a Duration built from 2.5 seconds into
     * pauseDuration; because that differs from the zero default, writeElement then emits
     * presentation:pause.
     */
    public void setPauseSeconds(double value) {
        setPauseDurationValue(Duration.fromSeconds(value));
    }

    public boolean getShowLogo() {
        return showLogo;
    }

    public void setShowLogo(boolean showLogo) {
        this.showLogo = showLogo;
    }

    public boolean getForceManual() {
        return forceManual;
    }

    public void setForceManual(boolean forceManual) {
        this.forceManual = forceManual;
    }

    public boolean getMouseVisible() {
        return mouseVisible;
    }

    public void setMouseVisible(boolean mouseVisible) {
        this.mouseVisible = mouseVisible;
    }

    public boolean getMouseAsPen() {
        return mouseAsPen;
    }

    public void setMouseAsPen(boolean mouseAsPen) {
        this.mouseAsPen = mouseAsPen;
    }

    public boolean getStartWithNavigator() {
        return startWithNavigator;
    }

    public void setStartWithNavigator(boolean startWithNavigator) {
        this.startWithNavigator = startWithNavigator;
    }

    public int getAnimations() {
        return animations;
    }

    public void setAnimations(int animations) {
        this.animations = animations;
    }

    public int getTransitionOnClick() {
        return transitionOnClick;
    }

    public void setTransitionOnClick(int transitionOnClick) {
        this.transitionOnClick = transitionOnClick;
    }

    public boolean getStayOnTop() {
        return stayOnTop;
    }

    public void setStayOnTop(boolean stayOnTop) {
        this.stayOnTop = stayOnTop;
    }

    public boolean getShowEndOfSlide() {
        return showEndOfSlide;
    }

    public void setShowEndOfSlide(boolean showEndOfSlide) {
        this.showEndOfSlide = showEndOfSlide;
    }

    /**
     * Returns the shows as an array in the order they were added.
     */
    public CustomShow[] getCustomShows() {
        return customShows.toArray(new CustomShow[0]);
    }

    public static abstract class SettingsAction extends MulticastDelegate {
        public abstract void invoke(PresentationSettings settings);

        /**
         * Starts invoke(settings) through AsyncInvoker; pass the returned AsyncResult to endInvoke
         * to complete the call.
         */
        public final AsyncResult beginInvoke(final PresentationSettings settings, StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    SettingsAction.this.invoke(settings);
                }
            });
        }

        public final void endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
        }
    }

    public static abstract class SettingsCallback extends MulticastDelegate {
        public abstract void invoke(PresentationSettings settings);

        public final AsyncResult beginInvoke(final PresentationSettings settings, StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    SettingsCallback.this.invoke(settings);
                }
            });
        }

        public final void endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
        }
    }

    public static abstract class SettingsFactory extends MulticastDelegate {
        public abstract PresentationSettings invoke();

        public final AsyncResult beginInvoke(StreamContext scheduler, Object state) {
            return AsyncInvoker.beginInvoke(new AsyncCall(this, scheduler, state)
            {
                @Override
                public void invoke()
                {
                    // The result is stored with pushResult so that endInvoke can return it through
                    // peekResult after ending the call.
                    SettingsFactory.this.pushResult(SettingsFactory.this.invoke());
                }
            });
        }

        public final PresentationSettings endInvoke(AsyncResult taskBase) {
            AsyncInvoker.endInvoke(this, taskBase);
            return (PresentationSettings) peekResult();
        }
    }
}
