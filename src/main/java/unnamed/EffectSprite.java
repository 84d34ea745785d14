/*
 * Reads one effect event from a stream, builds a sprite from the effect's strip image, and plays
 * it. paintEffect places the sprite over the first matching scene entity or over the camera layer,
 * blocks while drawing each frame alone on screen, and may leave the sprite in shared GameMain
 * fields for later drawing.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public final class EffectSprite extends Event {
   private int targetId;
   private int frame;
   private boolean stays;
   private boolean staysAnimated;
   private Sprite sprite;
   private EffectData effectInfo;

   EffectSprite(DataInputStream in) {
      this.eventType = 13;

      try {
         // Fields are read in this fixed order: int effect id, int target id, two booleans, then
         // the int rest frame.
         int effectId = in.readInt();
         this.targetId = in.readInt();
         this.stays = in.readBoolean();
         this.staysAnimated = in.readBoolean();
         this.frame = in.readInt();
         // Needs an id from 1 to 14; other ids return null, and effectInfo.name on the next lines
         // cannot be read from null.
         this.effectInfo = SpriteData.getEffectData(effectId);
         pathBuilder.delete(0, pathBuilder.length());
         Image img = GameMain.game.loadImage(pathBuilder.append("/images/").append(this.effectInfo.name).toString());
         // Frames lie side by side, so each frame is the image width divided by frameCount; for
         // example, a 200-pixel strip with 5 frames gives 40-pixel frames.
         this.sprite = new Sprite(img, img.getWidth() / this.effectInfo.frameCount, img.getHeight());
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   final void paintEffect() {
      int targetX = 0;
      int targetY = 0;
      int i = 0;

      while(true) {
         if (i < GameMain.game.scene.entities.size()) {
            EntityGroup entity = (EntityGroup)GameMain.game.scene.entities.elementAt(i);
            // An id of -1 uses the camera layer instead, but it is only checked inside the loop,
            // so with no entities the position stays 0, 0.
            if (this.targetId == -1) {
               int xOffset = (GameMain.game.cameraLayer.getWidth() - Scene.TILE) / 2;
               int yOffset = GameMain.game.cameraLayer.getHeight() - Scene.TILE;
               targetX = GameMain.game.cameraLayer.getX() + xOffset - (this.effectInfo.tileOffsetX << 4);
               targetY = GameMain.game.cameraLayer.getY() + yOffset - (this.effectInfo.tileOffsetY << 4);
               break;
            }

            if (entity.typeId != this.targetId) {
               ++i;
               continue;
            }

            int xOffset = (entity.shape.getWidth() - Scene.TILE) / 2;
            int yOffset = entity.shape.getHeight() - Scene.TILE;
            // Example: if Scene.TILE is 16, a 48 by 32 shape at 100, 200 with tile offsets 0 and 2
            // gives xOffset 16, yOffset 16, and a target of 116, 184.
            targetX = entity.shape.getX() + xOffset - (this.effectInfo.tileOffsetX << 4);
            targetY = entity.shape.getY() + yOffset - (this.effectInfo.tileOffsetY << 4);
         }
         break;
      }

      // Camera offsets are added only for drawing; effectX and effectY below keep the uncorrected
      // target.
      this.sprite.setPosition(targetX + GameMain.game.cameraX, targetY + GameMain.game.cameraY);

      for(int frameIndex = 0; frameIndex < this.effectInfo.frameCount; ++frameIndex) {
         GameMain.game.clearScreen();
         this.sprite.paint(GameMain.game.graphics);
         GameMain.game.canvas.flushGraphics();
         this.sprite.nextFrame();
         GameData.sleep(this.effectInfo.frameTimes[frameIndex]);
      }

      if (this.stays) {
         this.sprite.setFrame(this.frame);
         GameMain.game.effectX = targetX;
         GameMain.game.effectY = targetY;
         GameMain.game.effectSprite = this.sprite;
      }

      // Both blocks can run. This one also stores the animation flag and frame times, while the
      // first leaves effectAnimated as it was.
      if (this.staysAnimated) {
         this.sprite.setFrame(this.frame);
         GameMain.game.effectX = targetX;
         GameMain.game.effectY = targetY;
         GameMain.game.effectAnimated = this.staysAnimated;
         GameMain.game.effectSprite = this.sprite;
         GameMain.game.effectFrameTimes = this.effectInfo.frameTimes;
      }
   }
}
