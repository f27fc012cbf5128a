/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.melrania.eatcurry.bean.mine;

public class CardVolumeListBean {
}
