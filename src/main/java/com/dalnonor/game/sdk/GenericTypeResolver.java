/*
 * Returns the first type argument of the direct generic superclass of an object's runtime class,
 * for example String for an anonymous subclass of ApiCallback<String>; throws
 * IllegalArgumentException when that superclass is not parameterized.
 */
package com.dalnonor.game.sdk;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public class GenericTypeResolver {
    public static Type resolveTypeArgument(Object object) {
        Class clazz = object.getClass();
        Type type = clazz.getGenericSuperclass();

        if (!(type instanceof ParameterizedType)) {
            throw new IllegalArgumentException(
                    String.format("类%s继承%s时必须指定泛型类型！", clazz.getName(), ApiCallback.class));
        }

        ParameterizedType pt = (ParameterizedType) type;
        return pt.getActualTypeArguments()[0];
    }
}
