package ch.lanreto.xpertgolden.toolkits.stream;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class XStreamUtils {

	/**
	 * A null collection yields an empty stream instead of throwing, so callers can chain without a
	 * null check.
	 */
	public static <T> Stream<T> nullSafeStream(Collection<T> datasource) {
		return Optional.ofNullable(datasource).orElse(Collections.emptyList()).stream();
	}
	
	public static <T> Optional<T> findFirst(Collection<T> datasource, Predicate<? super T> predicate) {
		return XStreamUtils.nullSafeStream(datasource)
		.filter(predicate)
		.findFirst();
	}
	
	  /**
	   * desc: stateful filter that lets only the first element of each key pass.
	   * used like this
	   * nullSafeStream(Map<K, V>.values()).filter(XStreamUtils.distinctByKey(V::getId))
	   * .collect(Collectors.toList())
	   * @param keyExtractor
	   * @return
	   */
	  public static <T> Predicate<T> distinctByKey(Function<? super T, ?> keyExtractor) {
	    // The map lives in the returned predicate, so each call to distinctByKey starts a fresh
	    // filter; reuse one predicate across two streams and the second sees keys of the first as
	    // already seen. ConcurrentHashMap keeps it correct in parallel streams, but it rejects
	    // null keys, so a key extractor returning null throws.
	    Map<Object, Boolean> seen = new ConcurrentHashMap<>();
	    // putIfAbsent returns null only for the first element with a given key, so later
	    // duplicates are filtered out.
	    return t -> seen.putIfAbsent(keyExtractor.apply(t), Boolean.TRUE) == null;
	  }
	
//--------------------------------------------- Array -------------------------------------------------------------------------------
	
	public static <T> Stream<T> nullSafeStream(T[] datasource) {
		return Optional.ofNullable(datasource)
		.map(Arrays::asList) 
		.orElse(new ArrayList<T>())
		.stream();
	}
	
//---------------------------------------- Only type --------------------------------------------------------------------------------
	
	public static <T, E extends T> Stream<E> onlyType(T[] datasource, Class<E> subType) {
		// A null array gives an empty stream; otherwise it delegates to the collection overload.
		return Optional.ofNullable(datasource)
		.map(Arrays::asList)
		.map((list) -> XStreamUtils.onlyType(list, subType))
		.orElse(Stream.empty());
	}
	
	/**
	 * Keeps only elements that are instances of subType and casts them; null elements never pass
	 * isInstance and are dropped.
	 */
	public static <T, E extends T> Stream<E> onlyType(Collection<T> datasource, Class<E> subType) {
		return XStreamUtils.nullSafeStream(datasource)
		.filter(subType::isInstance)
		.map(subType::cast);
	}
	
//---------------------------------------- From set to list ---------------------------------------------------------------------------
	
	/**
	 * <B>desc: </b>convert the set to list.<p>
	 *
	 * <b>Warning: T should have properly implemented methods equals and hashcode.</b> 
	 * </p>
	 * @param dataSource The set to convert.
	 * @return the list.
	 */
	public static <T> List<T> fromSetToList(Set<T> dataSource) {
		return 
				XStreamUtils.nullSafeStream(dataSource)
				.collect(Collectors.toCollection(ArrayList::new));
	}
	
	@SafeVarargs
	public static <T> Stream<T> compose(Stream<T> ... elements) {
		// Concatenates in argument order; with no arguments the result is an empty stream.
		return Stream.of(elements)
		.reduce(Stream::concat)
		.orElse(Stream.empty());
	}
	
	private XStreamUtils() {

	}

}
