package model;

/** Stand-in for ML Kit's model type. */
public enum Category {
    TRANSLATE
}
