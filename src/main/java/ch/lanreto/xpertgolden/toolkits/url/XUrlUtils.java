package ch.lanreto.xpertgolden.toolkits.url;

import org.apache.commons.validator.routines.UrlValidator;

public class XUrlUtils {

	private static final String HTTPS_PREFIX = "https://";
	private static final String HTTP_PREFIX = "http://";
	
	/**
	 * desc: prefixes the url with "http://" when it has no http or https scheme.
	 * @param url
	 * @return
	 */
	public static String formatURL(String url) {
		if((url.indexOf(HTTP_PREFIX) != 0) && 
		   (url.indexOf(HTTPS_PREFIX) != 0)) {
			return HTTP_PREFIX + url;
		}
		return url;
	}
	
	public static boolean isValidLink(String link) {
		String[] allowSchemes = {"https","http"};
		 // Only http and https are accepted; ALLOW_LOCAL_URLS also lets hosts such as localhost
		 // pass.
		 UrlValidator urlValidator = new UrlValidator(allowSchemes, UrlValidator.ALLOW_LOCAL_URLS);
		 return urlValidator.isValid(link);
	}
}
