/*
 * Generates the slide player script: render streams fixed JavaScript through writeLiteral and
 * splices in, with write, the slide count, the slide width and height, and two lower-case boolean
 * flags read from the context's global map. In the script, ShowNext and ShowPrev move a 1-based
 * page counter over '#slide-1' to '#slide-N'. PrepareAndPlayTransition binds the incoming slide's
 * shape animations, then dispatches on its data-transitionType to one effect function. Each effect
 * drives anime timelines and ends by calling PlayTransitionEnd, which re-enables navigation and,
 * with shape animations on, plays the slide's first step. Clip-based effects reveal slides through
 * SVG polygon markup cached per geometry in polygonsCache.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.BooleanHelper;
import com.aspose.slides.ms.convert.StringHelper;

/**
 * Template renderer for a Presentation whose only behavior is render. The script is one output
 * stream, so the order of the write and writeLiteral calls in render is the order of the
 * JavaScript source. Each write lands in the middle of a statement that the literal before it
 * began.
 */
class TransitionScriptTemplate extends TemplateNodeRenderer<Presentation>
{
    /**
     * Hands the context and registry to the base renderer. render later reads the Presentation
     * from this context and the animateTransitions and animateShapes entries from its global map,
     * and casts both entries to Boolean, so any other type there makes render throw
     * ClassCastException.
     */
    public TransitionScriptTemplate(TemplateContext<Presentation> context, TemplateRegistry registry)
    {
        super(context,registry);
    }

