/*
 * Computes the standard CRC-32 of data[off, off+len), building its 256-entry lookup table on the
 * first call.
 */
package unnamed;

final class Crc32 {

	private static int[] crcTable;
	
	static int checksum(byte[] data, int off, int len) {
		int crc = -1;
		int n, c, chars;
	 	if (crcTable == null) {
	 		crcTable = new int[256];
	 		for (n = 0; n < 256; ++n) {
	 			c = n;
 				for (chars = 0; chars < 8; ++chars) {
 					if ((c & 0x01) == 1)
 						c = 0xedb88320 ^ ((c >>> 1));
 					else
 						c >>>= 1;
 				}
 				crcTable[n] = c;
 			}
	 	}
	 	for (n = off; n < len + off; ++n) {
	 		// Sign extension of the byte does no harm, because the & 0xff mask keeps only the low
	 		// eight bits.
	 		c = data[n];
	 		crc = crcTable[(crc ^ c) & 0xff] ^ (crc >>> 8);
	 	}
	 	return ~crc;
	}
}
