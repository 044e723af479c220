package com.ralbetec.babybus.box.bo;

import com.ralbetec.babybus.base.SYBo;

/**
 * Base of the box's business objects.
 */
public class BoxBo extends SYBo {
}
