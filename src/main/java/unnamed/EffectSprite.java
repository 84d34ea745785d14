package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

public final class EffectSprite extends Event {
   private int targetId;
   private int frame;
   private boolean mirrorX;
   private boolean mirrorY;
   private Sprite sprite;
   private Sprite2 effectInfo;

   EffectSprite(DataInputStream in) {
      this.eventType = 13;

      try {
         int effectId = in.readInt();
         this.targetId = in.readInt();
         this.mirrorX = in.readBoolean();
         this.mirrorY = in.readBoolean();
         this.frame = in.readInt();
         this.effectInfo = SpriteData.getEffectData(effectId);
         pathBuilder.delete(0, pathBuilder.length());
         Image img = GameMain.game.loadImage(pathBuilder.append("/images/").append(this.effectInfo.name).toString());
         this.sprite = new Sprite(img, img.getWidth() / this.effectInfo.height, img.getHeight());
      } catch (IOException e) {
         e.printStackTrace();
      }

   }

   final void paintEffect() {
      int targetIndex = this.targetId;
      int frameNum = this.frame;
      int[] frameDurations = this.effectInfo.pixels;
      boolean mirrorXFlag = this.mirrorX;
      boolean mirrorYFlag = this.mirrorY;
      int targetX = 0;
      int targetY = 0;
      int i = 0;

      while(true) {
         if (i < GameMain.game.scene.entities.size()) {
            EntityGroup entity = (EntityGroup)GameMain.game.scene.entities.elementAt(i);
            if (targetIndex == -1) {
               int xOffset = (((Layer)GameMain.game.cameraLayer).getWidth() - 16) / 2;
               int yOffset = ((Layer)GameMain.game.cameraLayer).getHeight() - 16;
               targetX = ((Layer)GameMain.game.cameraLayer).getX() + xOffset - (this.effectInfo.duration << 4);
               targetY = ((Layer)GameMain.game.cameraLayer).getY() + yOffset - (this.effectInfo.width << 4);
               break;
            }

            if (entity.typeId != targetIndex) {
               ++i;
               continue;
            }

            int xOffset = (((Layer)entity.shape).getWidth() - 16) / 2;
            int yOffset = ((Layer)entity.shape).getHeight() - 16;
            targetX = ((Layer)entity.shape).getX() + xOffset - (this.effectInfo.duration << 4);
            targetY = ((Layer)entity.shape).getY() + yOffset - (this.effectInfo.width << 4);
         }
         break;
      }

      ((Layer)this.sprite).setPosition(targetX + GameMain.game.cameraX, targetY + GameMain.game.cameraY);

      for(int frameIndex = 0; frameIndex < this.effectInfo.height; ++frameIndex) {
         GameMain.game.clearScreen();
         this.sprite.paint(GameMain.game.graphics);
         GameMain.game.canvas.flushGraphics();
         this.sprite.nextFrame();
         GameData.sleep(frameDurations[frameIndex]);
      }

      if (mirrorXFlag) {
         this.sprite.setFrame(frameNum);
         GameMain.game.effectX = targetX;
         GameMain.game.effectY = targetY;
         GameMain.game.effectSprite = this.sprite;
      }

      if (mirrorYFlag) {
         this.sprite.setFrame(frameNum);
         GameMain.game.effectX = targetX;
         GameMain.game.effectY = targetY;
         GameMain.game.effectMirrorY = mirrorYFlag;
         GameMain.game.effectSprite = this.sprite;
         GameMain.game.effectPixels = frameDurations;
      }
   }
}
