package u3;

/** Stand-in for the ML Kit telemetry type of x3.CommonUtils.instance, which nothing sets or reads. */
public class wd {
}
