package ch.lanreto.xpertgolden.toolkits.clazz;

import java.beans.ConstructorProperties;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Allow the cast and some extra tasks like map.
 *
 * @param <E> type of the incoming object
 * @param <T> casting type
 */
public final class XClassCast<E, T> {
  
  /**
   * (E) Object.
   */
  private E obj;
  
  /**
   * (T) Object.
   */
  private Class<T> clazz;
  
  
  
  /**
   * @param object
   * @param clazz
   * @return myself
   */
  public static <E, T> XClassCast<E, T> instanceOf(final E object, final Class<T> clazz) {
    return new XClassCast<>(object, clazz);
  }
  
  
  
  public static <T> XClassCast<?, T> instanceOfObject(final Object object, final Class<T> clazz) {
    return new XClassCast<>(object, clazz);
  }
  
  
  
  public XClassCast<E, T> then(final Consumer<T> consumer) {
    // When the object is null or of another type, the consumer is skipped and the chain goes on.
    if (clazz.isInstance(obj)) {
      consumer.accept(clazz.cast(obj));
    }
    
    return this;
  }
  
  
  
  /**
   * Also runs for a null object, since isInstance is false for null.
   */
  public XClassCast<E, T> orElseDo(final Consumer<E> consumer) {
    if (!clazz.isInstance(obj)) {
      consumer.accept(obj);
    }
    
    return this;
  }
  
  
  
  /**
   * @return the casted object
   * @throws ClassCastException if the object is not an instance of the class
   */
  public T get() throws ClassCastException {
    if (clazz.isInstance(obj)) {
      return clazz.cast(obj);
    }
    
    // Thrown without a message; check can be used first to avoid the exception.
    throw new ClassCastException();
  }
  
  
  
  /**
   * 
   * @return success
   */
  public boolean check() {
    return clazz.isInstance(obj);
  }
  

  
  /**
   * if succes return T else return other.
   *
   * @param other
   * @return casted object or other
   */
  public T orElse(final T other) {
    if (clazz.isInstance(obj)) {
      return clazz.cast(obj);
    }
    
    return other;
  }
  
  
  
  /**
   * @param exception fatal exception
   * @return casted object
   * @throws X the exception to be thrown if the cast failed
   */
  public <X extends Throwable> T orElseThrow(final X exception) throws X {
    // The exception is created by the caller before the check, so it is built even when the cast
    // succeeds.
    if (clazz.isInstance(obj)) {
      return clazz.cast(obj);
    }
    
    throw exception;
  }
  
  
  
  /**
   * If we succes we map the function otherwise we get an
   * empty Optional.
   * 
   * @param mapper function to execute
   * @return optional
   */
  public <R> Optional<R> map(final Function<T, R> mapper) {
    Objects.requireNonNull(mapper);
    
    if (clazz.isInstance(obj)) {
      // A null result from the mapper gives an empty Optional, the same as a failed cast.
      return Optional.ofNullable(mapper.apply(clazz.cast(obj)));
    }
    else {
      return Optional.empty();
    }
  }
  
  
  
  /**
   * Use the static factory methods.
   * 
   * @param object
   * @param clazz
   */
  @ConstructorProperties({ "obj", "clazz" })
  private XClassCast(final E object, final Class<T> clazz) {
    this.obj = object;
    this.clazz = clazz;
  }
}
