/*
 * Declares an empty class with no fields or methods.
 */
package com.ralbetec.babybus.bodyII.sprite;

public class Test {
    
}
