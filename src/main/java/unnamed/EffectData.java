/*
 * Holds one effect's name, tile offset, frame count and frame times in public fields that the
 * constructor sets.
 */
package unnamed;

public final class EffectData {

	public String name;
	public int tileOffsetX, tileOffsetY, frameCount;
	public int[] frameTimes;
	
	public EffectData(String name, int tileOffsetX, int tileOffsetY, int frameCount, int[] frameTimes) {
		this.name = name;
		this.tileOffsetX = tileOffsetX;
		this.tileOffsetY = tileOffsetY;
		this.frameCount = frameCount;
		this.frameTimes = frameTimes;
	}	
}
