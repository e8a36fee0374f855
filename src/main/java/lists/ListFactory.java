package lists;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** Builds small fixed lists. */
public final class ListFactory {

  private ListFactory() {}

  /** An unmodifiable list of the given items, in order. */
  @SafeVarargs
  public static <T> List<T> of(T... items) {
    return Collections.unmodifiableList(Arrays.asList(items));
  }
}
