package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.Layer;
import javax.microedition.lcdui.game.Sprite;

import current.Party;

/**
 * The map screen and its loop: the player walks the map a tile at a time with the arrow keys,
 * and the fire key runs the page of the entity that the player faces.
 * Its start (map, player, party) is read from /file/start.
 */
public class GameMain extends GameCanvas implements Runnable {
    public static GameMain game;
    public Party party;
    public SpriteData state = new SpriteData();
    /** the map being read */
    DataInputStream input;
    Scene scene;
    MapObject player;
    /** the layer the view follows */
    Layer cameraLayer;
    /** screen = map + camera */
    int cameraX;
    int cameraY;
    Graphics graphics;
    GameCanvas canvas;
    /** an effect left on the map, at map pixels (effectX, effectY); animated when effectAnimated */
    Sprite effectSprite;
    int effectX;
    int effectY;
    boolean effectAnimated;
    /** the left effect's frame times */
    int[] effectFrameTimes;
    private long effectFrameStart;
    private int lastKeys;

    public GameMain() {
        super(false);
        // Set before the first transfer, because Scene reads GameMain.game while it loads.
        game = this;
        canvas = this;
        graphics = getGraphics();
        GameData.setScreen(getWidth(), getHeight());
        // Start file order: int map; bytes x, y and facing; a short image id; then the party.
        DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/file/start"));
        try {
            int map = in.readInt();
            byte x = in.readByte();
            byte y = in.readByte();
            byte facing = in.readByte();
            player = new MapObject(null);
            player.setImage(in.readShort());
            cameraLayer = player;
            party = new Party(in);
            in.close();
            // Runs last, because it places the player, who must already exist, and reads the first
            // map.
            transfer(map, x, y, facing);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    final Image loadImage(String path) throws IOException {
        return Image.createImage(path);
    }

    /** puts the player on tile (x, y) of map id, facing the given way; reads the map when it is another one */
    final void transfer(int id, int x, int y, int facing) {
        // A new map comes with a fresh occupied grid; on the same map the player's old tile is
        // freed first.
        if (scene == null || scene.id != id) {
            scene = new Scene(id);
            effectSprite = null;
        } else {
            scene.occupied[player.tileY][player.tileX] = 0;
        }
        // Must come before setPosition, which marks the tile on tileMap.
        player.tileMap = scene;
        player.setPosition(x, y);
        player.turn(facing);
    }

    public void run() {
        while (true) {
            int keys = getKeyStates();
            // Fire acts only on the tick it goes down; while it is held, the arrow keys walk as
            // usual.
            if ((keys & FIRE_PRESSED) != 0 && (lastKeys & FIRE_PRESSED) == 0) {
                act();
            } else {
                walk(keys);
            }
            lastKeys = keys;
            // drops what was latched while the player walked or a page ran: one press, one step
            getKeyStates();
            Vector entities = scene.entities;
            // Every page runs with active false on each tick, so only the pages that run by
            // themselves fire here.
            for (int i = 0; i < entities.size(); i++) {
                ((EntityGroup) entities.elementAt(i)).updateChildren(false);
            }
            refresh();
            GameData.delay(1);
        }
    }

    /** runs the page of the entity on the tile the player faces */
    private void act() {
        // Facings 0 left, 3 right, 9 up and 6 down give the tile the player faces.
        int x = player.tileX + (player.facing == 0 ? -1 : player.facing == 3 ? 1 : 0);
        int y = player.tileY + (player.facing == 9 ? -1 : player.facing == 6 ? 1 : 0);
        Vector entities = scene.entities;
        for (int i = 0; i < entities.size(); i++) {
            EntityGroup entity = (EntityGroup) entities.elementAt(i);
            if (entity.shape.tileX == x && entity.shape.tileY == y) {
                entity.updateChildren(true);
                return;
            }
        }
    }

    /** walks the player one tile the way an arrow key points, unless that tile is occupied */
    private void walk(int keys) {
        MapObject walker = player;
        // The tile is freed first, and setPosition below marks the tile the player now stands on,
        // whether it moved or not.
        scene.occupied[walker.tileY][walker.tileX] = 0;
        if ((keys & LEFT_PRESSED) != 0) {
            if (walker.beginMoveLeft(false)) {
                MoveEvent.moveLeft(walker);
            }
        } else if ((keys & RIGHT_PRESSED) != 0) {
            if (walker.beginMoveRight(false)) {
                MoveEvent.moveRight(walker);
            }
        } else if ((keys & UP_PRESSED) != 0) {
            if (walker.beginMoveUp(false)) {
                MoveEvent.moveUp(walker);
            }
        } else if ((keys & DOWN_PRESSED) != 0) {
            if (walker.beginMoveDown(false)) {
                MoveEvent.moveDown(walker);
            }
        }
        walker.setPosition(walker.tileX, walker.tileY);
    }

    /** draws the map view: tiles, entities, the player and the effect left on the map */
    final void clearScreen() {
        Graphics g = graphics;
        // Centres the followed layer: a screen 176 wide and a layer 16 wide at x 64 give cameraX
        // 80 - 64 = 16.
        cameraX = (getWidth() - cameraLayer.getWidth()) / 2 - cameraLayer.getX();
        cameraY = (getHeight() - cameraLayer.getHeight()) / 2 - cameraLayer.getY();
        g.setColor(0);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.translate(cameraX, cameraY);
        scene.tiles.paint(g);
        Vector entities = scene.entities;
        for (int i = 0; i < entities.size(); i++) {
            ((EntityGroup) entities.elementAt(i)).shape.paint(g);
        }
        player.paint(g);
        g.translate(-cameraX, -cameraY);
        if (effectSprite != null) {
            long now = System.currentTimeMillis();
            // Each frame stays for its own time in effectFrameTimes, indexed by the current frame.
            if (effectAnimated && now - effectFrameStart >= effectFrameTimes[effectSprite.getFrame()]) {
                effectSprite.nextFrame();
                effectFrameStart = now;
            }
            // The translation is undone by now, so map pixels are turned into screen pixels by
            // hand.
            effectSprite.setPosition(effectX + cameraX, effectY + cameraY);
            effectSprite.paint(g);
        }
    }

    /** draws the map view and shows it */
    final void refresh() {
        clearScreen();
        flushGraphics();
    }
}
