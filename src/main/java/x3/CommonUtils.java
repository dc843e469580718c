/*
 * Static helpers drawn from several libraries: Material shape and elevation-overlay support, theme
 * attribute and color math, camera rotation conversion, index and range checks that build readable
 * messages, and Kotlin-style utilities for throwables, appending, byte comparison, hashing and
 * maps. Marker symbols for lock states are kept as shared static constants. Beyond the statics,
 * instances act as a component factory that builds an ML Kit cleaner, a flag supplier, an empty
 * g1.y_2, and a registry that binds value classes to their encoders. The static helpers do not
 * call one another, except that checkPositionIndexes uses badBoundsMessage.
 */
package x3;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.camera.core.Logger;
import androidx.core.graphics.ColorUtils;
import androidx.core.view.ViewCompat;
import androidx.savedstate.SavedStateRegistryOwner;
import androidx.savedstate.ViewTreeSavedStateRegistryOwner;

import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.common.base.Strings;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.mlkit.common.sdkinternal.Cleaner;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.internal.Symbol;

import java.io.IOException;
import java.util.Collections;
import java.util.Map;
import java.util.Set;

import flags.PhenotypeFlag;

import u3.ab;
import u3.ac;
import u3.ad;
import u3.bb;
import u3.bc;
import u3.bd;
import u3.cb;
import u3.cc;
import u3.cd;
import u3.db;
import u3.dc;
import u3.dd;
import u3.ea_2;
import u3.eb;
import u3.ec;
import u3.fa_2;
import u3.fb;
import u3.fc;
import u3.ga_2;
import u3.gb;
import u3.gc;
import u3.ha_2;
import u3.hb;
import u3.hc;
import u3.ia_2;
import u3.ib;
import u3.ja_2;
import u3.jb;
import u3.jc;
import u3.ka_2;
import u3.kb;
import u3.kc;
import u3.la;
import u3.lb;
import u3.lc;
import u3.ma;
import u3.mb;
import u3.mc;
import u3.na;
import u3.nb;
import u3.nc;
import u3.oa;
import u3.ob;
import u3.oc;
import u3.pa;
import u3.pb;
import u3.pc;
import u3.qa;
import u3.qb;
import u3.qc;
import u3.ra;
import u3.rb;
import u3.rc;
import u3.sa;
import u3.sb;
import u3.sc;
import u3.ta;
import u3.tb;
import u3.tc;
import u3.ua;
import u3.ub;
import u3.uc;
import u3.va;
import u3.vb;
import u3.vc;
import u3.wa;
import u3.wb;
import u3.wc;
import u3.wd;
import u3.xa;
import u3.xb;
import u3.xc;
import u3.ya;
import u3.yb;
import u3.yc;
import u3.za;
import u3.zb;
import u3.zc;

public class CommonUtils implements flags.FlagSupplier, g1.y_2, ComponentFactory<Object>
{
  public static wd instance;
  /**
   * Three instances are built in the static block; with no instance fields and an empty
   * constructor they differ only by identity.
   */
  public static final CommonUtils defaultInstance;
  public static final CommonUtils secondaryInstance;
  
  public CommonUtils() {}

  /**
   * Index 1 yields a CutCornerTreatment, and every other index yields a new RoundedCornerTreatment, including 0, negatives and
   * values above 1.
   */
  public static CornerTreatment createStrategy(int index)
  {
    switch (index) {
      default:
        return new RoundedCornerTreatment();
      case 1:
        return new CutCornerTreatment();
      // Case 0 has no statement, so it leaves the switch and reaches the same
      // RoundedCornerTreatment return as the default branch.
      case 0:
    }
    return new RoundedCornerTreatment();
  }

