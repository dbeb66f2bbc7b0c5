/*
 * Wraps one shared Jackson ObjectMapper set to the JVM default time zone. Serialization and
 * parsing errors are logged and then turned into an empty string or Optional.empty instead of
 * being thrown. Both public parse overloads build a JavaType and pass it to the private parse.
 */
package ch.lanreto.xpertgolden.toolkits.service;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Optional;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class JSONMapper {
	private final static Logger log = LoggerFactory.getLogger(JSONMapper.class);

	/**
	 * The mapper is public and shared, so any change to its configuration affects every caller;
	 * the time zone is read once, when the class loads.
	 */
	public static final ObjectMapper OBJ_MAPPER = new ObjectMapper().setTimeZone(TimeZone.getDefault());

	public static String asString(Object object) {
		try {
			return OBJ_MAPPER.writeValueAsString(object);
		} catch (JsonProcessingException e) {
			log.error("JSON Exception when parsing object: " + object, e);
			return "";
		}
	}

	private static <T> Optional<T> parse(String json, JavaType javaType) {
		// Blank input, whitespace only included, is logged and returns empty without reaching
		// Jackson.
		if (StringUtils.isBlank(json)) {
			log.error("json is null or empty.");
			return Optional.empty();
		}

		try {
			T result = OBJ_MAPPER.readValue(json, javaType);
			return Optional.of(result);
		} catch (IOException e) {
			log.error("Cannot parsing json: " + json, e);
			return Optional.empty();
		}
	}

	public static <T> Optional<T> parse(String json, Class<T> clazz) {
		JavaType type = OBJ_MAPPER.getTypeFactory().constructType(clazz);
		return parse(json, type);
	}

	/**
	 * A TypeReference keeps generic arguments, e.g. List of a type, which a plain Class cannot
	 * carry.
	 */
	public static <T> Optional<T> parse(String json, TypeReference<T> typeReference) {
		JavaType type = OBJ_MAPPER.getTypeFactory().constructType(typeReference);
		return parse(json, type);
	}

	private JSONMapper() {
	}
}
