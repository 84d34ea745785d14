/*
 * Loads a PNG resource into memory, overwrites a run of its bytes with supplied patch data and
 * locates the palette chunk. createImage then recomputes that chunk's CRC and hands the bytes to
 * Image.createImage. load must run first, because it stores the buffer, the palette data offset,
 * the entry count and the CRC offset that createImage reads. createImage drops the buffer
 * afterwards, so each load serves one image.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Image;

public final class PngImage {

    private byte[] data;
    private int dataOffset;
    private int crcOffset;
    private int pixelCount;
    
    static {
        // IEND 块
        byte[] iendChunk = new byte[]{
            (byte) 0, (byte) 0, (byte) 0, (byte) 0, (byte) 73, 
            (byte) 69, (byte) 78, (byte) 68, (byte) 174, (byte) 66, 
            (byte) 96, (byte) 130};
    }
	
	
    public final void load(String path, int key, byte[] encryptedData) {
        PngImage image;
        int chunkOffset;
        int chunkLength;
        int offset;
        byte[] a1 = null;
        InputStream in = null;
        try {            
            if (((in = path.getClass().getResourceAsStream(path)) == null)) {
                System.out.println(new StringBuffer().append(path).append("no find").toString());
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            int ch;
            int imageOffset = 0;
            while ((ch = in.read()) != -1) {
                out.write(ch);
            }
            a1 = out.toByteArray();
            byte b;
            // Patch byte i goes to index key + i, e.g. key 100 with 3 bytes writes 100 to 102, so
            // the whole run must fall inside the file.
            for (int i = 0; i < encryptedData.length; i++) {
            	b = encryptedData[i];
            	offset = key + i;
            	a1[offset] = b;
            }            
            this.data = a1;
            image = this;
            // Offset 8 skips the fixed 8-byte PNG signature and lands on the first chunk's length
            // field.
            chunkOffset = 8;
            chunkLength = 0;
            // 跳到 PLTE 块
            while (((image.data[chunkOffset + 4] != 80) 
            		|| (image.data[chunkOffset + 5] != 76) 
            		|| (image.data[chunkOffset + 6] != 84) 
            		|| (image.data[chunkOffset + 7] != 69))) {
            	chunkLength = image.readInt(chunkOffset);
            	// A chunk is 4 length bytes, 4 type bytes, the data and a 4-byte CRC, so a 13-byte
            	// chunk at 8 puts the next chunk at 8 + 8 + 13 + 4 = 33.
            	chunkOffset += 8 + chunkLength + 4;
            }
            chunkLength = image.readInt(chunkOffset);
            // Each palette entry takes 3 bytes, so a 768-byte chunk gives 256 entries.
            image.pixelCount = chunkLength / 3;
            image.dataOffset = chunkOffset + 8;
            // dataOffset skips the length and type fields, and the CRC follows the data directly.
            image.crcOffset = (chunkOffset + 8) + chunkLength;
            out.close();
            in.close();
        } catch (IOException ioexception) {
            ioexception.printStackTrace();            
        } 
        
    }

    public final Image createImage() {
        PngImage image;
        int crc;

        image = this;
        // 重新计算 PLTE 块的 CRC
        crc = Crc32.checksum(this.data, image.dataOffset - 4, image.pixelCount * 3 + 4);
        // Written big-endian, most significant byte first, as PNG stores its CRCs.
        image.data[image.crcOffset] = (byte) (crc >>> 24);
        image.data[image.crcOffset + 1] = (byte) (crc >> 16);
        image.data[image.crcOffset + 2] = (byte) (crc >> 8);
        image.data[image.crcOffset + 3] = (byte) crc;
        Image image1 = Image.createImage(this.data, 0, this.data.length);
        // Releasing the buffer frees memory, which means a new load is needed before another
        // createImage.
        this.data = null;
        return image1;
    }

    /**
     * Reads a big-endian 32-bit value, masking each byte so that sign extension cannot set the
     * high bits.
     */
    private int readInt(int offset) {
        return ((this.data[offset] & 0xff) << 24) | ((this.data[offset + 1] & 0xff) << 16) 
        		| ((this.data[offset + 2] & 0xff) << 8) | (this.data[offset + 3] & 0xff);
    }
}
