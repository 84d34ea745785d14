/*
 * Loads an animation from a resource stream, works out when each of its frames ends, and plays it
 * to a canvas in a blocking loop. Construction reads a sprite sheet id, three overlays and
 * per-frame info, then stores cumulative frame end times on the sheet and takes the last one as
 * the total duration. setSprites is called before render to supply the sprites drawn alongside the
 * animation and to queue overlay and hit effects at their start times. render redraws background,
 * shakes, sprites, effects and foreground until the elapsed wall-clock time reaches the duration,
 * then resets elapsed to zero.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class Animation {
    /**
     * The sheet whose parts are the main frames; its frameEnds array is filled by
     * computeFrameOffsets during construction.
     */
    private Sprite spriteSheet;
    /**
     * Three overlays, addressed by a 1-based overlayIndex from FrameInfo, where 0 means the frame
     * has no overlay.
     */
    private Overlay[] frames;
    private FrameInfo[] frameInfos;
    /**
     * Sprites drawn with the animation; it starts as just the sheet and is replaced by setSprites.
     */
    public Sprite[] sprites;
    private int duration;
    /**
     * Milliseconds of playback so far, measured by wall clock in render and reset to 0 when a run
     * finishes.
     */
    public long elapsed = 0;
    /**
     * SpriteMove objects loaded so far, searched by spriteId so each id is loaded once.
     */
    private Vector cachedFrames = new Vector();
    private Vector effects = new Vector();
    /**
     * HitEffect entries; affected sprites are drawn only as these effects until every one reports
     * finished.
     */
    private Vector pendingEvents = new Vector();
    private long frameStart = 0;
    /**
     * ScreenShake entries applied once per rendered frame and dropped when done.
     */
    Vector shakes = new Vector();
    /**
     * RGB fill colour chosen by setBackground, or -1 to draw the backdrop instead.
     */
    private int bgColor = -1;

    private Animation(DataInputStream stream) {
        readFrom(stream);
        sprites = new Sprite[] { spriteSheet };
        // Runs after readFrom, because the offsets need frameInfos and frames to be filled.
        spriteSheet.frameEnds = computeFrameOffsets(spriteSheet);
        // The last cumulative end is the total play time that render loops until.
        duration = spriteSheet.frameEnds[spriteSheet.frameEnds.length - 1];
    }

    private void readFrom(DataInputStream stream) {
        try {
            // Values read only to advance the stream: a leading byte, an optional UTF string
            // behind a flag, and the trailing boolean after the frame infos.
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
            // The frame info count is a short; computeFrameOffsets and setSprites index frameInfos
            // by sheet part index, so it is expected to cover every part.
            frameInfos = new FrameInfo[stream.readShort()];
            for (int i = 0; i < frameInfos.length; i++) {
                frameInfos[i] = new FrameInfo(stream);
            }
            stream.readBoolean();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * For each frame i, an overlay gets an OverlayEffect starting at the frame's start time, and
     * every part with a moveId, on the overlay sprite or on the sheet, queues one HitEffect per
     * affected sprite, anchored at that sprite. A second call adds to the effect lists rather than
     * replacing them.
     */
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
                    FramePart overlayPart = frameSprite.parts[j];
                    if (overlayPart.moveId > 0) {
                        SpriteMove sprite = findCachedFrame(overlayPart.moveId);
                        if (sprite != null) {
                            for (int k = 0; k < sprites.length; k++) {
                                if (sprites[k].isAffected) {
                                    // An overlay part's hit starts at the frame start plus that
                                    // part's own start within the overlay sprite.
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

    /**
     * Returns the cached SpriteMove with this id or loads it; a failed load returns null and is
     * not cached, so the next call tries again.
     */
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

    /**
     * Blocks the caller until the animation has played through. Each pass picks the sheet part for
     * the current elapsed time, draws one full frame and adds the pass's real duration to elapsed,
     * so a slow device skips frames rather than playing longer.
     */
    public final void render(GameCanvas canvas, Graphics gfx, Backdrop backdrop) {
        int index;
        // draws frames until the whole animation time has elapsed
        do {
            long startTime = System.currentTimeMillis();
            // partAt gives -1 past the last part; the last part is then held.
            if ((index = spriteSheet.partAt(0, elapsed)) == -1) {
                index = spriteSheet.parts.length - 1;
            }
            FrameInfo timing = frameInfos[index];
            // The clear is done with the translation reset to the origin, so it covers the clip
            // area whatever offset a shake left; the previous translation is restored before the
            // backdrop is drawn.
            int tx = gfx.getTranslateX();
            int ty = gfx.getTranslateY();
            gfx.translate(0 - gfx.getTranslateX(), 0 - gfx.getTranslateY());
            gfx.setColor(0);
            gfx.fillRect(0, 0, gfx.getClipWidth(), gfx.getClipHeight());
            gfx.translate(tx, ty);
            if (bgColor == -1) {
                if (backdrop != null) {
                    backdrop.drawBack(gfx);
                }
            } else {
                gfx.setColor(bgColor);
                gfx.fillRect(0, 0, gfx.getClipWidth(), gfx.getClipHeight());
            }
            // Walked backwards so removing a finished shake does not skip the next one; each apply
            // resets the translation and sets its own offset for the rest of this frame.
            for (int n = shakes.size() - 1; n >= 0; n--) {
                ScreenShake shake = (ScreenShake) shakes.elementAt(n);
                shake.apply(gfx);
                if (shake.isDone()) {
                    shakes.removeElementAt(n);
                }
            }
            if (sprites != null) {
                for (int sIdx = 0; sIdx < sprites.length; sIdx++) {
                    int px = sprites[sIdx].getX();
                    int py = sprites[sIdx].getY();
                    // A sprite with showsAnimation is drawn as the current sheet part at that
                    // sprite's position, unless the frame info hides it.
                    if (sprites[sIdx].showsAnimation) {
                        if (!timing.hideMain) {
                            spriteSheet.currentPart = index;
                            spriteSheet.place(px, py);
                            spriteSheet.draw(gfx);
                        }
                    } else if (sprites[sIdx].isAffected) {
                        if (!timing.hideAffected) {
                            // Hit effects are drawn in place of the affected sprite until all of
                            // them report finished; only then does the sprite itself reappear.
                            boolean allDone = true;
                            for (int idx = 0; idx < pendingEvents.size(); idx++) {
                                HitEffect event = (HitEffect) pendingEvents.elementAt(idx);
                                if (!event.isFinished()) {
                                    allDone = false;
                                }
                            }
                            if (allDone) {
                                Sprite sprite = sprites[sIdx];
                                // elapsed modulo the sprite's own duration loops its frames, e.g.
                                // duration 300 at elapsed 750 shows the part at 150.
                                int frame = sprites[sIdx].partAt(0, elapsed % sprites[sIdx].getDuration());
                                sprite.currentPart = frame;
                                sprites[sIdx].place(px, py);
                                sprites[sIdx].draw(gfx);
                            } else {
                                for (int ev = 0; ev < pendingEvents.size(); ev++) {
                                    HitEffect event = (HitEffect) pendingEvents.elementAt(ev);
                                    event.draw(gfx);
                                }
                            }
                        }
                    } else if (sprites[sIdx].isVisible) {
                        Sprite sprite = sprites[sIdx];
                        int frame = sprites[sIdx].partAt(0, elapsed % sprites[sIdx].getDuration());
                        sprite.currentPart = frame;
                        sprites[sIdx].place(px, py);
                        sprites[sIdx].draw(gfx);
                    }
                }
            }
            for (int effIdx = 0; effIdx < effects.size(); effIdx++) {
                OverlayEffect fx = (OverlayEffect) effects.elementAt(effIdx);
                fx.draw(gfx);
            }
            // The front backdrop layer, like the back one, is skipped when a solid colour is set.
            if (bgColor == -1 && backdrop != null) {
                backdrop.drawFront(gfx);
            }
            canvas.flushGraphics();
            long endTime = System.currentTimeMillis();
            elapsed += endTime - startTime;
            frameStart = 0;
        } while (elapsed < duration);
        // Resetting elapsed and the translation lets the same Animation be rendered again from the
        // start.
        elapsed = 0;
        gfx.translate(0 - gfx.getTranslateX(), 0 - gfx.getTranslateY());
    }

    /**
     * colorCode 1 to 6 selects black, white, red, blue, green or yellow; 0 or less returns to the
     * backdrop; a code above 6 leaves the previous colour in place.
     */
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

    /**
     * Reads /file/animation/ followed by the id; a missing resource prints a message and returns
     * null, and close errors are only printed.
     */
    public static Animation load(int id) {
        InputStream resource;
        if ((resource = Animation.class.getResourceAsStream("/file/animation/" + id)) != null) {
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

    /**
     * Start time of frame count: for each earlier frame it adds that frame's overlay duration
     * (when addsOverlayTime is set) and its part duration, so the result equals frameEnds[count -
     * 1], or 0 when count is 0.
     */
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

    /**
     * Cumulative end time of each part, with a frame's overlay time counted before its own part.
     * Example: part durations 100 and 200, with frame 1 adding an overlay of 50, give {100, 350}.
     */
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
}
