/*
 * Checks the game's starting state inside the running MIDlet, tile-by-tile movement, and which of
 * an entity's pages runs. The first test reads the GameMain on the display; the others start from
 * Pages.newGame, and the last feeds a hand-written entity through game.input.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Display;

import org.junit.Test;
import org.junit.runner.RunWith;

import current.RPGMIDlet;

@RunWith(InHost.class)
public class GameMainTest {

    private static EntityGroup entity(GameMain game, int index) {
        // Entities sit in an untyped Vector, so each is cast back.
        return (EntityGroup) game.scene.entities.elementAt(index);
    }

    @Test
    public void theMidletShowsTheFirstMapWithItsEntities() {
        GameMain game = (GameMain) Display.getDisplay(RPGMIDlet.instance).getCurrent();
        assertEquals(1, game.scene.id);
        assertEquals(3, game.scene.entities.size());
        // Each row gives type id, tile x and tile y, in scene order.
        int[][] entities = { { 1, 3, 3 }, { 2, 8, 3 }, { 3, 6, 0 } };
        for (int i = 0; i < entities.length; i++) {
            EntityGroup entity = entity(game, i);
            assertEquals(entities[i][0], entity.typeId);
            assertEquals(entities[i][1], entity.shape.tileX);
            assertEquals(entities[i][2], entity.shape.tileY);
            // occupied is indexed [y][x].
            assertEquals(1, game.scene.occupied[entity.shape.tileY][entity.shape.tileX]);
            assertEquals(1, entity.children.size());
        }
        assertNotNull(entity(game, 0).shape.graphic);
        assertNull(entity(game, 2).shape.graphic);
        assertEquals(game.player, game.cameraLayer);
        assertEquals(3, game.player.tileX);
        assertEquals(5, game.player.tileY);
        assertEquals(9, game.player.facing);
        assertEquals(500, game.party.money);
        assertEquals(2, game.party.members.size());
    }

    @Test
    public void aStepIsRefusedByAWallOrAFigure() {
        GameMain game = Pages.newGame();
        MapObject player = game.player;
        assertTrue(player.beginMoveUp(false));
        while (player.movingUp) {
            player.stepUp();
        }
        assertEquals(4, player.tileY);
        // Stepping until movingUp drops moves one whole tile, and getY of 4 * 16 shows that a tile
        // is 16 pixels.
        assertEquals(4 * 16, player.getY());
        // the red guard stands on (3, 3)
        assertFalse(player.beginMoveUp(false));
        assertEquals(4, player.tileY);
        player.beginMoveLeft(false);
        while (player.movingLeft) {
            player.stepLeft();
        }
        player.beginMoveLeft(false);
        while (player.movingLeft) {
            player.stepLeft();
        }
        // Two steps left take the player from column 3 to 1, where a third is refused.
        assertEquals(1, player.tileX);
        assertFalse(player.beginMoveLeft(false));
        assertEquals(1, player.tileX);
        assertEquals(0, player.facing);
    }

    @Test
    public void theLastPageThatHoldsRuns() throws Exception {
        GameMain game = Pages.newGame();
        // The EntityGroup constructor reads this record from game.input: an int, then the tile
        // bytes 5 and 8.
        game.input = new Pages().i(7).b(5).b(8).in();
        EntityGroup entity = new EntityGroup(game.scene);
        // The first page is headed -1, false and the second 3, true; their transfers to (2, 2) and
        // (4, 4) show which page ran.
        entity.children.addElement(new Pages().s(-1).z(false).s(1).transfer(1, 2, 2).page());
        entity.children.addElement(new Pages().s(3).z(true).s(1).transfer(1, 4, 4).page());
        assertEquals(5, entity.shape.tileX);
        assertEquals(8, entity.shape.tileY);
        // the first page holds, but runs only when the player acts
        entity.updateChildren(false);
        assertEquals(3, game.player.tileX);
        entity.updateChildren(true);
        assertEquals(2, game.player.tileX);
        // with its flag set, the last page holds and runs by itself
        game.state.flags[3] = true;
        entity.updateChildren(false);
        assertEquals(4, game.player.tileX);
        assertEquals(4, game.player.tileY);
    }
}
