package ch.lanreto.xpertgolden.toolkits.string;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.function.Predicate;

import org.apache.commons.lang3.StringUtils;
import org.apache.log4j.Logger;

public class XStringUtils {

	private static final Logger log = Logger.getLogger(XStringUtils.class);
	private static final String CH_LANRETO_XPERTGOLDEN_PACKAGE_NAME = "ch.lanreto.xpertgolden";

	/**
	 * desc: recursively trims the non-final String fields of the object graph.
	 * @param obj
	 */
	public static void trim(Object obj) {
		// Identity-based set, so objects with custom equals are still tracked as distinct
		// instances and cycles stop.
		final Set<Object> visitedObjects = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>()); 
		try {
			 trim(obj, visitedObjects);
		} catch (IllegalArgumentException | IllegalAccessException e) {
			// Reflection errors are only logged; fields trimmed before the failure stay trimmed.
			log.error("Error at {0}", e);
		}
	}

	/**
	 * desc:
	 * @param obj
	 * @param visitedObjects Some objects are just loops foreach. so need to check if already visitedObjects
	 * @throws IllegalAccessException
	 */
	private static void trim(Object obj, Set<Object> visitedObjects) throws IllegalAccessException {
		if(Objects.isNull(obj)) {
			return;
		}
		// Only classes whose name contains the project package are walked, so JDK and library
		// objects are never changed.
		if(!obj.getClass().getName().contains(CH_LANRETO_XPERTGOLDEN_PACKAGE_NAME)) {
			return;
		}
		// Checked after the package test, so only project objects are recorded as visited.
		if(visitedObjects.contains(obj)) {
			return;
		} else {
			visitedObjects.add(obj);
		}
		final List<Field> allFields = getAllFields(new ArrayList<Field>(), obj.getClass());

		for (Field field : allFields) {
			// Needed to read and write private fields.
			field.setAccessible(true);
			if(Objects.isNull(field.get(obj))) {
				continue;
			} else 	if(String.class.isAssignableFrom(field.getType()) && 
					!Modifier.isFinal(field.getModifiers())) {
				field.set(obj, getValue(obj, field));
			} else if(Collection.class.isAssignableFrom(field.getType())) {
				trimCollection(obj, field, visitedObjects);
			} else {
				trim(field.get(obj), visitedObjects);
			}
		}
	}

	/**
	 * trim the collection
	 * @param obj
	 * @param field
	 * @param visitedObjects Some objects are just loops foreach. so need to check if already visitedObjects
	 * @throws IllegalAccessException
	 */
	private static void trimCollection(Object obj, Field field, Set<Object> visitedObjects) throws IllegalAccessException {
		final Type type = field.getGenericType();
		// A raw collection type is skipped entirely and its items are not trimmed.
		if (!(type instanceof ParameterizedType)) {
			return;
		}
		final Collection<?> collection = ((Collection<?>) field.get(obj));
		for(Object item : collection) {
			trim(item, visitedObjects);
		}
	}

	/**
	 * Collects declared fields up the hierarchy, stopping at the first superclass outside the
	 * project package.
	 */
	private static List<Field> getAllFields(List<Field> fields, Class<?> type) {
		fields.addAll(Arrays.asList(type.getDeclaredFields()));
		if (type.getSuperclass() != null && type.getSuperclass().getName().contains(CH_LANRETO_XPERTGOLDEN_PACKAGE_NAME)) {
			fields = getAllFields(fields, type.getSuperclass());
		}
		return fields;
	}

	private static String getValue(Object obj, Field field) throws IllegalAccessException {
		return ((String) field.get(obj)).trim();
	}	
	
	/**
	 * desc:
	 * such as Collection.stream().anyMatch(XStringUtils.containIgnoreCase("value")),
	 * Collection.stream().filter(XStringUtils.containIgnoreCase("value")) ...
	 * @param target
	 * @return
	 */
	public static Predicate<? super String> containIgnoreCase(String target) {
		// The returned predicate checks whether each value contains target, ignoring case.
		return (value) -> StringUtils.containsIgnoreCase(value, target);
	}
	
	// ----------------------------------------------- Null safe -------------------------------------------------------------
	
	public static String safeNullString(Object obj) {
		return Optional.ofNullable(obj)
		.map(Object::toString)
		.orElse("");
	}
	
	//-------------------------------------------- Remove specific character(s) from a String ----------------------------------
	
	/**
	 * <b>desc: </b>Remove html tags.<br/>
	 * <pre>XStringUtils.removeHtmlTags("This is <b>bold</b>!");</pre>
	 * 
	 * will return "This is bold!"
	 * @param source The source
	 * @return the source without html tags
	 */
	public static String removeHtmlTags(String source) {
		// Non-greedy, so each tag is removed separately instead of everything between the first
		// "<" and the last ">". Null gives "".
		return Optional.ofNullable(source).map((text) -> text.replaceAll("\\<.*?\\>", "")).orElse("");
	}
	
	private XStringUtils() {
		
	}
}
