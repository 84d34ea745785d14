/*
 * Tests the battle animation classes against the game's bundled resources under the InHost runner.
 * They check a full render on the game canvas, the cumulative part end times and the part lookup,
 * a hit's movement and when it finishes, an overlay's background changes and shakes as its parts
 * begin, and null results for missing ids. Pixels are read back as ARGB values from images.
 */
package unnamed;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

import org.junit.Test;
import org.junit.runner.RunWith;

import current.RPGMIDlet;

@RunWith(InHost.class)
public class AnimationTest {
    /**
     * The ARGB colour expected wherever the enemy sprite's body is drawn.
     */
    private static final int PURPLE = 0xffa03cc8;

    /**
     * Reads the single ARGB pixel at (x, y) through getRGB with a one-element buffer.
     */
    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    /**
     * Reads a non-public field by reflection from the class that declares it, such as GameCanvas's
     * offscreen buffer or Animation's background colour.
     */
    private static Object field(Object owner, Class type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    @Test
    public void theReadmeExamplePlaysOnTheGameCanvas() throws Exception {
        Pages.newGame();
        long start = System.currentTimeMillis();
        // README's example
        Animation animation = Animation.load(1);
        Sprite hero = Sprite.load(4, "/file/newsprite/");
        hero.place(40, 120);
        hero.showsAnimation = true;
        Sprite enemy = Sprite.load(3, "/file/newsprite/");
        enemy.place(110, 40);
        enemy.isAffected = true;
        animation.setSprites(new Sprite[] { hero, enemy });
        GameMain game = RPGMIDlet.game;
        animation.render(game, game.graphics, null);

        // render returns only after the whole animation has played; its main sprite ends at 800
        // ms, and its clock is back to 0 afterwards.
        assertTrue(System.currentTimeMillis() - start >= 800);
        assertEquals(0, animation.elapsed);
        Image screen = (Image) field(game, GameCanvas.class, "offscreenBuffer");
        // the last frame: the animation's last part at the hero, the enemy back at rest
        // (a shake leaves the picture 3 pixels lower)
        assertEquals(0xffff8c00, pixel(screen, 45, 125));
        assertEquals(PURPLE, pixel(screen, 111, 60));
        assertEquals(0xff000000, pixel(screen, 143, 60));
        assertEquals(0xff000000, pixel(screen, 5, 5));
    }

    @Test
    public void partTimesCountOverlayTimeOnlyWhereItIsAdded() {
        Sprite own = Sprite.load(1, "/file/newsprite/");
        // Each end is the running sum of the part durations: four parts of 150 ms give 150, 300,
        // 450 and 600.
        assertArrayEquals(new int[] { 150, 300, 450, 600 }, own.frameEnds);
        assertEquals(600, own.getDuration());
        // the animation's part 1 adds its overlay's 200 ms
        Sprite main = Animation.load(1).sprites[0];
        // Part 1 takes its overlay's 200 ms on top of its own 150, so the ends become 150, 500,
        // 650 and 800.
        assertArrayEquals(new int[] { 150, 500, 650, 800 }, main.frameEnds);
        assertEquals(0, main.partAt(0, 149));
        // A part's start is inclusive and its end exclusive, so 150 already falls in part 1 and
        // 800 is past the last part.
        assertEquals(1, main.partAt(0, 150));
        assertEquals(1, main.partAt(0, 499));
        assertEquals(3, main.partAt(0, 799));
        assertEquals(-1, main.partAt(0, 800));
        assertEquals(-1, main.partAt(100, 99));
        assertEquals(0, main.partAt(100, 100));
        // With the sprite started at 100, part 2 begins at 100 plus the end of part 1, giving 600.
        assertEquals(600, main.partStart(100, 2));
    }

    @Test
    public void aHitMovesItsSpriteAndFinishes() {
        Animation animation = Animation.load(1);
        Sprite enemy = Sprite.load(3, "/file/newsprite/");
        HitEffect hit = new HitEffect(animation, 500, SpriteMove.load(1), enemy);
        Image screen = Image.createImage(64, 64);
        Graphics g = screen.getGraphics();
        // At 499 the hit has not started, so findPartIndex gives -1 and the enemy is drawn at rest
        // at (0, 0).
        animation.elapsed = 499;
        assertFalse(hit.isFinished());
        hit.draw(g);
        assertEquals(PURPLE, pixel(screen, 1, 1));
        // its first step moves the sprite 4 pixels right
        animation.elapsed = 500;
        g.setColor(0xffffff);
        g.fillRect(0, 0, 64, 64);
        hit.draw(g);
        assertEquals(0xffffffff, pixel(screen, 1, 1));
        assertEquals(PURPLE, pixel(screen, 35, 1));
        // draw puts the anchor back where it was, so the shift shows only in the pixels.
        assertEquals(0, enemy.getX());
        animation.elapsed = 739;
        assertFalse(hit.isFinished());
        // The move's steps last 240 ms from the start at 500, so 740 is the first finished time.
        animation.elapsed = 740;
        assertTrue(hit.isFinished());
    }

    @Test
    public void anOverlaySetsTheBackgroundAndShakesTheScreenAsItsPartsBegin() throws Exception {
        Animation animation = Animation.load(1);
        Sprite enemy = Sprite.load(3, "/file/newsprite/");
        enemy.isAffected = true;
        Overlay overlay = new Overlay(new Pages().i(2).in());
        OverlayEffect effect = new OverlayEffect(animation, 150, overlay, new Sprite[] { enemy });
        Image screen = Image.createImage(64, 64);
        animation.elapsed = 160;
        // At 160 the overlay, started at 150, enters its first part, which sets a white background
        // and adds one shake.
        effect.draw(screen.getGraphics());
        assertEquals(0xffffff, ((Integer) field(animation, Animation.class, "bgColor")).intValue());
        assertEquals(1, animation.shakes.size());
        // the slash is drawn over the affected sprite
        assertEquals(0xffffffff, pixel(screen, 9, 9));
        // Drawing again in the same part changes nothing, because only a new part sets the
        // background or adds a shake.
        effect.draw(screen.getGraphics());
        assertEquals(1, animation.shakes.size());
        animation.elapsed = 260;
        // By 260 a later part is shown; its colour leaves the background at -1 and it starts no
        // shake.
        effect.draw(screen.getGraphics());
        assertEquals(-1, ((Integer) field(animation, Animation.class, "bgColor")).intValue());
        assertEquals(1, animation.shakes.size());
    }

    @Test
    public void missingBattleDataIsNull() {
        // No resource exists for id 99, so each load returns null; Sprite.load also prints "sprite
        // error 99".
        assertNull(Animation.load(99));
        assertNull(Sprite.load(99, "/file/newsprite/"));
        assertNull(SpriteMove.load(99));
    }
}
