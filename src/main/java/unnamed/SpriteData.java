/*
 * Holds static flags and messages shared across the game, per-instance fields such as playerName,
 * score, flags and counters, a set of fixed-size byte slots reached by index, and a factory for
 * effect settings. getBuffer turns a numeric index into one of 105 slot arrays, and opcodeMap
 * lists those indices in slot order. getEffectData builds a fresh EffectData for effect ids 1 to
 * 14, which EffectSprite uses to load and time its animation. The static fields have one value for
 * the whole program; the slots, flags and counters belong to each instance.
 */
package unnamed;

public final class SpriteData {
    
    /** 滴答限制 */
    public static int tickLimit = 30000;
    
    /** 声音开启 */
    static boolean soundOn = true;
    
    /** 暂停状态 */
    public static boolean paused = false;
    
    /** 脏标记 */
    static boolean dirty = false;
    
    /**
     * Static with no initializer, so message starts null and one value is seen by all code that
     * reads it; title below behaves the same way.
     */
    static String message;
    
    static String title;
    
    /** 游戏结束 */
    public static boolean gameOver = false;
    
    /** 已加载 */
    public static boolean loaded = false;
    
    /** 玩家名称 */
    public String playerName = "";
    
    /** 状态 */
    public byte state = 0;
    
    /** 分数 */
    public int score = 0;
    
    /** 速度 */
    public byte speed = 7;
    
    /** 帧宽 */
    public byte frameWidth = 12;
    
    /** 帧高 */
    public byte frameHeight = 4;
    
    /** 帧数 */
    public byte frameCount = 4;
    
    /** 标志数组 */
    public boolean[] flags = new boolean[38];
    
    /** 计数器数组 */
    public int[] counters = new int[2];
    
    /** 操作码映射 */
    public short[] opcodeMap = new short[]{
        0, 1, 2, 5, 6, 7, 8, 9, 31, 10, 3, 4, 12, 16, 34, 35, 51, 59, 84, 111, 112, 
        11, 14, 20, 21, 22, 40, 86, 23, 27, 24, 25, 28, 29, 85, 26, 48, 49, 50, 52, 
        53, 32, 113, 115, 38, 39, 55, 56, 57, 60, 61, 62, 64, 118, 81, 82, 83, 87, 88,
        89, 90, 91, 92, 93, 94, 95, 96, 97, 98, 99, 101, 102, 103, 104, 105, 106, 107, 
        108, 110, 109, 41, 42, 43, 44, 45, 46, 47, 58, 63, 65, 66, 67, 68, 69, 70, 71, 
        72, 73, 74, 75, 76, 77, 79, 80, 116, 117
    };
    
