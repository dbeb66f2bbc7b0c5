/*
 * Static helpers that collect an array with any Collector and remove one list's elements from a
 * copy of another, treating null inputs as empty.
 */
package ch.lanreto.xpertgolden.toolkits.array;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collector;
import java.util.stream.Stream;

public class XArrayUtils {
  
  public static <T, A, R> R fromArrays(final T[] source, final Collector<? super T, A, R> collector) {
    // A null or empty array yields the collector's own empty result, never null.
    if (Objects.isNull(source) || (source.length == 0)) {
      return Stream.<T>empty().collect(collector);
    }
    
    return Arrays.stream(source).collect(collector);
  }
  
  
  
  public static <T> List<T> subtract(final List<T> source, final List<T> target) {
    if (Objects.isNull(source)) {
      return Collections.emptyList();
    }
    
    final List<T> data = new ArrayList<>(source);
    
    if (Objects.nonNull(target)) {
      // Drops every occurrence of each equal element, so [a, b, a] minus [a] gives [b].
      data.removeAll(target);
    }
    
    return data;
  }  
}
