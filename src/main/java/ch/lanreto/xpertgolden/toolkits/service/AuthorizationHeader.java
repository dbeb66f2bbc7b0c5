/*
 * Holds the HTTP Authorization header name and builds its Bearer value, e.g. token abc gives
 * "Bearer abc".
 */
package ch.lanreto.xpertgolden.toolkits.service;

import org.apache.commons.lang3.StringUtils;

public interface AuthorizationHeader {

	public static final String AUTHORIZATION_HEADER_PARAM = "Authorization";

	public static final String BEARER = "Bearer ";

	public static String createAuthorizationValue(String token) {
		return StringUtils.join(BEARER, token);
	}
}