    /** 缓冲区1 */
    private byte[] slot1 = new byte[7];
    /**
     * Each slot is a zero-filled byte array whose size is fixed here, and it is handed out through
     * getBuffer. The opcodeMap above lists getBuffer's indices in slot order: its first ten
     * entries return slot1 to slot10. Entry 10, value 3, has no case and gives null. From entry 11
     * on, entry k returns slot k, so entry 11, value 4, returns slot11.
     */
    private byte[] slot2 = new byte[3];
    private byte[] slot3 = new byte[7];
    private byte[] slot4 = new byte[8];
    private byte[] slot5 = new byte[10];
    private byte[] slot6 = new byte[6];
    private byte[] slot7 = new byte[6];
    private byte[] slot8 = new byte[5];
    private byte[] slot9 = new byte[4];
    private byte[] slot10 = new byte[6];
    /**
     * slot11 to slot20 hold one byte each and are returned for indices 4, 12, 16, 34, 35, 51, 59,
     * 84, 111 and 112 respectively.
     */
    private byte[] slot11 = new byte[1];
    private byte[] slot12 = new byte[1];
    private byte[] slot13 = new byte[1];
    private byte[] slot14 = new byte[1];
    private byte[] slot15 = new byte[1];
    private byte[] slot16 = new byte[1];
    private byte[] slot17 = new byte[1];
    private byte[] slot18 = new byte[1];
    private byte[] slot19 = new byte[1];
    private byte[] slot20 = new byte[1];
    private byte[] slot21 = new byte[13];
    private byte[] slot22 = new byte[26];
    private byte[] slot23 = new byte[6];
    private byte[] slot24 = new byte[9];
    private byte[] slot25 = new byte[6];
    private byte[] slot26 = new byte[7];
    private byte[] slot27 = new byte[9];
    private byte[] slot28 = new byte[19];
    private byte[] slot29 = new byte[4];
    private byte[] slot30 = new byte[16];
    private byte[] slot31 = new byte[24];
    private byte[] slot32 = new byte[5];
    private byte[] slot33 = new byte[6];
    private byte[] slot34 = new byte[3];
    private byte[] slot35 = new byte[15];
    private byte[] slot36 = new byte[24];
    private byte[] slot37 = new byte[5];
    private byte[] slot38 = new byte[4];
    private byte[] slot39 = new byte[7];
    private byte[] slot40 = new byte[1];
    private byte[] slot41 = new byte[8];
    private byte[] slot42 = new byte[12];
    private byte[] slot43 = new byte[5];
    private byte[] slot44 = new byte[3];
    private byte[] slot45 = new byte[6];
    private byte[] slot46 = new byte[7];
    private byte[] slot47 = new byte[5];
    private byte[] slot48 = new byte[6];
    private byte[] slot49 = new byte[7];
    private byte[] slot50 = new byte[7];
    private byte[] slot51 = new byte[5];
    private byte[] slot52 = new byte[6];
    private byte[] slot53 = new byte[1];
    private byte[] slot54 = new byte[4];
    private byte[] slot55 = new byte[8];
    /**
     * slot56, at 33 bytes, is returned for index 83; only slot105 is larger.
     */
    private byte[] slot56 = new byte[33];
    private byte[] slot57 = new byte[17];
    private byte[] slot58 = new byte[5];
    private byte[] slot59 = new byte[7];
    private byte[] slot60 = new byte[4];
    private byte[] slot61 = new byte[6];
    private byte[] slot62 = new byte[12];
    private byte[] slot63 = new byte[5];
    private byte[] slot64 = new byte[5];
    private byte[] slot65 = new byte[13];
    private byte[] slot66 = new byte[12];
    private byte[] slot67 = new byte[5];
    private byte[] slot68 = new byte[13];
    private byte[] slot69 = new byte[7];
    private byte[] slot70 = new byte[7];
    private byte[] slot71 = new byte[4];
    private byte[] slot72 = new byte[5];
    private byte[] slot73 = new byte[7];
    private byte[] slot74 = new byte[8];
    private byte[] slot75 = new byte[7];
    private byte[] slot76 = new byte[6];
    private byte[] slot77 = new byte[8];
    private byte[] slot78 = new byte[3];
    private byte[] slot79 = new byte[4];
    private byte[] slot80 = new byte[16];
    private byte[] slot81 = new byte[14];
    private byte[] slot82 = new byte[15];
    private byte[] slot83 = new byte[14];
    private byte[] slot84 = new byte[16];
    private byte[] slot85 = new byte[18];
    private byte[] slot86 = new byte[9];
    private byte[] slot87 = new byte[1];
    private byte[] slot88 = new byte[5];
    private byte[] slot89 = new byte[5];
    private byte[] slot90 = new byte[10];
    private byte[] slot91 = new byte[11];
    private byte[] slot92 = new byte[13];
    private byte[] slot93 = new byte[8];
    private byte[] slot94 = new byte[10];
    private byte[] slot95 = new byte[12];
    private byte[] slot96 = new byte[7];
    private byte[] slot97 = new byte[7];
    private byte[] slot98 = new byte[17];
    private byte[] slot99 = new byte[7];
    private byte[] slot100 = new byte[10];
    private byte[] slot101 = new byte[8];
    private byte[] slot102 = new byte[15];
    private byte[] slot103 = new byte[8];
    private byte[] slot104 = new byte[1];
    /**
     * slot105, the largest at 52 bytes, is returned for index 117, the last entry of opcodeMap.
     */
    private byte[] slot105 = new byte[52];
    
    /** 缓冲区大小 */
    public static int bufferSize = 108;
    
