package ch.lanreto.xpertgolden.toolkits.validate;

import java.util.Objects;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

/***************** 
 * <B>desc: </B>A means making exception-throwing assertions.
 * 
 */
public final class XAssert<T> {

	private Predicate<T> predicate;
	
	private T validObj;

	private XAssert(Predicate<T> predicate, T validObj) {
		if(Objects.isNull(predicate)) {
			throw new NullPointerException("predicate is null");
		}
		this.predicate = predicate;
		this.validObj = validObj;
	}
	
	private XAssert(BooleanSupplier booleanSupplier) {
		if(Objects.isNull(booleanSupplier)) {
			throw new NullPointerException("booleanSupplier is null");
		}
		// The supplier ignores the tested value, so validObj stays null for this form.
		this.predicate = (valueIgnored) -> booleanSupplier.getAsBoolean();
		this.validObj = null;
	}
	
	/**
	 * Throws {@code IllegalArgumentException} with {@code messageError} if
	 * the predicate of valid model is not fulfilled.
	 * @param messageError error message
	 * @return assertion
	 */
	public XAssert<T> orElseThrow(String messageError) {
		// Throws when the predicate fails; otherwise returns this so further checks can be
		// chained.
		if(!predicate.test(validObj)) {
			throw new IllegalArgumentException(messageError);
		}
		return this;
	}
	
	/**
	 * Throws {@see RuntimeException} if the predicate of valid model is not fulfilled.
	 * @param exception
	 * @return assertion
	 */
	public <E extends RuntimeException> XAssert<T> orElseThrow(E exception) {
	    if (!predicate.test(validObj)) {
	        throw exception;
	    }
	    return this;
	}

	/**
	 * Throws {@see Throwable} if the predicate of valid model is not fulfilled.
	 * @param exception
	 * @return assertion
	 * @throws E
	 */
	public <E extends Throwable> XAssert<T> orElseThrow(E exception) throws E {
	    if (!predicate.test(validObj)) {
	        throw exception;
	    }
	    return this;
	}

	/**
	 * Throws {@code IllegalArgumentException} with {@code messageError} if
	 * the predicate of valid model is fulfilled.
	 * @param messageError error message
	 * @return assertion
	 */
    public XAssert<T> thenThrow(String messageError) {
		// Inverse of orElseThrow: throws when the predicate holds.
		if(predicate.test(validObj)) {
			throw new IllegalArgumentException(messageError);
		}
		return this;
	}
	
	/**
	 * Throws {@see RuntimeException} if the predicate of valid model is fulfilled.
	 * @param exception
	 * @return assertion
	 */
	public <E extends RuntimeException> XAssert<T> thenThrow(E exception) {
	    if (predicate.test(validObj)) {
	        throw exception;
	    }
	    return this;
	}

	/**
	 * Throws {@see Throwable} if the predicate of valid model is fulfilled.
	 * @param exception
	 * @return assertion
	 * @throws E
	 */
	public <E extends Throwable> XAssert<T> thenThrow(E exception) throws E {
	    if (predicate.test(validObj)) {
	        throw exception;
	    }
	    return this;
	}
	
//------------------------------------------------------------------------------------------------------------------------------------
//               STATIC BUILDING 
//------------------------------------------------------------------------------------------------------------------------------------
	public static <T> XAssert<T> that(Predicate<T> predicate, T t) {
	    return new XAssert<T>(predicate, t);
	}
	
	public static <T> XAssert<T> that(BooleanSupplier booleanSupplier) {
	    return new XAssert<T>(booleanSupplier);
	}
	
	public static <T> XAssert<T> nonNull(T t) {
		// The object is captured at creation; the check runs only when orElseThrow or thenThrow is
		// called.
		Predicate<T> nonNull = obj -> Objects.nonNull(obj);
	    return new XAssert<T>(nonNull, t);
	}
	
	public static <T> XAssert<T> equal(T t1, T t2) {
		// Compared with Objects.equals, so two nulls count as equal.
		BooleanSupplier bs = () -> Objects.equals(t1, t2);
	    return new XAssert<T>(bs);
	}
	
	
}
