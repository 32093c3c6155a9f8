/*
 * Lays an ad's widgets out in a container and shows the ad's background once every tracked widget
 * has loaded. addWidget turns each widget's dp layout spec into pixel layout params with anchor
 * rules, adds and attaches its view, and records it as pending when the container's id equals
 * containerId. markLoaded removes a widget from that pending set, and once the set is empty and an
 * overlay container exists, it asks the background controller to show. clear releases the
 * controller, drops the pending widgets, resets containerId to -1 and detaches the overlay.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AdContainer {
   public final Object owner;
   public final AdWidgetModel widgetModel;
   /**
    * Holds the widgets added to the container whose id equals containerId that markLoaded has not
    * yet removed.
    */
   public final HashSet pendingWidgets;
   public FrameLayout overlayContainer;
   public final BackgroundController backgroundController;
   /**
    * Starts at -1 and clear sets it back to -1, so a container whose getId() returns -1
    * (View.NO_ID) also counts as a match.
    */
   public int containerId;

   public AdContainer(Object owner, Context context, AdWrapper adWrapper, AdWidgetModel widgetModel) {
      this.owner = owner;
      this.widgetModel = widgetModel;
      this.pendingWidgets = new HashSet();
      // A controller is built only when the model has a background, so with no background
      // backgroundController stays null and markLoaded never shows anything.
      BackgroundStyle background = widgetModel.background;
      BackgroundController controller = null;
      if (background != null) {
         Context applicationContext = context.getApplicationContext();
         controller = new BackgroundController(applicationContext, adWrapper, background);
      }

      this.backgroundController = controller;
      this.containerId = -1;
   }

   /**
    * The pending set and id are reset and overlayContainer is nulled, so overlayContainer must be
    * set again before markLoaded can show a background.
    */
   public final void clear() {
      BackgroundController controller = this.backgroundController;
      if (controller != null) {
         controller.release();
      }

      this.pendingWidgets.clear();
      this.containerId = -1;
      FrameLayout container = this.overlayContainer;
      if (container != null) {
         container.removeAllViews();
         ViewUtils.detach(container);
      }

      this.overlayContainer = null;
   }

   public final void markLoaded(NativeWidget widget) {
      HashSet pending = this.pendingWidgets;
      pending.remove(widget);
      // Removing a widget that was never added still runs this check, so an already empty set with
      // an overlay triggers the show call at once.
      if (pending.isEmpty()) {
         FrameLayout container = this.overlayContainer;
         if (container != null) {
            BackgroundController controller = this.backgroundController;
            if (controller != null) {
               BackgroundController.show(controller, this.owner, container, null, null, new EmptyCallback(), 12);
            }
         }
      }

   }

   public final void addWidget(Context context, ViewGroup parent, WidgetLayout container, CopyOnWriteArrayList widgets, NativeWidget widget) {
      View view = widget.getView();
      if (view != null) {
         WidgetLayoutSpec spec = widget.spec.layout;
         float height = spec.height;
         float width = spec.width;
         int widthPx = Dimensions.dpToPx(context, width);
         int heightPx = Dimensions.dpToPx(context, height);
         // A pixel size of zero or less becomes -1; for example, a width of 0 dp gives -1 for the
         // width.
         WidgetLayoutParams params = new WidgetLayoutParams(widthPx <= 0 ? -1 : widthPx, heightPx <= 0 ? -1 : heightPx);
         params.biasX = spec.biasX;
         params.biasY = spec.biasY;
         params.setMargins(Dimensions.dpToPx(context, spec.marginLeft), Dimensions.dpToPx(context, spec.marginTop), Dimensions.dpToPx(context, spec.marginRight), Dimensions.dpToPx(context, spec.marginBottom));
         Anchor topAnchor = spec.topAnchor;
         Anchor bottomAnchor = spec.bottomAnchor;
         Anchor centerYAnchor = spec.centerYAnchor;
         // Rule 15 is added only when the width converts to a non-negative pixel size and a
         // center-Y anchor exists; otherwise the top and bottom anchors are resolved against the
         // sibling widgets list.
         if (Dimensions.dpToPx(context, width) >= 0 && centerYAnchor != null) {
            params.addRule(15);
         } else {
            params.applyAnchor(topAnchor, 2, 6, 3, 10, widgets);
            params.applyAnchor(bottomAnchor, 4, 8, 2, 12, widgets);
         }

         Anchor leftAnchor = spec.leftAnchor;
         Anchor rightAnchor = spec.rightAnchor;
         Anchor centerXAnchor = spec.centerXAnchor;
         // The horizontal choice mirrors the vertical one: rule 14 is added when the height
         // converts to a non-negative size and a center-X anchor exists, and otherwise the left
         // and right anchors are applied.
         if (Dimensions.dpToPx(context, height) >= 0 && centerXAnchor != null) {
            params.addRule(14);
         } else {
            params.applyAnchor(leftAnchor, 1, 5, 1, 9, widgets);
            params.applyAnchor(rightAnchor, 3, 7, 0, 11, widgets);
         }

         int[] rules = params.getRules();
         // The rules array is read once, before these edits. With a positive bias or offset and
         // both rules 9 and 11 at -1, those two rules are replaced by rule 14; the vertical block
         // below does the same with rules 10, 12 and 15.
         if ((params.biasX > 0.0F || params.offsetX > 0) && rules[9] == -1 && rules[11] == -1) {
            params.removeRule(9);
            params.removeRule(11);
            params.addRule(14);
         }

         if ((params.biasY > 0.0F || params.offsetY > 0) && rules[10] == -1 && rules[12] == -1) {
            params.removeRule(10);
            params.removeRule(12);
            params.addRule(15);
         }

         container.addView(view, params);

         // An attach failure is reported and swallowed, so the view stays in the container but the
         // widget is never added to the pending set.
         try {
            widget.attach(parent);
            if (container.getId() == this.containerId) {
               this.pendingWidgets.add(widget);
            }

            return;
         } catch (Throwable e) {
            ErrorReporter.report(e);
            return;
         }
      }
   }
}
