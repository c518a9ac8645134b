/*
 * Renders the client-side JavaScript that drives slide navigation in a web page. render reads
 * three Boolean flags from the template's global values: navigationEnabled, animateTransitions and
 * animateShapes. It also takes the slide count from the presentation. These values are converted
 * to strings and spliced between fixed script literals, so they become the literal conditions of
 * generated if statements. The output uses jQuery and expects elements with ids slide-N and
 * slideThumb-N, numbered from 1.
 */
package com.aspose.slides;

import com.aspose.slides.ms.System.BooleanUtil;
import com.aspose.slides.ms.System.StringExtensions;

class SlideNavigationScript extends TemplateNodeRenderer<Presentation> {
   public SlideNavigationScript(TemplateContext<Presentation> context, TemplateRegistry registry) {
      super(context, registry);
   }

   @Override
   public void render() {
      Presentation presentation = this.getContext().getObject();
      // Each flag is cast to Boolean and converted to a primitive before formatting, and the
      // resulting text is inserted into the script unquoted.
      String navigationEnabled = StringExtensions.toStringValue(BooleanUtil.toPrimitive((Boolean)this.getContext().getGlobal().get("navigationEnabled")));
      String animateTransitions = StringExtensions.toStringValue(BooleanUtil.toPrimitive((Boolean)this.getContext().getGlobal().get("animateTransitions")));
      String animateShapes = StringExtensions.toStringValue(BooleanUtil.toPrimitive((Boolean)this.getContext().getGlobal().get("animateShapes")));
      int slideCount = presentation.getSlides().size();
      // currentVisiblePage starts at 0, below any slide number, so the first ShowSlide(1) call
      // counts as a page change.
      this.writeLiteral("\r\n\r\nvar currentVisiblePage = 0;\r\nvar maxVisiblePage = ");
      this.write(slideCount);
      this.writeLiteral(";\r\n\r\n$(document).ready(function(){\r\n      \r\n    if (");
      this.write(navigationEnabled);
      this.writeLiteral(")\r\n        InitNavigation();\r\n    \r\n    if (!");
      this.write(animateTransitions);
      // Without animated transitions, slide 1 is shown through ShowSlide; with them, only the
      // current page is set to 1. Thumbnail click handlers are unbound before binding, so repeated
      // InitNavigation calls don't stack handlers. The navigation area gets width 222 and a border
      // class only when its content does not overflow vertically.
      this.writeLiteral(")\r\n        ShowSlide(1);\r\n    else\r\n        currentVisiblePage = 1;\r\n    ChangeThumbSelection(1);\r\n});\r\n\r\nfunction InitNavigation() {\r\n      \r\n    if ($(\".navigationArea\")[0].scrollHeight <= $(\".navigationArea\")[0].clientHeight) {\r\n        $(\".navigationArea\").css('width', '222');    \r\n        $('.navigationArea').addClass('navigationAreaBorder');\r\n    }\r\n    else {\r\n        $(\".navigationArea\").css('width', '');    \r\n        $('.navigationArea').removeClass('navigationAreaBorder');\r\n    }\r\n    \r\n    SetThumbnailClickHandler();\r\n}\r\n\r\nfunction RemoveThumbnailClickHandler() {\r\n    $(\".slideThumb\").unbind();\r\n}\r\n\r\nfunction SetThumbnailClickHandler() {\r\n    RemoveThumbnailClickHandler();\r\n    $(\".slideThumb\").click(function(){ ShowSlide($(this).data('number')); });\r\n}\r\n\r\nfunction ShowSlide(nextVisiblePage) {\r\n    \r\n    if (nextVisiblePage != currentVisiblePage) {         \r\n        ChangeThumbSelection(nextVisiblePage);\r\n        var prevSlideId = '#slide-' + currentVisiblePage;\r\n        var slideId = '#slide-' + nextVisiblePage;\r\n        currentVisiblePage = nextVisiblePage;\r\n        \r\n        if (");
      this.write(animateTransitions);
      this.writeLiteral(") {\r\n            if (");
      this.write(animateShapes);
      this.writeLiteral(")\r\n                PauseAllEffects(animations);\r\n            \r\n            PrepareAndPlayTransition(slideId, prevSlideId);\r\n        }\r\n        else {\r\n            StackSlides(slideId, prevSlideId);\r\n            $(prevSlideId).hide();\r\n            $(slideId).show();\r\n            \r\n            if (");
      this.write(animateShapes);
      this.writeLiteral(") {\r\n                PauseAllEffects(prevAnimations);\r\n                RestoreAllEffects(prevAnimations);\r\n                AnimateShapes(slideId);\r\n                PlayNextAnimationsForTarget('slide');\r\n            }\r\n        }\r\n    }\r\n    else {\r\n        \r\n        if (");
      this.write(animateShapes);
      // Calling ShowSlide with the page already visible does not switch slides; when shapes are
      // animated, it resets and replays that slide's effects instead.
      this.writeLiteral(") {\r\n            PauseAllEffects(animations);\r\n            RestoreAllEffects(animations);\r\n            PrepareAllEffects(animations);\r\n            ResetAnimationIndicies();\r\n            PlayNextAnimationsForTarget('slide');\r\n        }\r\n    }\r\n}\r\n\r\nfunction ChangeThumbSelection(nextVisiblePage) {\r\n    $('.slideThumb').removeClass('navigationSelected');\r\n    $('#slideThumb-' + nextVisiblePage).addClass('navigationSelected');\r\n}");
   }
}
