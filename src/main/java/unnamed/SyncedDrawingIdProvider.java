/*
 * Creates and releases GraphicsLayer objects under the shared lock held in component3. release
 * discards a layer at most once, checking and setting its released flag inside the lock. acquire
 * calls getUniqueDrawingId on the host view before wrapping a new LayerImpl.
 */
package unnamed;

public final class SyncedDrawingIdProvider implements GraphicsLayerSource {

   public ComposeHostView component1;
   public LayerManager component2;
   public Object component3;
   public boolean component4;

   @Override
   public final void release(GraphicsLayer layer) {
      Object lock = this.component3;
      synchronized(lock) {
         if (!layer.released) {
            layer.released = true;
            layer.discard();
         }

      }
   }

   @Override
   public final GraphicsLayer acquire() {
      GraphicsLayer layer;
      Object lock = this.component3;
      synchronized(lock) {
         this.component1.getUniqueDrawingId();
         LayerImpl impl = new LayerImpl();
         layer = new GraphicsLayer(impl);
      }

      return layer;
   }
}
