/*
 * Holds one static byte that the whole app shares; it starts at zero.
 */
package com.ty.cfwf.oppo;

/**
 * The SIM card type that decides some prices: 0 or 1 is China Mobile.
 */
public class Smsinfo {
    public static byte simType;
}
