/*
 * Runs map events against a fresh game per test: doors, conditional branches, pushes, effects and
 * move routes. Events come from shipped entities through updateChildren(true) or from pages
 * written with Pages and run by update(true). The asserts then read tiles, the occupied grid,
 * facing and GameMain's effect fields.
 */
package unnamed;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InHost.class)
public class MapEventsTest {

    private static EntityGroup entity(GameMain game, int index) {
        return (EntityGroup) game.scene.entities.elementAt(index);
    }

    /**
     * Checks the tile and that the figure's map marks it occupied.
     */
    private static void assertAt(MapObject figure, int x, int y) {
        assertEquals(x, figure.tileX);
        assertEquals(y, figure.tileY);
        assertEquals(1, figure.tileMap.occupied[y][x]);
    }

    @Test
    public void theDoorsTransferThePlayerBetweenTheMaps() {
        GameMain game = Pages.newGame();
        entity(game, 2).updateChildren(true);
        assertEquals(2, game.scene.id);
        assertSame(game.scene, game.player.tileMap);
        assertAt(game.player, 3, 4);
        assertEquals(9, game.player.facing);
        // The scene is now map 2, so index 0 names that map's entity.
        entity(game, 0).updateChildren(true);
        assertEquals(1, game.scene.id);
        assertAt(game.player, 6, 1);
        assertEquals(6, game.player.facing);
    }

    @Test
    public void eachConditionTakesItsTrueAndItsFalseBranch() throws Exception {
        GameMain game = Pages.newGame();
        game.state.flags[3] = true;
        // type, its values, whether it holds for the shipped party: item 1 x2, 500 gold,
        // hero 1 of level 5, 120 HP, 30 MP in state 1
        int[][] cases = { { 0, 1, 1, 1 }, { 0, 1, 2, 0 }, { 0, 9, 0, 0 }, { 1, 1, 1, 1 }, { 1, 1, 0, 0 },
                { 1, 2, 1, 0 }, { 2, 1, 4, 1 }, { 2, 1, 5, 0 }, { 3, 1, 119, 1 }, { 3, 1, 120, 0 },
                { 4, 1, 29, 1 }, { 4, 1, 30, 0 }, { 5, 500, -1, 1 }, { 5, 501, -1, 0 }, { 7, 3, -1, 1 },
                { 7, 4, -1, 0 } };
        for (int i = 0; i < cases.length; i++) {
            int[] c = cases[i];
            // Event 37 holds two branches of one transfer each, to x 2 when the condition holds
            // and to x 4 when not, followed by the condition's type and values.
            Pages page = new Pages().s(-1).z(false).s(1).b(37).s(1).transfer(1, 2, 2).s(1).transfer(1, 4, 4).b(c[0]).i(c[1]);
            // A negative third value means a single value, as for money and flags. For example, in
            // {2, 1, 4, 1}, hero 1 at level 5 holds against 4, so the player lands on x 2.
            if (c[2] >= 0) {
                page.i(c[2]);
            }
            page.page().update(true);
            assertEquals("case " + i, c[3] == 1 ? 2 : 4, game.player.tileX);
        }
    }

    @Test
    public void theGuardStepsAsideAndLeavesAnAnimatedEffect() {
        GameMain game = Pages.newGame();
        MapObject guard = entity(game, 0).shape;
        entity(game, 0).updateChildren(true);
        assertAt(guard, 1, 3);
        assertEquals(0, game.scene.occupied[3][3]);
        assertEquals(6, guard.facing);
        assertNotNull(game.effectSprite);
        assertTrue(game.effectAnimated);
        assertEquals(16, game.effectX);
        // x is column 1 times 16; y is 32 pixels above row 3, so 48 - 32.
        assertEquals(3 * 16 - 32, game.effectY);
        assertArrayEquals(new int[] { 50, 50, 50, 500, 50 }, game.effectFrameTimes);
    }

    @Test
    public void theBlueManPushesThePlayerBackAndAnEffectStaysOnThePlayer() throws Exception {
        GameMain game = Pages.newGame();
        // The player stands just below the blue man on (8, 3).
        game.transfer(1, 8, 4, 9);
        entity(game, 1).updateChildren(true);
        assertAt(game.player, 8, 5);
        assertEquals(0, game.scene.occupied[4][8]);
        assertEquals(9, game.player.facing);
        assertNull(game.effectSprite);
        // Event 13 targets -1, the player: it shows frame 2, unanimated, 16 pixels left of and
        // above tile (8, 5).
        new Pages().s(-1).z(false).s(1).b(13).i(8).i(-1).z(true).z(false).i(2).page().update(true);
        assertEquals(2, game.effectSprite.getFrame());
        assertFalse(game.effectAnimated);
        assertEquals(8 * 16 - 16, game.effectX);
        assertEquals(5 * 16 - 16, game.effectY);
    }

    @Test
    public void aRouteStepsOntoAnOccupiedTileOnlyWithItsFlag() throws Exception {
        GameMain game = Pages.newGame();
        MapObject guard = entity(game, 0).shape;
        game.transfer(1, 4, 3, 9);
        // With the player on (4, 3), command 1 without the through flag only turns the guard; with
        // the flag, the guard steps onto the player.
        new Pages().s(-1).z(false).s(1).move(1, 1, false).page().update(true);
        assertAt(guard, 3, 3);
        assertEquals(3, guard.facing);
        new Pages().s(-1).z(false).s(1).move(1, 1, true).page().update(true);
        assertEquals(4, guard.tileX);
        // getX already equals 4 * 16, so the step finished within one update.
        assertEquals(4 * 16, guard.getX());
        assertEquals(0, game.scene.occupied[3][3]);
    }

    @Test
    public void aRouteStepsTowardsThePlayerOnBothAxes() throws Exception {
        GameMain game = Pages.newGame();
        MapObject guard = entity(game, 0).shape;
        Actionable towards = new Pages().s(-1).z(false).s(1).move(1, 5, false).page();
        towards.update(true);
        assertAt(guard, 3, 4);
        // Now only the columns differ, so the same page steps the guard along x.
        game.transfer(1, 6, 4, 9);
        towards.update(true);
        assertAt(guard, 4, 4);
    }
}
