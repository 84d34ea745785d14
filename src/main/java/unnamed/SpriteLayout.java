/*
 * Shares screen layout constants through interface fields, with y values shifted by
 * GameData.screenOffsetY.
 */
package unnamed;

import java.util.Random;

public interface SpriteLayout {
    int baseOffset = GameData.screenOffsetY;
    int[] offsetPairs = { -36, 17,
                         -18, 17, 
                         -54, 17, 
                         -36, 34, 
                         -36, 0 };
    /**
     * Interface fields initialise in order, so baseOffset is set before buildLayoutTable reads it.
     */
    int[] layoutTable = buildLayoutTable();
    int baseIndex = 0 + baseOffset;
    int[] stepValues = { 18, 8, 1, 0, -3 };
    static Random random = new Random(System.currentTimeMillis());

    /**
     * Returns four x/y pairs; with a screen width of 240 the x values are 0, 120, 12 and 224.
     */
    static int[] buildLayoutTable() {
        int[] localCoords = { 16, 163 + baseOffset, 2, 164 + baseOffset, 15, 163 + baseOffset, 160, 185 + baseOffset, 87, 168 + baseOffset };
        int[] extraCoords = { 82, 162 + baseOffset, 82, 187 + baseOffset };
        // x/y pairs; x values are laid out against the screen width
        int[] layoutValues = { 0, 0 + baseOffset, GameData.screenWidth / 2, 2 + baseOffset, 12, 2 + baseOffset, GameData.screenWidth - 16, 8 + baseOffset };
        return layoutValues;
    }
}
