/*
 * Builds objects from org.json values by reflection. getPublicFiled walks the class and each
 * superclass, skipping static fields and keys that are missing or null. convert maps each JSON
 * value to the field's declared type. It recurses into getPublicFiled for nested objects and into
 * getArrayList for arrays, so nesting of any depth is filled.
 */
package com.yj.zbsdk.core.utils

import org.json.JSONArray
import org.json.JSONObject
import java.lang.reflect.Field
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

/** Fills a data class's fields from the JSON keys of the same names: numbers, strings, nested objects and lists. */
object JSONObjectInUtils {
    @JvmStatic
    fun <T> getPublicFiled(json: JSONObject?, clazz: Class<T>): T {
        // Requires a no-argument constructor. A null json returns this fresh instance with its
        // initial field values.
        val obj = clazz.getDeclaredConstructor().newInstance()
        if (json == null) return obj
        var c: Class<*>? = clazz
        while (c != null && c != Any::class.java) {
            for (f in c.declaredFields) {
                if (Modifier.isStatic(f.modifiers) || !json.has(f.name) || json.isNull(f.name)) continue
                f.isAccessible = true
                // When convert gives null, the field keeps its initial value.
                val value = convert(json.get(f.name), f.genericType) ?: continue
                set(f, obj, value)
            }
            c = c.superclass
        }
        return obj
    }

    @JvmStatic
    fun <T> getArrayList(array: JSONArray?, clazz: Class<T>): ArrayList<T> {
        val list = ArrayList<T>()
        if (array == null) return list
        for (i in 0 until array.length()) {
            @Suppress("UNCHECKED_CAST")
            convert(array.get(i), clazz)?.let { list.add(it as T) }
        }
        return list
    }

    /**
     * A value that f.set rejects for the field is dropped silently, leaving the field's initial
     * value.
     */
    private fun set(f: Field, obj: Any?, value: Any) {
        try {
            f.set(obj, value)
        } catch (e: IllegalArgumentException) {
        }
    }

    private fun convert(value: Any?, type: Type): Any? {
        if (value == null || value == JSONObject.NULL) return null
        if (type is ParameterizedType) {
            val raw = type.rawType as Class<*>
            if (List::class.java.isAssignableFrom(raw) && value is JSONArray) {
                // The element class comes from the List's type argument. A wildcard or nested
                // generic falls back to Any, and then elements stay raw JSON values.
                return getArrayList(value, type.actualTypeArguments[0].let { if (it is Class<*>) it else Any::class.java })
            }
            return convert(value, raw)
        }
        val c = type as? Class<*> ?: return value
        return when {
            c == String::class.java -> value.toString()
            // Numbers are truncated. Strings are read as doubles first, so "12.7" gives 12, and an
            // unreadable string gives null.
            c == Int::class.javaPrimitiveType || c == Int::class.javaObjectType -> (value as? Number)?.toInt() ?: value.toString().toDoubleOrNull()?.toInt()
            c == Long::class.javaPrimitiveType || c == Long::class.javaObjectType -> (value as? Number)?.toLong() ?: value.toString().toDoubleOrNull()?.toLong()
            c == Double::class.javaPrimitiveType || c == Double::class.javaObjectType -> (value as? Number)?.toDouble() ?: value.toString().toDoubleOrNull()
            c == Float::class.javaPrimitiveType || c == Float::class.javaObjectType -> (value as? Number)?.toFloat() ?: value.toString().toFloatOrNull()
            // Only a Boolean true, a non-zero number, or the strings "true" and "1" give true.
            // Anything else gives false, never null.
            c == Boolean::class.javaPrimitiveType || c == Boolean::class.javaObjectType -> when (value) {
                is Boolean -> value
                is Number -> value.toInt() != 0
                else -> value.toString() == "true" || value.toString() == "1"
            }
            // Any takes the value as is, as does a class the value already belongs to, such as
            // JSONObject.
            c == Any::class.java || c.isInstance(value) -> value
            List::class.java.isAssignableFrom(c) && value is JSONArray -> getArrayList(value, Any::class.java)
            // Any other class paired with a JSON object is built recursively. All other mismatches
            // give null.
            value is JSONObject -> getPublicFiled(value, c)
            else -> null
        }
    }
}