  /**
   * Does nothing unless the elevation overlay is enabled. Otherwise it sums ViewCompat.getElevation over
   * every ancestor that is a View, stopping at the first parent that is not a View.
   */
  public static void updateParentOffset(View child, MaterialShapeDrawable loadingIndicatorDrawable)
  {
    if (loadingIndicatorDrawable.isElevationOverlayEnabled()) {
      ViewParent parent = child.getParent();
      float offset = 0.0f;

      // instanceof is false for null as well as for a non-View root parent, so the walk ends at
      // the top of the hierarchy; for example a child inside a layout at elevation 4 nested in a
      // card at elevation 2 gets offset 6.
      while ((parent instanceof View)) {
        View parentView = (View)parent;
        offset += ViewCompat.getElevation(parentView);
        parent = parent.getParent();
      }

      // The exact float comparison means the drawable updates only when the summed offset really changed, so
      // repeated calls with an unchanged hierarchy cost one walk and no update.
      if (loadingIndicatorDrawable.getParentAbsoluteElevation() != offset) {
        loadingIndicatorDrawable.setParentAbsoluteElevation(offset);
      }
    }
  }

  /**
   * Symbols are markers compared by reference, so each state must be this single shared instance
   * rather than a new Symbol with the same name.
   */
  public static final Symbol noneState = new Symbol("NONE");

  public static final Symbol pendingState = new Symbol("PENDING");

  /**
   * Maps quarter-turn indices 0 to 3 to 0, 90, 180 and 270 degrees; for example 3 gives 270, and 4
   * or -1 throws IllegalArgumentException.
   */
  public static int rotationToDegrees(int rotation) {
    int angle;
    if (rotation != 0) {
      if (rotation != 1) {
        if (rotation != 2) {
          if (rotation == 3) {
            angle = 270;
          } else {
            throw new IllegalArgumentException("Unsupported surface rotation: " + rotation);
          }
        } else {
          angle = 180;
        }
      } else {
        angle = 90;
      }
    } else {
      angle = 0;
    }
    return angle;
  }

  /**
   * Returns index unchanged when 0 <= index < size. Otherwise a negative index is reported first
   * even if size is also negative, while a non-negative index with a negative size throws
   * IllegalArgumentException instead. For example checkIndex(5, 3) throws
   * IndexOutOfBoundsException with "index (5) must be less than size (3)", and checkIndex(0, 0)
   * fails the same way since an empty range has no valid index.
   */
  public static int checkIndex(int index, int size) {
    if ((index >= 0) && (index < size)) return index;

    String badIndexMessage;
    if (index < 0) {
      badIndexMessage = Strings.lenientFormat("%s (%s) must not be negative", "index", index);
    } else {
      if (size < 0)
        throw new IllegalArgumentException("negative size: " + size);

      badIndexMessage = Strings.lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
    }

    throw new IndexOutOfBoundsException(badIndexMessage);
  }

  public static final Symbol unlockFailState = new Symbol("UNLOCK_FAIL");

  public static final Symbol lockedState = new Symbol("LOCKED");

  public static final Symbol unlockedState = new Symbol("UNLOCKED");

  /**
   * Single shared sync.Empty holders for the locked and unlocked markers.
   */
  public static final sync.Empty lockedStatus = new sync.Empty(lockedState);

  public static final sync.Empty unlockedStatus = new sync.Empty(unlockedState);
  public static final CommonUtils tertiaryInstance;

  /**
   * Builds, but does not throw, the message for a position index, where index == size is allowed,
   * so the text says "not greater than" rather than "less than". Only the negative-size case
   * throws here. It assumes the caller already knows the index is out of range; for example (7, 5,
   * "end index") gives "end index (7) must not be greater than size (5)".
   */
  public static String badBoundsMessage(int index, int size, String description) {
    String message;
    if (index < 0) {
      message = Strings.lenientFormat("%s (%s) must not be negative", description, index);
    } else {
      if (size >= 0)
        message = Strings.lenientFormat("%s (%s) must not be greater than size (%s)", description, index, size);
      else
        throw new IllegalArgumentException("negative size: " + size);
    }
    return message;
  }

  static {
    // The constructor is empty, so the creation order of these three has no effect.
    secondaryInstance = new CommonUtils();
    tertiaryInstance = new CommonUtils();
    defaultInstance = new CommonUtils();
  }

  /**
   * Both g1.y_2 callbacks do nothing for this class.
   */
  @Override
  public void c() {}

  @Override
  public void b(View view) {}

  /**
   * Each call builds a fresh cleaner, which starts its own daemon "MlKitCleaner" thread.
   */
  @Override
  public Object create(ComponentContainer container)
  {
    // The container argument is not read; the cleaner does not depend on it.
    return Cleaner.create();
  }

