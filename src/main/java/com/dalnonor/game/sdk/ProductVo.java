/*
 * GameBase subtype that passes itself as the type argument and adds no members.
 */
package com.dalnonor.game.sdk;

public class ProductVo extends GameBase<ProductVo> {
}
