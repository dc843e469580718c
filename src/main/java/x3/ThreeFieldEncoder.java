package x3;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Singleton encoder whose static setup builds field tags 1 to 3, each using the default encoding.
 */
public final class ThreeFieldEncoder implements k6.d_2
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
  public final void a(Object encoded, Object context) throws IOException {
    o5_2 value = (o5_2) encoded;
    k6.e_2 encoderContext = (k6.e_2) context;
    encoderContext.a(1, value.a);
    encoderContext.a(2, value.b);
    encoderContext.a(3, value.c);
  }
}
