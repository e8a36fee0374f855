package androidx.databinding;

import java.util.Collections;
import java.util.List;

/** Stand-in for the data binding runtime, which no registry serves: a mapper of bound layouts. */
public abstract class DataBinderMapper {

  /** The mappers whose bindings are searched as well; none by default. */
  public List<DataBinderMapper> collectDependencies() {
    return Collections.emptyList();
  }
}
