/*
 * Holds one scene entity, with its type id and shape read from the shared game input, plus child
 * objects that are updated from last to first.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.Vector;

public final class EntityGroup {
   int typeId;
   int currentIndex;
   Vector children;
   ShapeModel shape;

   public EntityGroup(Scene sceneRef) {
      this.currentIndex = -1;
      this.children = new Vector();
      DataInputStream in = GameMain.game.input;

      try {
         this.typeId = in.readInt();
         byte firstByte = in.readByte();
         byte secondByte = in.readByte();
         this.shape = new ShapeModel(sceneRef);
         this.shape.init(firstByte, secondByte);
      } catch (Exception e) {
         e.printStackTrace();
      }

   }

   public final void updateChildren(boolean active) {
      // Walks the children from last to first and stops at the first whose update returns true, so
      // the earlier children are skipped for this call.
      for(int i = this.children.size() - 1; i >= 0 && !((Actionable)this.children.elementAt(i)).update(active); --i) {
      }

   }
}