  @Override
  public Object get() {
    // Reads the value held by the shared PhenotypeFlag.INSTANCE on each call and returns its
    // enabled() result as an Object.
    return PhenotypeFlag.INSTANCE.get().enabled();
  }

  /**
   * Throwable.addSuppressed rejects self-suppression with IllegalArgumentException, so the
   * identity check skips that case silently; nulls fail the Kotlin parameter checks first.
   */
  public static final void addSuppressed(Throwable throwable, Throwable exception) {
    Intrinsics.checkNotNullParameter(throwable, "<this>");
    Intrinsics.checkNotNullParameter(exception, "exception");
    if (throwable != exception) {
      throwable.addSuppressed(exception);
    }
  }

  /**
   * With a transform, its result is cast to CharSequence, so a transform returning anything else
   * throws ClassCastException. Without one, CharSequence and null pass through unchanged, a
   * Character is appended as a single char, and any other object goes through String.valueOf, so
   * 42 appends "42".
   */
  public static final void appendElement(Appendable appendable, Object element, Function1 transform) throws IOException {
    CharSequence sequence;
    if (transform != null) {
      element = transform.invoke(element);
      sequence = (CharSequence) element;
    } else if (element != null && !(element instanceof CharSequence)) {
      if (element instanceof Character) {
        appendable.append(((Character) element).charValue());
        return;
      }
      sequence = String.valueOf(element);
    } else {
      sequence = (CharSequence) element;
    }
    appendable.append(sequence);
  }

  /**
   * Compares byteCount bytes starting at each offset; a zero or negative count returns true
   * without reading, and a range past either array end throws ArrayIndexOutOfBoundsException from
   * the array access.
   */
  public static final boolean arrayRangeEquals(byte[] first, int firstOffset, byte[] second, int secondOffset, int byteCount) {
    Intrinsics.checkNotNullParameter(first, "a");
    Intrinsics.checkNotNullParameter(second, "b");
    for (int index = 0; index < byteCount; index++) {
      if (first[index + firstOffset] != second[index + secondOffset]) {
        return false;
      }
    }
    return true;
  }

