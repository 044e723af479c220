/*
 * Declares an empty class with no fields or methods.
 */
package com.ralbetec.babybus.bodyII.callback;

public class Test {

}
