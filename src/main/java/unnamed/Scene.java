/*
 * Reads map id from /file/map/<id> when it is constructed. The stream holds the column and row
 * counts as bytes, then one tile index per cell row by row for a TiledLayer over
 * /images/tiles.png, then the occupied grid row by row, then the entities. Each entity has an
 * image id, negative for none, and its pages as Actionables. While the map is read, the stream is
 * kept in GameMain.game.input; an IOException is printed and leaves the scene partly read.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.game.TiledLayer;

/**
 * A map read from /file/map/<id>: its tiles, which tiles are occupied, and its entities.
 */
public final class Scene {
    static final int TILE = 16;
    int id;
    TiledLayer tiles;
    /** occupied[row][column]: 0 free, else a wall or a figure stands there */
    byte[][] occupied;
    Vector entities = new Vector();

    Scene(int id) {
        this.id = id;
        DataInputStream in = new DataInputStream(getClass().getResourceAsStream("/file/map/" + id));
        // Stored before reading starts, so it is set while the entities and their pages are built.
        GameMain.game.input = in;
        try {
            read(in);
            in.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void read(DataInputStream in) throws IOException {
        // Both counts are signed bytes, so a map is at most 127 tiles a side.
        int columns = in.readByte();
        int rows = in.readByte();
        tiles = new TiledLayer(columns, rows, GameMain.game.loadImage("/images/tiles.png"), TILE, TILE);
        occupied = new byte[rows][columns];
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                tiles.setCell(column, row, in.readByte());
            }
        }
        for (int row = 0; row < rows; row++) {
            // Each row is copied as raw bytes after all the tile cells; a nonzero byte blocks
            // walking.
            in.readFully(occupied[row]);
        }
        for (int i = in.readShort(); i > 0; i--) {
            // The entity is built on this scene before its figure and pages are read, so the order
            // of the stream must match.
            EntityGroup entity = new EntityGroup(this);
            int image = in.readShort();
            if (image >= 0) {
                entity.shape.setImage(image);
            }
            for (int j = in.readShort(); j > 0; j--) {
                entity.children.addElement(new Actionable(in));
            }
            entities.addElement(entity);
        }
    }
}
