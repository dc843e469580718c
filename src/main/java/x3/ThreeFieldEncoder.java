/*
 * Writes a three-field value into an object encoder context under field numbers 1, 2 and 3,
 * through a shared INSTANCE; the static block builds a ProtobufTag with default integer encoding
 * for each of those numbers.
 */
package x3;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ThreeFieldEncoder implements encoders.ObjectEncoder
{
  public static final ThreeFieldEncoder INSTANCE;

  static
  {
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new ThreeFieldEncoder();
    Annotation firstTag = new ProtobufTag(1, encoding);
    Map firstAnnotations = new HashMap<>();
    firstAnnotations.put(firstTag.annotationType(), firstTag);
    Collections.unmodifiableMap(new HashMap<>(firstAnnotations));

    Annotation secondTag = new ProtobufTag(2, encoding);
    Map secondAnnotations = new HashMap<>();
    secondAnnotations.put(secondTag.annotationType(), secondTag);
    Collections.unmodifiableMap(new HashMap<>(secondAnnotations));

    ProtobufTag thirdTag = new ProtobufTag(3, encoding);
    HashMap thirdAnnotations = new HashMap<>();
    thirdAnnotations.put(thirdTag.annotationType(), thirdTag);
  }

  @Override
  public final void encode(Object encoded, Object context) throws IOException {
    // Field order and numbers match the tags above; a value or context of another type fails the
    // casts with ClassCastException.
    ThreeFieldValue value = (ThreeFieldValue) encoded;
    encoders.ObjectEncoderContext encoderContext = (encoders.ObjectEncoderContext) context;
    encoderContext.add(1, value.first);
    encoderContext.add(2, value.second);
    encoderContext.add(3, value.third);
  }
}