  public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
    // ORing offset and byteCount yields a negative value exactly when either has its sign bit set,
    // so one test covers both. Comparing size - offset with byteCount avoids the overflow that
    // offset + byteCount could hit. For example size 10, offset 8, byteCount 3 throws because 2 <
    // 3.
    if ((offset | byteCount) < 0L || offset > size || size - offset < byteCount) {
      throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
    }
  }

  // Returns the resolved attribute's data, or 0 when the attribute is not set.
  public static int getAttributeData(Context context, int attribute) {
    TypedValue value = MaterialAttributes.resolve(context, attribute);
    if (value != null) {
      return value.data;
    }
    return 0;
  }

  public static int getThemeColor(View view, int attribute) {
    // resolveOrThrow throws when the theme of the view's context does not define the attribute,
    // naming the view's class in the message, so use this only for attributes the theme must
    // supply.
    return MaterialAttributes.resolveOrThrow(view.getContext(), attribute, view.getClass().getCanonicalName());
  }

  public static int getRelativeImageRotation(int destRotationDegrees, int sourceRotationDegrees, boolean isOppositeFacing) {
    // Adding 360 keeps the difference non-negative for degree inputs in 0 to 359 before the
    // modulo. For example dest 90 and source 270 give (270 - 90 + 360) % 360 = 180 when
    // opposite-facing and (270 + 90) % 360 = 0 otherwise.
    int result = (isOppositeFacing ? sourceRotationDegrees - destRotationDegrees + 360 : sourceRotationDegrees + destRotationDegrees) % 360;
    // The format string is built only when debug logging is on for this tag.
    if (Logger.isDebugEnabled("CameraOrientationUtil")) {
      Logger.d("CameraOrientationUtil",
          String.format("getRelativeImageRotation: destRotationDegrees=%s, sourceRotationDegrees=%s, isOppositeFacing=%s, result=%s",
          Integer.valueOf(destRotationDegrees), Integer.valueOf(sourceRotationDegrees), Boolean.valueOf(isOppositeFacing), Integer.valueOf(result)));
    }
    return result;
  }

  // Composites the overlay color, scaled by the given alpha, over the background color.
  public static int layerColors(int backgroundColor, int overlayColor, float overlayAlpha) {
    // The overlay's own alpha is scaled, then rounded: an opaque overlay (255) at 0.5 gets
    // Math.round(127.5) = 128. An overlayAlpha outside 0 to 1 can push the alpha outside 0 to 255,
    // which setAlphaComponent rejects.
    return ColorUtils.compositeColors(ColorUtils.setAlphaComponent(overlayColor, Math.round(Color.alpha(overlayColor) * overlayAlpha)), backgroundColor);
  }

  // Hash map capacity that holds the expected size without rehashing at load factor 0.75.
  public static final int mapCapacity(int expectedSize) {
    // Sizes below 3 get one extra slot (2 becomes 3), larger sizes are divided by the load factor
    // plus one (12 becomes 17), sizes from 2^30 up saturate at Integer.MAX_VALUE, and negative
    // sizes are returned unchanged.
    if (expectedSize >= 0) {
      if (expectedSize < 3) {
        expectedSize++;
      } else if (expectedSize < 1073741824) {
        expectedSize = (int) (expectedSize / 0.75F + 1.0F);
      } else {
        expectedSize = Integer.MAX_VALUE;
      }
    }
    return expectedSize;
  }

  // Alternates the characters of both strings; the first may be at most one character longer.
  public static String interleave(String first, String second) {
    int difference = first.length() - second.length();
    // The length difference must be 0 or 1, otherwise IllegalArgumentException; for example "ace"
    // and "bd" give "abcde", while "ab" and "abc" throw.
    if (difference < 0 || difference > 1) {
      throw new IllegalArgumentException("Invalid input received");
    }
    int length = first.length();
    int capacity = second.length() + length;
    StringBuilder builder = new StringBuilder(capacity);
    for (int index = 0; index < first.length(); index++) {
      builder.append(first.charAt(index));
      // When the first string is one longer, its last character has no partner and is appended
      // alone.
      if (second.length() > index) {
        builder.append(second.charAt(index));
      }
    }
    return builder.toString();
  }

  // Remainder that always takes the sign of the divisor.
  public static final long floorMod(long dividend, long divisor) {
    long remainder = dividend % divisor;
    // Only a negative remainder is shifted by adding the divisor; for example floorMod(-7, 3)
    // takes -7 % 3 = -1 and returns 2.
    return remainder < 0L ? remainder + divisor : remainder;
  }

  public static void setViewTreeSavedStateRegistryOwner(View view, SavedStateRegistryOwner owner) {
    // Stores the owner on the view so the view and its descendants can look it up through
    // ViewTreeSavedStateRegistryOwner.
    ViewTreeSavedStateRegistryOwner.set(view, owner);
  }

  public static final String toHexString(byte value) {
    char[] chars = new char[2];
    char[] hexDigits = "0123456789abcdef".toCharArray();
    // The arithmetic shift sign-extends a negative byte, but the 0xf mask keeps only the high
    // nibble, so (byte) 0xAF, which is -81, yields index 10 for 'a' and then 15 for 'f', giving
    // "af".
    chars[0] = hexDigits[value >> 4 & 0xf];
    chars[1] = hexDigits[value & 0xf];
    return new String(chars);
  }

  public static final Map toSingletonMap(Map map) {
    // Expects exactly one entry: an empty map throws NoSuchElementException, and with several,
    // only the first the iterator yields is kept. The result is an immutable singleton map.
    Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
    Map singleton = Collections.singletonMap(entry.getKey(), entry.getValue());
    Intrinsics.checkNotNullExpressionValue(singleton, "with(entries.iterator().\u2026ingletonMap(key, value) }");
    return singleton;
  }

  public static void checkPositionIndexes(int start, int end, int size) {
    // Accepts any 0 <= start <= end <= size. The message checks start first, then end, then their
    // order: (0, 6, 5) reports "end index (6) must not be greater than size (5)", and (2, 1, 5)
    // reports that end 1 must not be less than start 2.
    if (start < 0 || end < start || end > size) {
      throw new IndexOutOfBoundsException(start >= 0 && start <= size
          ? end >= 0 && end <= size
          ? Strings.lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end),
          Integer.valueOf(start)) : badBoundsMessage(end, size, "end index") : badBoundsMessage(start, size, "start index"));
    }
  }

  public static int hashCodeImpl(Set set) {
    // Sums element hashes with null counting as 0, which is the Set.hashCode contract, so equal
    // sets give the same value regardless of iteration order; int overflow simply wraps.
    int hash = 0;
    for (Object element : set) {
      hash += element != null ? element.hashCode() : 0;
    }
    return hash;
  }

  /**
   * Binds each value class to the INSTANCE singleton of its encoder; a class not listed here gets
   * no encoder from this method.
   */
  public void configureEncoders(encoders.EncoderConfig encoderConfig) {
    encoderConfig.registerEncoder(u3.t9_2.class, u3.w4_2.INSTANCE);
    encoderConfig.registerEncoder(jc.class, u3.o7_2.INSTANCE);
    encoderConfig.registerEncoder(u3.v9_2.class, u3.x4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.aa_2.class, u3.z4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.y9_2.class, u3.y4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.z9_2.class, u3.a5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.r8_2.class, u3.u3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.q8_2.class, u3.t3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.f9_2.class, u3.l4_2.INSTANCE);
    encoderConfig.registerEncoder(cc.class, u3.e7_2.INSTANCE);
    encoderConfig.registerEncoder(u3.p8_2.class, u3.s3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.o8_2.class, u3.r3_2.INSTANCE);
    encoderConfig.registerEncoder(ta.class, u3.v5_2.INSTANCE);
    encoderConfig.registerEncoder(dd.class, u3.e4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.b9_2.class, u3.h4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.z8_2.class, u3.d4_2.INSTANCE);
    encoderConfig.registerEncoder(ua.class, u3.w5_2.INSTANCE);
    encoderConfig.registerEncoder(zb.class, u3.b7_2.INSTANCE);
    encoderConfig.registerEncoder(ac.class, u3.c7_2.INSTANCE);
    encoderConfig.registerEncoder(yb.class, u3.a7_2.INSTANCE);
    encoderConfig.registerEncoder(ea_2.class, u3.g5_2.INSTANCE);
    encoderConfig.registerEncoder(cd.class, u3.b3_2.INSTANCE);
    encoderConfig.registerEncoder(fa_2.class, u3.h5_2.INSTANCE);
    encoderConfig.registerEncoder(cb.class, u3.e6_2.INSTANCE);
    encoderConfig.registerEncoder(fb.class, u3.h6_2.INSTANCE);
    encoderConfig.registerEncoder(eb.class, u3.g6_2.INSTANCE);
    encoderConfig.registerEncoder(db.class, u3.f6_2.INSTANCE);
    encoderConfig.registerEncoder(ob.class, u3.q6_2.INSTANCE);
    encoderConfig.registerEncoder(pb.class, u3.r6_2.INSTANCE);
    encoderConfig.registerEncoder(rb.class, u3.t6_2.INSTANCE);
    encoderConfig.registerEncoder(qb.class, u3.s6_2.INSTANCE);
    encoderConfig.registerEncoder(u3.da_2.class, u3.f5_2.INSTANCE);
    encoderConfig.registerEncoder(sb.class, u3.u6_2.INSTANCE);
    encoderConfig.registerEncoder(tb.class, u3.v6_2.INSTANCE);
    encoderConfig.registerEncoder(ub.class, u3.w6.INSTANCE);
    encoderConfig.registerEncoder(vb.class, u3.x6_2.INSTANCE);
    encoderConfig.registerEncoder(xb.class, u3.y6_2.INSTANCE);
    encoderConfig.registerEncoder(wb.class, u3.z6_2.INSTANCE);
    encoderConfig.registerEncoder(nb.class, u3.m6_2.INSTANCE);
    encoderConfig.registerEncoder(u3.j9_2.class, u3.q4_2.INSTANCE);
    encoderConfig.registerEncoder(lb.class, u3.o6_2.INSTANCE);
    encoderConfig.registerEncoder(kb.class, u3.n6_2.INSTANCE);
    encoderConfig.registerEncoder(mb.class, u3.p6_2.INSTANCE);
    encoderConfig.registerEncoder(bc.class, u3.d7_2.INSTANCE);
    encoderConfig.registerEncoder(pc.class, u3.u7_2.INSTANCE);
    encoderConfig.registerEncoder(u3.d8_2.class, u3.g3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.b8_2.class, u3.e3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.a8_2.class, u3.d3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.c8_2.class, u3.f3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.f8_2.class, u3.i3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.e8_2.class, u3.h3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.g8_2.class, u3.j3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.h8_2.class, u3.k3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.i8_2.class, u3.l3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.j8_2.class, u3.m3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.k8_2.class, u3.n3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.n1_2.class, u3.x2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.p1_2.class, u3.z2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.o1_2.class, u3.y2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.h9_2.class, u3.o4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.s8_2.class, u3.v3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.i0_2.class, u3.r1_2.INSTANCE);
    encoderConfig.registerEncoder(u3.h0_2.class, u3.s1_2.INSTANCE);
    encoderConfig.registerEncoder(u3.x8_2.class, u3.b4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.k0_2.class, u3.t1_2.INSTANCE);
    encoderConfig.registerEncoder(u3.j0.class, u3.u1.INSTANCE);
    encoderConfig.registerEncoder(u3.w0_2.class, u3.f2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.v0_2.class, u3.g2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.m0_2.class, u3.v1_2.INSTANCE);
    encoderConfig.registerEncoder(u3.l0_2.class, u3.w1_2.INSTANCE);
    encoderConfig.registerEncoder(u3.c1_2.class, u3.l2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.b1_2.class, u3.m2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.g1_2.class, u3.p2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.f1_2.class, u3.q2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.m1_2.class, u3.v2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.l1_2.class, u3.w2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.i1_2.class, u3.r2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.h1_2.class, u3.s2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.k1_2.class, u3.t2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.j1_2.class, u3.u2_2.INSTANCE);
    encoderConfig.registerEncoder(xc.class, u3.h7_2.INSTANCE);
    encoderConfig.registerEncoder(qc.class, u3.w3_2.INSTANCE);
    encoderConfig.registerEncoder(uc.class, u3.e5_2.INSTANCE);
    encoderConfig.registerEncoder(tc.class, u3.d5_2.INSTANCE);
    encoderConfig.registerEncoder(rc.class, u3.f4_2.INSTANCE);
    encoderConfig.registerEncoder(wc.class, u3.g7_2.INSTANCE);
    encoderConfig.registerEncoder(vc.class, u3.f7_2.INSTANCE);
    encoderConfig.registerEncoder(yc.class, u3.i7.INSTANCE);
    encoderConfig.registerEncoder(sc.class, u3.m4_2.INSTANCE);
    encoderConfig.registerEncoder(bd.class, u3.w7_2.INSTANCE);
    encoderConfig.registerEncoder(ad.class, u3.x7_2.INSTANCE);
    encoderConfig.registerEncoder(zc.class, u3.v7_2.INSTANCE);
    encoderConfig.registerEncoder(dc.class, u3.j7_2.INSTANCE);
    encoderConfig.registerEncoder(u3.g9_2.class, u3.n4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.l9_2.class, u3.r4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.z7_2.class, u3.c3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.c9_2.class, u3.i4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.i9_2.class, u3.p4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.y8_2.class, u3.c4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.u8_2.class, u3.y3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.v8_2.class, u3.z3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.t8_2.class, u3.x3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.w8_2.class, u3.a4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.ca_2.class, u3.c5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.ba_2.class, u3.b5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.g0_2.class, u3.q1_2.INSTANCE);
    encoderConfig.registerEncoder(mc.class, u3.r7_2.INSTANCE);
    encoderConfig.registerEncoder(oc.class, u3.t7_2.INSTANCE);
    encoderConfig.registerEncoder(nc.class, u3.s7_2.INSTANCE);
    encoderConfig.registerEncoder(u3.y7_2.class, u3.a3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.n8_2.class, u3.q3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.m8_2.class, u3.p3_2.INSTANCE);
    encoderConfig.registerEncoder(u3.l8_2.class, u3.o3_2.INSTANCE);
    encoderConfig.registerEncoder(qa.class, u3.s5_2.INSTANCE);
    encoderConfig.registerEncoder(sa.class, u3.u5_2.INSTANCE);
    encoderConfig.registerEncoder(ra.class, u3.t5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.u0.class, u3.d2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.t0_2.class, u3.e2_2.INSTANCE);
    encoderConfig.registerEncoder(va.class, u3.x5_2.INSTANCE);
    encoderConfig.registerEncoder(ya.class, u3.a6_2.INSTANCE);
    encoderConfig.registerEncoder(wa.class, u3.y5_2.INSTANCE);
    encoderConfig.registerEncoder(xa.class, u3.z5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.y0_2.class, u3.h2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.x0_2.class, u3.i2_2.INSTANCE);
    encoderConfig.registerEncoder(hc.class, u3.n7_2.INSTANCE);
    encoderConfig.registerEncoder(gc.class, u3.m7_2.INSTANCE);
    encoderConfig.registerEncoder(kc.class, u3.p7_2.INSTANCE);
    encoderConfig.registerEncoder(lc.class, u3.q7_2.INSTANCE);
    encoderConfig.registerEncoder(gb.class, u3.i6_2.INSTANCE);
    encoderConfig.registerEncoder(jb.class, u3.l6_2.INSTANCE);
    encoderConfig.registerEncoder(hb.class, u3.j6_2.INSTANCE);
    encoderConfig.registerEncoder(ib.class, u3.k6_2.INSTANCE);
    encoderConfig.registerEncoder(u3.e9_2.class, u3.k4.INSTANCE);
    encoderConfig.registerEncoder(u3.e1_2.class, u3.n2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.d1_2.class, u3.o2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.d9_2.class, u3.j4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.a9_2.class, u3.g4_2.INSTANCE);
    encoderConfig.registerEncoder(za.class, u3.b6_2.INSTANCE);
    encoderConfig.registerEncoder(bb.class, u3.d6_2.INSTANCE);
    encoderConfig.registerEncoder(ab.class, u3.c6_2.INSTANCE);
    encoderConfig.registerEncoder(u3.a1_2.class, u3.j2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.z0_2.class, u3.k2_2.INSTANCE);
    encoderConfig.registerEncoder(ja_2.class, u3.l5_2.INSTANCE);
    encoderConfig.registerEncoder(ka_2.class, u3.m5_2.INSTANCE);
    encoderConfig.registerEncoder(la.class, u3.n5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.q0_2.class, u3.z1.INSTANCE);
    encoderConfig.registerEncoder(u3.p0_2.class, u3.a2.INSTANCE);
    encoderConfig.registerEncoder(ga_2.class, u3.i5_2.INSTANCE);
    encoderConfig.registerEncoder(ha_2.class, u3.j5_2.INSTANCE);
    encoderConfig.registerEncoder(ia_2.class, u3.k5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.o0_2.class, u3.x1_2.INSTANCE);
    encoderConfig.registerEncoder(u3.n0.class, u3.y1_2.INSTANCE);
    encoderConfig.registerEncoder(ma.class, u3.o5_2.INSTANCE);
    encoderConfig.registerEncoder(na.class, u3.p5_2.INSTANCE);
    encoderConfig.registerEncoder(oa.class, u3.q5_2.INSTANCE);
    encoderConfig.registerEncoder(pa.class, u3.r5_2.INSTANCE);
    encoderConfig.registerEncoder(u3.s0.class, u3.b2_2.INSTANCE);
    encoderConfig.registerEncoder(u3.r0_2.class, u3.c2_2.INSTANCE);
    encoderConfig.registerEncoder(fc.class, u3.k7_2.INSTANCE);
    encoderConfig.registerEncoder(ec.class, u3.l7_2.INSTANCE);
    encoderConfig.registerEncoder(u3.m9_2.class, u3.s4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.o9_2.class, u3.u4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.n9_2.class, u3.t4_2.INSTANCE);
    encoderConfig.registerEncoder(u3.p9_2.class, u3.v4_2.INSTANCE);
  }
}