    /**
     * Emits the script in source order, and every fragment continues exactly where the previous
     * one stopped. For example, the literal ending in 'var maxVisiblePage = ' is completed by
     * write(slideCount) and then by the next literal's leading ';'. Moving, dropping or reordering
     * any call therefore breaks the JavaScript syntax. Several literals are split just before an
     * operator such as ' +=' or ' -=', and those pieces must stay adjacent and in order.
     */
    @Override
    public void render()
    {
        // Only the slide count and the slide size are read from the presentation here. The script
        // reads every per-slide setting (transition type, direction, speed, extra, and the
        // animation attributes of shapes) from data attributes of the '#slide-N' elements at run
        // time.
        Presentation presentation = getContext().getObject();
        // flags are emitted as lower-case JavaScript boolean literals
        String isTransitionEnable = StringHelper.toLower(BooleanHelper.toString((Boolean)getContext().getGlobal().get("animateTransitions")));
        // Same conversion as for animateTransitions. The resulting 'true' or 'false' fills two
        // guards in the script: the body of AnimateShapes, and the block in PlayTransitionEnd that
        // restores the previous slide's effects and advances the 'slide' target. With 'false', no
        // shape or slide click handlers are bound by AnimateShapes and no animation step ever
        // plays.
        String isAnimationsEnable = StringHelper.toLower(BooleanHelper.toString((Boolean)getContext().getGlobal().get("animateShapes")));
        // Becomes maxVisiblePage. Slides are addressed as '#slide-1' through '#slide-' +
        // slideCount. ShowNext stops advancing when the page equals this value, and
        // PlayTransitionEnd leaves the Next button disabled on that page. With 5 slides, page 5 is
        // the last reachable one. With 0 slides, ShowNext never advances from page 1.
        int slideCount = presentation.getSlides().size();
        // Written as frameWidth. The cast to SlideSize is what exposes getSizeF. The script uses
        // the number directly as a pixel distance: as the travel of Push, Pull and Cover, in the
        // offsets of Cube, Gallery and Switch, and as the width passed to every polygon generator.
        // A clip polygon therefore spans the slide only when the slide is laid out at this width.
        float slideWidth = ((SlideSize)presentation.getSlideSize()).getSizeF().getWidth();
        // Written as frameHeight. It plays the vertical role that the width plays horizontally,
        // for example the Push Down start offset of -frameHeight, the band size of Comb and the
        // step of Split.
        float slideHeigth = ((SlideSize)presentation.getSlideSize()).getSizeF().getHeight();
        // Leading blank lines, then the first two globals. currentVisiblePage starts at 1 because
        // InitTransitions opens on '#slide-1'. The maxVisiblePage assignment is left open for the
        // count written next.
        writeLiteral("\r\n" +
                "\r\n" +
                "\r\n" +
                "var currentVisiblePage = 1;\r\n" +
                "var maxVisiblePage = ");
        // Completes the assignment with the slide count, giving for example 'var maxVisiblePage =
        // 12'.
        write(slideCount);
        // Closes that statement and opens the frameWidth assignment.
        writeLiteral(";\r\n" +
                "var frameWidth = ");
        // Fills frameWidth. Worked offsets for a width of 960: Push or Pan Right starts the new
        // slide at translateX(-960px) and moves the old one to +960. Pull Right moves the old
        // slide to +960 and uncovers the new one below it. Cover Right slides the new slide in
        // from -960 over the unmoved old one. Left flips each sign, and the diagonal Pull and
        // Cover directions combine this offset with the vertical one.
        write(slideWidth);
        // Closes frameWidth and opens the frameHeight assignment.
        writeLiteral(";\r\n" +
                "var frameHeight = ");
        // Fills frameHeight. For a height of 540, Push Down starts the new slide at
        // translateY(-540px) and moves the old one to +540. Pull Up moves the old slide to -540.
        // Cover LeftDown starts the new slide at (+frameWidth, -540). Push and Pan handle only
        // Right, Left, Down and Up; with any other direction both offsets stay 0.
        write(slideHeigth);
        // Closes frameHeight and declares the shared state. polygonsCache maps a geometry key,
        // such as 'bars-960x540-5x70x1-Vert', to generated SVG markup. animationsCache maps a
        // slide selector to that slide's table. animations and prevAnimations hold the current and
        // previous tables; each maps a click target ('slide' or a shape id) to an array of steps,
        // and each step is an array of effects. shapeAnimationsIndices keeps the last played step
        // per target, -1 before any. The four caches after it are keyed by anime timeline id.
        writeLiteral(";\r\n" +
                "var polygonsCache = {};\r\n" +
                "var animationsCache = {};\r\n" +
                "var animations = {};\r\n" +
                "var prevAnimations = {};\r\n" +
                "var shapeAnimationsIndices = {};\r\n" +
                "var noAnimationSlideClick = false;\r\n" +
                "var clipContentCache = {};\r\n" +
                "\r\n" +
                "var timelineBarsCache = {};\r\n" +
                "var timelinePolysCache = {};\r\n" +
                "var exitTimelineIterationCounter = {};\r\n" +
                "\r\n" +
                "$(document).ready(function(){\r\n" +
                "      \r\n" +
                "    if (");
        // Fills the ready handler's guard with the animateTransitions flag. When it is 'false',
        // InitTransitions never runs, so this script neither shows nor binds the Prev and Next
        // buttons, and no first transition is started.
        write(isTransitionEnable);
       // InitTransitions plays '#slide-1' with prevSlideId null, so every effect receives null for
       // the first slide. Fade then skips restacking, and Honeycomb and Comb substitute a
       // blackboard element. PrepareAndPlayTransition binds the incoming slide's animations first
       // and starts the effect 10 ms later. PlayTransition disables navigation, clears leftover
       // z-index and transform styles, then picks the effect from data-transitionType. Zoom
       // appends the direction, so 'Zoom' with 'In' asks the shape generator for 'ZoomIn'. An
       // unknown type swaps the two slides at once and ends immediately.
       writeLiteral(
                ") {\r\n" +
                "        InitTransitions();\r\n" +
                "    }\r\n" +
                "});\r\n" +
                "\r\n" +
                "function InitTransitions() {\r\n" +
                "    PrepareAndPlayTransition('#slide-1', null);\r\n" +
                "    \r\n" +
                "    $('#PrevSlide').show();\r\n" +
                "    $('#NextSlide').show();\r\n" +
                "      \r\n" +
                "    $(\"#PrevSlide\").click(function(){ ShowPrev(); });\r\n" +
                "    $(\"#NextSlide\").click(function(){ ShowNext(); });\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PrepareAndPlayTransition(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    AnimateShapes(slideId);\r\n" +
                "    setTimeout(function() { PlayTransition(slideId, prevSlideId);}, 10); // fix for starting slide animation (browser needs some time to cacth up after js performance demanging generating operations)\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PlayTransition(slideId, prevSlideId) {\r\n" +
                "    console.log('move from ' + prevSlideId + ' to ' + slideId);\r\n" +
                "    PlayTransitionBegin();\r\n" +
                "\r\n" +
                "    var slide = $(slideId);\r\n" +
                "    var transitionType = slide.data('transitionType');\r\n" +
                "    var direction = slide.data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    ResetAnimationProperties();\r\n" +
                "    \r\n" +
                "    // assertions on the start of the transition:\r\n" +
                "    //   prevSlide is visible\r\n" +
                "    //   slide is hidden\r\n" +
                "    if(transitionType === 'Fade') {\r\n" +
                "        Fade(slideId, prevSlideId); \r\n" +
                "    } else if(transitionType === 'Push' || transitionType === 'Pan') {\r\n" +
                "        PushPan(slideId, prevSlideId, transitionType);\r\n" +
                "    } else if(transitionType === 'Pull') {\r\n" +
                "        Pull(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Cover') {\r\n" +
                "        Cover(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'RandomBar') {\r\n" +
                "        RandomBar(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Flash') {\r\n" +
                "        Flash(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Wheel' || transitionType === 'WheelReverse' || transitionType === 'Wedge') {\r\n" +
                "        Wheel(slideId, prevSlideId, transitionType);\r\n" +
                "    } else if(transitionType === 'Dissolve') {\r\n" +
                "        Dissolve(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Circle' || transitionType === 'Diamond' || transitionType === 'Plus') {\r\n" +
                "        Shape(slideId, prevSlideId, transitionType);\r\n" +
                "    } else if(transitionType === 'Zoom') {\r\n" +
                "        Shape(slideId, prevSlideId, transitionType + direction);\r\n" +
                "    } else if(transitionType === 'Split') {\r\n" +
                "        Split(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Wipe') {\r\n" +
                "        Wipe(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Cube' || transitionType === 'Box' || transitionType === 'Rotate' || transitionType === 'Orbit') {\r\n" +
                "        CubeBoxRotateOrbit(slideId, prevSlideId, transitionType);\r\n" +
                "    } else if(transitionType === 'Gallery' || transitionType === 'Conveyor') {\r\n" +
                "        GalleryConveyor(slideId, prevSlideId, transitionType);\r\n" +
                "    } else if(transitionType === 'Flip') {\r\n" +
                "        Flip(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Flythrough' || transitionType === 'Warp') {\r\n" +
                "        FlythroughWarp(slideId, prevSlideId, transitionType);\r\n" +
                "    } else if(transitionType === 'Switch') {\r\n" +
                "        Switch(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Reveal') {\r\n" +
                "        Reveal(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Ferris') {\r\n" +
                "        Ferris(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Honeycomb') {\r\n" +
                "        Honeycomb(slideId, prevSlideId);\r\n" +
                "    } else if(transitionType === 'Comb') {\r\n" +
                "        Comb(slideId, prevSlideId);\r\n" +
                "    } else {\r\n" +
                "        $(prevSlideId).hide();\r\n" +
                "        $(slideId).show();\r\n" +
                "        PlayTransitionEnd();\r\n" +
                "    }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimateShapes(slideId) {\r\n" +
                "    if (");
        // Guard of AnimateShapes, filled with the animateShapes flag. AnimateShapes runs
        // synchronously before the delayed effect, so when the flag is true the incoming slide's
        // click handlers are already bound while the slide animates in.
        write(isAnimationsEnable);
       // AnimateShapes moves the outgoing table to prevAnimations. It takes the incoming table
       // from animationsCache or, on the first visit, builds it with FillSlideShapeAnimations and
       // caches it under the slide selector; PrepareAllEffects re-prepares the cached effects on
       // every visit. Each target index is reset to -1 and noAnimationSlideClick to false.
       // unbind() before each click() keeps revisits from stacking handlers. Shape handlers stop
       // propagation, so a shape click does not also advance the 'slide' target. PlayTransitionEnd
       // enables Prev unless on page 1 and Next unless on the last page.
       writeLiteral(
                ") {\r\n" +
                "        // saving animations for previous slide (we need to restore them when this slide appears)\r\n" +
                "        prevAnimations = animations;\r\n" +
                "        animations = animationsCache[slideId];\r\n" +
                "        \r\n" +
                "        if (animations == null) {\r\n" +
                "            // prepare animations for this slide\r\n" +
                "            animations = {};\r\n" +
                "            FillSlideShapeAnimations(slideId);\r\n" +
                "            animationsCache[slideId] = animations;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        PrepareAllEffects(animations);\r\n" +
                "        \r\n" +
                "        shapeAnimationsIndices = {};\r\n" +
                "        for (var targetShape in animations)\r\n" +
                "            shapeAnimationsIndices[targetShape] = -1;\r\n" +
                "        \r\n" +
                "        noAnimationSlideClick = false;\r\n" +
                "        \r\n" +
                "        for (var targetShape in animations) {\r\n" +
                "            if (targetShape != 'slide') {\r\n" +
                "                $('#' + targetShape).unbind();\r\n" +
                "                $('#' + targetShape).click({targetShape: targetShape}, function(e){ PlayNextAnimationsForTarget(e.data.targetShape); e.stopPropagation(); });\r\n" +
                "                $('#' + targetShape).css('cursor', 'pointer');\r\n" +
                "            }\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        $(slideId).unbind();\r\n" +
                "        $(slideId).click(function(){ PlayNextAnimationsForTarget('slide'); });\r\n" +
                "    }\r\n" +
                "}\r\n" +
                "\r\n" +
                "\r\n" +
                "function PlayTransitionBegin() {\r\n" +
                "    $(\"#PrevSlide\").prop('disabled',true);\r\n" +
                "    $(\"#NextSlide\").prop('disabled',true);\r\n" +
                "    \r\n" +
                "    ChangeThumbSelection(currentVisiblePage);\r\n" +
                "    RemoveThumbnailClickHandler();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PlayTransitionEnd() {\r\n" +
                "    if(currentVisiblePage != 1) {\r\n" +
                "        $(\"#PrevSlide\").prop('disabled',false);\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    if(currentVisiblePage != maxVisiblePage) {\r\n" +
                "        $(\"#NextSlide\").prop('disabled',false);\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    if (");
        // Guard in PlayTransitionEnd, which each effect calls when it finishes. With animations
        // on, Restore is called on the effects of the slide just left, and the 'slide' target
        // advances once. A slide with 'slide' steps plays step 0 at once. A slide without them
        // only sets noAnimationSlideClick, so the next click on it calls ShowNext.
        // PrepareAllEffects, PauseAllEffects and RestoreAllEffects walk every target and step and
        // call Prepare, Pause or Restore on each effect, skipping missing steps.
        write(isAnimationsEnable);
       // FillSlideShapeAnimations groups a slide's animated children by data-animation-clickTarget
       // and pads the step list to data-animation-index. For example, index 2 on an empty list
       // pushes three empty steps, then adds the effect to step 2. Each effect gets the selector
       // slideId + ' > #' + id, such as '#slide-2 > #shape5'. PlayNextAnimationsForTarget advances
       // a target modulo its step count; once a step has played, the earlier one is restarted,
       // paused and finished first. For 'slide' with 3 steps, clicks play steps 0, 1 and 2, and
       // the next click wraps to 0 and calls ShowNext instead.
       writeLiteral(
                ") {\r\n" +
                "        RestoreAllEffects(prevAnimations);\r\n" +
                "        PlayNextAnimationsForTarget('slide');\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    SetThumbnailClickHandler();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function ResetAnimationProperties() {\r\n" +
                "    $(\".slide\").css(\"z-index\", '');\r\n" +
                "    $(\".slide-content\").css('transform', '');\r\n" +
                "    $(\".slide-content\").css('position', '');\r\n" +
                "    $(\".slide-content\").css('top', '');\r\n" +
                "}\r\n" +
                "\r\n" +
                "function FillSlideShapeAnimations(slideId) {\r\n" +
                "    \r\n" +
                "    var slide = $(slideId);\r\n" +
                "    \r\n" +
                "    slide.children('[data-animation-type!=\"\"]').each(function(){ \r\n" +
                "        var clickTarget = $(this).attr(\"data-animation-clickTarget\");\r\n" +
                "        if (clickTarget != null) {\r\n" +
                "            if (animations[clickTarget] == null) {\r\n" +
                "                animations[clickTarget] = [];\r\n" +
                "                shapeAnimationsIndices[clickTarget] = -1;\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            while (animations[clickTarget].length <= parseInt($(this).attr(\"data-animation-index\")))\r\n" +
                "                animations[clickTarget].push([]);\r\n" +
                "            \r\n" +
                "            animations[clickTarget][$(this).attr(\"data-animation-index\")].push(GetAnimationEffect($(this).attr(\"data-animation-type\"), $(this).attr(\"data-animation-subtype\"), slideId + ' > #' + this.id, $(this).attr(\"data-animation-duration\"), $(this).attr(\"data-animation-delay\"), $(this).attr(\"data-animation-extra\")));\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GetSlideAnimatedShapesId(slideId) {\r\n" +
                "    var slide = $(slideId);\r\n" +
                "    \r\n" +
                "    var animatedShapesId = [];\r\n" +
                "    slide.children('[data-animation-type!=\"\"]').each(function(){ animatedShapesId.push('#' + this.id); });\r\n" +
                "    return animatedShapesId;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function CreateAnimationEffects(animatedShapesId) {\r\n" +
                "    \r\n" +
                "    var result = [];\r\n" +
                "    for (var i = 0; i < animatedShapesId.length; i++) {\r\n" +
                "        result.push(GetAnimationEffect($(animatedShapesId[i]).data(\"animation-type\"), $(animatedShapesId[i]).data(\"animation-subtype\"),animatedShapesId[i], $(animatedShapesId[i]).data(\"animation-duration\"), $(animatedShapesId[i]).data(\"animation-delay\"), $(animatedShapesId[i]).data(\"animation-extra\")));\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PauseAllEffects(animations) {\r\n" +
                "    for (var targetShape in animations) {\r\n" +
                "        for(var i = 0; i < animations[targetShape].length; i++) {\r\n" +
                "            PauseEffectsTimeline(animations[targetShape][i]);\r\n" +
                "        }\r\n" +
                "    }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function RestoreAllEffects(animations) {\r\n" +
                "    for (var targetShape in animations) {\r\n" +
                "        for(var i = 0; i < animations[targetShape].length; i++) {\r\n" +
                "            RestoreEffectsTimeline(animations[targetShape][i]);\r\n" +
                "        }\r\n" +
                "    }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function ResetAnimationIndicies() {\r\n" +
                "    for (var targetShape in shapeAnimationsIndices)\r\n" +
                "        shapeAnimationsIndices[targetShape] = -1;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PrepareAllEffects(animations) {\r\n" +
                "    for (var targetShape in animations) {\r\n" +
                "        for(var i = 0; i < animations[targetShape].length; i++) {\r\n" +
                "            PrepareEffectsTimeline(animations[targetShape][i]);\r\n" +
                "        }\r\n" +
                "    }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PlayNextAnimationsForTarget(target) {\r\n" +
                "    \r\n" +
                "    if (animations[target] != null) {\r\n" +
                "    \r\n" +
                "        var index = shapeAnimationsIndices[target];\r\n" +
                "        index++;\r\n" +
                "        index = index % animations[target].length;\r\n" +
                "        \r\n" +
                "        \r\n" +
                "        if (target == 'slide' && index == 0 && shapeAnimationsIndices[target] != -1) {\r\n" +
                "            ShowNext();\r\n" +
                "            return;\r\n" +
                "        }\r\n" +
                "            \r\n" +
                "        if (shapeAnimationsIndices[target] != -1) {\r\n" +
                "            if (index > 0) {\r\n" +
                "                RestartEffectsTimeline(animations[target][index - 1]);\r\n" +
                "                PauseEffectsTimeline(animations[target][index - 1]);\r\n" +
                "                FinishEffectsTimeline(animations[target][index - 1]);\r\n" +
                "            }\r\n" +
                "            else {\r\n" +
                "                RestartEffectsTimeline(animations[target][animations[target].length - 1]);\r\n" +
                "                PauseEffectsTimeline(animations[target][animations[target].length - 1]);\r\n" +
                "                FinishEffectsTimeline(animations[target][animations[target].length - 1]);\r\n" +
                "            }\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        shapeAnimationsIndices[target] = index;\r\n" +
                "        \r\n" +
                "        PlayEffectsTimeline(animations[target][index]);\r\n" +
                "    }\r\n" +
                "    else if (target == 'slide')\r\n" +
                "    {\r\n" +
                "        if (!noAnimationSlideClick)\r\n" +
                "            noAnimationSlideClick = true;\r\n" +
                "        else\r\n" +
                "            ShowNext();\r\n" +
                "    }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PrepareEffectsTimeline(effectsCollection) {\r\n" +
                "    if (effectsCollection != null)\r\n" +
                "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
                "            effectsCollection[i].Prepare();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PauseEffectsTimeline(effectsCollection) {\r\n" +
                "    if (effectsCollection != null)\r\n" +
                "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
                "            effectsCollection[i].Pause();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function RestartEffectsTimeline(effectsCollection) {\r\n" +
                "    if (effectsCollection != null)\r\n" +
                "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
                "            effectsCollection[i].Restart();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PlayEffectsTimeline(effectsCollection) {\r\n" +
                "    if (effectsCollection != null)\r\n" +
                "        for (var i = 0; i < effectsCollection.length; i++)\r\n" +
                "            effectsCollection[i].Play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function RestoreEffectsTimeline(effectsCollection) {\r\n" +
                "    if (effectsCollection != null)\r\n" +
                "        for (var i = 0; i < effectsCollection.length; i++) {\r\n" +
                "            effectsCollection[i].Restore();\r\n" +
                "        }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function FinishEffectsTimeline(effectsCollection) {\r\n" +
                "    if (effectsCollection != null)\r\n" +
                "        for (var i = 0; i < effectsCollection.length; i++) {\r\n" +
                "            effectsCollection[i].Finish();\r\n" +
                "        }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Fade(slideId, prevSlideId) {\r\n" +
                "    if(prevSlideId) {\r\n" +
                "        StackSlides(slideId, prevSlideId);\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId); \r\n" +
                "    $(slideId).fadeIn(duration).promise().done(function(){\r\n" +
                "        $(prevSlideId).hide();\r\n" +
                "        PlayTransitionEnd();\r\n" +
                "    });\r\n" +
                "}\r\n" +
                "\r\n" +
                "function PushPan(slideId, prevSlideId, transitionType) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    var translateX = 0;\r\n" +
                "    var translateY = 0;\r\n" +
                "    \r\n" +
                "    switch (direction) {\r\n" +
                "        case 'Right':\r\n" +
                "            translateX = -frameWidth;\r\n" +
                "            break;\r\n" +
                "        case 'Left':\r\n" +
                "            translateX = frameWidth;\r\n" +
                "            break;\r\n" +
                "        case 'Down':\r\n" +
                "            translateY = -frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'Up':\r\n" +
                "            translateY = frameHeight;\r\n" +
                "            break;\r\n" +
                "        default:\r\n" +
                "            alert(direction);\r\n" +
                "            break;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    $(slideId).show();\r\n" +
                "        \r\n" +
                "    if (transitionType == 'Pan')\r\n" +
                "        $(slideId).css('opacity', '0');\r\n" +
                "    $(slideId).css('transform', 'translateX(' + translateX + 'px) translateY(' + translateY + 'px)');\r\n" +
                "    StackSlides(slideId, prevSlideId);\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(slideId).css('opacity', '1');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('opacity', '1');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: -translateX,\r\n" +
                "        translateY: -translateY,\r\n" +
                "        opacity: transitionType == 'Pan' ? 0 : 1,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: 0,\r\n" +
                "        translateY: 0,\r\n" +
                "        opacity: 1,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "    timeline_new.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Pull(slideId, prevSlideId) {    \r\n" +
                "\r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    var translateX = 0;\r\n" +
                "    var translateY = 0;\r\n" +
                "    \r\n" +
                "    switch (direction) {\r\n" +
                "        case 'Right':\r\n" +
                "            translateX = frameWidth;\r\n" +
                "            break;\r\n" +
                "        case 'Left':\r\n" +
                "            translateX = -frameWidth;\r\n" +
                "            break;\r\n" +
                "        case 'Down':\r\n" +
                "            translateY = frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'Up':\r\n" +
                "            translateY = -frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'LeftDown':\r\n" +
                "            translateX = -frameWidth;\r\n" +
                "            translateY = frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'LeftUp':\r\n" +
                "            translateX = -frameWidth;\r\n" +
                "            translateY = -frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'RightDown':\r\n" +
                "            translateX = frameWidth;\r\n" +
                "            translateY = frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'RightUp':\r\n" +
                "            translateX = frameWidth;\r\n" +
                "            translateY = -frameHeight;\r\n" +
                "            break;\r\n" +
                "        default:\r\n" +
                "            alert(direction);\r\n" +
                "            break;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    $(slideId).show();\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            StackSlides(slideId, prevSlideId);\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: translateX,\r\n" +
                "        translateY: translateY,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Cover(slideId, prevSlideId) {    \r\n" +
                "\r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    var translateX = 0;\r\n" +
                "    var translateY = 0;\r\n" +
                "    \r\n" +
                "    switch (direction) {\r\n" +
                "        case 'Right':\r\n" +
                "            translateX = -frameWidth;\r\n" +
                "            break;\r\n" +
                "        case 'Left':\r\n" +
                "            translateX = frameWidth;\r\n" +
                "            break;\r\n" +
                "        case 'Down':\r\n" +
                "            translateY = -frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'Up':\r\n" +
                "            translateY = frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'LeftDown':\r\n" +
                "            translateX = frameWidth;\r\n" +
                "            translateY = -frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'LeftUp':\r\n" +
                "            translateX = frameWidth;\r\n" +
                "            translateY = frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'RightDown':\r\n" +
                "            translateX = -frameWidth;\r\n" +
                "            translateY = -frameHeight;\r\n" +
                "            break;\r\n" +
                "        case 'RightUp':\r\n" +
                "            translateX = -frameWidth;\r\n" +
                "            translateY = frameHeight;\r\n" +
                "            break;\r\n" +
                "        default:\r\n" +
                "            alert(direction);\r\n" +
                "            break;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    $(slideId).show();\r\n" +
                "    $(slideId).css('transform', 'translateX(' + translateX + 'px) translateY(' + translateY + 'px)');\r\n" +
                "    StackSlides(slideId, prevSlideId);\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            StackSlides(slideId, prevSlideId);\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: 0,\r\n" +
                "        translateY: 0,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function RandomBar(slideId, prevSlideId) {\r\n" +
                "\r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var bars = GenerateBars(direction == 'Vertical', frameWidth, frameHeight, 5, 70, 1);\r\n" +
                "    ShuffleArray(bars);\r\n" +
                "\r\n" +
                "    $(slideId).css('opacity', '0.0');\r\n" +
                "    $(slideId).show();\r\n" +
                "\r\n" +
                "    StackSlides(slideId, prevSlideId);\r\n" +
                "    \r\n" +
                "    $(slideId).css('clip-path', 'url(#effectsclip)');\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $('#effectsclip').empty();\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            $(slideId).css('clip-path', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "      \r\n" +
                "    \r\n" +
                "    var finalBarsStartIndex = timeline.id;\r\n" +
                "    var i, j, k;\r\n" +
                "    var bigSteps = 1;\r\n" +
                "    var curStepBegin = 0;\r\n" +
                "    var eachStepLengh = Math.floor(bars.length / Math.max(bigSteps - 1, 1));\r\n" +
                "    \r\n" +
                "    var bigStepOpacityBase, curMinOpacity, curMaxOpacity;\r\n" +
                "    var curStepLength, curStepBars, maxBarLength;\r\n" +
                "    \r\n" +
                "    var finalBars = [];\r\n" +
                "    \r\n" +
                "    for (i = 0; i < bigSteps; i++) {\r\n" +
                "        \r\n" +
                "        bigStepOpacityBase = (1 / bigSteps) * i;\r\n" +
                "                \r\n" +
                "        curStepLength = (i < bigSteps - 1) ? eachStepLengh : bars.length - curStepBegin;\r\n" +
                "        curStepBars = bars.slice(curStepBegin, curStepBegin + curStepLength);\r\n" +
                "        maxBarLength = Math.max.apply(Math, $.map(curStepBars, function (el) { return el.length }));\r\n" +
                "        \r\n" +
                "        for (j = 0; j < maxBarLength; j++) {\r\n" +
                "            \r\n" +
                "            var microStepBars = []\r\n" +
                "            \r\n" +
                "            for(k = 0; k < curStepBars.length; k++) {\r\n" +
                "                if (j < curStepBars[k].length)\r\n" +
                "                    microStepBars.push(curStepBars[k][j]);\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            finalBars.push(microStepBars);\r\n" +
                "            \r\n" +
                "            curMinOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * j;\r\n" +
                "            curMaxOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * (j + 1);\r\n" +
                "            \r\n" +
                "            timeline.add({\r\n" +
                "                duration: duration / bigSteps / maxBarLength,\r\n" +
                "                opacity: [curMinOpacity, curMaxOpacity],\r\n" +
                "                easing: 'linear',\r\n" +
                "                complete: function(anim) {\r\n" +
                "                    \r\n" +
                "                    var ii = anim.id - finalBarsStartIndex - 1;\r\n" +
                "                    var jj;\r\n" +
                "                    for (jj = 0; jj < finalBars[ii].length; jj++)\r\n" +
                "                        $('#effectsclip').append(finalBars[ii][jj]);                    \r\n" +
                "                    $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "                    \r\n" +
                "                }\r\n" +
                "            });\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        curStepBegin +=");
        // Completes 'curStepBegin += eachStepLengh'. With bigSteps = 1, eachStepLengh equals
        // bars.length and the single big step takes every bar. The loop above has turned the
        // shuffled bars into maxBarLength groups, where group j holds the j-th 1-pixel strip of
        // every bar that long. Bars of 10, 6 and 4 strips give 10 groups of 3, 3, 3, 3, 2, 2, 1,
        // 1, 1 and 1 strips. Each segment lasts duration / 10 and raises opacity by 0.1, and its
        // complete callback appends its group to #effectsclip. The callback maps a segment to its
        // group as id minus the timeline's id minus 1.
        writeLiteral(" eachStepLengh;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    timeline.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Flash(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    \r\n" +
                "    $('#flash').show();\r\n" +
                "    StackSlides('#flash', prevSlideId);\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $('#flash').hide();\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var flashDuration = 300;\r\n" +
                "    var stepsCount = 100;\r\n" +
                "    \r\n" +
                "    var saturate = 2;\r\n" +
                "    var brightness = 3;\r\n" +
                "    var opacity = 0.4\r\n" +
                "    var contrast = 1.5;\r\n" +
                "    \r\n" +
                "    var durationStep = (duration - flashDuration) / stepsCount;\r\n" +
                "    var saturateStep = (saturate - 1) / stepsCount;\r\n" +
                "    var brightnessStep = (brightness - 1) / stepsCount;\r\n" +
                "    var contrastStep = (contrast - 1) / stepsCount;\r\n" +
                "    var opacityStep = (1 - opacity) / stepsCount\r\n" +
                "    \r\n" +
                "    timeline.add({\r\n" +
                "        duration: flashDuration,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('opacity', opacity);\r\n" +
                "            $(slideId).css('filter', 'saturate(' + saturate + ') brightness(' + brightness + ') contrast(' + contrast + ')');\r\n" +
                "            $(slideId).show();\r\n" +
                "            StackSlides(slideId, prevSlideId);\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    for(var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        saturate");
        // Flash's 300 ms opening segment has already put the new slide in front at opacity 0.4
        // with saturate(2) brightness(3) contrast(1.5). Each of the 100 later segments walks these
        // values one step back toward 1; this literal starts the first such update.
        writeLiteral(" -=");
        // saturateStep = (2 - 1) / 100 = 0.01, so saturate reaches 1 after the hundredth segment.
        writeLiteral(" saturateStep;\r\n" +
                "        brightness");
        // Operator for the brightness update, the same form as the saturate one.
        writeLiteral(" -=");
        // brightnessStep = (3 - 1) / 100 = 0.02, which brings brightness from 3 down to 1.
        writeLiteral(" brightnessStep;\r\n" +
                "        contrast");
        // Operator for the contrast update.
        writeLiteral(" -=");
        // contrastStep = (1.5 - 1) / 100 = 0.005, which brings contrast from 1.5 to 1. Opacity
        // follows and moves the other way.
        writeLiteral(" contrastStep;\r\n" +
                "        opacity");
        // Opacity is added to rather than subtracted from.
        writeLiteral(" +=");
        // opacityStep = 0.6 / 100 = 0.006, so the slide ends fully opaque. Flash segments last
        // (duration - 300) / 100 ms, which is 4 at Medium and 12 at Slow. CubeBoxRotateOrbit
        // starts the new slide rotated and pushed back behind the old one and animates both at
        // once. Cube Left at width 960 starts it at translateX(1230px) rotateY(82deg)
        // translateZ(-1000px), while the old slide goes to -1480 and -82deg. Flip is sequential:
        // the old slide turns to 90deg (-90 for Left) over half the duration, and its complete
        // then plays the new slide back from the mirrored angle.
        writeLiteral(" opacityStep;\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: durationStep,\r\n" +
                "            opacity: opacity,\r\n" +
                "            filter: 'saturate(' + saturate + ') brightness(' + brightness + ') contrast(' + contrast + ')'\r\n" +
                "        });\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    timeline.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function CubeBoxRotateOrbit(slideId, prevSlideId, transitionType) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    if (transitionType == 'Cube' || transitionType == 'Box') {\r\n" +
                "        $('#blackboard').show();\r\n" +
                "        StackSlides(prevSlideId, '#blackboard');\r\n" +
                "    }\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            $('#blackboard').hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var perspectiveVal = 3500;\r\n" +
                "    var translateZVal = -1000;\r\n" +
                "    var translateXVal = 0;\r\n" +
                "    var translateXValNew = 0;\r\n" +
                "    var rotateYVal = 0;\r\n" +
                "    var translateYVal = 0;\r\n" +
                "    var translateYValNew = 0;\r\n" +
                "    var rotateXVal = 0;\r\n" +
                "    var oppositeDir = (direction == 'Right' || direction == 'Down') ? -1 : 1;\r\n" +
                "    \r\n" +
                "    if (transitionType == 'Cube' || transitionType == 'Rotate') {\r\n" +
                "        if (direction == 'Left' || direction == 'Right') {\r\n" +
                "            translateXVal = oppositeDir * (frameWidth / 2 + 1000);\r\n" +
                "            translateXValNew = translateXVal - oppositeDir * 250;\r\n" +
                "            rotateYVal = oppositeDir * 82;\r\n" +
                "        }\r\n" +
                "        else {\r\n" +
                "            translateYVal = oppositeDir * (frameHeight / 2 + 1000);\r\n" +
                "            translateYValNew = translateYVal - oppositeDir * 550;\r\n" +
                "            rotateXVal = oppositeDir * (-85);\r\n" +
                "        }\r\n" +
                "    }\r\n" +
                "    else {\r\n" +
                "        perspectiveVal = 3000;\r\n" +
                "        translateZVal = -2050;\r\n" +
                "        \r\n" +
                "        if (direction == 'Left' || direction == 'Right') {\r\n" +
                "            translateXVal = oppositeDir * (frameWidth / 2 - 1500);\r\n" +
                "            translateXValNew = translateXVal + oppositeDir * 250;\r\n" +
                "            rotateYVal = oppositeDir * (-98);\r\n" +
                "        }\r\n" +
                "        else {\r\n" +
                "            translateZVal = -1900;\r\n" +
                "            translateYVal = oppositeDir * (frameHeight / 2 - 1500);\r\n" +
                "            translateYValNew = translateYVal + oppositeDir * 550;\r\n" +
                "            rotateXVal = oppositeDir * (95);\r\n" +
                "        }\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
                "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXValNew + 'px) translateY(' + translateYValNew + 'px) rotateX(' + rotateXVal + 'deg) rotateY(' + rotateYVal + 'deg) translateZ(' + (translateZVal) + 'px)');\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: [0, -translateXVal],\r\n" +
                "        translateY: [0, -translateYVal],\r\n" +
                "        rotateX: -rotateXVal,\r\n" +
                "        rotateY: -rotateYVal,\r\n" +
                "        translateZ: translateZVal,\r\n" +
                "    });    \r\n" +
                "        \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: 0,\r\n" +
                "        rotateY: 0,\r\n" +
                "        translateY: 0,\r\n" +
                "        rotateX: 0,\r\n" +
                "        translateZ: 0\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "    timeline_new.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GalleryConveyor(slideId, prevSlideId, transitionType) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    if (transitionType == 'Gallery') {\r\n" +
                "        $('#blackboard').show();\r\n" +
                "        StackSlides(prevSlideId, '#blackboard');\r\n" +
                "    }\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'easeInOutCirc',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            $('#blackboard').hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'easeInOutCirc',\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var perspectiveVal = 3500;\r\n" +
                "    var translateZVal = -400;\r\n" +
                "    \r\n" +
                "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
                "    var translateZValFix = 40;\r\n" +
                "    \r\n" +
                "    var translateXVal = oppositeDir * 100;\r\n" +
                "    var translateXValNew = oppositeDir * (frameWidth + translateZValFix);\r\n" +
                "    var rotateYVal = oppositeDir * 30;\r\n" +
                "    \r\n" +
                "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
                "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXValNew + 'px) translateZ(' + translateZValFix + 'px) rotateY(' + (-rotateYVal) + 'deg)');\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 3,\r\n" +
                "        translateX: -translateXVal,\r\n" +
                "        rotateY: -rotateYVal,\r\n" +
                "        translateZ: translateZVal,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 3,\r\n" +
                "        translateX: oppositeDir * (-frameWidth) * 1.5,\r\n" +
                "        translateZ: translateZVal * 3.05,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 3,\r\n" +
                "        translateX: oppositeDir * (-frameWidth),\r\n" +
                "        rotateY: 0,\r\n" +
                "        translateZ: 0,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 3, // empty action\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 3,\r\n" +
                "        translateX: translateXVal - oppositeDir * translateZValFix,\r\n" +
                "        translateZ: translateZVal * 1.55,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 3,\r\n" +
                "        translateX: 0,\r\n" +
                "        rotateY: 0,\r\n" +
                "        translateZ: 0,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "    timeline_new.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Flip(slideId, prevSlideId,) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    $('#blackboard').show();\r\n" +
                "    StackSlides(prevSlideId, '#blackboard');\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            timeline_new.play();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            $('#blackboard').hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var perspectiveVal = 3500;\r\n" +
                "    var oppositeDir = (direction == 'Left') ? -1 : 1;\r\n" +
                "    var rotateYVal = oppositeDir * 90;\r\n" +
                "    \r\n" +
                "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
                "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) rotateY(' + (-rotateYVal) + 'deg)');\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        rotateY: rotateYVal,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        rotateY: 0,\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    timeline_old.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Dissolve(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var stepsCount = 50;\r\n" +
                "    \r\n" +
                "    var tiles = GenerateDissolvePolygons(frameWidth, frameHeight, 54, 42);\r\n" +
                "    ShuffleArray(tiles);\r\n" +
                "    \r\n" +
                "    $(slideId).css('opacity', '0.0');\r\n" +
                "    $(slideId).show();\r\n" +
                "\r\n" +
                "    StackSlides(slideId, prevSlideId);\r\n" +
                "    \r\n" +
                "    $(slideId).css('clip-path', 'url(#effectsclip)');\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $('#effectsclip').empty();\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            $(slideId).css('clip-path', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    var opacityStep, curOpacity;\r\n" +
                "    var tilesCount = Math.ceil(tiles.length / stepsCount);\r\n" +
                "    \r\n" +
                "    curOpacity = 0;\r\n" +
                "    opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount,\r\n" +
                "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                \r\n" +
                "                var j = anim.id - indexBase - 1;\r\n" +
                "                \r\n" +
                "                for (var k = tilesCount * j; k < tilesCount * (j + 1) && k < tiles.length; k++)\r\n" +
                "                    $('#effectsclip').append(tiles[k]);\r\n" +
                "                \r\n" +
                "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "        \r\n" +
                "        curOpacity +=");
        // Finishes Dissolve: 2268 shuffled tiles over 50 steps add ceil(2268 / 50) = 46 tiles per
        // step, with only 14 in the last, while opacity climbs 0.02 per step. FlythroughWarp In
        // scales the old slide from 1 to 4 while fading it, and grows the new one from 0.5 to 1;
        // Out plays both timelines reversed on swapped targets. Switch swings the old slide to
        // 40deg and restacks the new one in front halfway. In Reveal and Ferris, the old slide
        // fades out over half the duration, and its complete starts the new slide. Wheel, Shape,
        // Split and Wipe only build polygons for AnimatePolygons.
        writeLiteral(" opacityStep;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    timeline.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function FlythroughWarp(slideId, prevSlideId, transitionType) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    var hasBounce = $(slideId).data(\"transitionExtra\") == 'HasBounce';\r\n" +
                "    var animeDirection = direction == 'In' ? 'normal' : 'reverse';\r\n" +
                "    \r\n" +
                "    if (transitionType == 'Warp' && direction == 'In') {\r\n" +
                "        $('#blackboard').show();\r\n" +
                "        StackSlides(prevSlideId, '#blackboard');\r\n" +
                "    }\r\n" +
                "    if (direction == 'In')\r\n" +
                "        StackSlides(prevSlideId, slideId);\r\n" +
                "    else\r\n" +
                "        StackSlides(slideId, prevSlideId);\r\n" +
                "    \r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    var timeline_outside = anime.timeline({\r\n" +
                "        targets: direction == 'In' ? prevSlideId : slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: (direction == 'Out' && hasBounce) ? 'easeInBounce' : 'easeInOutExpo',\r\n" +
                "        direction: animeDirection,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(slideId).css('opacity', '1');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('opacity', '1');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            $('#blackboard').hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_inside = anime.timeline({\r\n" +
                "        targets: direction == 'In' ? slideId: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        direction: animeDirection,\r\n" +
                "        easing: (direction == 'In' && hasBounce) ? 'easeOutBounce' : 'easeInOutExpo',\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_outside.add({\r\n" +
                "        duration: duration,\r\n" +
                "        scale: [1, 4],\r\n" +
                "        opacity: [1, 0],\r\n" +
                "    });    \r\n" +
                "        \r\n" +
                "    timeline_inside.add({\r\n" +
                "        duration: duration,\r\n" +
                "        scale: [0.5, 1],\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_outside.play();\r\n" +
                "    timeline_inside.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Switch(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    $('#blackboard').show();\r\n" +
                "    StackSlides(prevSlideId, '#blackboard');\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            $('#blackboard').hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var perspectiveVal = 3000;\r\n" +
                "    var translateZVal = -800;\r\n" +
                "    \r\n" +
                "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
                "    \r\n" +
                "    var translateXVal = oppositeDir * 100;\r\n" +
                "    var translateXValNew = translateXVal + oppositeDir * (-frameWidth / 2);\r\n" +
                "    var rotateYVal = oppositeDir * 40;\r\n" +
                "    \r\n" +
                "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
                "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + (-translateXValNew / 2) + 'px) translateZ(' + (translateZVal / 2) + 'px) rotateY(' + (-rotateYVal / 2) + 'deg)');\r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        translateX: [0, translateXVal],\r\n" +
                "        rotateY: [0, rotateYVal],\r\n" +
                "        translateZ: [0, translateZVal],\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            StackSlides(slideId, prevSlideId);\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        translateX: [translateXVal, translateXVal / 2],\r\n" +
                "        rotateY: [rotateYVal, rotateYVal / 2],\r\n" +
                "        translateZ: [translateZVal, translateZVal / 2],\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        translateX: [-translateXValNew / 2, -translateXValNew],\r\n" +
                "        rotateY: [-rotateYVal / 2, -rotateYVal],\r\n" +
                "        translateZ: [translateZVal / 2, translateZVal],\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        translateX: [-translateXValNew, 0],\r\n" +
                "        rotateY: [-rotateYVal, 0],\r\n" +
                "        translateZ: [translateZVal, 0]\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "    timeline_new.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Reveal(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    var throughBlack = $(slideId).data(\"transitionExtra\") == 'ThroughBlack';\r\n" +
                "    \r\n" +
                "    if (throughBlack) {\r\n" +
                "        $('#blackboard').show();\r\n" +
                "        StackSlides(prevSlideId, '#blackboard');\r\n" +
                "    }\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('opacity', '1');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            $('#blackboard').hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var perspectiveVal = 3000;\r\n" +
                "    var translateZVal = 100;\r\n" +
                "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
                "    \r\n" +
                "    var translateXVal = oppositeDir * -40;\r\n" +
                "    var translateXValNew = 10;\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
                "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXValNew + 'px) translateZ(' + translateZVal + 'px)');\r\n" +
                "    $(slideId).css('opacity', '0');\r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        translateX: [0, translateXVal],\r\n" +
                "        translateZ: [0, translateZVal * 2],\r\n" +
                "        opacity: [1, 0],\r\n" +
                "        complete: function(anim) {\r\n" +
                "            timeline_new.play();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        opacity: [0, 1],\r\n" +
                "        translateX: [translateXValNew, 0],\r\n" +
                "        translateZ: [translateZVal, 0],\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Ferris(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'linear',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(slideId).css('transform', '');\r\n" +
                "            $(prevSlideId).css('opacity', '1');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            $('#blackboard').hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var perspectiveVal = 3000;\r\n" +
                "    var translateZVal = -500;\r\n" +
                "    var oppositeDir = (direction == 'Right') ? -1 : 1;\r\n" +
                "    \r\n" +
                "    var translateXVal = oppositeDir * -150;\r\n" +
                "    var translateXValNew = 10;\r\n" +
                "    var translateYVal = 600;\r\n" +
                "    var rotateYVal = oppositeDir * 20;\r\n" +
                "    var rotateZVal = oppositeDir * 10;\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    $(prevSlideId).css('transform', 'perspective(' + perspectiveVal + 'px)');\r\n" +
                "    $(slideId).css('transform', 'perspective(' + perspectiveVal + 'px) translateX(' + translateXVal + 'px) translateY(' + (-translateYVal) + 'px) translateZ(' + translateZVal + 'px) rotateY(' + (-rotateYVal) + 'deg) rotateZ(' + (-rotateZVal) + 'deg)');\r\n" +
                "    $(slideId).css('opacity', '0');\r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        translateX: [0, translateXVal],\r\n" +
                "        translateY: [0, translateYVal],\r\n" +
                "        translateZ: [0, translateZVal],\r\n" +
                "        rotateY: [0, rotateYVal],\r\n" +
                "        rotateZ: [0, rotateZVal],\r\n" +
                "        opacity: [1, 0],\r\n" +
                "        complete: function(anim) {\r\n" +
                "            timeline_new.play();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 2,\r\n" +
                "        translateX: [translateXVal, 0],\r\n" +
                "        translateY: [-translateYVal, 0],\r\n" +
                "        translateZ: [translateZVal, 0],\r\n" +
                "        rotateY: [-rotateYVal, 0],\r\n" +
                "        rotateZ: [-rotateZVal, 0],\r\n" +
                "        opacity: [0, 1],\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Honeycomb(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId) * 2;\r\n" +
                "    \r\n" +
                "    var blackboardClone = null;\r\n" +
                "    if (prevSlideId == null)\r\n" +
                "    {\r\n" +
                "        blackboardClone = $('#blackboard').clone();\r\n" +
                "        blackboardClone.attr('id', 'blackboardClone');\r\n" +
                "        blackboardClone.insertBefore('#svgdiv');\r\n" +
                "        prevSlideId = '#blackboardClone';\r\n" +
                "    }\r\n" +
                "\r\n" +
                "    StackSlides(prevSlideId, '#blackboard');\r\n" +
                "    $('#blackboard').show();\r\n" +
                "    \r\n" +
                "    var polys_old = GenerateHoneycombPolygons(true);\r\n" +
                "    var polys_new = GenerateHoneycombPolygons(false);\r\n" +
                "    $('#effectsclip').append(polys_old);\r\n" +
                "    $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    $(prevSlideId).css('clip-path', 'url(#effectsclip)');\r\n" +
                "    \r\n" +
                "    var oldScaleVal = 10;\r\n" +
                "    var oldTranslateXVal = -10;\r\n" +
                "    var oldTranslateYVal = -40;\r\n" +
                "    var oldRotateZVal = -60;\r\n" +
                "    \r\n" +
                "    var newScaleVal = 0.3;\r\n" +
                "    var newRotateZVal = 70;\r\n" +
                "    \r\n" +
                "    var timeline_old = anime.timeline({\r\n" +
                "        targets: prevSlideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'easeInQuad',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $('#effectsclip').empty();\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            $(prevSlideId).css('clip-path', '');\r\n" +
                "            $(prevSlideId).css('transform', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            if (blackboardClone != null)\r\n" +
                "                blackboardClone.remove();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var timeline_new = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'easeOutSine',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $('#effectsclip1').empty();\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            $(slideId).css('clip-path', '');\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_old.add({\r\n" +
                "        duration: duration,\r\n" +
                "        scaleX: oldScaleVal,\r\n" +
                "        scaleY: oldScaleVal,\r\n" +
                "        translateX: oldTranslateXVal,\r\n" +
                "        translateY: oldTranslateYVal,\r\n" +
                "        rotateZ: oldRotateZVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_new.add({\r\n" +
                "        duration: duration / 1.5,\r\n" +
                "        scaleX: [newScaleVal, 1],\r\n" +
                "        scaleY: [newScaleVal, 1],\r\n" +
                "        rotateZ: [newRotateZVal, 0]\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var timeline_remove = anime.timeline({\r\n" +
                "        autoplay: false,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < polys_old.length; i++) {\r\n" +
                "        timeline_remove.add({\r\n" +
                "            duration: duration / 1.5 / polys_old.length,\r\n" +
                "            complete: function(anim) {\r\n" +
                "                $('#effectsclip').find('polygon:first').remove();\r\n" +
                "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    var timeline_add = anime.timeline({\r\n" +
                "        autoplay: false,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var indexBase = timeline_add.id;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < polys_new.length; i++) {\r\n" +
                "        timeline_add.add({\r\n" +
                "            duration: duration / 1.5 / polys_new.length,\r\n" +
                "            complete: function(anim) {\r\n" +
                "                var j = anim.id - indexBase - 1;\r\n" +
                "                $('#effectsclip1').append(polys_new[j]);\r\n" +
                "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var timeline_delay = anime.timeline({\r\n" +
                "        autoplay: false,\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline_delay.add({\r\n" +
                "        duration: duration / 3,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $('#blackboard').css(\"z-index\", 1);\r\n" +
                "            $(slideId).css(\"z-index\", 2);\r\n" +
                "            $(prevSlideId).css(\"z-index\", 3);\r\n" +
                "    \r\n" +
                "            $(slideId).css('transform', 'scaleX(' + (newScaleVal) + ') scaleY(' + (newScaleVal) + ') rotateZ(' + (newRotateZVal) + 'deg)');\r\n" +
                "            $(slideId).css('clip-path', 'url(#effectsclip1)');\r\n" +
                "            $(slideId).show();\r\n" +
                "            timeline_new.play();\r\n" +
                "            timeline_add.play();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    \r\n" +
                "    timeline_old.play();\r\n" +
                "    timeline_delay.play();\r\n" +
                "    timeline_remove.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Comb(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    var horizontal = direction == 'Horizontal';\r\n" +
                "    \r\n" +
                "    if (prevSlideId == null) \r\n" +
                "        prevSlideId = '#blackboard';\r\n" +
                "\r\n" +
                "    StackSlides(prevSlideId, slideId);\r\n" +
                "    $(slideId).show();\r\n" +
                "    \r\n" +
                "    var timeline1 = CreateCloneAndTimeline(prevSlideId, 1);\r\n" +
                "    var timeline2 = CreateCloneAndTimeline(prevSlideId, 2);\r\n" +
                "    var timeline3 = CreateCloneAndTimeline(prevSlideId, 3);\r\n" +
                "    var timeline4 = CreateCloneAndTimeline(prevSlideId, 4);\r\n" +
                "    var timeline5 = CreateCloneAndTimeline(prevSlideId, 5);\r\n" +
                "    var timeline6 = CreateCloneAndTimeline(prevSlideId, 6);\r\n" +
                "    var timeline7 = CreateCloneAndTimeline(prevSlideId, 7);\r\n" +
                "    var timeline8 = CreateCloneAndTimeline(prevSlideId, 8);\r\n" +
                "    \r\n" +
                "    $(prevSlideId).hide();\r\n" +
                "    \r\n" +
                "    var polys = GenerateCombPolygons(direction);\r\n" +
                "    $('#effectsclip1').append(polys[0]);\r\n" +
                "    $('#effectsclip2').append(polys[1]);\r\n" +
                "    $('#effectsclip3').append(polys[2]);\r\n" +
                "    $('#effectsclip4').append(polys[3]);\r\n" +
                "    $('#effectsclip5').append(polys[4]);\r\n" +
                "    $('#effectsclip6').append(polys[5]);\r\n" +
                "    $('#effectsclip7').append(polys[6]);\r\n" +
                "    $('#effectsclip8').append(polys[7]);\r\n" +
                "    \r\n" +
                "    $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    \r\n" +
                "    var translateXVal = horizontal ? frameWidth + 10 : 0;\r\n" +
                "    var translateYVal = horizontal ? 0 : frameHeight + 10;\r\n" +
                "    var delayVal = horizontal ? 150 : 0;\r\n" +
                "    \r\n" +
                "    timeline1.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: translateXVal,\r\n" +
                "        translateY: translateYVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline2.add({\r\n" +
                "        duration: duration,\r\n" +
                "        translateX: -translateXVal,\r\n" +
                "        translateY: -translateYVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline3.add({\r\n" +
                "        duration: duration,\r\n" +
                "        delay: delayVal,\r\n" +
                "        translateX: translateXVal,\r\n" +
                "        translateY: translateYVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline4.add({\r\n" +
                "        duration: duration,\r\n" +
                "        delay: delayVal,\r\n" +
                "        translateX: -translateXVal,\r\n" +
                "        translateY: -translateYVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline5.add({\r\n" +
                "        duration: duration,\r\n" +
                "        delay: delayVal * 2,\r\n" +
                "        translateX: translateXVal,\r\n" +
                "        translateY: translateYVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline6.add({\r\n" +
                "        duration: duration,\r\n" +
                "        delay: delayVal * 2,\r\n" +
                "        translateX: -translateXVal,\r\n" +
                "        translateY: -translateYVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline7.add({\r\n" +
                "        duration: duration,\r\n" +
                "        delay: delayVal * 3,\r\n" +
                "        translateX: translateXVal,\r\n" +
                "        translateY: translateYVal\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline8.add({\r\n" +
                "        duration: duration,\r\n" +
                "        delay: delayVal * 3,\r\n" +
                "        translateX: -translateXVal,\r\n" +
                "        translateY: -translateYVal,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    timeline1.play();\r\n" +
                "    timeline2.play();\r\n" +
                "    timeline3.play();\r\n" +
                "    timeline4.play();\r\n" +
                "    timeline5.play();\r\n" +
                "    timeline6.play();\r\n" +
                "    timeline7.play();\r\n" +
                "    timeline8.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function CreateCloneAndTimeline(slideId, cloneNumber) {\r\n" +
                "    \r\n" +
                "    var cloneId = '#slideclone' + cloneNumber;\r\n" +
                "    var effectsId = '#effectsclip' + cloneNumber;\r\n" +
                "    var clone = $(slideId).clone();\r\n" +
                "    clone.attr('id', 'slideclone' + cloneNumber);\r\n" +
                "    clone.css('clip-path', 'url(' + effectsId + ')');\r\n" +
                "    clone.insertBefore('#svgdiv');\r\n" +
                "    clone.show();\r\n" +
                "    \r\n" +
                "    var timeline_clone = anime.timeline({\r\n" +
                "        targets: cloneId,\r\n" +
                "        autoplay: false,\r\n" +
                "        easing: 'easeInCubic',\r\n" +
                "        complete: function(anim) {\r\n" +
                "            \r\n" +
                "            $(effectsId).empty();\r\n" +
                "            $(cloneId).remove();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    return timeline_clone;\r\n" +
                "}\r\n" +
                "\r\n" +
                "\r\n" +
                "function Wheel(slideId, prevSlideId, wheelType) {\r\n" +
                "    \r\n" +
                "    var stepsCount = 160;\r\n" +
                "    var sectors = GenerateWheelSectors(wheelType, stepsCount, frameWidth, frameHeight);\r\n" +
                "    \r\n" +
                "    AnimatePolygons(slideId, prevSlideId, sectors);\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Shape(slideId, prevSlideId, shapeType) {\r\n" +
                "    \r\n" +
                "    var stepsCount = 150;\r\n" +
                "    \r\n" +
                "    var polys = [];\r\n" +
                "    if (shapeType == 'Circle')\r\n" +
                "        polys = GenerateCircles(stepsCount, frameWidth, frameHeight);\r\n" +
                "    else\r\n" +
                "        polys = GenerateShapePolygons(stepsCount, shapeType, frameWidth, frameHeight);\r\n" +
                "    \r\n" +
                "    AnimatePolygons(slideId, prevSlideId, polys);\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Split(slideId, prevSlideId) {\r\n" +
                "    \r\n" +
                "    var stepsCount = 150;\r\n" +
                "    \r\n" +
                "    var out = $(slideId).data(\"transitionDirection\") == 'Out';\r\n" +
                "    var horizontal = $(slideId).data(\"transitionExtra\") == 'Horizontal';\r\n" +
                "    \r\n" +
                "    var polys = [];\r\n" +
                "    polys = GenerateSplitPolygons(stepsCount, frameWidth, frameHeight, horizontal, out);\r\n" +
                "    \r\n" +
                "    AnimatePolygons(slideId, prevSlideId, polys);\r\n" +
                "}\r\n" +
                "\r\n" +
                "function Wipe(slideId, prevSlideId) {\r\n" +
                "\r\n" +
                "    var stepsCount = 150;\r\n" +
                "    \r\n" +
                "    var direction = $(slideId).data(\"transitionDirection\");\r\n" +
                "    \r\n" +
                "    var polys = [];\r\n" +
                "    polys = GenerateWipePolygons(stepsCount, direction, frameWidth, frameHeight);\r\n" +
                "    \r\n" +
                "    AnimatePolygons(slideId, prevSlideId, polys);\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimatePolygons(slideId, prevSlideId, polys) {\r\n" +
                "    \r\n" +
                "    var duration = GetDuration(slideId);\r\n" +
                "    var stepsCount = polys.length;\r\n" +
                "    var curOpacity = 0.8;\r\n" +
                "    \r\n" +
                "    $(slideId).css('opacity', curOpacity);\r\n" +
                "    $(slideId).show();\r\n" +
                "\r\n" +
                "    StackSlides(slideId, prevSlideId);\r\n" +
                "    \r\n" +
                "    $(slideId).css('clip-path', 'url(#effectsclip)');\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: slideId,\r\n" +
                "        autoplay: false,\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $('#effectsclip').empty();\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            $(slideId).css('clip-path', '');\r\n" +
                "            $(prevSlideId).hide();\r\n" +
                "            PlayTransitionEnd();\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount,\r\n" +
                "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                \r\n" +
                "                var j = anim.id - indexBase - 1;\r\n" +
                "                $('#effectsclip').append(polys[j]);\r\n" +
                "                $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "        \r\n" +
                "        curOpacity += opacityStep;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    timeline.play();\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimatePolygonsForShape(shapeId, polys, duration, delay, slowerCenter) {\r\n" +
                "\r\n" +
                "    var stepsCount = polys.length;\r\n" +
                "    \r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 0.4;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {\r\n" +
                "            $(shapeId).show();\r\n" +
                "            $(shapeId).css('opacity', curOpacity)\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
                "    timelinePolysCache[indexBase] = polys;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        var slowingCoef = slowerCenter ? (Math.abs(stepsCount / 2 - i) / stepsCount + 0.75) : 1;\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount * slowingCoef,\r\n" +
                "            delay: (i == 0) ? delay : 0,\r\n" +
                "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                \r\n" +
                "                var j = anim.id - indexBase - 1;\r\n" +
                "                clipContentCache[indexBase] += timelinePolysCache[indexBase][j];\r\n" +
                "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "        \r\n" +
                "        curOpacity += opacityStep;\r\n" +
                "    }\r\n" +
                "\r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimatePolygonsForShapeExit(shapeId, polys, duration, delay, removeLast, slowerCenter) {\r\n" +
                "\r\n" +
                "    var stepsCount = polys.length;\r\n" +
                "    \r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 1.0;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {\r\n" +
                "\r\n" +
                "            $(clipId).empty();\r\n" +
                "            for (var ii = 0; ii < stepsCount; ii++)\r\n" +
                "                clipContentCache[anim.id] += timelinePolysCache[anim.id][ii] + '\\n';\r\n" +
                "                \r\n" +
                "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(shapeId).hide();\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    var opacityStep = curOpacity / stepsCount;\r\n" +
                "    timelinePolysCache[indexBase] = polys;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        var slowingCoef = slowerCenter ? (Math.abs(stepsCount / 2 - i) / stepsCount + 0.75) : 1;\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount * slowingCoef,\r\n" +
                "            delay: (i == 0) ? delay : 0,\r\n" +
                "            opacity: [curOpacity, curOpacity - opacityStep],\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                if (removeLast)\r\n" +
                "                    clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], 1);\r\n" +
                "                else\r\n" +
                "                    clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], 1);\r\n" +
                "                \r\n" +
                "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "        \r\n" +
                "        curOpacity -= opacityStep;\r\n" +
                "    }\r\n" +
                "\r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimateRandomBarsForShapes(shapeId, bars, duration, delay) {\r\n" +
                "\r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 0.0;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var bigSteps = 1;\r\n" +
                "    var curStepBegin = 0;\r\n" +
                "    var eachStepLengh = Math.floor(bars.length / Math.max(bigSteps - 1, 1));\r\n" +
                "    \r\n" +
                "    var bigStepOpacityBase, curMinOpacity, curMaxOpacity;\r\n" +
                "    var curStepLength, curStepBars, maxBarLength;\r\n" +
                "    \r\n" +
                "    var finalBars = [];\r\n" +
                "    var maxBarLengths = [];\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < bigSteps; i++) {\r\n" +
                "                \r\n" +
                "        curStepLength = (i < bigSteps - 1) ? eachStepLengh : bars.length - curStepBegin;\r\n" +
                "        curStepBars = bars.slice(curStepBegin, curStepBegin + curStepLength);\r\n" +
                "        maxBarLength = Math.max.apply(Math, $.map(curStepBars, function (el) { return el.length }));\r\n" +
                "        maxBarLengths.push(maxBarLength);\r\n" +
                "        \r\n" +
                "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
                "            \r\n" +
                "            var microStepBars = []\r\n" +
                "            \r\n" +
                "            for(var k = 0; k < curStepBars.length; k++) {\r\n" +
                "                if (j < curStepBars[k].length)\r\n" +
                "                    microStepBars.push(curStepBars[k][j]);\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            finalBars.push(microStepBars);\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        curStepBegin");
        // Same regrouping as in RandomBar, done here before any timeline exists. With bigSteps = 1
        // the loop runs once, finalBars receives one group per strip depth, and maxBarLengths
        // keeps that single depth for the timeline loop below.
        writeLiteral(" +=");
        // The timeline is built only after finalBars exists. finalBars is stored in
        // timelineBarsCache under the timeline id, so each segment callback finds its group as
        // anim.id - indexBase - 1. The clip path id is the shape selector with ' > #' removed plus
        // '-clip', so '#slide-2 > #shape5' becomes '#slide-2shape5-clip'; it is created under
        // #svgdiv > svg > defs on first use. begin shows the shape at opacity 0 through that clip,
        // and each of the maxBarLength segments raises opacity by 1 / maxBarLength.
        writeLiteral(" eachStepLengh;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {\r\n" +
                "            $(shapeId).show();\r\n" +
                "            $(shapeId).css('opacity', curOpacity)\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    timelineBarsCache[indexBase] = finalBars;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < bigSteps; i++) {\r\n" +
                "        \r\n" +
                "        bigStepOpacityBase = (1 / bigSteps) * i;\r\n" +
                "                \r\n" +
                "        maxBarLength = maxBarLengths[i];\r\n" +
                "        \r\n" +
                "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
                "            \r\n" +
                "            curMinOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * j;\r\n" +
                "            curMaxOpacity = bigStepOpacityBase + (1 / bigSteps / maxBarLength) * (j + 1);\r\n" +
                "            \r\n" +
                "            timeline.add({\r\n" +
                "                duration: duration / bigSteps / maxBarLength,\r\n" +
                "                opacity: [curMinOpacity, curMaxOpacity],\r\n" +
                "                easing: 'linear',\r\n" +
                "                complete: function(anim) {\r\n" +
                "                    \r\n" +
                "                    var ii = anim.id - indexBase - 1;\r\n" +
                "                    for (var jj = 0; jj < timelineBarsCache[indexBase][ii].length; jj++)\r\n" +
                "                        clipContentCache[indexBase] +=");
        // Each segment's complete appends every strip of its group, with no separator, to the
        // markup held for this timeline in clipContentCache. It then replaces the clip path's
        // content with that markup, so a group of 3 strips adds 3 polygons at once.
        writeLiteral(" timelineBarsCache[indexBase][ii][jj];");
       // Closes the callback and the segment. The outer loop then advances curStepBegin, which
       // changes nothing further with a single big step.
       writeLiteral(
                "\r\n" +
                "                    \r\n" +
                "                    $(clipId).html(clipContentCache[indexBase]);   \r\n" +
                "                }\r\n" +
                "            });\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        curStepBegin");
        // Operator of that curStepBegin advance.
        writeLiteral(" +=");
        // AnimateRandomBarsForShapesExit builds the same groups as the entry function but runs the
        // effect backward: the shape starts fully revealed and strips are taken away. Its
        // arguments are the shape selector, the bar arrays from GenerateBars, a duration, a delay
        // applied to the first segment only, and removeLast, which picks the end of the markup the
        // strips are removed from.
        writeLiteral(" eachStepLengh;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimateRandomBarsForShapesExit(shapeId, bars, duration, delay, removeLast) {\r\n" +
                "    \r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 1.0;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var bigSteps = 1;\r\n" +
                "    var curStepBegin = 0;\r\n" +
                "    var eachStepLengh = Math.floor(bars.length / Math.max(bigSteps - 1, 1));\r\n" +
                "    \r\n" +
                "    var bigStepOpacityBase, curMinOpacity, curMaxOpacity;\r\n" +
                "    var curStepLength, curStepBars, maxBarLength;\r\n" +
                "    \r\n" +
                "    var finalBars = [];\r\n" +
                "    var maxBarLengths = [];\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < bigSteps; i++) {\r\n" +
                "        \r\n" +
                "        curStepLength = (i < bigSteps - 1) ? eachStepLengh : bars.length - curStepBegin;\r\n" +
                "        curStepBars = bars.slice(curStepBegin, curStepBegin + curStepLength);\r\n" +
                "        maxBarLength = Math.max.apply(Math, $.map(curStepBars, function (el) { return el.length }));\r\n" +
                "        maxBarLengths.push(maxBarLength);\r\n" +
                "        \r\n" +
                "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
                "            \r\n" +
                "            var microStepBars = []\r\n" +
                "            \r\n" +
                "            for(var k = 0; k < curStepBars.length; k++) {\r\n" +
                "                if (j < curStepBars[k].length)\r\n" +
                "                    microStepBars.push(curStepBars[k][j]);\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            finalBars.push(microStepBars);\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        curStepBegin");
        // Same single-step advance as in the entry function.
        writeLiteral(" +=");
        // The exit timeline's begin rebuilds the clip from scratch. It empties the clip element
        // and then accumulates every strip of every group, each followed by a newline, so the
        // shape starts fully visible and the Remove*String helpers can later drop strips line by
        // line. begin looks the bars up by anim.id, which the code expects to equal the timeline
        // id that indexBase stores them under.
        writeLiteral(" eachStepLengh;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {\r\n" +
                "\r\n" +
                "            $(clipId).empty();\r\n" +
                "            for (var k = 0; k < timelineBarsCache[anim.id].length; k++)\r\n" +
                "                for (var p = 0; p < timelineBarsCache[anim.id][k].length; p++)\r\n" +
                "                    clipContentCache[anim.id]");
        // Operator that accumulates the full markup for the exit clip.
        writeLiteral(" +=");
        // The doubled backslash in the Java literal puts a backslash-n escape into the script, so
        // every strip ends with a newline character and occupies one line for RemoveFirstString
        // and RemoveLastString.
        writeLiteral(" timelineBarsCache[anim.id][k][p] + '\\n';");
       // begin then sets this timeline's exitTimelineIterationCounter to 0. Each exit segment
       // removes as many lines as the group at that counter holds, from the end when removeLast is
       // true and from the start otherwise, then increments the counter. Opacity falls from 1 in
       // equal steps: with 10 groups, segment j goes from 1 - j/10 to 1 - (j+1)/10, and the first
       // segment waits for the delay. complete hides the shape and empties its clip.
       // AnimateDissolveForShapes follows and takes an explicit stepsCount.
       writeLiteral(
                "\r\n" +
                "            \r\n" +
                "            exitTimelineIterationCounter[anim.id] = 0;\r\n" +
                "                \r\n" +
                "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(shapeId).hide();\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "    \r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    timelineBarsCache[indexBase] = finalBars;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < bigSteps; i++) {\r\n" +
                "        \r\n" +
                "        bigStepOpacityBase = (1 / bigSteps) * (1 - i);\r\n" +
                "        maxBarLength = maxBarLengths[i];\r\n" +
                "        \r\n" +
                "        for (var j = 0; j < maxBarLength; j++) {\r\n" +
                "            \r\n" +
                "            curMinOpacity = bigStepOpacityBase - (1 / bigSteps / maxBarLength) * j;\r\n" +
                "            curMaxOpacity = bigStepOpacityBase - (1 / bigSteps / maxBarLength) * (j + 1);\r\n" +
                "            \r\n" +
                "            timeline.add({\r\n" +
                "                duration: duration / bigSteps / maxBarLength,\r\n" +
                "                delay: (i == 0) ? delay : 0,\r\n" +
                "                opacity: [curMinOpacity, curMaxOpacity],\r\n" +
                "                easing: 'linear',\r\n" +
                "                \r\n" +
                "                complete: function(anim) {\r\n" +
                "                    var curBarsIndex = exitTimelineIterationCounter[indexBase];\r\n" +
                "                    if (removeLast)\r\n" +
                "                        clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], timelineBarsCache[indexBase][curBarsIndex].length);\r\n" +
                "                    else\r\n" +
                "                        clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], timelineBarsCache[indexBase][curBarsIndex].length);\r\n" +
                "                    \r\n" +
                "                    exitTimelineIterationCounter[indexBase]++;\r\n" +
                "                    $(clipId).html(clipContentCache[indexBase]);\r\n" +
                "                }\r\n" +
                "            });\r\n" +
                "        }\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimateDissolveForShapes(stepsCount, shapeId, tiles, duration, delay) {\r\n" +
                "    \r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 0.0;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "        \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {\r\n" +
                "            $(shapeId).show();\r\n" +
                "            $(shapeId).css('opacity', curOpacity)\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
                "    var tilesCount = Math.ceil(tiles.length / stepsCount);\r\n" +
                "    timelinePolysCache[indexBase] = tiles;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount,\r\n" +
                "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                \r\n" +
                "                var j = anim.id - indexBase - 1;\r\n" +
                "                \r\n" +
                "                for (var k = tilesCount * j; k < tilesCount * (j + 1) && k < timelinePolysCache[indexBase].length; k++)\r\n" +
                "                    clipContentCache[indexBase] +=");
        // AnimateDissolveForShapes adds tiles in chunks of ceil(tiles.length / stepsCount). It
        // reads them from timelinePolysCache, so each callback uses the array stored for its own
        // timeline id. Chunk j runs from index tilesCount·j up to tilesCount·(j+1) - 1, cut at the
        // array's end. For example, 100 tiles over 30 steps gives 4 per step, so steps 0 to 24 use
        // all 100 tiles and the last five add nothing.
        writeLiteral(" timelinePolysCache[indexBase][k];");
       // After appending its chunk, the callback replaces the clip path's content, so the shape
       // appears tile by tile while opacity climbs from 0 by 1 / stepsCount. Segments here are all
       // equal. By contrast, AnimatePolygonsForShape with slowerCenter multiplies segment i by
       // |n/2 - i| / n + 0.75, which is 1.25 at i = 0 and 0.75 at i = 50 for n = 100.
       writeLiteral(
                "\r\n" +
                "                \r\n" +
                "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "        \r\n" +
                "        curOpacity");
        // Advances the start opacity of the next segment.
        writeLiteral(" +=");
        // AnimateDissolveForShapesExit precomputes tilesStep = ceil(tiles.length / stepsCount),
        // the number of lines each segment strips from the clip markup. This is the same formula
        // as the entry chunk size, so 2268 tiles over 50 steps removes 46 per segment. Its begin
        // starts the clip over and appends each cached tile followed by a newline.
        // AnimatePolygonsForShapeExit works the same way with one polygon removed per segment.
        writeLiteral(" opacityStep;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimateDissolveForShapesExit(stepsCount, shapeId, tiles, duration, delay, removeLast) {\r\n" +
                "    \r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 1.0;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "\r\n" +
                "    var opacityStep = curOpacity / stepsCount;\r\n" +
                "    var tilesStep = Math.ceil(tiles.length / stepsCount);\r\n" +
                "        \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {\r\n" +
                "\r\n" +
                "            $(clipId).empty();\r\n" +
                "            for(var i = 0; i < timelinePolysCache[anim.id].length; i++)\r\n" +
                "                clipContentCache[anim.id]");
        // Accumulates the full tile markup under the timeline id before the first segment runs.
        writeLiteral(" +=");
        // Each tile is newline-terminated, as in the bar exit, so the removal helpers can count
        // tiles as lines.
        writeLiteral(" timelinePolysCache[anim.id][i] + '\\n';");
       // Exit opacity for segment i runs from 1 - i/stepsCount to 1 - (i+1)/stepsCount, for
       // example 1 to 0.98 for the first of 50 segments; the first segment carries the delay. Each
       // segment removes tilesStep lines from the chosen end. AnimatePeekForShape then moves a
       // shape in along one axis while revealing it: Bottom and Top are vertical. translateStep is
       // the shape's height or width divided by the number of polygons, and Top and Left flip its
       // sign next.
       writeLiteral(
                "\r\n" +
                "                \r\n" +
                "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(shapeId).hide();\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });    \r\n" +
                "    \r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    timelinePolysCache[indexBase] = tiles;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "         \r\n" +
                "        curMinOpacity = 1 - curOpacity / stepsCount * i;\r\n" +
                "        curMaxOpacity = 1 - curOpacity / stepsCount * (i + 1);\r\n" +
                "            \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount,\r\n" +
                "            delay: (i == 0) ? delay : 0,\r\n" +
                "            opacity: [curMinOpacity, curMaxOpacity],\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                if (removeLast)\r\n" +
                "                    clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], tilesStep);\r\n" +
                "                else\r\n" +
                "                    clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], tilesStep);\r\n" +
                "                \r\n" +
                "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimatePeekForShape(shapeId, polys, duration, delay, direction) {\r\n" +
                "\r\n" +
                "    var stepsCount = polys.length;\r\n" +
                "    \r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 0.0;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var vertical = direction == 'Bottom' || direction == 'Top';\r\n" +
                "    var positiveMovement = direction == 'Top' || direction == 'Left';\r\n" +
                "    var translateStep = vertical ? height / stepsCount : width / stepsCount;\r\n" +
                "    if (positiveMovement)\r\n" +
                "        translateStep");
        // Negates translateStep for Top and Left, so the offsets computed below are negative for
        // those directions.
        writeLiteral(" *=");
        // Segment i moves the shape from (n - i)·step to (n - i - 1)·step, ending at 0 after n =
        // polys.length segments. For Bottom with height 200 and 100 polygons it passes 200, 198,
        // and so on down to 2 and then 0 px. Opacity rises from 0 by 1/n, and each segment appends
        // polys[j] to the accumulated clip markup. complete clears the clip and the inline
        // transform. AnimatePeekForShapeExit mirrors this: Bottom and Right count as positive
        // movement, and the step is negated for the other directions.
        writeLiteral(" -1;\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {            \r\n" +
                "            $(shapeId).css('opacity', curOpacity)\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "            $(shapeId).css('transform', vertical ? ('translateY(' + (positiveMovement ? height : -height) + 'px)') : ('translateX(' + (positiveMovement ? width : -width) + 'px)'));\r\n" +
                "            $(shapeId).show();\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $(shapeId).css({'transform': ''});\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    var opacityStep = (1 - curOpacity) / stepsCount;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        var curTranslate = (stepsCount - i) * translateStep;\r\n" +
                "        var nextTranslate = (stepsCount - i - 1) * translateStep;\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount,\r\n" +
                "            delay: (i == 0) ? delay : 0,\r\n" +
                "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
                "            translateX: vertical ? 0 : [curTranslate, nextTranslate],\r\n" +
                "            translateY: vertical ? [curTranslate, nextTranslate] : 0,\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                \r\n" +
                "                var j = anim.id - indexBase - 1;\r\n" +
                "                clipContentCache[indexBase] += polys[j];\r\n" +
                "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "        \r\n" +
                "        curOpacity += opacityStep;\r\n" +
                "    }\r\n" +
                "\r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function AnimatePeekForShapeExit(shapeId, polys, duration, delay, direction, removeLast) {\r\n" +
                "\r\n" +
                "    var stepsCount = polys.length;\r\n" +
                "    \r\n" +
                "    var clipId = shapeId.replace(' > #', '') + '-clip';\r\n" +
                "    var width = parseInt($(shapeId).css('width').replace('px', ''));\r\n" +
                "    var height = parseInt($(shapeId).css('height').replace('px', ''));\r\n" +
                "    var curOpacity = 1.0;\r\n" +
                "    \r\n" +
                "    if ($(clipId).length == 0) {\r\n" +
                "        $('#svgdiv > svg > defs').append('<clipPath id=\"' + clipId.replace('#', '') + '\" viewbox=\"0 0 ' + width + ' ' + height + '\"></clipPath>');\r\n" +
                "        $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    var vertical = direction == 'Bottom' || direction == 'Top';\r\n" +
                "    var positiveMovement = direction == 'Bottom' || direction == 'Right';\r\n" +
                "    var translateStep = vertical ? height / stepsCount : width / stepsCount;\r\n" +
                "    if (!positiveMovement)\r\n" +
                "        translateStep");
        // Makes the exit step negative for Top and Left, so those shapes leave toward negative
        // offsets.
        writeLiteral(" *=");
        // The exit begin empties the clip and rebuilds it from every cached polygon before the
        // first segment, so the shape starts fully revealed. indexBase is assigned after the
        // timeline is created, and the timeline cannot play before the function returns, so begin
        // always sees it set.
        writeLiteral(" -1;\r\n" +
                "    \r\n" +
                "    var timeline = anime.timeline({\r\n" +
                "        targets: shapeId,\r\n" +
                "        autoplay: false,\r\n" +
                "        begin: function(anim) {\r\n" +
                "\r\n" +
                "            $(clipId).empty();\r\n" +
                "            for (var i = 0; i < timelinePolysCache[anim.id].length; i++)\r\n" +
                "                clipContentCache[indexBase]");
        // Accumulates the full polygon markup for this timeline.
        writeLiteral(" +=");
        // Each polygon gets its own newline-terminated line.
        writeLiteral(" timelinePolysCache[anim.id][i] + '\\n';");
       // Exit segment i moves the shape from i·step to (i+1)·step, so with direction Bottom,
       // height 200 and 100 polygons it travels from 0 to 200 px, and each segment drops one line.
       // GenerateBars then cuts the width (vertical bars) or height into random widths from
       // minWidth up to maxWidth - 1, which is 5 to 69 for RandomBar. A width clipped at the edge
       // is skipped when it is 1 or less, but still counts toward the position. The cache key
       // holds the size and bounds, so the widths are drawn once per key.
       writeLiteral(
                "\r\n" +
                "                \r\n" +
                "            $(clipId).html(clipContentCache[anim.id]);\r\n" +
                "            $(shapeId).css('clip-path', 'url(' + clipId + ')');\r\n" +
                "        },\r\n" +
                "        complete: function(anim) {\r\n" +
                "            $(shapeId).hide();\r\n" +
                "            $(clipId).empty();\r\n" +
                "            $(shapeId).css('clip-path', '');\r\n" +
                "            $('#svgdiv').html($('#svgdiv').html());\r\n" +
                "        }\r\n" +
                "    });\r\n" +
                "\r\n" +
                "    var indexBase = timeline.id;\r\n" +
                "    var opacityStep = curOpacity / stepsCount;\r\n" +
                "    timelinePolysCache[indexBase] = polys;\r\n" +
                "    \r\n" +
                "    for (var i = 0; i < stepsCount; i++) {\r\n" +
                "        \r\n" +
                "        var curTranslate = i * translateStep;\r\n" +
                "        var nextTranslate = (i + 1) * translateStep;\r\n" +
                "        \r\n" +
                "        timeline.add({\r\n" +
                "            duration: duration / stepsCount,\r\n" +
                "            delay: (i == 0) ? delay : 0,\r\n" +
                "            opacity: [curOpacity, curOpacity + opacityStep],\r\n" +
                "            translateX: vertical ? 0 : [curTranslate, nextTranslate],\r\n" +
                "            translateY: vertical ? [curTranslate, nextTranslate] : 0,\r\n" +
                "            easing: 'linear',\r\n" +
                "            complete: function(anim) {\r\n" +
                "                \r\n" +
                "                if (removeLast)\r\n" +
                "                    clipContentCache[indexBase] = RemoveLastString(clipContentCache[indexBase], 1);\r\n" +
                "                else\r\n" +
                "                    clipContentCache[indexBase] = RemoveFirstString(clipContentCache[indexBase], 1);\r\n" +
                "                \r\n" +
                "                $(clipId).html(clipContentCache[indexBase]);\r\n" +
                "            }\r\n" +
                "        });\r\n" +
                "        \r\n" +
                "        curOpacity -= opacityStep;\r\n" +
                "    }\r\n" +
                "\r\n" +
                "    return timeline;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateBars(vertical, width, height, minWidth, maxWidth, barSize) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'bars-' + width + 'x' + height + '-' + minWidth + 'x' + maxWidth + 'x' + barSize + '-' + (vertical ? 'Vert' : 'Hor');\r\n" +
                "    \r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        var curPosition = 0;\r\n" +
                "        var limit = vertical ? width : height;\r\n" +
                "        var widths = [];\r\n" +
                "            \r\n" +
                "        while (curPosition < limit) {\r\n" +
                "            \r\n" +
                "            var nextBarWidth = Math.floor((Math.random() * (maxWidth - minWidth)) + minWidth);\r\n" +
                "            if (curPosition + nextBarWidth > limit)\r\n" +
                "                nextBarWidth = limit - curPosition;\r\n" +
                "            \r\n" +
                "            if (nextBarWidth > 1)\r\n" +
                "                widths.push(nextBarWidth);\r\n" +
                "            \r\n" +
                "            curPosition += nextBarWidth;\r\n" +
                "        };\r\n" +
                "            \r\n" +
                "    \r\n" +
                "        var prevStart = 0;\r\n" +
                "        for(var i = 0; i < widths.length; i++) {\r\n" +
                "            \r\n" +
                "            var curBarPolygons = [];\r\n" +
                "            var center = Math.floor((widths[i] + prevStart * 2) / 2);\r\n" +
                "            \r\n" +
                "            var left = center - barSize;\r\n" +
                "            var right = center;\r\n" +
                "            while (left >= prevStart || right < prevStart + widths[i]) {\r\n" +
                "                \r\n" +
                "                if (left >= prevStart)\r\n" +
                "                    curBarPolygons.push(GenerateBarPolygon(vertical, left, width, height, barSize));\r\n" +
                "                if (right < prevStart + widths[i])\r\n" +
                "                    curBarPolygons.push(GenerateBarPolygon(vertical, right, width, height, barSize));\r\n" +
                "                \r\n" +
                "                left");
        // Each bar is split into strips barSize thick, ordered outward from its middle. center =
        // prevStart + floor(width / 2), left starts one strip before center and right starts at
        // center. Each pass pushes the left strip if it is still inside the bar, then the right
        // one likewise, then moves left down.
        writeLiteral(" -=");
        // A bar 10 wide at prevStart 0 has center 5 and yields strips at 4, 5, 3, 6, 2, 7, 1, 8, 0
        // and 9.
        writeLiteral(" barSize;\r\n" +
                "                right");
        // right moves up by the same strip size.
        writeLiteral(" +=");
        // The loop ends once both edges have left the bar, so with barSize 1 a bar of width w
        // yields w strips; a 7-wide bar ends with a lone right strip at 6.
        writeLiteral(" barSize;\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            result.push(curBarPolygons);\r\n" +
                "            \r\n" +
                "            prevStart");
        // prevStart moves past the bar just processed.
        writeLiteral(" +=");
        // prevStart sums only the listed widths, so each bar starts right after the previous
        // listed one. The finished array is cached before it is returned, and callers that shuffle
        // it shuffle the cached array itself. GenerateBarPolygon returns a single polygon string,
        // one strip barSize thick.
        writeLiteral(" widths[i];\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateBarPolygon(vertical, start, width, height, barSize) { \r\n" +
                "    if (vertical)\r\n" +
                "        return `<polygon");
        // Vertical strip corners run clockwise from the top-left: with start 4, barSize 1 and
        // height 540 the points are 4,0 5,0 5,540 4,540. The ${...} parts are JavaScript template
        // substitutions evaluated in the browser, not by Java.
        writeLiteral(" points=\"${start},${0} ${start + barSize},${0} ${start + barSize},${height} ${start},${height}\"");
       // Closes the vertical case; horizontal bars are full-width strips stacked along y.
       writeLiteral(
                "/>`;\r\n" +
                "    else\r\n" +
                "        return `<polygon");
        // Horizontal strip: with start 4 and width 960 the points are 0,4 960,4 960,5 0,5.
        writeLiteral(" points=\"${0},${start} ${width},${start} ${width},${start + barSize} ${0},${start + barSize}\"");
       // GenerateDissolvePolygons cuts the frame into an xFraction by yFraction grid, column by
       // column, and caches it by size and fractions. Dissolve asks for 54 by 42 cells, so at 960
       // by 540 each cell is about 17.78 by 12.86 px.
       writeLiteral(
                "/>`;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateDissolvePolygons(width, height, xFraction, yFraction) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'dissolve-' + width + 'x' + height + '-' + xFraction + '/' + yFraction;\r\n" +
                "    \r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        var xStep = width / xFraction;\r\n" +
                "        var yStep = height / yFraction;\r\n" +
                "        var eps = 0.5;\r\n" +
                "        \r\n" +
                "        for(var i = 0; i < xFraction; i++) {\r\n" +
                "            for(var j = 0; j < yFraction; j++) {\r\n" +
                "            \r\n" +
                "                var x = xStep * i;\r\n" +
                "                var y = yStep * j;\r\n" +
                "                \r\n" +
                "                result.push(`<polygon");
        // Each cell is grown by eps = 0.5 on every side, so neighboring tiles overlap by one
        // pixel. Cell (0, 0) at 960 by 540 spans from -0.5,-0.5 to about 18.28,13.36.
        writeLiteral(" points=\"${x - eps},${y - eps} ${x + xStep + eps},${y - eps} ${x + xStep + eps},${y + yStep + eps} ${x - eps},${y + yStep + eps}\"");
       // Dissolve shuffles this cached array in place before use. GenerateShapePolygons builds
       // nested outlines around the center. The half-extents grow by width / stepsCount / 2 and
       // height / stepsCount / 2 per step, which is 3.2 and 1.8 at 960 by 540 with 150 steps, so
       // step 150 would reach the frame edges. Diamond variants double both steps.
       writeLiteral(
                "/>`);\r\n" +
                "            }\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "        \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateShapePolygons(stepsCount, shapeType, width, height) {\r\n" +
                "    \r\n" +
                "    var cacheKey = shapeType + '-' + width + 'x' + height;\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        var centerX = width / 2;\r\n" +
                "        var centerY = height / 2;\r\n" +
                "        \r\n" +
                "        var xStep = width / stepsCount / 2;\r\n" +
                "        var yStep = height / stepsCount / 2;\r\n" +
                "        if (shapeType == 'Diamond' || shapeType == 'DiamondIn' || shapeType == 'DiamondOut') {\r\n" +
                "            xStep");
        // Doubles the Diamond steps: at 960 by 540 with 150 steps xStep becomes 6.4, so the last
        // diamond's horizontal half-diagonal is 149 × 6.4 = 953.6, about twice the half-width.
        writeLiteral(" *=");
        // Doubling of xStep; yStep follows.
        writeLiteral(" 2;\r\n" +
                "            yStep");
        // yStep doubles too, from 1.8 to 3.6 in that example.
        writeLiteral(" *=");
        // x and y are the half-extents for step i. eps = 1 pulls the inner Plus outline in by one
        // pixel. For ZoomOut, one step is added before the polygon is built.
        writeLiteral(" 2;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        var x, y;\r\n" +
                "        var eps = 1;\r\n" +
                "        \r\n" +
                "        for(var i = 0; i < stepsCount; i++) {\r\n" +
                "            \r\n" +
                "            x = xStep * i;\r\n" +
                "            y = yStep * i;\r\n" +
                "            \r\n" +
                "            if (shapeType == 'ZoomOut') {\r\n" +
                "                x");
        // ZoomOut starts one step out, so its first rectangle already has half-extents xStep by
        // yStep (3.2 by 1.8 at 960 by 540) instead of collapsing to a point.
        writeLiteral(" +=");
        // x gains one step.
        writeLiteral(" xStep;\r\n" +
                "                y");
        // y gains one step.
        writeLiteral(" +=");
        // Plus, PlusIn and PlusOut share one outline, given by the point list that follows.
        writeLiteral(" yStep;\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            if (shapeType == 'Plus' || shapeType == 'PlusIn' || shapeType == 'PlusOut')\r\n" +
                "                result.push(`<polygon");
        // Walks the outer plus, whose vertical arm has half-width x and horizontal arm half-height
        // y and whose arms run one step past each frame edge. It then returns around an inner
        // plus, one step plus eps thinner and reaching the frame edges, before closing at the left
        // arm. As i grows, both pluses thicken, so the accumulated clip widens from the center
        // lines outward.
        writeLiteral(" points=\"${-xStep},${centerY - y} ${centerX - x},${centerY - y} ${centerX - x},${-yStep} ${centerX + x},${-yStep} ${centerX + x},${centerY - y} ${width + xStep},${centerY - y} ${width + xStep},${centerY + y} ${centerX + x},${centerY + y} ${centerX + x},${height + yStep} ${centerX - x},${height + yStep} ${centerX - x},${centerY + y} ${-xStep},${centerY + y} ${0},${centerY + y - yStep - eps} ${centerX - x + xStep + eps},${centerY + y - yStep - eps} ${centerX - x + xStep + eps},${height} ${centerX + x - xStep - eps},${height} ${centerX + x - xStep - eps},${centerY + y - yStep - eps} ${width},${centerY + y - yStep - eps} ${width},${centerY - y + yStep + eps} ${centerX + x - xStep - eps},${centerY - y + yStep + eps} ${centerX + x - xStep - eps},${0} ${centerX - x + xStep + eps},${0} ${centerX - x + xStep + eps},${centerY - y + yStep + eps} ${0},${centerY - y + yStep + eps} ${0},${centerY + y - yStep - eps} ${-xStep},${centerY + y}\"");
       // Diamond, DiamondIn and DiamondOut come next.
       writeLiteral(
                "/>`);\r\n" +
                "            else if (shapeType == 'Diamond' || shapeType == 'DiamondIn' || shapeType == 'DiamondOut')\r\n" +
                "                result.push(`<polygon");
        // The outer rhombus has half-diagonals x and y and is visited left, top, right, bottom.
        // The inner rhombus, one step smaller, is then visited bottom, right, top, left, which is
        // the opposite turn, before the path returns to the bottom tip.
        writeLiteral(" points=\"${centerX - x},${centerY} ${centerX},${centerY - y} ${centerX + x},${centerY} ${centerX},${centerY + y} ${centerX},${centerY + y - yStep} ${centerX + x - xStep},${centerY} ${centerX},${centerY - y + yStep} ${centerX - x + xStep},${centerY} ${centerX},${centerY + y - yStep} ${centerX},${centerY + y}\"");
       // ZoomIn comes next.
       writeLiteral(
                "/>`);\r\n" +
                "            else if (shapeType == 'ZoomIn')\r\n" +
                "                result.push(`<polygon");
        // ZoomIn is the whole frame minus a centered hole inset by x and y from each edge. At i =
        // 0 the hole is the full frame, so the polygon is empty. As i grows the hole shrinks and
        // the band thickens inward from the edges; at step 75 of 150 on 960 by 540 the inset is
        // 240 by 135.
        writeLiteral(" points=\"${0},${0} ${width},${0} ${width},${y} ${x},${y} ${x},${height - y} ${width - x},${height - y} ${width - x},${y} ${width},${y} ${width},${height} ${0},${height}\"");
       // ZoomOut comes last.
       writeLiteral(
                "/>`);\r\n" +
                "            else if (shapeType == 'ZoomOut')\r\n" +
                "                result.push(`<polygon");
        // ZoomOut is a centered rectangle with half-extents x by y. At 960 by 540 with 150 steps
        // it grows from 3.2 by 1.8 to 480 by 270, which is the full frame.
        writeLiteral(" points=\"${centerX - x},${centerY - y} ${centerX + x},${centerY - y} ${centerX + x},${centerY + y} ${centerX - x},${centerY + y}\"");
       // DiamondOut and PlusOut reverse the order, so the largest outline comes first.
       // GenerateSplitPolygons makes stepsCount + 1 polygons, for i from 0 through stepsCount,
       // with eps one step along the split axis. Polygons from Split, Wipe, Wheel and Shape go to
       // AnimatePolygons. It shows the new slide at opacity 0.8 clipped by #effectsclip and runs
       // one segment per polygon, each duration / n long, raising opacity by 0.2 / n and appending
       // the next polygon.
       writeLiteral(
                "/>`);\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        if (shapeType == 'DiamondOut' || shapeType == 'PlusOut')\r\n" +
                "            result = result.reverse();\r\n" +
                "    \r\n" +
                "        polygonsCache[shapeType] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateSplitPolygons(stepsCount, width, height, horizontal, out) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'split-' + width + 'x' + height + '-' + (horizontal ? 'Hor' : 'Vert') + (out ? 'Out' : 'In');\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        var centerX = width / 2;\r\n" +
                "        var centerY = height / 2;\r\n" +
                "        \r\n" +
                "        var xStep = width / stepsCount / 2;\r\n" +
                "        var yStep = height / stepsCount / 2;\r\n" +
                "         \r\n" +
                "        var eps = horizontal ? yStep : xStep;\r\n" +
                "        \r\n" +
                "        var x, y;\r\n" +
                "        \r\n" +
                "        for(var i = 0; i <= stepsCount; i++) {\r\n" +
                "            \r\n" +
                "            x = xStep * i;\r\n" +
                "            y = yStep * i;\r\n" +
                "            \r\n" +
                "            if (horizontal) {\r\n" +
                "                if (out)\r\n" +
                "                    result.push(`<polygon");
        // Horizontal Out is a full-width band centered on the middle row with half-height y. At
        // 540 high with 150 steps it grows 1.8 px per side per step and covers the frame at i =
        // 150.
        writeLiteral(" points=\"${0},${centerY - y} ${width},${centerY - y} ${width},${centerY + y} ${0},${centerY + y}\"");
       // Horizontal In follows.
       writeLiteral(
                "/>`);\r\n" +
                "                else\r\n" +
                "                    result.push(`<polygon");
        // Horizontal In is two full-width bands, one from the top down to y + eps and one from the
        // bottom up to height - y - eps, joined along the left edge into one outline. With eps
        // equal to one step, they meet in the middle at i = 149 for 540 high and 150 steps.
        writeLiteral(" points=\"${0},${0} ${width},${0} ${width},${y + eps} ${0},${y + eps} ${0},${height - y - eps} ${width},${height - y - eps} ${width},${height} ${0},${height}\"");
       // The vertical cases mirror these along x.
       writeLiteral(
                "/>`);\r\n" +
                "            }\r\n" +
                "            else {\r\n" +
                "                if (out)\r\n" +
                "                    result.push(`<polygon");
        // Vertical Out is a full-height band centered on the middle column with half-width x.
        writeLiteral(" points=\"${centerX - x},${0} ${centerX + x},${0} ${centerX + x},${height} ${centerX - x},${height}\"");
       // Vertical In follows.
       writeLiteral(
                "/>`);\r\n" +
                "                else\r\n" +
                "                    result.push(`<polygon");
        // Vertical In is two bands, one from the left edge to x + eps and one from width - x - eps
        // to the right edge, joined along the top edge. At 960 wide with 150 steps they meet at i
        // = 149.
        writeLiteral(" points=\"${0},${0} ${0},${height} ${x + eps},${height} ${x + eps},${0} ${width - x - eps},${0} ${width - x - eps},${height} ${width},${height} ${width},${0}\"");
       // Cached per size, axis and direction. GenerateWipePolygons sweeps strips across the frame.
       // Here 'horizontal' means the strips lie horizontally and move along y, as for Up and Down.
       // Strips move toward lower coordinates for Left and Up, so x starts at width for Left and y
       // at height for Up. Otherwise the start is one step before 0 and the first increment brings
       // it to 0. Like Split, Wipe yields stepsCount + 1 strips.
       writeLiteral(
                "/>`);\r\n" +
                "            }\r\n" +
                "        }\r\n" +
                "    \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateWipePolygons(stepsCount, direction, width, height) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'wipe-' + direction + '-' + width + 'x' + height;\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    var horizontal = direction == 'Up' || direction == 'Down';\r\n" +
                "    \r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        \r\n" +
                "        var xStep = width / stepsCount;\r\n" +
                "        var yStep = height / stepsCount;\r\n" +
                "        var oppositeDir = (direction == 'Left' || direction == 'Up') ? -1 : 1;\r\n" +
                "        \r\n" +
                "        var x = direction == 'Left' ? width : -xStep;\r\n" +
                "        var y = direction == 'Up' ? height : -yStep;\r\n" +
                "        var eps = 0.8;\r\n" +
                "        \r\n" +
                "        for(var i = 0; i <= stepsCount; i++) {\r\n" +
                "            \r\n" +
                "            x += oppositeDir * xStep;\r\n" +
                "            y += oppositeDir * yStep;\r\n" +
                "            \r\n" +
                "            if (horizontal)\r\n" +
                "                result.push(`<polygon");
        // An Up or Down strip is full width and one step plus eps = 0.8 tall, so consecutive
        // strips overlap by 0.8 px. For Down at 540 high with 150 steps the strips start at y = 0,
        // 3.6, 7.2 and so on, and the last starts at 540.
        writeLiteral(" points=\"${0},${y} ${width},${y} ${width},${y + yStep + eps} ${0},${y + yStep + eps}\"");
       // Left and Right use vertical strips.
       writeLiteral(
                "/>`);\r\n" +
                "            else\r\n" +
                "                result.push(`<polygon");
        // A Left or Right strip is full height and xStep + 0.8 wide. For Left at 960 wide with 150
        // steps the first strip is at x = 953.6 and the last at -6.4.
        writeLiteral(" points=\"${x},${0} ${x + xStep + eps},${0} ${x + xStep + eps},${height} ${x},${height}\"");
       // Cached by direction and size. GenerateHoneycombPolygons tiles hexagons for Honeycomb.
       // With fullTile true it covers the frame plus a margin, and Honeycomb clips the old slide
       // with it; with false it stays inside a margin, and Honeycomb clips the new slide with it.
       // Side length 50, gap 10 and angle 75 degrees set the spacing, with sin 75 ≈ 0.966 and cos
       // 75 ≈ 0.259.
       writeLiteral(
                "/>`);\r\n" +
                "        }\r\n" +
                "    \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateHoneycombPolygons(fullTile) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'honeycomb' + fullTile;\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    \r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        \r\n" +
                "        var sideLength = 50;\r\n" +
                "        var gapLength = 10;\r\n" +
                "        var angle = 75;\r\n" +
                "        \r\n" +
                "        var sinCoef = Math.sin(DegreesToRadians(angle));\r\n" +
                "        var cosCoef = Math.cos(DegreesToRadians(angle));\r\n" +
                "        var even = true;\r\n" +
                "        var yShift = 0;\r\n" +
                "        \r\n" +
                "        var startX = fullTile ? -sideLength : sideLength;\r\n" +
                "        var startY = fullTile ? -sideLength : sideLength * cosCoef + sideLength + gapLength * cosCoef * 3 + 10;\r\n" +
                "        var maxX = fullTile ? frameWidth + sideLength : frameWidth - sideLength;\r\n" +
                "        var maxY = fullTile ? frameHeight : frameHeight - sideLength * 2;\r\n" +
                "        \r\n" +
                "        for (var x = startX; x < maxX; x");
        // Columns advance by sideLength·sin + gapLength·sin / 2 ≈ 48.30 + 4.83 = 53.13 px.
        writeLiteral(" +=");
        // Rows advance by 2·(sideLength + sideLength·cos + 3·gapLength·cos) ≈ 2·(50 + 12.94 +
        // 7.76) = 141.4 px. Every second column starts yShift ≈ 70.7 px higher, so the columns
        // interlock.
        writeLiteral(" sideLength * sinCoef + gapLength * sinCoef / 2)\r\n" +
                "        {\r\n" +
                "            for (var y = startY - yShift; y < maxY; y");
        // Operator of the row step.
        writeLiteral(" +=");
        // Each hexagon has a pointed top. From the top vertex (x, y) it goes to the right shoulder
        // at +48.30, +12.94, then down 50 px, then to the bottom vertex at y + 75.88, and back up
        // the left side as a mirror image.
        writeLiteral(" 2 * (sideLength + sideLength * cosCoef + gapLength * cosCoef * 3)) \r\n" +
                "            {\r\n" +
                "                var x1 = x;\r\n" +
                "                var y1 = y;\r\n" +
                "                var x2 = x + sideLength * sinCoef;\r\n" +
                "                var y2 = y + sideLength * cosCoef;\r\n" +
                "                var x3 = x2;\r\n" +
                "                var y3 = y2 + sideLength;\r\n" +
                "                var x4 = x;\r\n" +
                "                var y4 = y3 + sideLength * cosCoef;\r\n" +
                "                var x5 = x - sideLength * sinCoef;\r\n" +
                "                var y5 = y3;\r\n" +
                "                var x6 = x5;\r\n" +
                "                var y6 = y2;\r\n" +
                "                \r\n" +
                "                result.push(`<polygon");
        // The six vertices are emitted in that order, and the template substitutions are evaluated
        // in the browser.
        writeLiteral(" points=\"${x1},${y1} ${x2},${y2} ${x3},${y3} ${x4},${y4} ${x5},${y5} ${x6},${y6}\"");
       // After every column the even flag flips and yShift alternates between 0 and about 70.7.
       // The tiles are shuffled once before caching under 'honeycomb' + fullTile, so later
       // Honeycomb runs reuse that random order. Honeycomb zooms and rotates the old slide over
       // twice the speed duration. A parallel timeline removes the first remaining old tile every
       // duration / 1.5 / tiles. After duration / 3 the new slide is stacked between the
       // blackboard and the old slide, starts at scale 0.3 and 70deg, and gains one tile per step.
       writeLiteral(
                "/>`);\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            even = !even;\r\n" +
                "            yShift = even ? 0 : sideLength * cosCoef + sideLength + gapLength * cosCoef * 3;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        ShuffleArray(result);\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateCombPolygons(direction) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'comb' + direction;\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    var horizontal = direction == 'Horizontal';\r\n" +
                "    \r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        var eps = 1;\r\n" +
                "        \r\n" +
                "        if (horizontal) {\r\n" +
                "            var heightStep = frameHeight / 8 + eps;\r\n" +
                "            for(var i = 0; i < 8; i++)\r\n" +
                "                result.push(`<polygon");
        // Horizontal Comb makes eight bands of width + 5. Each is heightStep = height / 8 + 1 tall
        // and grown by eps = 1 above and below; at 540 high heightStep is 68.5 and band 0 spans -1
        // to 69.5.
        writeLiteral(" points=\"${0},${heightStep * i - eps} ${frameWidth + 5},${heightStep * i - eps} ${frameWidth + 5},${heightStep * (i + 1) + eps} ${0},${heightStep * (i + 1) + eps}\"");
       // Reversing puts the bottom band at index 0, which Comb appends to #effectsclip1 for its
       // first clone. Comb shows the new slide behind the old one, makes eight clones of the old
       // slide each clipped to one band, and hides the original. Odd-numbered clones move by
       // +(frameWidth + 10) and even ones by the negative amount: along x for Horizontal, and
       // along y by frameHeight + 10 otherwise. Horizontal pairs start 0, 150, 300 and 450 ms
       // late, and the eighth clone's complete ends the transition.
       writeLiteral(
                "/>`);\r\n" +
                "            result = result.reverse();\r\n" +
                "        }\r\n" +
                "        else {\r\n" +
                "            var widthStep = frameWidth / 8;\r\n" +
                "            for(var i = 0; i < 8; i++)\r\n" +
                "                result.push(`<polygon");
        // Vertical column i spans widthStep·i - 1 to widthStep·(i + 1) + 1, which is 119 to 241
        // for i = 1 at 960 wide.
        writeLiteral(" points=\"${widthStep * i - eps},${0} ${widthStep * i - eps},${frameHeight} ${widthStep * (i + 1) + eps},${frameHeight} ${widthStep * (i + 1) + eps},${0}\"");
       // GenerateWheelSectors cuts pie slices of 360 / stepsCount degrees (2.25 for 160) around
       // the center with radius max(width, height) + 10, widening each slice by 2 degrees per
       // side. Angles increase clockwise from the top through PolarToCartesian and are negative
       // for WheelReverse. Wheel2 to Wheel8 interleave equally spaced start points, so Wheel4 at
       // 160 orders slices 0, 40, 80, 120, 1, 41 and so on. GenerateCircles grows near-full discs
       // from radius 1 up to max(width, height) / 2 · 1.4142, which is 678.8 at 960 by 540.
       writeLiteral(
                "/>`);\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateWheelSectors(wheelType, stepsCount, width, height) {\r\n" +
                "        \r\n" +
                "    var cacheKey = wheelType + '-' + width + 'x' + height;\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        var angleStep = 360 / stepsCount;\r\n" +
                "        var currentAngle = 0;\r\n" +
                "        var radius = Math.max(width, height) + 10;\r\n" +
                "        var centerX = width / 2;\r\n" +
                "        var centerY = height / 2;\r\n" +
                "        var angleFix = wheelType == 'WheelReverse' ? -2 : 2;\r\n" +
                "        \r\n" +
                "        var opts = {\r\n" +
                "            cx: centerX,\r\n" +
                "            cy: centerY,\r\n" +
                "            radius: radius,\r\n" +
                "            start_angle: angleFix ,\r\n" +
                "            end_angle: wheelType == 'WheelReverse' ? -angleStep: angleStep\r\n" +
                "        };\r\n" +
                "        \r\n" +
                "        var start, end, largeArcFlag;\r\n" +
                "        \r\n" +
                "        for (var i = 0; i < stepsCount && opts.end_angle + angleFix < 362; i++) {\r\n" +
                "            \r\n" +
                "            start = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.end_angle + angleFix);\r\n" +
                "            end = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.start_angle - angleFix);\r\n" +
                "            largeArcFlag = opts.end_angle - opts.start_angle <= 180 ? \"0\" : \"1\";\r\n" +
                "            \r\n" +
                "            var pathData = [\r\n" +
                "                \"M\", start.x, start.y,\r\n" +
                "                \"A\", opts.radius, opts.radius, 0, largeArcFlag, 0, end.x, end.y,\r\n" +
                "                \"L\", opts.cx, opts.cy,\r\n" +
                "                \"Z\"\r\n" +
                "            ].join(\" \");\r\n" +
                "            \r\n" +
                "            if (wheelType == 'WheelReverse') {\r\n" +
                "                opts.start_angle -= angleStep;\r\n" +
                "                opts.end_angle -= angleStep;\r\n" +
                "            }\r\n" +
                "            else {\r\n" +
                "                opts.start_angle += angleStep;\r\n" +
                "                opts.end_angle += angleStep;\r\n" +
                "            }\r\n" +
                "            \r\n" +
                "            result.push('<path d=\"' + pathData + '\"/>');\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        if (wheelType == 'Wedge') {\r\n" +
                "            var resultRearranged = [];\r\n" +
                "            for (var i = 0; i < stepsCount / 2; i++) {\r\n" +
                "                resultRearranged.push(result[i]);\r\n" +
                "                resultRearranged.push(result[result.length - i]);\r\n" +
                "            }\r\n" +
                "            result = resultRearranged;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        if (wheelType == 'Wheel2') {\r\n" +
                "            var resultRearranged = [];\r\n" +
                "            for (var i = 0; i < stepsCount / 2; i++) {\r\n" +
                "                resultRearranged.push(result[i]);\r\n" +
                "                resultRearranged.push(result[stepsCount / 2 + i]);\r\n" +
                "            }\r\n" +
                "            result = resultRearranged;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        if (wheelType == 'Wheel3') {\r\n" +
                "            var resultRearranged = [];\r\n" +
                "            var third = Math.floor(stepsCount / 3);\r\n" +
                "            var third2 = Math.floor(stepsCount / 3 * 2);\r\n" +
                "            for (var i = 0; i < third; i++) {\r\n" +
                "                resultRearranged.push(result[i]);\r\n" +
                "                resultRearranged.push(result[third + i]);\r\n" +
                "                resultRearranged.push(result[third2 + i]);\r\n" +
                "            }\r\n" +
                "            result = resultRearranged;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        if (wheelType == 'Wheel4') {\r\n" +
                "            var resultRearranged = [];\r\n" +
                "            var quater = Math.floor(stepsCount / 4);\r\n" +
                "            var half = stepsCount / 2;\r\n" +
                "            var quater3 = Math.floor(stepsCount / 4 * 3);\r\n" +
                "            for (var i = 0; i < quater; i++) {\r\n" +
                "                resultRearranged.push(result[i]);\r\n" +
                "                resultRearranged.push(result[quater + i]);\r\n" +
                "                resultRearranged.push(result[half + i]);\r\n" +
                "                resultRearranged.push(result[quater3 + i]);\r\n" +
                "            }\r\n" +
                "            result = resultRearranged;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        if (wheelType == 'Wheel8') {\r\n" +
                "            var resultRearranged = [];\r\n" +
                "            var eight = Math.floor(stepsCount / 8);\r\n" +
                "            var quater = Math.floor(stepsCount / 4);\r\n" +
                "            var eight3 = Math.floor(stepsCount / 8 * 3);\r\n" +
                "            var half = stepsCount / 2;\r\n" +
                "            var eight5 = Math.floor(stepsCount / 8 * 5);\r\n" +
                "            var quater3 = Math.floor(stepsCount / 4 * 3);\r\n" +
                "            var eight7 = Math.floor(stepsCount / 8 * 7);\r\n" +
                "            for (var i = 0; i < eight; i++) {\r\n" +
                "                resultRearranged.push(result[i]);\r\n" +
                "                resultRearranged.push(result[eight + i]);\r\n" +
                "                resultRearranged.push(result[quater + i]);\r\n" +
                "                resultRearranged.push(result[eight3 + i]);\r\n" +
                "                resultRearranged.push(result[half + i]);\r\n" +
                "                resultRearranged.push(result[eight5 + i]);\r\n" +
                "                resultRearranged.push(result[quater3 + i]);\r\n" +
                "                resultRearranged.push(result[eight7 + i]);\r\n" +
                "            }\r\n" +
                "            result = resultRearranged;\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;    \r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateCircles(stepsCount, width, height) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'circles-' + width + 'x' + height;\r\n" +
                "    \r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "    \r\n" +
                "        result = [];\r\n" +
                "        var centerX = width / 2;\r\n" +
                "        var centerY = height / 2;\r\n" +
                "        \r\n" +
                "        var minRadius = 1;\r\n" +
                "        var maxRadius = Math.max(width, height) / 2 * 1.4142;\r\n" +
                "        var radiusStep = (maxRadius - minRadius) / stepsCount;\r\n" +
                "        var radius = minRadius;\r\n" +
                "\r\n" +
                "        \r\n" +
                "        var opts = {\r\n" +
                "            cx: centerX,\r\n" +
                "            cy: centerY,\r\n" +
                "            radius: radius,\r\n" +
                "            start_angle: 0,\r\n" +
                "            end_angle: 359.999\r\n" +
                "        };\r\n" +
                "        \r\n" +
                "        for(var i = 0; i < stepsCount; i++) {\r\n" +
                "            \r\n" +
                "            start = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.end_angle);\r\n" +
                "            end = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.start_angle);\r\n" +
                "            largeArcFlag = opts.end_angle - opts.start_angle <= 180 ? \"0\" : \"1\";\r\n" +
                "            \r\n" +
                "            var pathData = [\r\n" +
                "                \"M\", start.x, start.y,\r\n" +
                "                \"A\", opts.radius, opts.radius, 0, largeArcFlag, 0, end.x, end.y,\r\n" +
                "                \"L\", opts.cx, opts.cy,\r\n" +
                "                \"Z\"\r\n" +
                "            ].join(\" \");\r\n" +
                "            \r\n" +
                "            opts.radius += radiusStep;\r\n" +
                "            \r\n" +
                "            result.push('<path d=\"' + pathData + '\"/>');\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateRings(stepsCount, width, height, out) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'rings' + '-' + width + 'x' + height + '-' + (out ? 'Out' : 'In');\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "    \r\n" +
                "        result = [];\r\n" +
                "        var centerX = width / 2;\r\n" +
                "        var centerY = height / 2;\r\n" +
                "        \r\n" +
                "        var minRadius = 1;\r\n" +
                "        var maxRadius = Math.max(width, height) / 2 * 1.4142;\r\n" +
                "        var radiusStep = (maxRadius - minRadius) / stepsCount;\r\n" +
                "        var radius = minRadius;\r\n" +
                "        var eps = 2;\r\n" +
                "        \r\n" +
                "        var opts = {\r\n" +
                "            cx: centerX,\r\n" +
                "            cy: centerY,\r\n" +
                "            radius: radius,\r\n" +
                "            start_angle: 0,\r\n" +
                "            end_angle: 359.999\r\n" +
                "        };\r\n" +
                "        \r\n" +
                "        \r\n" +
                "        for(var i = 0; i < stepsCount; i++) {\r\n" +
                "            var pathData = [\r\n" +
                "                \"M\", opts.cx, (opts.cy - opts.radius),\r\n" +
                "                \"A\", opts.radius, opts.radius, 0, 1, 0, opts.cx, opts.cy + opts.radius,\r\n" +
                "                \"A\", opts.radius, opts.radius, 0, 1, 0, opts.cx, opts.cy - opts.radius,\r\n" +
                "                \"Z\",\r\n" +
                "                \"M\", opts.cx, (opts.cy - opts.radius - radiusStep - eps),\r\n" +
                "                \"A\", opts.radius - radiusStep, opts.radius - radiusStep, 0, 1, 1, opts.cx, opts.cy + opts.radius - radiusStep + eps,\r\n" +
                "                \"A\", opts.radius - radiusStep, opts.radius - radiusStep, 0, 1, 1, opts.cx, opts.cy - opts.radius - radiusStep - eps,\r\n" +
                "                \"Z\"\r\n" +
                "            ].join(\" \");\r\n" +
                "            \r\n" +
                "            opts.radius += radiusStep;\r\n" +
                "            \r\n" +
                "            result.push('<path d=\"' + pathData + '\"/>');\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        // fix: filling center hole\r\n" +
                "        opts.radius = minRadius\r\n" +
                "        for(var i = 0; i < 3; i++) {\r\n" +
                "            start = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.end_angle);\r\n" +
                "            end = PolarToCartesian(opts.cx, opts.cy, opts.radius, opts.start_angle);\r\n" +
                "            largeArcFlag = opts.end_angle - opts.start_angle <= 180 ? \"0\" : \"1\";\r\n" +
                "            \r\n" +
                "            var pathData = [\r\n" +
                "                \"M\", start.x, start.y,\r\n" +
                "                \"A\", opts.radius, opts.radius, 0, largeArcFlag, 0, end.x, end.y,\r\n" +
                "                \"L\", opts.cx, opts.cy,\r\n" +
                "                \"Z\"\r\n" +
                "            ].join(\" \");\r\n" +
                "            \r\n" +
                "            opts.radius += radiusStep * 2;\r\n" +
                "            \r\n" +
                "            result.splice(i, 0, '<path d=\"' + pathData + '\"/>');\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        if (out)\r\n" +
                "            result = result.reverse();\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateBlindsPolygons(stepsCount, width, height, horizontal) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'blinds-' + width + 'x' + height + '-' + (horizontal ? 'Hor' : 'Vert');\r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        \r\n" +
                "        var xStep = width / stepsCount / 6;\r\n" +
                "        var yStep = height / stepsCount / 6;\r\n" +
                "        \r\n" +
                "        var sixth = horizontal ? height / 6 : width / 6;\r\n" +
                "        var third = horizontal ? height / 3 : width / 3;\r\n" +
                "        var half = horizontal ? height / 2 : width / 2;\r\n" +
                "        var third2 = horizontal ? height / 3 * 2 : width / 3 * 2;\r\n" +
                "        var sixth5 = horizontal ? height / 6 * 5 : width / 6 * 5;\r\n" +
                "         \r\n" +
                "        var eps = horizontal ? yStep : xStep;\r\n" +
                "        \r\n" +
                "        var x, y;\r\n" +
                "        \r\n" +
                "        for(var i = 0; i < stepsCount; i++) {\r\n" +
                "            \r\n" +
                "            x = xStep * i;\r\n" +
                "            y = yStep * i;\r\n" +
                "            \r\n" +
                "            if (horizontal) {\r\n" +
                "                result.push(`<polygon");
        // GenerateBlindsPolygons grows six bands at once, starting at 0, 1/6, 1/3, 1/2, 2/3 and
        // 5/6 of the height (horizontal) or width. Each step adds to every band a strip extent /
        // stepsCount / 6 thick, widened by eps of one more step, so the result holds 6·stepsCount
        // polygons. This is the band at 0: at 540 high with 100 steps the step is 0.9 px, and
        // strip i spans 0.9i to 0.9i + 1.8.
        writeLiteral(" points=\"${0},${y} ${width},${y} ${width},${y + yStep + eps} ${0},${y + yStep + eps}\"");
       // Second band, offset by one sixth.
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Offset sixth = height / 6, which is 90 px at 540 high.
        writeLiteral(" points=\"${0},${sixth + y} ${width},${sixth + y} ${width},${sixth + y + yStep + eps} ${0},${sixth + y + yStep + eps}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Offset third = height / 3, which is 180 px.
        writeLiteral(" points=\"${0},${third + y} ${width},${third + y} ${width},${third + y + yStep + eps} ${0},${third + y + yStep + eps}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Offset half = height / 2, which is 270 px.
        writeLiteral(" points=\"${0},${half + y} ${width},${half + y} ${width},${half + y + yStep + eps} ${0},${half + y + yStep + eps}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Offset third2 = height / 3 · 2, which is 360 px.
        writeLiteral(" points=\"${0},${third2 + y} ${width},${third2 + y} ${width},${third2 + y + yStep + eps} ${0},${third2 + y + yStep + eps}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Offset sixth5 = height / 6 · 5, which is 450 px. After 100 steps this band reaches 450 +
        // 99·0.9 + 1.8 = 540.9, just past the bottom.
        writeLiteral(" points=\"${0},${sixth5 + y} ${width},${sixth5 + y} ${width},${sixth5 + y + yStep + eps} ${0},${sixth5 + y + yStep + eps}\"");
       // Vertical blinds use the same six offsets along x, with full-height strips.
       writeLiteral(
                "/>`);\r\n" +
                "            }\r\n" +
                "            else {\r\n" +
                "                result.push(`<polygon");
        // First vertical band. At 960 wide with 100 steps each strip advances 1.6 px and is 3.2 px
        // wide.
        writeLiteral(" points=\"${x},${0} ${x + xStep + eps},${0} ${x + xStep + eps},${height} ${x},${height}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Band at width / 6, which is 160 px at 960 wide.
        writeLiteral(" points=\"${sixth + x},${0} ${sixth + x + xStep + eps},${0} ${sixth + x + xStep + eps},${height} ${sixth + x},${height}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Band at width / 3, which is 320 px.
        writeLiteral(" points=\"${third + x},${0} ${third + x + xStep + eps},${0} ${third + x + xStep + eps},${height} ${third + x},${height}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Band at width / 2, which is 480 px.
        writeLiteral(" points=\"${half + x},${0} ${half + x + xStep + eps},${0} ${half + x + xStep + eps},${height} ${half + x},${height}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Band at two thirds of the width, which is 640 px.
        writeLiteral(" points=\"${third2 + x},${0} ${third2 + x + xStep + eps},${0} ${third2 + x + xStep + eps},${height} ${third2 + x},${height}\"");
       writeLiteral(
                "/>`);\r\n" +
                "                result.push(`<polygon");
        // Band at five sixths of the width, which is 800 px.
        writeLiteral(" points=\"${sixth5 + x},${0} ${sixth5 + x + xStep + eps},${0} ${sixth5 + x + xStep + eps},${height} ${sixth5 + x},${height}\"");
       // Cached per size and orientation. GenerateStripsPolygons cuts the frame into a fraction by
       // fraction grid, grows each cell by eps = 0.5, and buckets the cells by their diagonal i +
       // j, so they come out one anti-diagonal at a time from the corner that direction names.
       // Compared with the DownRight cell at (x, y), DownLeft mirrors it across the width, UpRight
       // across the height, and UpLeft across both.
       writeLiteral(
                "/>`);\r\n" +
                "            }\r\n" +
                "        }\r\n" +
                "    \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GenerateStripsPolygons(width, height, fraction, direction) {\r\n" +
                "    \r\n" +
                "    var cacheKey = 'strips-' + width + 'x' + height + '-' + fraction + '-' + direction;\r\n" +
                "        \r\n" +
                "    var result = polygonsCache[cacheKey];\r\n" +
                "    if (!result) {\r\n" +
                "        \r\n" +
                "        result = [];\r\n" +
                "        var sortedPolys = {};\r\n" +
                "        var xStep = width / fraction;\r\n" +
                "        var yStep = height / fraction;\r\n" +
                "        var eps = 0.5;\r\n" +
                "        \r\n" +
                "        for(var i = 0; i < fraction; i++) {\r\n" +
                "            for(var j = 0; j < fraction; j++) {\r\n" +
                "                \r\n" +
                "                var x = xStep * i;\r\n" +
                "                var y = yStep * j;\r\n" +
                "                \r\n" +
                "                var sum = i + j;\r\n" +
                "                \r\n" +
                "                if (sortedPolys[sum] == null)\r\n" +
                "                    sortedPolys[sum] = [];\r\n" +
                "                \r\n" +
                "                if (direction == 'DownRight')\r\n" +
                "                    sortedPolys[sum].push(`<polygon");
        // A DownRight cell has its top-left corner at (x, y), so diagonal 0 is the top-left cell.
        writeLiteral(" points=\"${x - eps},${y - eps} ${x + xStep + eps},${y - eps} ${x + xStep + eps},${y + yStep + eps} ${x - eps},${y + yStep + eps}\"");
       // DownLeft mirrors x.
       writeLiteral(
                "/>`);\r\n" +
                "                else if (direction == 'DownLeft')\r\n" +
                "                    sortedPolys[sum].push(`<polygon");
        // A DownLeft cell measures x from the right edge, so diagonal 0 is the top-right cell.
        writeLiteral(" points=\"${width - x + eps},${y - eps} ${width - x - xStep - eps},${y - eps} ${width - x - xStep - eps},${y + yStep + eps} ${width - x + eps},${y + yStep + eps}\"");
       // UpRight mirrors y.
       writeLiteral(
                "/>`);\r\n" +
                "                else if (direction == 'UpRight')\r\n" +
                "                    sortedPolys[sum].push(`<polygon");
        // An UpRight cell measures y from the bottom, so diagonal 0 is the bottom-left cell.
        writeLiteral(" points=\"${x - eps},${height - y + eps} ${x + xStep + eps},${height - y + eps} ${x + xStep + eps},${height - y - yStep - eps} ${x - eps},${height - y - yStep - eps}\"");
       // UpLeft mirrors both.
       writeLiteral(
                "/>`);\r\n" +
                "                else if (direction == 'UpLeft')\r\n" +
                "                    sortedPolys[sum].push(`<polygon");
        // An UpLeft cell is measured from the bottom-right corner. Any other direction leaves
        // every bucket empty, so the result is empty.
        writeLiteral(" points=\"${width - x + eps},${height - y + eps} ${width - x - xStep - eps},${height - y + eps} ${width - x - xStep - eps},${height - y - yStep - eps} ${width - x + eps},${height - y - yStep - eps}\"");
       // Buckets are joined in key order, and integer-like object keys iterate in ascending
       // numeric order, so with fraction 3 the groups hold 1, 2, 3, 2 and 1 cells.
       // PolarToCartesian subtracts 90 degrees, so angle 0 points straight up. ShuffleArray is an
       // in-place Fisher–Yates shuffle that returns the same array. RemoveFirstString and
       // RemoveLastString split on newlines and drop count lines. StackSlides puts foreground at
       // z-index 2 over background at 1. GetDuration maps Fast to 400, Medium to 700, Slow to 1500
       // and anything else to 700.
       writeLiteral(
                "/>`);\r\n" +
                "            }\r\n" +
                "        }\r\n" +
                "\r\n" +
                "        for (var key in sortedPolys) {\r\n" +
                "            for(var i = 0; i < sortedPolys[key].length; i++)\r\n" +
                "                result.push(sortedPolys[key][i]);\r\n" +
                "        }\r\n" +
                "        \r\n" +
                "        polygonsCache[cacheKey] = result;\r\n" +
                "    }\r\n" +
                "        \r\n" +
                "    return result;\r\n" +
                "}\r\n" +
                "\r\n" +
                "\r\n" +
                "function PolarToCartesian(centerX, centerY, radius, angleInDegrees) {\r\n" +
                "    var angleInRadians = (angleInDegrees - 90) * Math.PI / 180.0;\r\n" +
                "\r\n" +
                "    return {\r\n" +
                "        x: centerX + (radius * Math.cos(angleInRadians)),\r\n" +
                "        y: centerY + (radius * Math.sin(angleInRadians))\r\n" +
                "    };\r\n" +
                "}\r\n" +
                "\r\n" +
                "function DegreesToRadians (angle) {\r\n" +
                "  return angle * (Math.PI / 180);\r\n" +
                "}\r\n" +
                "\r\n" +
                "function ShuffleArray(array) {\r\n" +
                "    var currentIndex = array.length;\r\n" +
                "    var temporaryValue, randomIndex;\r\n" +
                "    \r\n" +
                "    while (0 !== currentIndex) {\r\n" +
                "        randomIndex = Math.floor(Math.random() * currentIndex);\r\n" +
                "        currentIndex -= 1;\r\n" +
                "        temporaryValue = array[currentIndex];\r\n" +
                "        array[currentIndex] = array[randomIndex];\r\n" +
                "        array[randomIndex] = temporaryValue;\r\n" +
                "    }\r\n" +
                "    \r\n" +
                "    return array;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function RemoveFirstString(text, count) {\r\n" +
                "\r\n" +
                "    var lines = text.split('\\n');\r\n" +
                "    lines.splice(0, count);\r\n" +
                "    return lines.join('\\n');    \r\n" +
                "}\r\n" +
                "\r\n" +
                "function RemoveLastString(text, count) {\r\n" +
                "\r\n" +
                "    var lines = text.split('\\n');\r\n" +
                "    lines.splice(lines.length - count, count);\r\n" +
                "    return lines.join('\\n');\r\n" +
                "}\r\n" +
                "\r\n" +
                "function StackSlides(foreground, background) {\r\n" +
                "    $(background).css(\"z-index\", 1);\r\n" +
                "    $(foreground).css(\"z-index\", 2);\r\n" +
                "}\r\n" +
                "\r\n" +
                "function GetDuration(slideId) {\r\n" +
                "    var transitionSpeed = $(slideId).data(\"transitionSpeed\");\r\n" +
                "    \r\n" +
                "    var duration = 700;\r\n" +
                "    if(transitionSpeed == 'Fast') { duration = 400; } \r\n" +
                "    else if(transitionSpeed == 'Medium') { duration = 700; } \r\n" +
                "    else if(transitionSpeed == 'Slow') { duration = 1500; } \r\n" +
                "    \r\n" +
                "    return duration;\r\n" +
                "}\r\n" +
                "\r\n" +
                "function ShowNext() {\r\n" +
                "      \r\n" +
                "    if (currentVisiblePage < maxVisiblePage) {\r\n" +
                "        var prevSlideId = '#slide-' + currentVisiblePage++;\r\n" +
                "        var slideId = '#slide-' + currentVisiblePage;\r\n" +
                "        \r\n" +
                "        if (");
        // ShowNext's guard, filled with the animateTransitions flag again. currentVisiblePage is
        // incremented whether or not the transition plays, so with 'false' only the counter moves.
        // From page 2 the post-increment yields prevSlideId '#slide-2' and slideId '#slide-3'.
        // ShowNext is also reached from slide clicks through PlayNextAnimationsForTarget.
        write(isTransitionEnable);
        // ShowPrev mirrors ShowNext: from page 3 the post-decrement yields prevSlideId '#slide-3'
        // and slideId '#slide-2'. At the bounds each does nothing, page 1 for ShowPrev and
        // maxVisiblePage for ShowNext, and the counter does not move.
        writeLiteral(")\r\n" +
                "            PrepareAndPlayTransition(slideId, prevSlideId);\r\n" +
                "    }\r\n" +
                "}\r\n" +
                "\r\n" +
                "function ShowPrev() {\r\n" +
                "      \r\n" +
                "    if (currentVisiblePage > 1) {\r\n" +
                "        var prevSlideId = '#slide-' + currentVisiblePage--;\r\n" +
                "        var slideId = '#slide-' + currentVisiblePage;\r\n" +
                "        \r\n" +
                "        if (");
        // Same flag in ShowPrev's guard.
        write(isTransitionEnable);
        // Closes ShowPrev and the script; no newline is written after the final brace.
        writeLiteral(")\r\n" +
                "            PrepareAndPlayTransition(slideId, prevSlideId);\r\n" +
                "    }\r\n" +
                "}");
    }
}
