/*
 * Checks image loading from the game's resources: a colour-swapped image still decodes, the CRC
 * for PNG chunks matches CRC32, an unknown id gives null, and the version text.
 */
package unnamed;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.zip.CRC32;

import javax.microedition.lcdui.Image;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(InHost.class)
public class ImagesTest {

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void theSwappedContentDecodesInItsNewColour() throws Exception {
        // the host's PNG decoder refuses a chunk whose CRC is wrong
        Image swapped = ImageContent.loadImage(2, "/file/imagecontent/").getImage();
        Image plain = ImageContent.loadImage(1, "/file/imagecontent/").getImage();
        assertEquals(0xffe62828, pixel(swapped, 8, 8));
        assertEquals(0xff2850e6, pixel(plain, 8, 8));
        // The top byte of a getRGB pixel is alpha, so 0 means fully transparent.
        assertEquals(0, pixel(swapped, 0, 0) >>> 24);
    }

    @Test
    public void crc32SignsAChunkAsPngDoes() throws Exception {
        InputStream in = getClass().getResourceAsStream("/images/man/man.png");
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        for (int b = in.read(); b != -1; b = in.read()) {
            bytes.write(b);
        }
        byte[] png = bytes.toByteArray();
        CRC32 crc = new CRC32();
        // After the 8-byte signature and the 25-byte header chunk, the next chunk's CRC covers its
        // type and data, 10 bytes from 37, and is stored big-endian at 47 to 50.
        crc.update(png, 37, 10);
        // The cast turns CRC32's unsigned long into the same 32-bit int.
        assertEquals((int) crc.getValue(), Crc32.checksum(png, 37, 10));
        assertEquals((int) crc.getValue(), ((png[47] & 0xff) << 24) | ((png[48] & 0xff) << 16) | ((png[49] & 0xff) << 8) | (png[50] & 0xff));
    }

    @Test
    public void aMissingImageContentIsNull() {
        assertNull(ImageContent.loadImage(99, "/file/imagecontent/"));
    }

    @Test
    public void versionInfoGivesTheBuildVersion() {
        assertEquals("v1.0.0", Texts.versionInfo()[2]);
    }
}
