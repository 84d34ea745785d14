/*
 * Reads an image descriptor resource and builds the matching Image from /images/man/ on first
 * request. The descriptor holds a file name, an array of RectData regions and, optionally, patch
 * bytes with their offset. loadImage opens the descriptor and parses it through the private
 * constructor. getImage later loads the PNG as-is, or passes it through PngImage when patch bytes
 * exist, so those bytes overwrite the file at key before decoding. A successfully built Image is
 * cached for later calls.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public class ImageContent {
	
	/**
	 * 内容切割图片类
	 */
	public RectData[] parts;
	/**
	 * 文件名
	 */
	private String fileName;
	/**
	 * 替换数据在文件中的偏移
	 */
	private int key;
	/**
	 * 写入文件的替换数据
	 */
	private byte[] encryptedData;
	/**
	 *真实的图实例
	 */
	private Image image;
	
	private ImageContent(DataInputStream in) {
		this.readFrom(in);
	}
	
	private void readFrom(DataInputStream in) {
		try {
			fileName = in.readUTF();			
			parts = new RectData[in.readShort()];
			for (int i = 0; i < parts.length; i++) {
				parts[i] = new RectData(in);
			}
			// The flag says whether a patch follows; if not, encryptedData stays null and getImage
			// loads the file unchanged.
			if (in.readBoolean()) {
				key = in.readInt();
				encryptedData = new byte[in.readInt()];
				for (int i = 0; i < encryptedData.length; i++) {
					encryptedData[i] = in.readByte();
				}
			}
		} catch (IOException ee) {
			ee.printStackTrace();
		}
	}
	
	
	public final Image getImage() {
		try {
			if (image == null) {
				if (encryptedData == null) {
					image = Image.createImage(new StringBuffer().append(
							"/images/man/").append(fileName).toString());
				} else {
					PngImage png = new PngImage();
					png.load(new StringBuffer().append(
							"/images/man/").append(fileName).toString(), key,
							encryptedData);
					image = png.createImage();
				}
			}
		} catch (IOException e) {
			System.out.println(new StringBuffer().append(fileName).append(
					" 圖片找不到").toString());
		}
		return image;
	}
	
	public static ImageContent loadImage(int ii, String fileName) {
		ImageContent image;
		InputStream stream;
		// The resource name is the prefix followed by the decimal index, e.g. prefix "/d" with ii
		// 5 opens "/d5"; a missing resource yields null.
		if ((stream = ImageContent.class.getResourceAsStream(new StringBuffer().append(
				fileName).append(ii).toString())) != null) {
			DataInputStream in;
			image = new ImageContent(in = new DataInputStream(stream));
			try {
				in.close();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} else {
			image = null;
			System.out.println(new StringBuffer().append("imagecontent error ").append(ii).toString());
		}
		return image;
	}
}
