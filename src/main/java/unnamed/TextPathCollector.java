/*
 * Visits the text runs of an SVG text element and accumulates glyph outlines or bounds. x advances
 * by each run's measured width, so consecutive runs line up. isClipPathCompatible returns false
 * for textPath nodes: kind 0 warns, and kind 1 adds the referenced path's bounds first.
 */
package unnamed;

import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;

// Kind 0 collects glyph outlines into a Path (fields are set by the caller), kind 1 unions text bounds into a RectF.
public final class TextPathCollector extends TextNodeBase {
   public final int kind;
   public SvgRenderer textNode;
   /**
    * Holds a Path for kind 0 and a RectF for kind 1.
    */
   public Object pathOrBounds;
   public float x;
   public float y;

   public TextPathCollector(SvgRenderer textNode, float x, float y) {
      super();
      this.kind = 1;
      this.textNode = textNode;
      this.pathOrBounds = new RectF();
      this.x = x;
      this.y = y;
   }

   public TextPathCollector() {
      super();
      this.kind = 0;
   }

   @Override
   public final void processText(String text) {
      switch(this.kind) {
      case 0: {
         SvgRenderer obj = this.textNode;
         if (obj.isVisible()) {
            Path pathSection = new Path();
            ((RendererState)obj.state).paint.getTextPath(text, 0, text.length(), this.x, this.y, pathSection);
            ((Path)this.pathOrBounds).addPath(pathSection);
         }

         // The pen advances even when the node is invisible, so later runs keep their positions.
         // For example, a run 14 wide at x 10 moves the next run to x 24.
         this.x = this.x + ((RendererState)obj.state).paint.measureText(text);
         return;
      }
      default: {
         SvgRenderer obj = this.textNode;
         if (obj.isVisible()) {
            Rect bbox = new Rect();
            ((RendererState)obj.state).paint.getTextBounds(text, 0, text.length(), bbox);
            RectF rectF = new RectF(bbox);
            // getTextBounds measures from the run's own origin, so the box is moved to the pen
            // position before the union.
            rectF.offset(this.x, this.y);
            ((RectF)this.pathOrBounds).union(rectF);
         }

         this.x = this.x + ((RendererState)obj.state).paint.measureText(text);
         return;
      }
      }
   }

   @Override
   public final boolean isClipPathCompatible(SvgNode node) {
      switch(this.kind) {
      case 0:
         if (node instanceof TextPathNode) {
            Log.w("SVGAndroidRenderer", "Using <textPath> elements in a clip path is not supported.");
            return false;
         }

         return true;
      default:
         if (node instanceof TextPathNode) {
            // For a textPath, kind 1 unions the bounds of the referenced path, after its
            // transform, and adds none of its own text. A missing reference only logs a warning.
            SvgElement ref = node.document.findElementById(((TextPathNode)node).href);
            if (ref == null) {
               SvgRenderer.warn("TextPath path reference '%s' not found", ((TextPathNode)node).href);
            } else {
               // The cast assumes the referenced element is a PathNode.
               PathNode pathElem = (PathNode)ref;
               PathBuilder pathDef = new PathBuilder(pathElem.pathData);
               if (pathElem.transform != null) {
                  pathDef.path.transform(pathElem.transform);
               }

               RectF bounds = new RectF();
               // The true flag asks for exact bounds of the path's curves.
               pathDef.path.computeBounds(bounds, true);
               ((RectF)this.pathOrBounds).union(bounds);
            }

            return false;
         }

         return true;
      }
   }
}
