package x3;

import java.lang.annotation.Annotation;

/** Stand-in for the Firebase encoders' @Protobuf annotation instance: a field's tag and integer encoding. */
public final class f_2 implements Annotation {
    public final int tag;
    public final i_2 encoding;

    public f_2(int tag, i_2 encoding) {
        this.tag = tag;
        this.encoding = encoding;
    }

    @Override
    public Class<? extends Annotation> annotationType() {
        return f_2.class;
    }
}
