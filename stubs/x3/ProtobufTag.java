package x3;

import java.lang.annotation.Annotation;

/** Stand-in for the Firebase encoders' @Protobuf annotation instance: a field's tag and integer encoding. */
public final class ProtobufTag implements Annotation {
    public final int tag;
    public final IntEncoding encoding;

    public ProtobufTag(int tag, IntEncoding encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return ProtobufTag.class;
    }
}