    /**
     * 获取缓冲区
     * @param index 槽位索引
     * @return 缓冲区
     */
    public final byte[] getBuffer(int index) {
        // Returns the stored array itself rather than a copy, so bytes a caller writes stay in
        // this instance. Cases are not in slot order: index 4 gives slot11 while index 5 gives
        // slot4, so find a slot by its case, not by counting.
        switch(index) {
            case 0: return slot1;
            case 1: return slot2;
            case 2: return slot3;
            // Index 3 has no case and falls through to null.
            case 4: return slot11;
            case 5: return slot4;
            case 6: return slot5;
            case 7: return slot6;
            case 8: return slot7;
            case 9: return slot8;
            case 10: return slot10;
            case 11: return slot21;
            case 12: return slot12;
            case 14: return slot22;
            case 16: return slot13;
            case 20: return slot23;
            case 21: return slot24;
            case 22: return slot25;
            case 23: return slot28;
            case 24: return slot30;
            case 25: return slot31;
            case 26: return slot35;
            case 27: return slot29;
            case 28: return slot32;
            case 29: return slot33;
            // Index 31 returns slot9, although its neighbours in slot order, slot8 and slot10,
            // come from indices 9 and 10.
            case 31: return slot9;
            case 32: return slot41;
            case 34: return slot14;
            case 35: return slot15;
            case 38: return slot44;
            case 39: return slot45;
            case 40: return slot26;
            case 41: return slot80;
            case 42: return slot81;
            case 43: return slot82;
            case 44: return slot83;
            case 45: return slot84;
            case 46: return slot85;
            case 47: return slot86;
            case 48: return slot36;
            case 49: return slot37;
            case 50: return slot38;
            case 51: return slot16;
            case 52: return slot39;
            case 53: return slot40;
            case 55: return slot46;
            case 56: return slot47;
            case 57: return slot48;
            case 58: return slot87;
            case 59: return slot17;
            case 60: return slot49;
            case 61: return slot50;
            case 62: return slot51;
            case 63: return slot88;
            case 64: return slot52;
            case 65: return slot89;
            case 66: return slot90;
            case 67: return slot91;
            case 68: return slot92;
            case 69: return slot93;
            case 70: return slot94;
            case 71: return slot95;
            case 72: return slot96;
            case 73: return slot97;
            case 74: return slot98;
            case 75: return slot99;
            case 76: return slot100;
            case 77: return slot101;
            case 79: return slot102;
            case 80: return slot103;
            case 81: return slot54;
            case 82: return slot55;
            case 83: return slot56;
            case 84: return slot18;
            case 85: return slot34;
            case 86: return slot27;
            case 87: return slot57;
            case 88: return slot58;
            case 89: return slot59;
            case 90: return slot60;
            case 91: return slot61;
            case 92: return slot62;
            case 93: return slot63;
            case 94: return slot64;
            case 95: return slot65;
            case 96: return slot66;
            case 97: return slot67;
            case 98: return slot68;
            case 99: return slot69;
            case 101: return slot70;
            case 102: return slot71;
            case 103: return slot72;
            case 104: return slot73;
            case 105: return slot74;
            case 106: return slot75;
            case 107: return slot76;
            case 108: return slot77;
            // Indices 109 and 110 return slot79 and slot78, the reverse of their slot order.
            case 109: return slot79;
            case 110: return slot78;
            case 111: return slot19;
            case 112: return slot20;
            case 113: return slot42;
            case 115: return slot43;
            case 116: return slot104;
            case 117: return slot105;
            case 118: return slot53;
        }
        // Reached for any index without a case: negatives, anything above 118, and 3, 13, 15, 17,
        // 18, 19, 30, 33, 36, 37, 54, 78, 100 and 114. Callers get null and must check it before
        // indexing.
        return null;
    }

    /**
     * 获取效果数据
     * @param effectId 效果ID
     * @return 效果精灵
     */
    public static EffectData getEffectData(int effectId) {
        // Builds a new EffectData on every call, so no two callers share one. In each case the
        // timing array's length equals the fourth argument (5, 4 or 10). paintEffect reads
        // frameTimes for each index below frameCount, so the array must hold at least that many
        // entries.
        switch(effectId) {
            case 1:
                // Ids 1 to 7 and 14 use identical numbers and differ only in image name. Their
                // times sum to 700, and the fourth entry alone holds 500 of that.
                return new EffectData("effect01001.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
            case 2:
                return new EffectData("effect01002.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
            case 3:
                return new EffectData("effect01003.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
            case 4:
                return new EffectData("effect01004.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
            case 5:
                return new EffectData("effect01005.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
            case 6:
                return new EffectData("effect01006.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
            case 7:
                return new EffectData("effect01007.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
            case 8:
                // Ids 8 and 12 match apart from the image name: five equal times of 100.
                return new EffectData("effect01008.png", 1, 1, 5, new int[]{100, 100, 100, 100, 100});
            case 9:
                // Id 9 holds its first four entries at 80 and its last at 50, for 370 in all.
                return new EffectData("effect01009.png", 2, 2, 5, new int[]{80, 80, 80, 80, 50});
            case 10:
                // Id 10 is the only effect with four times, 70 each, summing to 280.
                return new EffectData("effect01010.png", 1, 2, 4, new int[]{70, 70, 70, 70});
            case 11:
                // Id 11 has ten times of 50, summing to 500, the most entries of any effect here.
                return new EffectData("effect01011.png", 1, 2, 10, new int[]{50, 50, 50, 50, 50, 50, 50, 50, 50, 50});
            case 12:
                return new EffectData("effect01012.png", 1, 1, 5, new int[]{100, 100, 100, 100, 100});
            case 13:
                // Id 13 uses 150 for each of five entries, 750 in all, the longest total here.
                return new EffectData("effect01013.png", 1, 3, 5, new int[]{150, 150, 150, 150, 150});
            case 14:
                return new EffectData("effect01014.png", 0, 2, 5, new int[]{50, 50, 50, 500, 50});
        }
        // Any id outside 1 to 14 returns null.
        return null;
    }
}
