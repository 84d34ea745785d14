package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpriteMove {
   public int spriteId;
   public RectData[] parts;
   private int[] cumulativeBounds;
   private static Class spriteMoveClass;

   private SpriteMove(int id, DataInputStream in) {
      this.spriteId = id;
      this.readParts(in);
   }

   private void readParts(DataInputStream in) {
      try {
         this.parts = new RectData[in.readShort()];

         for(int i = 0; i < this.parts.length; ++i) {
            this.parts[i] = new RectData(in);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   public final int findPartIndex(int screenY, long localY) {
      if (this.cumulativeBounds == null || this.cumulativeBounds.length != this.parts.length) {
         // running totals of each part's srcY
         int[] cums = new int[this.parts.length];

         int acc = 0;
         for(int i = 0; i < cums.length; ++i) {
            cums[i] = this.parts[i].srcY + acc;
            acc = cums[i];
         }

         this.cumulativeBounds = cums;
      }

      if (localY >= (long)screenY && localY < (long)(screenY + this.cumulativeBounds[0])) {
         return 0;
      } else {
         for(int i = 1; i < this.cumulativeBounds.length; ++i) {
            if (localY >= (long)(screenY + this.cumulativeBounds[i - 1]) && localY < (long)(screenY + this.cumulativeBounds[i])) {
               return i;
            }
         }

         return -1;
      }
   }

   public static SpriteMove load(int spriteId) {
      InputStream in = (spriteMoveClass == null ? (spriteMoveClass = loadClass("unnamed.SpriteMove")) : spriteMoveClass).getResourceAsStream("/file/spritemove/" + spriteId);
      if (in != null) {
         DataInputStream din = new DataInputStream(in);
         SpriteMove obj = new SpriteMove(spriteId, din);

         try {
            din.close();
         } catch (Exception e) {
            e.printStackTrace();
         }

         return obj;
      } else {
         System.out.println("spritemove error " + spriteId);
         return null;
      }
   }

   private static Class loadClass(String className) {
      try {
         return Class.forName(className);
      } catch (ClassNotFoundException e) {
         throw new NoClassDefFoundError(e.getMessage());
      }
   }
}
