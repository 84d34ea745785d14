package unnamed;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * A battle sprite read from folder + id: its image content and its parts, played one after
 * the other. The roles a battle gives it tell how an Animation draws it.
 */
public class Sprite {
    public FramePart[] parts;
    /** where each part ends, in milliseconds from the sprite's start */
    int[] frameEnds;
    public int currentPart;
    private ImageContent content;
    private int x;
    private int y;
    /** the animation is drawn at this sprite */
    public boolean showsAnimation;
    /** it takes the hits and the overlays */
    public boolean isAffected;
    /** it is drawn idle */
    public boolean isVisible;
    /** the sprite that a hit on this one moves */
    public Sprite anchor = this;

    /**
     * Returns null when folder + id is missing; a read error is only printed, and the sprite is
     * returned as far as it was read.
     */
    public static Sprite load(int id, String folder) {
        InputStream resource = Sprite.class.getResourceAsStream(folder + id);
        if (resource == null) {
            System.out.println("sprite error " + id);
            return null;
        }
        Sprite sprite = new Sprite();
        DataInputStream in = new DataInputStream(resource);
        try {
            sprite.content = ImageContent.loadImage(in.readInt(), "/file/imagecontent/");
            sprite.parts = new FramePart[in.readShort()];
            sprite.frameEnds = new int[sprite.parts.length];
            int end = 0;
            // Durations of 150, 150, 150 and 150 give frameEnds 150, 300, 450 and 600.
            for (int i = 0; i < sprite.parts.length; i++) {
                sprite.parts[i] = new FramePart(in);
                end += sprite.parts[i].duration;
                sprite.frameEnds[i] = end;
            }
            in.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sprite;
    }

    /** the part shown at time for a sprite started at start; -1 before it or past its end */
    public final int partAt(int start, long time) {
        for (int i = 0; i < frameEnds.length; i++) {
            // Each part covers [partStart, start + end), so a part with duration 0 is never found.
            if (time >= partStart(start, i) && time < start + frameEnds[i]) {
                return i;
            }
        }
        return -1;
    }

    public final int partStart(int start, int part) {
        // For a sprite started at 100 with ends 150 and 500, part 2 starts at 600.
        return part == 0 ? start : start + frameEnds[part - 1];
    }

    public final int partDuration(int part) {
        return parts[part].duration;
    }

    public final int getDuration() {
        // Throws when there are no parts, because frameEnds is then empty.
        return frameEnds[frameEnds.length - 1];
    }

    public final void place(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public final int getX() {
        return x;
    }

    public final int getY() {
        return y;
    }

    /** draws the pieces of the current part */
    public final void draw(Graphics g) {
        Image image = content.getImage();
        short[] pieces = parts[currentPart].pieces;
        for (int i = 0; i < pieces.length; i += 3) {
            // Each triple is a clip index into the content, then dx and dy from the sprite's
            // place.
            RectData clip = content.parts[pieces[i]];
            g.drawRegion(image, clip.srcX, clip.srcY, clip.width, clip.height, 0,
                    x + pieces[i + 1], y + pieces[i + 2], Graphics.TOP | Graphics.LEFT);
        }
    }
}
