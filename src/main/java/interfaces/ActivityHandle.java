package interfaces;

// Minimal copy so the ad stand-ins compile; the models/interfaces issue writes the real one.
public interface ActivityHandle {
    void handleTagClick();
}
