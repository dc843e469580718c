/*
 * Writes a five-field value into an object encoder context, adding the fields under numbers 1
 * through 5 in order. The encoder is exposed as a shared INSTANCE. The static block builds a
 * ProtobufTag with default integer encoding for each number and places each in a map keyed by its
 * annotation type.
 */
package x3;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FiveFieldEncoder implements encoders.ObjectEncoder
{
  public static final FiveFieldEncoder INSTANCE;

  static
  {
    // The one DEFAULT encoding is shared by all five tags.
    IntEncoding encoding = IntEncoding.DEFAULT;
    INSTANCE = new FiveFieldEncoder();
    Annotation firstTag = new ProtobufTag(1, encoding);
    Map firstAnnotations = new HashMap<>();
    firstAnnotations.put(firstTag.annotationType(), firstTag);
    Collections.unmodifiableMap(new HashMap<>(firstAnnotations));

    Annotation secondTag = new ProtobufTag(2, encoding);
    Map secondAnnotations = new HashMap<>();
    secondAnnotations.put(secondTag.annotationType(), secondTag);
    Collections.unmodifiableMap(new HashMap<>(secondAnnotations));

    Annotation thirdTag = new ProtobufTag(3, encoding);
    Map thirdAnnotations = new HashMap<>();
    thirdAnnotations.put(thirdTag.annotationType(), thirdTag);
    Collections.unmodifiableMap(new HashMap<>(thirdAnnotations));

    Annotation fourthTag = new ProtobufTag(4, encoding);
    Map fourthAnnotations = new HashMap<>();
    fourthAnnotations.put(fourthTag.annotationType(), fourthTag);
    Collections.unmodifiableMap(new HashMap<>(fourthAnnotations));

    ProtobufTag fifthTag = new ProtobufTag(5, encoding);
    HashMap fifthAnnotations = new HashMap<>();
    fifthAnnotations.put(fifthTag.annotationType(), fifthTag);
  }

  @Override
  public final void encode(Object encoded, Object context) throws IOException {
    // The casts throw ClassCastException for any other value or context type; each field number
    // here matches the tag number of the same position built above.
    FiveFieldValue value = (FiveFieldValue) encoded;
    encoders.ObjectEncoderContext encoderContext = (encoders.ObjectEncoderContext) context;
    encoderContext.add(1, value.first);
    encoderContext.add(2, value.second);
    encoderContext.add(3, value.third);
    encoderContext.add(4, value.fourth);
    encoderContext.add(5, value.fifth);
  }
}
