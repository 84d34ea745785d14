package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class Animation {
    private Sprite spriteSheet;
    private Overlay[] frames;
    private FrameInfo[] frameInfos;
    public Sprite[] sprites;
    private int duration;
    public long elapsed = 0;
    private Vector cachedFrames = new Vector();
    private Vector effects = new Vector();
    private Vector pendingEvents = new Vector();
    private long frameStart = 0;
    Vector shakes = new Vector();
    private int bgColor = -1;
    private static Class loaderClass;

    static {
        int[] colorTable = new int[] {
            0, 0xffffff, 0xff0000, 0x0000ff, 0x00ff00, 0xffff00
        };
    }

    private Animation(DataInputStream stream) {
        readFrom(stream);
        sprites = new Sprite[] { spriteSheet };
        spriteSheet.frameEnds = computeFrameOffsets(spriteSheet);
        duration = spriteSheet.frameEnds[spriteSheet.frameEnds.length - 1];
    }

    private void readFrom(DataInputStream stream) {
        try {
            stream.readByte();
            if (stream.readBoolean()) {
                stream.readUTF();
            }
            int spriteId = stream.readInt();
            spriteSheet = Sprite.load(spriteId, "/file/newsprite/");
            frames = new Overlay[3];
            for (int i = 0; i < frames.length; i++) {
                frames[i] = new Overlay(stream);
            }
            frameInfos = new FrameInfo[stream.readShort()];
            for (int i = 0; i < frameInfos.length; i++) {
                frameInfos[i] = new FrameInfo(stream);
            }
            stream.readBoolean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setSprites(Sprite[] sprites) {
        this.sprites = sprites;
        for (int i = 0; i < frameInfos.length; i++) {
            FrameInfo frameInfo = frameInfos[i];
            FramePart partInfo = spriteSheet.parts[i];
            if (frameInfo.overlayIndex > 0) {
                Overlay frame = frames[frameInfo.overlayIndex - 1];
                effects.addElement(new OverlayEffect(this, computeOffset(0, i, spriteSheet), frame, sprites));
                Sprite frameSprite = frame.sprite;
                for (int j = 0; j < frameSprite.parts.length; j++) {
                    FramePart frameInfo2 = frameSprite.parts[j];
                    if (frameInfo2.moveId > 0) {
                        SpriteMove sprite = findCachedFrame(frameInfo2.moveId);
                        if (sprite != null) {
                            for (int k = 0; k < sprites.length; k++) {
                                if (sprites[k].isAffected) {
                                    int timeOffset = computeOffset(0, i, spriteSheet) + frameSprite.partStart(0, j);
                                    pendingEvents.addElement(new HitEffect(this, timeOffset, sprite, sprites[k].anchor));
                                }
                            }
                        }
                    }
                }
            }
            if (partInfo.moveId > 0) {
                SpriteMove sprite = findCachedFrame(partInfo.moveId);
                if (sprite != null) {
                    for (int l = 0; l < sprites.length; l++) {
                        if (sprites[l].isAffected) {
                            pendingEvents.addElement(new HitEffect(this, computeOffset(0, i, spriteSheet), sprite, sprites[l].anchor));
                        }
                    }
                }
            }
        }
    }

    private SpriteMove findCachedFrame(int spriteId) {
        for (int i = 0; i < cachedFrames.size(); i++) {
            SpriteMove cached = (SpriteMove) cachedFrames.elementAt(i);
            if (cached.spriteId == spriteId) {
                return cached;
            }
        }
        SpriteMove loaded = SpriteMove.load(spriteId);
        if (loaded != null) {
            cachedFrames.addElement(loaded);
            return loaded;
        }
        return null;
    }

    public final void render(GameCanvas canvas, Graphics g, Backdrop bgImage) {
        int index;
        // draws frames until the whole animation time has elapsed
        do {
            long startTime = System.currentTimeMillis();
            Backdrop beforeTrans = bgImage;
            Graphics gfx = g;
            Animation anim = this;
            if ((index = anim.spriteSheet.partAt(0, anim.elapsed)) == -1) {
                index = anim.spriteSheet.parts.length - 1;
            }
            FrameInfo timing = anim.frameInfos[index];
            int tx = gfx.getTranslateX();
            int ty = gfx.getTranslateY();
            gfx.translate(0 - gfx.getTranslateX(), 0 - gfx.getTranslateY());
            gfx.setColor(0);
            gfx.fillRect(0, 0, gfx.getClipWidth(), gfx.getClipHeight());
            gfx.translate(tx, ty);
            if (anim.bgColor == -1) {
                if (beforeTrans != null) {
                    beforeTrans.drawBack(gfx);
                }
            } else {
                gfx.setColor(anim.bgColor);
                gfx.fillRect(0, 0, gfx.getClipWidth(), gfx.getClipHeight());
            }
            Vector shakeList = anim.shakes;
            Graphics gc = gfx;
            for (int n = shakeList.size() - 1; n >= 0; n--) {
                ScreenShake shake = (ScreenShake) shakeList.elementAt(n);
                shake.apply(gc);
                if (shake.isDone()) {
                    shakeList.removeElementAt(n);
                }
            }
            if (anim.sprites != null) {
                for (int sIdx = 0; sIdx < anim.sprites.length; sIdx++) {
                    int px = anim.sprites[sIdx].getX();
                    int py = anim.sprites[sIdx].getY();
                    if (anim.sprites[sIdx].showsAnimation) {
                        if (!timing.hideMain) {
                            Sprite shape = anim.spriteSheet;
                            int frameId = index;
                            Sprite self2 = shape;
                            shape.currentPart = frameId;
                            anim.spriteSheet.place(px, py);
                            anim.spriteSheet.draw(gfx);
                        }
                    } else if (anim.sprites[sIdx].isAffected) {
                        if (!timing.hideAffected) {
                            Animation self3 = anim;
                            boolean allDone = true;
                            for (int idx = 0; idx < self3.pendingEvents.size(); idx++) {
                                HitEffect event = (HitEffect) self3.pendingEvents.elementAt(idx);
                                if (!event.isFinished()) {
                                    allDone = false;
                                }
                            }
                            if (allDone) {
                                Sprite sprite = anim.sprites[sIdx];
                                int frame = anim.sprites[sIdx].partAt(0, anim.elapsed % anim.sprites[sIdx].getDuration());
                                Sprite tgt = sprite;
                                sprite.currentPart = frame;
                                anim.sprites[sIdx].place(px, py);
                                anim.sprites[sIdx].draw(gfx);
                            } else {
                                for (int ev = 0; ev < anim.pendingEvents.size(); ev++) {
                                    HitEffect event = (HitEffect) anim.pendingEvents.elementAt(ev);
                                    event.draw(gfx);
                                }
                            }
                        }
                    } else if (anim.sprites[sIdx].isVisible) {
                        Sprite sprite2 = anim.sprites[sIdx];
                        int frame2 = anim.sprites[sIdx].partAt(0, anim.elapsed % anim.sprites[sIdx].getDuration());
                        Sprite tgt2 = sprite2;
                        sprite2.currentPart = frame2;
                        anim.sprites[sIdx].place(px, py);
                        anim.sprites[sIdx].draw(gfx);
                    }
                }
            }
            for (int effIdx = 0; effIdx < anim.effects.size(); effIdx++) {
                OverlayEffect fx = (OverlayEffect) anim.effects.elementAt(effIdx);
                fx.draw(gfx);
            }
            if (anim.bgColor == -1 && beforeTrans != null) {
                beforeTrans.drawFront(gfx);
            }
            canvas.flushGraphics();
            long endTime = System.currentTimeMillis();
            elapsed += endTime - startTime;
            frameStart = 0;
        } while (elapsed < duration);
        elapsed = 0;
        g.translate(0 - g.getTranslateX(), 0 - g.getTranslateY());
    }

    public final void setBackground(FramePart backgroundInfo) {
        if (backgroundInfo.colorCode > 0) {
            switch (backgroundInfo.colorCode) {
                case 1:
                    bgColor = 0;
                    break;
                case 2:
                    bgColor = 16777215;
                    break;
                case 3:
                    bgColor = 16711680;
                    break;
                case 4:
                    bgColor = 255;
                    break;
                case 5:
                    bgColor = 65280;
                    break;
                case 6:
                    bgColor = 16776960;
            }
        } else {
            bgColor = -1;
        }
    }

    public static Animation load(int id) {
        InputStream resource;
        if ((resource = (loaderClass == null ? (loaderClass = classForName("unnamed.Animation")) : loaderClass).getResourceAsStream("/file/animation/" + id)) != null) {
            DataInputStream dis = new DataInputStream(resource);
            Animation animation = new Animation(dis);
            try {
                dis.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return animation;
        }
        System.out.println("animation error " + id);
        return null;
    }

    private int computeOffset(int startIndex, int count, Sprite sprite) {
        int offset = 0;
        for (int i = 0; i < count; i++) {
            FrameInfo frameInfo = frameInfos[i];
            if (frameInfo.addsOverlayTime) {
                Overlay frame = frames[frameInfo.overlayIndex - 1];
                if (frame != null) {
                    offset += frame.sprite.getDuration();
                }
            }
            offset += sprite.partDuration(i);
        }
        return offset;
    }

    private int[] computeFrameOffsets(Sprite sprite) {
        int[] offsets = new int[sprite.parts.length];
        int running = 0;
        for (int i = 0; i < offsets.length; i++) {
            FrameInfo frameInfo = frameInfos[i];
            if (frameInfo.addsOverlayTime) {
                Overlay frame = frames[frameInfo.overlayIndex - 1];
                if (frame != null) {
                    running += frame.sprite.getDuration();
                }
            }
            offsets[i] = sprite.partDuration(i) + running;
            running = offsets[i];
        }
        return offsets;
    }

    private static Class classForName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
