package x3;

/** Stand-in for the Firebase encoders' Protobuf.IntEncoding. */
public enum IntEncoding {
    DEFAULT
}
