/*
 * Checks the generated constants of android.support.v4.R through reflection. The first test walks
 * each nested class named in TYPES. It requires every id to carry 0x7f in its top byte, to share
 * its type's upper 16 bits and to be distinct within its type; that prefix must also differ
 * between types. The second test pairs each int index in R.styleable with the int[] whose name it
 * extends. It checks that the element the index points at is the named attribute's id from R.attr,
 * or a framework id for names marked android_.
 */
package android.support.v4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import org.junit.Test;

public class RTest {
    /**
     * A name with no matching nested class makes Class.forName throw and fails the test; unlisted
     * types such as styleable are not checked here.
     */
    static final String[] TYPES = {"anim", "attr", "bool", "color", "dimen", "drawable", "id", "integer", "layout",
            "menu", "raw", "string", "style"};

    @Test
    public void idsArePackageTypeEntryAndUniqueWithinEachType() throws Exception {
        Set<Integer> typeBytes = new HashSet<>();
        for (String type : TYPES) {
            Field[] fields = Class.forName("android.support.v4.R$" + type).getDeclaredFields();
            assertTrue(type, fields.length > 0);
            // Shifting by 16 keeps the package and type bytes together, so 0x7f040001 gives
            // 0x7f04; since every field must match it, the first field serves as well as any
            // other.
            int typeByte = fields[0].getInt(null) >>> 16;
            assertTrue(type + " shares its type byte", typeBytes.add(typeByte));
            // A fresh set for each type means ids only have to be unique within their own type.
            Set<Integer> values = new HashSet<>();
            for (Field field : fields) {
                int id = field.getInt(null);
                String name = type + "." + field.getName();
                assertEquals(name + " is not of the form 0x7fTTEEEE", 0x7f, id >>> 24);
                assertEquals(name + " has another type byte", typeByte, id >>> 16);
                assertTrue(name + " repeats an id", values.add(id));
            }
        }
    }

    @Test
    public void styleableIndexesPointAtTheirAttributes() throws Exception {
        // All arrays are gathered first, so an index field can be matched whatever the order of
        // declaration.
        Map<String, int[]> arrays = new HashMap<>();
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() == int[].class) {
                arrays.put(field.getName(), (int[]) field.get(null));
            }
        }
        for (Field field : R.styleable.class.getDeclaredFields()) {
            if (field.getType() != int.class) {
                continue;
            }
            String name = field.getName();
            String owner = null;
            for (String array : arrays.keySet()) {
                // When one array name is a prefix of another, the longer, more specific array
                // takes the field.
                if (name.startsWith(array + "_") && (owner == null || array.length() > owner.length())) {
                    owner = array;
                }
            }
            assertNotNull(name + " belongs to no array", owner);
            int index = field.getInt(null);
            int[] array = arrays.get(owner);
            assertTrue(name + " lies outside " + owner, index >= 0 && index < array.length);
            // For ProgressWheel_ahBarColor with owner ProgressWheel this leaves ahBarColor.
            String attribute = name.substring(owner.length() + 1);
            if (attribute.startsWith("android_")) {
                assertEquals(name + " is not a framework attribute", 0x01, array[index] >>> 24);
            } else {
                // getField throws NoSuchFieldException when R.attr lacks the attribute, which also
                // fails the test.
                assertEquals(name, R.attr.class.getField(attribute).getInt(null), array[index]);
            }
        }
    }
}
