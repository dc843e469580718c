/*
 * Pins the exact messages and values of CommonUtils' bounds checks and its collection, text,
 * number and rotation helpers. It then checks the encoder table that CommonUtils.defaultInstance
 * registers, and the tag order that FiveFieldEncoder and ThreeFieldEncoder write. The fails helper
 * returns the message of the throwable a call must raise, so each check compares text directly.
 */
package x3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CommonUtilsTest {
    private static String fails(Class<? extends Throwable> type, org.junit.function.ThrowingRunnable call) {
        return assertThrows(type, call).getMessage();
    }

    @Test
    public void indexPositionAndBoundsChecksReportTheirValues() {
        // checkIndex returns the index when 0 <= index < size; a negative size fails as
        // IllegalArgumentException even for index 0, so size is judged first.
        assertEquals(2, CommonUtils.checkIndex(2, 3));
        assertEquals("index (-1) must not be negative", fails(IndexOutOfBoundsException.class, () -> CommonUtils.checkIndex(-1, 3)));
        assertEquals("index (3) must be less than size (3)", fails(IndexOutOfBoundsException.class, () -> CommonUtils.checkIndex(3, 3)));
        assertEquals("negative size: -1", fails(IllegalArgumentException.class, () -> CommonUtils.checkIndex(0, -1)));
        // checkPositionIndexes accepts start equal to end equal to size, and each broken bound is
        // reported with its values.
        CommonUtils.checkPositionIndexes(3, 3, 3);
        assertEquals("start index (-1) must not be negative", fails(IndexOutOfBoundsException.class, () -> CommonUtils.checkPositionIndexes(-1, 2, 3)));
        assertEquals("end index (4) must not be greater than size (3)", fails(IndexOutOfBoundsException.class, () -> CommonUtils.checkPositionIndexes(1, 4, 3)));
        assertEquals("end index (1) must not be less than start index (2)", fails(IndexOutOfBoundsException.class, () -> CommonUtils.checkPositionIndexes(2, 1, 3)));
        assertEquals("negative size: -2", fails(IllegalArgumentException.class, () -> CommonUtils.badBoundsMessage(1, -2, "x")));
    }

    @Test
    public void collectionTextAndNumberHelpers() throws Exception {
        // The expected values pair up as follows: -1 stays -1, 2 gives 3, 12 gives 17, and 1 << 30
        // saturates at Integer.MAX_VALUE.
        assertEquals(Arrays.asList(-1, 3, 17, Integer.MAX_VALUE),
                Arrays.asList(CommonUtils.mapCapacity(-1), CommonUtils.mapCapacity(2), CommonUtils.mapCapacity(12), CommonUtils.mapCapacity(1 << 30)));
        // interleave alternates characters, starting with the first string: here a, d, b, e, c. A
        // first string shorter than the second is rejected.
        assertEquals("adbec", CommonUtils.interleave("abc", "de"));
        assertEquals("Invalid input received", fails(IllegalArgumentException.class, () -> CommonUtils.interleave("a", "bc")));
        // floorMod takes the divisor's sign, so -7 mod 3 is 2 where Java's % would give -1.
        assertEquals(2L, CommonUtils.floorMod(-7, 3));
        assertEquals(1L, CommonUtils.floorMod(7, 3));
        // Byte -85 is 0xAB as unsigned, printed in lowercase as "ab"; 15 gets a leading zero as
        // "0f".
        assertEquals("ab", CommonUtils.toHexString((byte) -85));
        assertEquals("0f", CommonUtils.toHexString((byte) 15));

        Map<String, Integer> map = new LinkedHashMap<>();
        map.put("a", 1);
        map.put("b", 2);
        // With the insertion-ordered map, the first entry a=1 is the one kept; an empty map throws
        // NoSuchElementException.
        assertEquals(Collections.singletonMap("a", 1), CommonUtils.toSingletonMap(map));
        assertThrows(NoSuchElementException.class, () -> CommonUtils.toSingletonMap(Collections.emptyMap()));

        StringBuilder out = new StringBuilder();
        // A char and an int are appended as themselves and null as "null"; when a function is
        // given, its result is appended instead.
        CommonUtils.appendElement(out, 'c', null);
        CommonUtils.appendElement(out, 7, null);
        CommonUtils.appendElement(out, null, null);
        CommonUtils.appendElement(out, 5, n -> "<" + n + ">");
        assertEquals("c7null<5>", out.toString());

        Exception main = new Exception("main");
        Exception other = new Exception("other");
        CommonUtils.addSuppressed(main, other);
        // Adding an exception to itself leaves no trace, where Throwable.addSuppressed alone would
        // throw IllegalArgumentException.
        CommonUtils.addSuppressed(main, main);
        assertEquals(Arrays.asList(other), Arrays.asList(main.getSuppressed()));
    }

    @Test
    public void rotationToDegreesAndRelativeRotation() {
        // Surface rotations 0 to 3 map to steps of 90 degrees; 4 is rejected with the value in the
        // message.
        assertEquals(Arrays.asList(0, 90, 180, 270), Arrays.asList(CommonUtils.rotationToDegrees(0),
                CommonUtils.rotationToDegrees(1), CommonUtils.rotationToDegrees(2), CommonUtils.rotationToDegrees(3)));
        assertEquals("Unsupported surface rotation: 4", fails(IllegalArgumentException.class, () -> CommonUtils.rotationToDegrees(4)));
        // 270 and 90 give 180 with the flag true, which is their difference, and 0 with it false,
        // which is their sum of 360 taken mod 360.
        assertEquals(180, CommonUtils.getRelativeImageRotation(270, 90, true));
        assertEquals(0, CommonUtils.getRelativeImageRotation(270, 90, false));
    }

    @Test
    public void encoderTableRegistersAll164Pairs() {
        Map<Class<?>, encoders.ObjectEncoder> table = new LinkedHashMap<>();
        CommonUtils.defaultInstance.configureEncoders(new encoders.EncoderConfig() {
            @Override
            public encoders.EncoderConfig registerEncoder(Class<?> type, encoders.ObjectEncoder encoder) {
                // put returning null proves that no type is registered twice, so the 164 entries
                // are 164 distinct types.
                assertEquals(null, table.put(type, encoder));
                return this;
            }
        });
        assertEquals(164, table.size());
        assertSame(u3.w4_2.INSTANCE, table.get(u3.t9_2.class));
        assertSame(u3.v4_2.INSTANCE, table.get(u3.p9_2.class));
    }

    @Test
    public void encodersWriteTheirFieldsUnderTags() throws Exception {
        List<Object> written = new ArrayList<>();
        // Records each call as tag=value, in the order the calls arrive.
        encoders.ObjectEncoderContext context = new encoders.ObjectEncoderContext() {
            @Override
            public encoders.ObjectEncoderContext add(int tag, Object value) {
                written.add(tag + "=" + value);
                return this;
            }
        };
        FiveFieldValue five = new FiveFieldValue();
        five.first = "en";
        five.second = 1;
        five.third = 2L;
        five.fourth = true;
        five.fifth = "x";
        // FiveFieldEncoder writes tags 1 to 5 in field order, with the long 2L shown as 2.
        FiveFieldEncoder.INSTANCE.encode(five, context);
        ThreeFieldValue three = new ThreeFieldValue();
        three.first = 3;
        three.third = "z";
        // second is left unset, so tag 2 carries null.
        ThreeFieldEncoder.INSTANCE.encode(three, context);
        assertEquals(Arrays.asList("1=en", "2=1", "3=2", "4=true", "5=x", "1=3", "2=null", "3=z"), written);
    }
}
