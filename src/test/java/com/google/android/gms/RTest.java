/*
 * Requires com.google.android.gms.R to mirror android.support.v4.R: both must have the same set of
 * nested type classes, and each type must have the same field names with the same values. Type
 * names go into TreeSets and fields into TreeMaps, so the comparisons do not depend on the order
 * reflection returns them in. Styleable is left out of the first test and checked by a test of its
 * own.
 */
package com.google.android.gms;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import org.junit.Test;

public class RTest {
    @Test
    public void idsEqualTheSupportLibraryIds() throws Exception {
        // Type classes are compared by simple name, so a type that is missing from either class,
        // or extra in either, fails here before any field is compared.
        assertEquals(typeNames(android.support.v4.R.class), typeNames(R.class));
        for (String type : typeNames(R.class)) {
            if (!type.equals("styleable")) {
                assertSameFields(type);
            }
        }
    }

    @Test
    public void styleableEqualsTheSupportLibraryStyleable() throws Exception {
        assertSameFields("styleable");
    }

    private static Set<String> typeNames(Class<?> r) {
        Set<String> types = new TreeSet<>();
        for (Class<?> type : r.getDeclaredClasses()) {
            types.add(type.getSimpleName());
        }
        return types;
    }

    private static void assertSameFields(String type) throws Exception {
        // The type name serves as the failure message, so the test report shows which type
        // differs.
        assertEquals(type, fields("android.support.v4.R$" + type), fields("com.google.android.gms.R$" + type));
    }

    private static Map<String, Object> fields(String className) throws Exception {
        Map<String, Object> fields = new TreeMap<>();
        for (Field field : Class.forName(className).getDeclaredFields()) {
            Object value = field.get(null);
            // Arrays use identity equals, so each int[] is turned into a string for equal contents
            // to compare equal; ints are boxed to Integer, which compare by value.
            fields.put(field.getName(), value instanceof int[] ? Arrays.toString((int[]) value) : value);
        }
        return fields;
    }
}
