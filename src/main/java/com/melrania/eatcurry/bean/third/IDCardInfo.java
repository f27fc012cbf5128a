package com.melrania.eatcurry.bean.third;

/**
 * Posted on the EventBus once the user's ID card has been verified; the talent application page
 * then marks the certification step as done.
 */
public class IDCardInfo {
}
