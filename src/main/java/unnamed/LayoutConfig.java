/*
 * Holds fixed layout and tuning values as instance fields, most of them screen coordinates shifted
 * by GameData.originX and originY. Field initializers run in declaration order when an instance is
 * created. So offsetX and offsetY take the origin values at that moment, and every array below
 * adds them once; changing offsetX later moves no stored point. Most point arrays are flat x, y
 * pairs, so routePoints' 24 ints form 12 points, while doorPoints runs in triples whose third
 * value, 18, is not offset. The string arrays labels, texts, names and captions are left null
 * here.
 */
package unnamed;

import java.util.Random;

/**
 * offsetX and offsetY must stay declared above every field that uses them, since Java rejects a
 * simple-name forward reference in an instance initializer. Example: if GameData.originX is 10 and
 * originY is 20, hitBoxes[0] holds 47 and 98. hitBoxes has two rows of one point each, and bounds
 * has two rows of two points each. random is seeded from the clock, so its sequence differs
 * between runs. Plain values such as cellSize, tileSize, groundY and the colour ints are not
 * offset.
 */
public class LayoutConfig {
    /** 帧延迟 */
    long frameDelay = 33;
    /** 随机数生成器 */
    Random random = new Random(System.currentTimeMillis());
    /** 图块大小 */
    int cellSize = 64;
    /** X偏移量 */
    int offsetX = GameData.originX;
    /** Y偏移量 */
    int offsetY = GameData.originY;
    /** 碰撞框数据 */
    int[][] hitBoxes = {
        {37 + offsetX, 78 + offsetY},
        {69 + offsetX, 87 + offsetY}
    };
    /** 跳跃速度 */
    int jumpSpeed = -6;
    /** 基础高度 */
    int baseHeight = 52;
    /** 路径点数据 */
    int[] routePoints = new int[]{
        6 + offsetX, 23 + offsetY, 56 + offsetX, 23 + offsetY, 56 + offsetX, 27 + offsetY,
        85 + offsetX, 42 + offsetY, 121 + offsetX, 42 + offsetY, 57 + offsetX, 50 + offsetY,
        85 + offsetX, 55 + offsetY, 121 + offsetX, 55 + offsetY, 57 + offsetX, 63 + offsetY,
        155 + offsetX, 36 + offsetY, 170 + offsetX, 50 + offsetY, 170 + offsetX, 62 + offsetY
    };
    /** 方向数据 */
    int[] directions = {-1, 0, 1};
    /** 起始点数据 */
    int[] startPoints = new int[]{
        115 + offsetX, 178 + offsetY, 166 + offsetX, 183 + offsetY
    };
    /** 起始锚点数据 */
    int[] startAnchor = new int[]{
        42 + offsetX, 72 + offsetY, 106 + offsetX, 72 + offsetY
    };
    /** 边界数据 */
    int[][] bounds = {
        {44 + offsetX, 72 + offsetY, 52 + offsetX, 72 + offsetY},
        {108 + offsetX, 72 + offsetY, 116 + offsetX, 72 + offsetY}
    };
    /** 路径点2数据 */
    int[] pathPoints = new int[]{
        9 + offsetX, 83 + offsetY, 25 + offsetX, 81 + offsetY, 80 + offsetX, 73 + offsetY,
        80 + offsetX, 71 + offsetY, 80 + offsetX, 184 + offsetY, 80 + offsetX, 186 + offsetY
    };
    /** 生成高度 */
    int spawnY = 82;
    /** 间距 */
    int spacing = 18;
    /** 平台点数据 */
    int[] platformPoints = new int[]{
        7 + offsetX, 75 + offsetY, 55 + offsetX, 78 + offsetY, 55 + offsetX, 91 + offsetY,
        55 + offsetX, 104 + offsetY, 55 + offsetX, 117 + offsetY, 55 + offsetX, 130 + offsetY,
        55 + offsetX, 143 + offsetY, 55 + offsetX, 156 + offsetY, 55 + offsetX, 169 + offsetY,
        69 + offsetX, 75 + offsetY, 121 + offsetX, 75 + offsetY, 116 + offsetX, 78 + offsetY,
        168 + offsetX, 78 + offsetY
    };
    /** 物品点数据 */
    int[] itemPoints = {
        10 + offsetX, 70 + offsetY, 11 + offsetX, 73 + offsetY, 26 + offsetX, 72 + offsetY,
        1 + offsetX, 74 + offsetY, 6 + offsetX, 182 + offsetY, 157 + offsetX, 167 + offsetY,
        159 + offsetX, 87 + offsetY, 159 + offsetX, 167 + offsetY
    };
    /** 地面高度 */
    int groundY = 75;
    /** 半径 */
    int radius = 18;
    /** 最大重试次数 */
    int maxRetries = 5;
    /** 门点数据 */
    int[] doorPoints = new int[]{
        70 + offsetX, 91 + offsetY, 18, 86 + offsetX, 90 + offsetY, 18
    };
    /** 标记X */
    int markerX = 4 + offsetX;
    /** 标记Y */
    int markerY = 22 + offsetY;
    /** 标签X */
    int labelX = 42 + offsetX;
    /** 标签Y */
    int labelY = 27 + offsetY;
    /** 阶段 */
    int phase = 0;
    /** 深度 */
    int depth = 4;
    /** 图块大小2 */
    int tileSize = 16;
    /** 出口X */
    int exitX = 60 + offsetX;
    /** 出口Y */
    int exitY = 94 + offsetY;
    /** 商店X */
    int shopX = 4 + offsetX;
    /** 商店Y */
    int shopY = 85 + offsetY;
    /** 箱子点数据 */
    int[] cratePoints = new int[]{
        4 + offsetX, 82 + offsetY, 21 + offsetX, 85 + offsetY, 35 + offsetX, 84 + offsetY
    };
    /** 间隔 */
    int margin = 18;
    /** 英雄X */
    int heroX = 6 + offsetX;
    /** 英雄Y */
    int heroY = 182 + offsetY;
    /** 中心Y */
    int pivotY = 2;
    /** 插槽数 */
    int slots = 5;
    /** 哈希种子 */
    int hashSeed = -2007556337;
    /** 颜色浅 */
    int colorLight = 16775134;
    /** 颜色中 */
    int colorMid = 16773497;
    /** 颜色深 */
    int colorDark = 14212576;
    /** 颜色阴影 */
    int colorShadow = 12105912;
    /** 颜色强调 */
    int colorAccent = 16754688;
    /** 颜色蓝 */
    int colorBlue = 3348992;
    /** 标签数组 */
    String[] labels;
    /** 文本数组 */
    String[] texts;
    /** 名称数组 */
    String[] names;
    /** 说明数组 */
    String[] captions;
    /** 桌子点数据 */
    int[] tablePoints = new int[]{
        41 + offsetX, 51 + offsetY, 115 + offsetX, 51 + offsetY, 100 + offsetX, 54 + offsetY,
        4 + offsetX, 52 + offsetY, 4 + offsetX, 40 + offsetY, 24 + offsetX, 60 + offsetY,
        88 + offsetX, 60 + offsetY, 88 + offsetX, 20 + offsetY, 83 + offsetX, 46 + offsetY,
        83 + offsetX, 176 + offsetY, 121 + offsetX, 76 + offsetY
    };
    /** 出口点数据 */
    int[] exitPoints = new int[]{
        4 + offsetX, 35 + offsetY, 26 + offsetX, 38 + offsetY, 41 + offsetX, 37 + offsetY,
        160 + offsetX, 38 + offsetY, 6 + offsetX, 39 + offsetY
    };
    /** 拉杆点数据 */
    int[] leverPoints = new int[]{115 + offsetX, 85 + offsetY, 115 + offsetX, 148 + offsetY};
}
