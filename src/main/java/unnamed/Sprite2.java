package unnamed;

public final class Sprite2 {

	public String name;
	public int duration, width, height;
	public int[] pixels;
	
	public Sprite2(String name, int duration, int width, int height, int[] pixels) {
		this.name = name;
		this.duration = duration;
		this.width = width;
		this.height = height;
		this.pixels = pixels;
	}	
}
