package unnamed;

import java.util.Random;

import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A figure on a map that stands on a tile and walks from tile to tile.
 * Its position as a Layer is in map pixels; its frames are three a direction,
 * and facing is the first frame of the direction it faces.
 */
public class MapObject extends Sprite {
    static Random random = new Random();
    Scene tileMap;
    int tileX;
    int tileY;
    byte facing;
    boolean keepFacing;
    boolean movingLeft;
    boolean movingRight;
    boolean movingUp;
    boolean movingDown;
    /** ticks waited after each command of a move route */
    int moveDelay = 2;
    /** the image content of its figure; null: it has none */
    ImageContent graphic;
    /** pixels a step */
    private int speed = 2;
    private int stepCount;

    /**
     * Starts hidden with a blank image the size of a tile, until setImage gives it a figure.
     */
    MapObject(Scene tileMap) {
        super(Image.createImage(Scene.TILE, Scene.TILE));
        this.tileMap = tileMap;
        setVisible(false);
    }

    // through: the step is taken even onto an occupied tile; a wall or a figure stops it only when false
    final boolean beginMoveLeft(boolean through) {
        // With keepFacing set it moves without turning, so it can back up or sidestep.
        if (!keepFacing) {
            faceLeft();
        }
        return movingLeft = beginMove(tileX - 1, tileY, through);
    }

    final boolean beginMoveRight(boolean through) {
        if (!keepFacing) {
            faceRight();
        }
        return movingRight = beginMove(tileX + 1, tileY, through);
    }

    final boolean beginMoveUp(boolean through) {
        if (!keepFacing) {
            faceUp();
        }
        return movingUp = beginMove(tileX, tileY - 1, through);
    }

    final boolean beginMoveDown(boolean through) {
        if (!keepFacing) {
            faceDown();
        }
        return movingDown = beginMove(tileX, tileY + 1, through);
    }

    /**
     * Claims the target tile at once, before any pixel moves; occupied is not changed here.
     */
    private boolean beginMove(int x, int y, boolean through) {
        byte[][] occupied = tileMap.occupied;
        if (y < 0 || x < 0 || y >= occupied.length || x >= occupied[0].length || (!through && occupied[y][x] != 0)) {
            return false;
        }
        tileX = x;
        tileY = y;
        stepCount = 0;
        return true;
    }

    final void stepLeft() {
        movingLeft = step(-speed, 0);
    }

    final void stepRight() {
        movingRight = step(speed, 0);
    }

    final void stepUp() {
        movingUp = step(0, -speed);
    }

    final void stepDown() {
        movingDown = step(0, speed);
    }

    /** moves a few pixels towards its tile; returns false once it stands on it */
    private boolean step(int dx, int dy) {
        // At speed 2 a 16-pixel tile takes 8 steps; a step that passes the tile is snapped back
        // onto it.
        move(dx, dy);
        GameData.delay(1);
        if ((left() - getX()) * dx > 0 || (top() - getY()) * dy > 0) {
            // The walking frames facing + 1 and facing + 2 swap every four steps.
            setFrame(facing + 1 + (stepCount++ / 4) % 2);
            return true;
        }
        super.setPosition(left(), top());
        setFrame(facing);
        return false;
    }

    /**
     * Centred across the tile with the feet on its bottom: a 16 x 24 figure on tile (2, 3) sits at
     * (32, 40).
     */
    private int left() {
        return tileX * Scene.TILE + (Scene.TILE - getWidth()) / 2;
    }

    private int top() {
        return tileY * Scene.TILE + Scene.TILE - getHeight();
    }

    /** jumps to a tile; through as in beginMoveLeft */
    final void moveTo(int x, int y, boolean through) {
        // Unlike setPosition, this does not mark the tile in occupied.
        if (beginMove(x, y, through)) {
            super.setPosition(left(), top());
        }
    }

    final void faceLeft() {
        turn(0);
    }

    final void faceRight() {
        turn(3);
    }

    final void faceDown() {
        turn(6);
    }

    final void faceUp() {
        turn(9);
    }

    /**
     * direction is the first of its three frames, so the image needs 12 frames.
     */
    final void turn(int direction) {
        facing = (byte) direction;
        setFrame(direction);
    }

    final void setSpeed(int speed) {
        this.speed = speed;
    }

    /** takes its figure from image content id of /images/man/: frames of its first clip's size */
    final void setImage(int id) {
        graphic = ImageContent.loadImage(id, "/file/imagecontent/");
        RectData clip = graphic.parts[0];
        setImage(graphic.getImage(), clip.width, clip.height);
        setVisible(true);
        turn(facing);
        // Placed again because left and top depend on the new frame size.
        super.setPosition(left(), top());
    }

    /** places it on tile (x, y) and marks that tile occupied (Layer's constructor places it before it has a map) */
    public void setPosition(int x, int y) {
        // Takes tiles, not pixels; use super.setPosition for pixels. When it has a map, a tile
        // outside occupied throws.
        tileX = x;
        tileY = y;
        if (tileMap != null) {
            tileMap.occupied[y][x] = 1;
        }
        super.setPosition(left(), top());
    }
}
