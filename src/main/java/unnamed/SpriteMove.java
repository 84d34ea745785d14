/*
 * Loads a numbered resource into an array of RectData parts and finds which part covers a given
 * time. Each part's srcY is used as a duration: findPartIndex sums them into cached running totals
 * and matches the time against windows that begin at the given start.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

public class SpriteMove {
   public int spriteId;
   public RectData[] parts;
   private int[] cumulativeBounds;

   private SpriteMove(int id, DataInputStream in) {
      this.spriteId = id;
      this.readParts(in);
   }

   private void readParts(DataInputStream in) {
      try {
         // If reading the count fails, the exception is only logged and parts stays null.
         this.parts = new RectData[in.readShort()];

         for(int i = 0; i < this.parts.length; ++i) {
            this.parts[i] = new RectData(in);
         }
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   /**
    * Example: srcY values 100, 50 and 200 give totals 100, 150 and 350. With start 1000, time 1120
    * falls in 1100 to 1150 and returns 1; a time before 1000, or 1350 and later, returns -1.
    */
   public final int findPartIndex(int start, long time) {
      // Totals are rebuilt only when the part count changes. At least one part is needed, since
      // cumulativeBounds[0] is read unconditionally.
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

      // start plus a total is added as an int before widening to long, so the sum must fit in int.
      if (time >= (long)start && time < (long)(start + this.cumulativeBounds[0])) {
         return 0;
      } else {
         for(int i = 1; i < this.cumulativeBounds.length; ++i) {
            if (time >= (long)(start + this.cumulativeBounds[i - 1]) && time < (long)(start + this.cumulativeBounds[i])) {
               return i;
            }
         }

         return -1;
      }
   }

   public static SpriteMove load(int spriteId) {
      InputStream in = SpriteMove.class.getResourceAsStream("/file/spritemove/" + spriteId);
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
}
