/*
 * Adds no fields; only the inherited list-row fields apply.
 */
package com.belnelin.ttqw.entity.sign;

import com.belnelin.ttqw.entity.BaseEntity;

public class CommenSignEntity extends BaseEntity {
}
