/*
 * Computes a pixel height that keeps a given height-to-width ratio when an item spans the screen
 * width minus a margin, or one column of that width.
 */
package app.util;

import app.config2.App;

import java.math.BigDecimal;

/**
 * 长度的计算
 */
public class DimensionUtils {

    public static int calcWidth(int currentWidth, int currentHeight, int margin) {

        // The ratio is rounded half-up to two decimals. A 750 by 400 source gives 0.53, and 990 px
        // of available width then gives 524, because intValue truncates 524.7. A currentWidth of 0
        // throws ArithmeticException.
        BigDecimal bigDecimal = new BigDecimal(currentHeight).divide(new BigDecimal(currentWidth), 2,  BigDecimal.ROUND_HALF_UP);//这里后边两个参数，需要根据需求自己进行修改

        int width = DensityUtils2.getScreenWidth(App.getInstance()) - DensityUtils2.dp2px(App.getInstance(), margin);

        BigDecimal bigDecimal2 = new BigDecimal(width);

        int pxHeight = bigDecimal2.multiply(bigDecimal).intValue();

        return pxHeight;
    }

    /**
     * 计算得到高度的值
     *
     * @param currentWidth 当前的宽度
     * @param currentHeight 当前的高度
     * @param margin 预留空间
     * @param column 列数
     * @return 得到高度
     */
    public static int calcHeight(int currentWidth, int currentHeight, int margin, int column) {

        BigDecimal bigDecimal = new BigDecimal(currentHeight).divide(new BigDecimal(currentWidth), 2, BigDecimal.ROUND_HALF_UP);//这里后边两个参数，需要根据需求自己进行修改

        // Integer division splits the remaining width evenly across the columns and drops any
        // remainder.
        int width = (DensityUtils2.getScreenWidth(App.getInstance()) - DensityUtils2.dp2px(App.getInstance(), margin)) / column;

        BigDecimal bigDecimal2 = new BigDecimal(width);

        int pxHeight = bigDecimal2.multiply(bigDecimal).intValue();

        return pxHeight;
    }

}
